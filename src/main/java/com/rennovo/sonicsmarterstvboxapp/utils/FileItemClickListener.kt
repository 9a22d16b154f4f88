/*
 * Reacts to a click on a row whose m_subdirs entry is a full path, storing it as
 * selectedDirectory. A regular file with an accepted extension is handled according to
 * launchedFrom: it is copied in as the user's playlist picture, passed to
 * fileSelectedListenerFromDialog for VPN import, ignored for M3U, or sent to the player. Any other
 * path is listed in place: its children replace m_subdirs, with a marker row at index 0 that leads
 * to backFolderClicked when clicked.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Intent
import android.view.View
import android.widget.AdapterView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.rennovo.sonicsmarterstvboxapp.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileItemClickListener(private val dialog: FilesChooserDialog, private val chooser: FilesChooserDialog.CustomDialogFileChooser) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        dialog.neutralButton?.visibility = View.VISIBLE
        // This runs outside any try, so a null list, a null entry or an out-of-range position
        // throws here.
        dialog.selectedDirectory = File(dialog.m_subdirs?.get(position)!!)
        // a file was picked
        if (dialog.selectedDirectory != null && dialog.selectedDirectory!!.isFile) {
            if (dialog.checkIsValidExtensionFile(dialog.m_subdirs?.get(position))) {
                if (dialog.launchedFrom == dialog.LAUNCHED_FROM_MULTI_USER || dialog.launchedFrom == dialog.LAUNCHED_FROM_ACCOUNT_INFO) {
                    try {
                        if (dialog.contextt != null) {
                            // The loader and the toasts run on Main, while the copy itself is
                            // moved to the IO dispatcher below.
                            chooser.lifecycleScope.launch(Dispatchers.Main) {
                                try{
                                    Common.showProgressLoader(dialog.contextt,"")
                                }catch (e:Exception){}
                                // Set only after the whole copy finishes, and read on Main once
                                // withContext returns; any exception leaves it false, which gives
                                // the "file not supported" toast.
                                var isOperationSuccess = false
                                withContext(Dispatchers.IO) {
                                    try {
                                        val source = File(dialog.m_subdirs?.get(position))
                                        if (source.isFile && source.exists()) {
                                            // An empty destination directory skips the copy
                                            // entirely, leaving the flag false.
                                            if (Common.getFinalPlaylistPictureDirectoryForCurrentUser(dialog.contextt).isNotEmpty()) {
                                                val destinationDirectory =
                                                    File(Common.getFinalPlaylistPictureDirectoryForCurrentUser(dialog.contextt))
                                                if (!destinationDirectory.exists()) destinationDirectory.mkdir()

                                                // An existing picture file at the target path is
                                                // deleted before the new one is written.
                                                if (Common.checkPlaylistPictureFileExists(dialog.contextt, dialog.selectedUser?.username, Common.getUserID(dialog.contextt)).isFileExists && Common.checkPlaylistPictureFileExists(dialog.contextt,dialog.selectedUser?.username, Common.getUserID(dialog.contextt)).filePath.isFile) {
                                                    Common.checkPlaylistPictureFileExists(dialog.contextt,dialog.selectedUser?.username, Common.getUserID(dialog.contextt)).filePath.delete()
                                                }

                                                kotlinx.coroutines.delay(500)

                                                val istream = FileInputStream(source)
                                                val ostream = FileOutputStream(Common.checkPlaylistPictureFileExists(dialog.contextt,dialog.selectedUser?.username, Common.getUserID(dialog.contextt)).filePath)
                                                // Copies in 1 KB chunks: a 2500-byte file is written
                                                // as 1024, 1024 and 452 bytes, then read returns -1
                                                // and the loop ends.
                                                val buffer = ByteArray(1024)
                                                var bytesRead: Int
                                                while (istream.read(buffer).also { bytesRead = it } > 0) {
                                                    ostream.write(buffer, 0, bytesRead)
                                                }
                                                istream.close()
                                                ostream.close()
                                                isOperationSuccess = true
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                                // The loader is dismissed whether or not the copy succeeded.
                                try {
                                    Common.dismissProgressLoader()
                                } catch (e: Exception) {
                                }
                                try {
                                    if (isOperationSuccess) {
                                        Common.showToast(
                                            chooser.context,
                                            dialog.contextt.getString(R.string.playlist_picture_updated_successfully)
                                        )

                                        Intent("playlist_picture_updated_success").setAction("playlist_picture_updated_success")
                                        // Sent through LocalBroadcastManager, so only receivers in
                                        // this process registered for this action are notified
                                        // before the chooser closes.
                                        LocalBroadcastManager.getInstance(dialog.contextt).sendBroadcast(Intent("playlist_picture_updated_success"))

                                        chooser.dismiss()
                                    } else {
                                        Common.showToast(dialog.contextt, dialog.contextt.getString(R.string.file_not_supported))
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // This catch only sees exceptions thrown while launching the coroutine;
                        // failures inside it are handled by its own try blocks.
                        try {
                            Common.showToast(dialog.contextt, dialog.contextt?.getString(R.string.file_not_supported)!!)
                        } catch (ex: Exception) {
                        }
                    }
                } else if (dialog.launchedFrom == dialog.LAUNCHED_FROM_IMPORT_VPN) {
                    if (!dialog.m_subdirs?.get(position).isNullOrEmpty()) {
                        var title = ""
                        try {
                            // The title comes from the row that FocusedItemSelectedListener last
                            // recorded as focused, not from the clicked position.
                            if (dialog.adapterNew != null && dialog.adapterNew?.getItem(dialog.currentlyFocusedPositionIndexInListView) != null) {
                                title = dialog.adapterNew?.getItem(dialog.currentlyFocusedPositionIndexInListView).toString()
                            }
                        } catch (ignored: Exception) {
                        }

                        val selectedFile2: File = File(dialog.m_subdirs?.get(position)!!)
                        // Throws if no listener was set; the chooser is dismissed only after the
                        // listener returns.
                        dialog.fileSelectedListenerFromDialog!!.onFileSelectedFromDialog(selectedFile2, dialog.m_subdirs?.get(position)!!, title)
                        chooser.dismiss()
                    } else {
                        try {
                            Common.showToast(dialog.contextt, dialog.contextt?.getString(R.string.file_not_supported)!!)
                        } catch (ignored: Exception) {
                        }
                    }
                }
                else if (dialog.launchedFrom == dialog.LAUNCHED_FROM_M3U) {
                    // if it is selected file from m3u category
                }
                else
                {
                    // play the selected file
                    dialog.redirectToPlayer(
                        dialog.m_subdirs?.get(position)
                    )
                    chooser.dismiss()
                }
            } else {
                try {
                    // A file with an unaccepted extension only shows a toast, and the dialog stays
                    // open.
                    Common.showToast(dialog.contextt, dialog.contextt?.getString(R.string.file_not_supported)!!)
                } catch (ignored: Exception) {
                }
            }
            //open folder as list of inner files
        } else {
            try {
                var title = ""
                if (dialog.selectedDirectory != null) {
                    title = dialog.selectedDirectory!!.name
                }

                // m_dir holds just the folder's name here, so the next comparison detects a click
                // on the marker row.
                dialog.m_dir = title
                val tempList = ArrayList<String>()
                tempList.clear()
                if (dialog.m_dir != "!c2@f3qc@!V#VEVSD3gg3VC43hh&*%#H2252B@rv3F#RCD5%\$#\$V#") {
                    // Example: selecting "/a/Movies" that holds "x.mp4" gives the rows
                    // "/a/<marker>" and "/a/Movies/x.mp4"; the marker row's name is what the check
                    // above matches.
                    tempList.add(dialog.selectedDirectory?.parent + "/!c2@f3qc@!V#VEVSD3gg3VC43hh&*%#H2252B@rv3F#RCD5%\$#\$V#")
                    // list() returns null when the path cannot be listed, which leaves only the
                    // marker row.
                    if (dialog.selectedDirectory?.list() != null) {
                        val temp: List<String?>? = dialog.selectedDirectory?.list()?.toList()
                        for (i in temp!!.indices) {
                            tempList.add(dialog.selectedDirectory?.path + "/" + temp[i])
                        }
                    }
                    // The existing list is cleared and refilled rather than replaced, then
                    // adapterNew is notified of the change.
                    dialog.m_subdirs?.clear()
                    dialog.m_subdirs?.addAll(tempList)
                    dialog.adapterNew?.notifyDataSetChanged()
                    // Focus returns to the first row, the marker entry.
                    dialog.listChannels?.setSelection(0)
                    if (dialog.listChannels != null) {
                        dialog.listChannels?.requestFocus()
                    }
                } else {
                    dialog.backFolderClicked(dialog.selectedDirectory!!)
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
