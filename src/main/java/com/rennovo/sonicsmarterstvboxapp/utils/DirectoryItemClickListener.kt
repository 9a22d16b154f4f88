/*
 * Handles a click on a directory row by extending the dialog's path m_dir and reloading the
 * listing through updateDirectory. A ".." row at position 0 instead clicks the neutral button
 * before reloading, and "Internal Storage" appends "/emulated/0".
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.view.View
import android.widget.AdapterView

class DirectoryItemClickListener(private val dialog: FilesChooserDialog, private val chooser: FilesChooserDialog.CustomDialogFileChooser) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (dialog.m_subdirs!![position] == "Internal Storage") {
            dialog.m_dir = dialog.m_dir + "/emulated/0"
        } else if (dialog.m_subdirs?.get(position) != null && position == 0 && dialog.m_subdirs?.get(position) == ".."
        ) {
            dialog.neutralButton?.performClick()
            dialog.updateDirectory(chooser.lifecycleScope)
            return
        } else {
            dialog.m_dir = dialog.m_dir +
                if (dialog.savedDirectories != null) {
                    // Names found in savedDirectories map to their saved path plus the app's
                    // Android/data folder, e.g. "SD" mapped to "X1" turns "/storage" into
                    // "/storage/X1/Android/data/<package>"; a null or empty mapping appends the
                    // row name instead.
                    val savedPathName:String? = dialog.savedDirectories!![dialog.m_subdirs?.get(position)]
                    if (savedPathName != null && savedPathName != "") {
                        val packageName = dialog.contextt?.packageName
                        "/" + savedPathName + "/Android/data/" + packageName
                    } else {
                        "/" + dialog.m_subdirs?.get(position)
                    }
                } else {
                    "/" + dialog.m_subdirs?.get(position)
                }
        }
        dialog.updateDirectory(chooser.lifecycleScope)
    }
}
