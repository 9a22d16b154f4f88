/*
 * Shows a D-pad friendly dialog for browsing device storage and acts on the file the user picks.
 * There are two modes. chooseDirectory starts "old_versions" mode: m_dir holds the current path,
 * m_subdirs holds entry names and DirectoriesAdapter2 shows them. chooseDirectoryNew starts
 * "new_versions" mode, where m_subdirs holds full paths shown by DirectoriesAdapterNew2. The back
 * key, the on-screen back button and the API 33 back callback all call backButtonPressed. In old
 * mode, updateDirectory either relists m_dir or, when m_dir is an accepted file, uses it according
 * to launchedFrom: a picture update, a listener callback for VPN import, or playback.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity
import com.rennovo.sonicsmarterstvboxapp.activity.MyAccountActivity
import com.rennovo.sonicsmarterstvboxapp.adapter.DirectoriesAdapter2
import com.rennovo.sonicsmarterstvboxapp.adapter.DirectoriesAdapterNew2
import com.rennovo.sonicsmarterstvboxapp.interfaces.FileSelectedListenerFromDialog
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.player.SmartersPlayerIJK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * contextt must be an Activity for the dialog to appear, because showCustomFileChooserDialog casts
 * it and swallows the failure. fileSelectedListenerFromDialog is called only on the VPN import
 * path of updateDirectory.
 */
class FilesChooserDialog(
    val contextt: Context?,
    val fileSelectedListenerFromDialog: FileSelectedListenerFromDialog
) {

    /**
     * Root of old-mode browsing: "/storage", made canonical in init. Comparing m_dir with it
     * decides whether the back button is hidden and whether back closes the dialog.
     */
    private var m_sdcardDirectory = ""
    /**
     * Current old-mode path. It can point at a file after the user picks an entry, and
     * updateDirectory then acts on that file instead of listing it.
     */
    var m_dir = ""
    var adapterNew: DirectoriesAdapterNew2? = null
    var adapter: DirectoriesAdapter2? = null
    /**
     * Backing list for the adapter in both modes. After the dialog is built, it is refreshed with
     * clear/add followed by notifyDataSetChanged, rather than assigned anew.
     */
    var m_subdirs: ArrayList<String>? = null
    /**
     * Raw entry names of the starting directory, kept before getSubDirectories relabels them into
     * m_subdirs.
     */
    private var m_subdirsOld: List<String>? = null
    var listChannels: ListViewMaxHeight? = null

    private var dirsDialog: AlertDialog? = null

    /**
     * Maps the "SD Card" display label back to the real folder name that matched the volume
     * pattern in getSubDirectories.
     */
    val savedDirectories = HashMap<String, String>()
    var selectedDirectory: File? = null
    var selectedUser: MultiUserDBModel? = null
    var launchedFrom = ""
    /**
     * Launch sources. launchedFrom is compared with these to choose the accepted extensions, the
     * dialog title and what happens to a picked file.
     */
    val LAUNCHED_FROM_MULTI_USER = "multi-user"
    val LAUNCHED_FROM_M3U = "m3u"
    val LAUNCHED_FROM_ACCOUNT_INFO = "account-info"
    val LAUNCHED_FROM_IMPORT_VPN = "import-vpn"
    /**
     * Focused list row. It is passed to the adapters on D-pad up and used to read the file name
     * for VPN import; -1 is its starting value.
     */
    var currentlyFocusedPositionIndexInListView = -1

    /**
     * Set by chooseDirectory/chooseDirectoryNew before the dialog is shown. The focus and key
     * handlers read it to pick which of the two adapters to update.
     */
    private var dialogLaunchType = "new_versions" //old_versions //new_versions
    private var allthumbnails: List<String>? = ArrayList()

    private var folder_count: List<Int>? = ArrayList()
    private var media_count: List<Int>? = ArrayList()
    var foldr_p: ArrayList<String>? = ArrayList()
    /**
     * Cancel button view, assigned in onCreate. Calling performClick on it dismisses the dialog,
     * which is how each finished action closes it. It stays null until the dialog is created, so
     * every use checks it.
     */
    private var negativeButton: LinearLayout? = null
    var neutralButton: LinearLayout? = null

    /**
     * canonicalPath resolves links in "/storage". If that throws, the plain "/storage" string is
     * kept as the root.
     */
    init {
        m_sdcardDirectory = "/storage"
        try {
            m_sdcardDirectory = File(m_sdcardDirectory).canonicalPath
        } catch (ioe: IOException) {
            // do nothing
        }
    }

    /**
     * New mode climbs by handing the first listed entry to backFolderClicked. Old mode changes
     * m_dir and relists it. At the root the dialog closes. From /storage/emulated/0 it jumps
     * straight to /storage, because getSubDirectories hides the "emulated" level. Any other path
     * moves to its parent, with two adjustments for volumes whose name matches the pattern.
     */
    private fun backButtonPressed(calledFrom: String, lifecycleScope: LifecycleCoroutineScope) {
        if (calledFrom == "new_versions") {
            if (m_subdirs != null && m_subdirs!!.isNotEmpty()) {
                if (m_subdirs!![0] != null) {
                    backFolderClicked(File(m_subdirs!![0] ?: ""))
                }
            }
        } else {
            if (m_dir == m_sdcardDirectory) {
                if (negativeButton != null)
                    negativeButton!!.performClick()
            } else if (m_dir == "/storage/emulated/0") {
                m_dir = "/storage/emulated"
                // The parent of "/storage/emulated" is "/storage". orEmpty turns a missing parent
                // into "".
                m_dir = File(m_dir).parent.orEmpty()
                updateDirectory(lifecycleScope)
            } else {
                m_dir = File(m_dir).parent.orEmpty()
                val s = m_dir
                // Trailing empty segments are dropped. For example,
                // "/storage/ABCD-1234/Android/data" splits to ["", "storage", "ABCD-1234",
                // "Android", "data"], so arr[2] is the volume folder directly under /storage.
                val myStrings = s.split("/")
                val list: List<String> = if (myStrings.isNotEmpty()) {
                    var emptyItems = 0
                    val li = myStrings.listIterator(myStrings.size)
                    while (li.hasPrevious()) {
                        if (li.previous().isEmpty()) emptyItems++ else break
                    }
                    myStrings.take(myStrings.size - emptyItems)
                } else {
                    emptyList()
                }
                val arr = list.toTypedArray()
                if (arr.size >= 3) {
                    var pattern = Pattern.compile("^\\(?(.{4})\\)?[- ]?(.{4})\$")
                    val matcher = pattern.matcher(arr[2])
                    // If the parent just reached is a matching volume's Android/data folder,
                    // browsing jumps to the parent of that volume (/storage). Otherwise, if the
                    // new m_dir sits directly inside Android/data, it is replaced by this app's
                    // own folder there. Example: .../Android/data/com.x/files goes up to
                    // .../Android/data/com.x, which becomes .../Android/data/<packageName>.
                    if (matcher.matches() && m_dir == "/storage/" + arr[2] + "/Android/data") {
                        m_dir = "/storage/" + arr[2]
                        m_dir = File(m_dir).parent.orEmpty()
                    } else if (File(m_dir).parent == "/storage/" + arr[2] + "/Android/data") {
                        m_dir = "/storage/" + arr[2] + "/Android/data/" + contextt?.packageName
                    }
                }
                updateDirectory(lifecycleScope)
            }
        }
    }

    /**
     * Relists the folder that contains file. Unless that folder's parent is /storage/emulated/0,
     * it puts first an entry built from the path one level higher plus a fixed suffix, so the next
     * back press (which passes m_subdirs[0]) climbs one more level. Example: for a file in
     * /storage/emulated/0/Music, the first entry's parent is /storage/emulated/0. A back press on
     * it then hides the back button, or closes the dialog if that button is already hidden, and
     * lists /storage/emulated/0. Any exception, such as the !! on a path with no grandparent,
     * leaves the list unchanged.
     */
    fun backFolderClicked(file: File) {
        try {
            val selectablefiles = ArrayList<String>()
            selectablefiles.clear()

            if (file.parent != null) {
                if (file.parent != "/storage/emulated/0") {
                    val f = File(file.parent.orEmpty())
                    val pr = File(f.parent!!)
                    selectablefiles.add(pr.toString() + "/!c2@f3qc@!V#VEVSD3gg3VC43hh&*%#H2252B@rv3F#RCD5%$#\$V#")

                    if (neutralButton != null)
                        neutralButton!!.visibility = View.VISIBLE

                } else {
                    if (neutralButton != null && neutralButton!!.visibility == View.VISIBLE) {
                        if (neutralButton != null) {
                            neutralButton!!.visibility = View.GONE
                        }
                    } else {
                        if (negativeButton != null)
                            negativeButton!!.performClick()
                    }

                }

                if (file.parent != null && file.parent!!.isNotEmpty()) {
                    val folder = File(file.parent!!)
                    // list() returns null for a folder that cannot be read. The list is then
                    // replaced by the up entry alone, or left empty.
                    if (folder.list() != null) {
                        val filelist = folder.list()!!.toList()
                        for (filen in filelist) {
                            selectablefiles.add(file.parent + "/" + filen)
                        }
                    }
                }

                // The list is cleared and refilled in place, then the new-mode adapter is
                // notified.
                if (m_subdirs != null) {
                    m_subdirs!!.clear()
                }

                if (m_subdirs != null) {
                    m_subdirs!!.addAll(selectablefiles)
                }

                if (adapterNew != null) {
                    adapterNew!!.notifyDataSetChanged()
                }
                // Moves the selection and D-pad focus back to the top row of the new listing.
                if (listChannels != null) {
                    listChannels!!.setSelection(0)
                }
                if (listChannels != null) {
                    listChannels!!.requestFocus()
                }
            }
        } catch (e: Exception) {

        }
    }

    /* Checks whether the file name has an extension accepted for the current launch source */
    internal fun checkIsValidExtensionFile(fileName: String?): Boolean {
        // Matching is by substring, not by ending. "x.m3u8" already passes because it contains
        // ".m3u", and "clip.mp4.part" passes the default list. The three named sources lowercase
        // the name first, while the default media list is case-sensitive, so "MOVIE.MP4" is
        // rejected there. A null name is never valid.
        val isValid = when (launchedFrom) {
            LAUNCHED_FROM_M3U -> if (fileName?.lowercase()
                    ?.contains(".m3u") == true
            ) {
                true
            } else fileName?.lowercase()
                ?.contains(".m3u8") == true

            LAUNCHED_FROM_MULTI_USER, LAUNCHED_FROM_ACCOUNT_INFO -> if (fileName?.lowercase()
                    ?.contains(".jpeg") == true
            ) {
                true
            } else if (fileName?.lowercase()
                    ?.contains(".jpg") == true
            ) {
                true
            } else if (fileName?.lowercase()
                    ?.contains(".png") == true
            ) {
                true
            } else if (fileName?.lowercase()
                    ?.contains(".raw") == true
            ) {
                true
            } else if (fileName?.lowercase()
                    ?.contains(".heic") == true
            ) {
                true
            } else fileName?.lowercase()
                ?.contains(".webp") == true

            LAUNCHED_FROM_IMPORT_VPN -> if (fileName?.lowercase()
                    ?.contains(".ovpn") == true
            ) {
                true
            } else fileName?.lowercase()
                ?.contains(".zip") == true

            else -> {
                (fileName?.contains(".webm") == true
                        || fileName?.contains(".mkv") == true
                        || fileName?.contains(".flv") == true
                        || fileName?.contains(".mp3") == true
                        || fileName?.contains(".vob") == true
                        || fileName?.contains(".ogv") == true
                        || fileName?.contains(".ogg") == true
                        || fileName?.contains(".rrc") == true
                        || fileName?.contains(".gifv") == true
                        || fileName?.contains(".mng") == true
                        || fileName?.contains(".mov") == true
                        || fileName?.contains(".avi") == true
                        || fileName?.contains(".qt") == true
                        || fileName?.contains(".wmv") == true
                        || fileName?.contains(".yuv") == true
                        || fileName?.contains(".rm") == true
                        || fileName?.contains(".asf") == true
                        || fileName?.contains(".amv") == true
                        || fileName?.contains(".mp4") == true
                        || fileName?.contains(".m4p") == true
                        || fileName?.contains(".m4v") == true
                        || fileName?.contains(".mpg") == true
                        || fileName?.contains(".mp2") == true
                        || fileName?.contains(".mpeg") == true
                        || fileName?.contains(".mpe") == true
                        || fileName?.contains(".mpv") == true
                        || fileName?.contains(".m4v") == true
                        || fileName?.contains(".svi") == true
                        || fileName?.contains(".3gp") == true
                        || fileName?.contains(".3g2") == true
                        || fileName?.contains(".mxf") == true
                        || fileName?.contains(".roq") == true
                        || fileName?.contains(".nsv") == true
                        || fileName?.contains(".flv") == true
                        || fileName?.contains(".f4v") == true
                        || fileName?.contains(".f4a") == true
                        || fileName?.contains(".mod") == true
                        || fileName?.contains(".flac") == true
                        || fileName?.contains(".alac") == true
                        || fileName?.contains(".aac") == true
                        || fileName?.contains(".aiff") == true
                        || fileName?.contains(".wav") == true
                        || fileName?.contains(".pcm") == true
                        || fileName?.contains(".wma") == true
                        || fileName?.contains(".ts") == true)
            }
        }
        return isValid
    }

    /**
     * Returns the names (not paths) of every entry, files and folders alike, sorted with
     * StringComparator. A missing path or a non-directory gives an empty list. If listFiles()
     * returns null, the !! throws, the catch swallows it and the empty list is returned.
     */
    private fun getDirectories(path: String): ArrayList<String> {
        val dir = ArrayList<String>()
        try {
            val dirs = File(path)
            if (!dirs.exists() || !dirs.isDirectory) {
                return dir
            }
            val fileList = dirs.listFiles()!!

            for (file in fileList) {
                try {
                    if (file.isDirectory) {
                        dir.add(file.name)
                    } else {
                        dir.add(file.name)
                    }
                } catch (ex: Exception) {
                    ex.message
                }
            }
        } catch (ex: Exception) {
        }

        Collections.sort(dir, StringComparator())
        return dir
    }


    /* Fills m_subdirs from the entries, labelling the SD card and the internal storage */
    private fun getSubDirectories(list: List<String>) {
        // Skips "self" and hides "emulated", but adds "Internal Storage" at index 0 when
        // "emulated" was present. Example: ["ABCD-1234", "emulated", "self"] becomes ["Internal
        // Storage", "SD Card"] with savedDirectories["SD Card"] = "ABCD-1234". If several names
        // match, each adds an "SD Card" row and the last match wins in the map.
        if (m_subdirs != null) {
            m_subdirs!!.clear()
        }
        var normalComplete = false
        for (file in list) {
            if (file == "self")
                continue
            if (file == "emulated") {
                normalComplete = true
                continue
            }
            // Matches four characters, an optional parenthesised form, an optional dash or space,
            // then four more characters, as in "ABCD-1234".
            val m = Pattern.compile("^\\(?(.{4})\\)?[- ]?(.{4})\$").matcher(file)
            if (m.matches()) {
                savedDirectories["SD Card"] = file
                if (m_subdirs != null) {
                    m_subdirs!!.add("SD Card")
                }
                continue
            }
            if (m_subdirs != null) {
                m_subdirs!!.add(file)
            }
        }
        if (normalComplete) {
            if (m_subdirs != null) {
                m_subdirs!!.add(0, "Internal Storage")
            }
        }
    }
    /**
     * A case-sensitive substring test. It only chooses the "audio" or "video" stream type passed
     * to the player.
     */
    private fun isFileFormatAudio(fileName: String?): Boolean {

        return   fileName?.contains(".mp3") == true
                || fileName?.contains(".wav") == true
                || fileName?.contains(".flac") == true
                || fileName?.contains(".aac") == true
                || fileName?.contains(".ogg") == true
                || fileName?.contains(".aiff") == true
                || fileName?.contains(".alac") == true
                || fileName?.contains(".wma") == true
                || fileName?.contains(".m4a") == true
    }

    /**
     * Starts SmartersPlayerIJK for a local path, marked with type "devicedata" and index 0. The
     * file's existence is not checked here, and nothing happens when contextt is null.
     */
    fun redirectToPlayer(filePath: String?) {
        if (contextt != null) {
            // Determine if the file is audio
            val isAudio = isFileFormatAudio(fileName = filePath)

            // Create intent
            val intent = Intent(contextt, SmartersPlayerIJK::class.java).apply {
                putExtra("type", "devicedata")
                putExtra("VIDEO_NUM", 0)
                putExtra("STREAM_TYPE_AUDIO_VIDEO", if (isAudio) "audio" else "video")
                putExtra("VIDEO_PATH", filePath)
            }

            // Start activity
            contextt.startActivity(intent)
        }
    }


    /**
     * The cast to Activity throws for any other Context; the catch then leaves the call with no
     * dialog shown. MultiUserActivity and MyAccountActivity get a shadow while the dialog is up.
     * On dismiss the shadow is removed, and MyAccountActivity also gets its three-dots focus back.
     */
    private fun showCustomFileChooserDialog(calledFrom: String, lifecycleScope: LifecycleCoroutineScope) {
        try {

            val dialog = CustomDialogFileChooser(contextt as Activity, calledFrom, lifecycleScope)
            dialog.show()
            dialog.setOnDismissListener { di ->
                if (contextt is MultiUserActivity) {
                    (contextt as MultiUserActivity).hideShadowBehindDialog()
                } else if (contextt is MyAccountActivity) {
                    (contextt as MyAccountActivity).hideShadowBehindDialog()
                    (contextt as MyAccountActivity).requestFocusOnThreeDots()
                }
            }
            if (contextt is MultiUserActivity) {
                (contextt as MultiUserActivity).showShadowBehindDialog()
            } else if (contextt is MyAccountActivity) {
                (contextt as MyAccountActivity).showShadowBehindDialog()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The central old-mode step, called after m_dir changes. An accepted, non-folder m_dir is
     * acted on according to launchedFrom. Anything else is listed, or rejected with a toast and
     * one step back. Every exception is swallowed, so a failure leaves the dialog as it was.
     */
    fun updateDirectory(lifecycleScope: LifecycleCoroutineScope) {


        try {
            // A folder is always browsed. For anything else the whole path is checked, not only
            // the last segment, so any folder name along the way that contains an accepted
            // extension also counts.
            if (!File(m_dir).isDirectory && checkIsValidExtensionFile(m_dir)) {
                // For the M3U source an accepted file leads to no action, and the dialog stays
                // open.
                if (launchedFrom == LAUNCHED_FROM_M3U) {
                    // M3U files are not handled here
                } else if (launchedFrom == LAUNCHED_FROM_MULTI_USER || launchedFrom == LAUNCHED_FROM_ACCOUNT_INFO) {
                    try {
                        if (contextt != null) {
                            // The loader appears on Main, updateDirectoryWorker runs on IO, and
                            // the result is read back on Main. Only a true btnPressed.element
                            // leads to the success toast, a local broadcast with action
                            // "playlist_picture_updated_success" and dismissal. Otherwise a "file
                            // not supported" toast is shown.
                            lifecycleScope.launch(Dispatchers.Main) {
                                // Show loader
                                try {
                                    Common.showProgressLoader(contextt, "")
                                } catch (e: Exception) {
                                }

                                // Ref.BooleanRef is a mutable box, so the worker can report back
                                // through the object it is given.
                                val btnPressed = Ref.BooleanRef() // To track if the operation succeeded
                                withContext(Dispatchers.IO) {
                                    // Heavy operation on the IO dispatcher
                                    updateDirectoryWorker(this@FilesChooserDialog, btnPressed)
                                }

                                // Dismiss the loader
                                try {
                                    Common.dismissProgressLoader()
                                } catch (e: Exception) {
                                }

                                try {
                                    if (btnPressed.element) {
                                        Common.showToast(
                                            contextt,
                                            contextt.getString(R.string.playlist_picture_updated_successfully)
                                        )
                                        val intent =
                                            Intent("playlist_picture_updated_success")
                                        intent.action =
                                            "playlist_picture_updated_success"
                                        LocalBroadcastManager.getInstance(contextt).sendBroadcast(
                                            Intent("playlist_picture_updated_success")
                                        )
                                        negativeButton?.performClick()
                                    } else {
                                        Common.showToast(
                                            contextt,
                                            contextt.getString(R.string.file_not_supported)
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Reached only if launching the coroutine throws. The !! throws too if
                        // contextt is null.
                        Common.showToast(
                            contextt,
                            contextt?.getString(R.string.file_not_supported)!!
                        )
                    }

                } else if (launchedFrom == LAUNCHED_FROM_IMPORT_VPN) {
                    // The file name comes from the adapter item at the focused row. Any exception
                    // from that lookup, such as a row of -1, leaves the name as "". The listener
                    // then receives the file, its path and that name before the dialog closes.
                    if (m_dir.isNotEmpty()) {
                        var selectedFileName = ""
                        try {
                            if (adapter != null) {
                                if (adapter!!.getItem(currentlyFocusedPositionIndexInListView) != null) {
                                    selectedFileName =
                                        adapter?.getItem(currentlyFocusedPositionIndexInListView)
                                            .toString()
                                }
                            }
                        } catch (e: Exception) {

                        }
                        val selectedFile = File(m_dir)
                        fileSelectedListenerFromDialog.onFileSelectedFromDialog(
                            selectedFile,
                            m_dir,
                            selectedFileName
                        )

                        negativeButton?.performClick()
                    } else {
                        Common.showToast(
                            contextt,
                            contextt?.getString(R.string.file_not_supported)!!
                        )
                    }
                } else {
                    // Every other source, including the default media one, plays the file and
                    // closes the dialog.
                    redirectToPlayer(m_dir)
                    negativeButton?.performClick()
                }
            } else {
                // At the root, names are relabelled by getSubDirectories and no ".." row is added.
                if (m_dir == m_sdcardDirectory) {
                    val list = getDirectories(m_dir)
                    getSubDirectories(list)
                } else if (m_dir.endsWith(".zip") || m_dir.endsWith(".apk") || m_dir.endsWith(".txt") || m_dir.endsWith(
                        ".pdf"
                    ) ||
                    m_dir.endsWith(".m3u") || m_dir.endsWith(".xml")
                ) {
                    try {
                        Common.showToast(contextt, contextt?.getString(R.string.file_not_supported)!!)
                    } catch (e: Exception) {
                    }
                    if (neutralButton != null)
                        neutralButton!!.performClick()
                } else {
                    // True when m_dir contains more than one dot, for example
                    // "/storage/emulated/0/com.app/a.txt". Such a non-folder path that does not
                    // end in one of the listed media types is rejected and stepped back from.
                    // After that, whatever m_dir now holds is relisted with ".." first.
                    if (m_dir.indexOf(".") != m_dir.lastIndexOf(".")) {
                        if (!m_dir.endsWith(".zip") && !m_dir.endsWith(".apk")) {
                            if (!File(m_dir).isDirectory
                                && !m_dir.endsWith(".mp4")
                                && !m_dir.endsWith(".ts")
                                && !m_dir.endsWith(".mp3")
                                && !m_dir.endsWith(".webm")
                                && !m_dir.endsWith(".3gp")
                                && !m_dir.endsWith(".mkv")
                                && !m_dir.endsWith(".flv")
                                && !m_dir.endsWith(".wmv")
                            ) {

                                try {
                                    Common.showToast(
                                        contextt,
                                        contextt?.getString(R.string.file_not_supported)!!
                                    )
                                } catch (e: Exception) {

                                }
                                if (neutralButton != null)
                                    neutralButton!!.performClick()
                            }
                        } else {

                            try {
                                Common.showToast(
                                    contextt,
                                    contextt?.getString(R.string.file_not_supported)!!
                                )
                            } catch (e: Exception) {

                            }
                            if (neutralButton != null)
                                neutralButton!!.performClick()
                        }

                        if (m_subdirs != null) {
                            m_subdirs!!.clear()
                        }
                        if (m_subdirs != null) {
                            m_subdirs!!.add("..")
                        }
                        if (m_subdirs != null) {
                            m_subdirs!!.addAll(getDirectories(m_dir))
                        }
                    } else {
                        // For paths with at most one dot, the list becomes ".." followed by the
                        // sorted entry names of m_dir.
                        if (m_subdirs != null) {
                            m_subdirs!!.clear()
                        }
                        if (m_subdirs != null) {
                            m_subdirs!!.add("..")
                        }
                        if (m_subdirs != null) {
                            m_subdirs!!.addAll(getDirectories(m_dir))
                        }
                    }
                }
                if (dirsDialog != null) {
                    val title = dirsDialog!!.findViewById<View>(android.R.id.message) as TextView
                    title.text = m_dir
                }

                // The back button is shown everywhere except at the root.
                if (m_dir == m_sdcardDirectory) {
                    if (neutralButton != null)
                        neutralButton!!.visibility = View.GONE
                } else {
                    if (neutralButton != null)
                        neutralButton!!.visibility = View.VISIBLE
                }

                // Records the current path in the adapter's p_list and increments inner_count on
                // each listing. If inner_count is null, the !! throws and the rest is skipped by
                // the outer catch.
                if (adapter != null) {
                    adapter!!.p_list?.clear()
                }
                if (adapter != null) {
                    adapter!!.p_list?.add(m_dir)
                }
                if (adapter != null) {
                    adapter!!.inner_count = adapter!!.inner_count!! + 1
                }
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }

                if (listChannels != null) {
                    listChannels!!.setSelection(0)
                }
                if (listChannels != null && listChannels!=null) {
                    listChannels!!.requestFocus()
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Falls back to the root when directory is missing or not a folder. If the canonical path
     * cannot be resolved, it returns without showing anything. The starting names are read once
     * into m_subdirsOld and relabelled into a new m_subdirs. That relabelling runs whatever the
     * start folder is, so a folder named "self" is always hidden. foldr_p is cleared for each new
     * session.
     */
    public fun chooseDirectory(directory: String, launchedFrom: String, lifecycleScope: LifecycleCoroutineScope, selectedUserOnLongClick: MultiUserDBModel) {
        this.launchedFrom = launchedFrom
        selectedUser = selectedUserOnLongClick

        val dirFile = File(directory)

        val dirToUse = if (dirFile.exists() && dirFile.isDirectory) directory else m_sdcardDirectory

        val newDir = try {
            File(dirToUse).canonicalPath
        } catch (e: IOException) {
            return
        }

        if (foldr_p != null) {
            foldr_p!!.clear()
        }
        m_dir = newDir

        m_subdirsOld = getDirectories(newDir)
        m_subdirs = getDirectories("")
        getSubDirectories(m_subdirsOld!!)

        // Set before the dialog is shown, because the key and focus handlers read it.
        dialogLaunchType = "old_versions"

        showCustomFileChooserDialog("old_versions", lifecycleScope)
    }

    /**
     * Lists the top of primary external storage as full paths; each name is turned back into a
     * File through getExternalStoragePublicDirectory. m_subdirs is a new list on every call. An
     * unreadable root gives an empty list, but the dialog is still shown. selectedDirectory is not
     * set here, so onCreate hides the back button unless it was set elsewhere.
     */
    fun chooseDirectoryNew(
        launchedFrom: String,
        lifecycleScope: LifecycleCoroutineScope,
        selectedUserOnLongClick: MultiUserDBModel
    ) {
        this.launchedFrom = launchedFrom
        selectedUser = selectedUserOnLongClick
        try {

            val sdcardPath = Environment.getExternalStoragePublicDirectory("").absoluteFile

            m_subdirs = ArrayList()
            m_subdirs!!.clear()
            if (sdcardPath.list() != null) {
                val filelist = sdcardPath.list()
                if (filelist != null) {
                    for (filen in filelist) {
                        val drives = Environment.getExternalStoragePublicDirectory(filen ?: "")
                        if (m_subdirs != null) {
                            m_subdirs!!.add(drives.path)
                        }
                    }
                }
            }
            dialogLaunchType = "new_versions"

            showCustomFileChooserDialog("new_versions", lifecycleScope)
        } catch (e: Exception) {

        }
    }

    /**
     * An inner class, so its handlers read and write the outer chooser's fields directly,
     * including the button and list views it assigns in onCreate.
     */
    inner class CustomDialogFileChooser(
        private val c: Activity,
        private val calledFrom: String,
        val lifecycleScope: LifecycleCoroutineScope
    ) :
        Dialog(c) {
        var tvPositiveButton: TextView? = null
        var tvNegativeButton: TextView? = null
        var containerTop: TextView? = null

        init {
            // Back is consumed and sent to backButtonPressed. D-pad up while a button tagged
            // "btn_cancel" or "btn_back" has focus selects the last list row and passes the
            // focused index to the active adapter. It returns false, so normal focus movement
            // still happens.
            setOnKeyListener { _, keyCode, event ->
                var b = false
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    backButtonPressed(calledFrom, lifecycleScope)
                    b = true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN) {
                    if (currentFocus?.tag != null && (currentFocus?.tag == "btn_cancel" || currentFocus?.tag == "btn_back")) {
                        var selectedIndex = 0
                        listChannels?.let {
                            // Example: with 5 rows the selection moves to index 4. With 0 or 1 row
                            // it stays at 0.
                            if (it.count > 1) {
                                val totalLen = it.count
                                selectedIndex = totalLen - 1
                            }
                        }

                        try {
                            if (dialogLaunchType == "new_versions") {

                                if (adapterNew != null) {
                                    adapterNew!!.updateCurrentlyFocusedPosition(
                                        currentlyFocusedPositionIndexInListView
                                    )
                                }

                                if (adapterNew != null) {
                                    adapterNew!!.notifyDataSetChanged()
                                }
                            } else {
                                if (adapter != null) {
                                    adapter!!.updateCurrentlyFocusedPosition(
                                        currentlyFocusedPositionIndexInListView
                                    )
                                }

                                if (adapter != null) {
                                    adapter!!.notifyDataSetChanged()
                                }
                            }

                            if (listChannels != null) {
                                listChannels!!.setSelection(selectedIndex)
                            }

                        } catch (e: Exception) {
                        }
                    }
                }
                b
            }
        }

        /**
         * The views are looked up before any listener is attached, and the back and cancel buttons
         * are stored in the outer fields. Until this runs, those fields are null, which is why the
         * outer methods check them.
         */
        public override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.custom_layout_dialog_file_chooser)

            neutralButton = findViewById(R.id.btn_back)
            negativeButton = findViewById(R.id.btn_cancel)
            tvPositiveButton = findViewById(R.id.tv_positive_button)
            tvNegativeButton = findViewById(R.id.tv_negative_button)
            containerTop = findViewById(R.id.container_top)

            // The title follows launchedFrom, which chooseDirectory/chooseDirectoryNew set before
            // the dialog was created.
            when (launchedFrom) {
                LAUNCHED_FROM_MULTI_USER, LAUNCHED_FROM_ACCOUNT_INFO -> {
                    containerTop?.text = c.getString(R.string.select_a_picture)
                }

                LAUNCHED_FROM_M3U -> {
                    containerTop?.text = context.getString(R.string.select_m3u_file)
                }

                LAUNCHED_FROM_IMPORT_VPN -> {
                    containerTop?.text = context.getString(R.string.select_ovpn_zip_file)
                }

                else -> {
                    containerTop?.text = c.getString(R.string.select_an_audio_video_file)
                }
            }

            if (neutralButton != null) {
                neutralButton!!.onFocusChangeListener =
                    OnFocusChangeAccountListener()
            }

            if (negativeButton != null) {
                negativeButton!!.onFocusChangeListener =
                    OnFocusChangeAccountListener()
            }
            listChannels = findViewById(R.id.lv_dirs)

            // New mode shows full paths through DirectoriesAdapterNew2. The back button is visible
            // only when selectedDirectory has a parent other than /storage/emulated/0.
            if (calledFrom == "new_versions") {
                adapterNew = DirectoriesAdapterNew2(contextt, m_subdirs)
                if (listChannels != null) {
                    if (listChannels != null)
                        listChannels!!.adapter = adapterNew
                    if (listChannels != null)
                        listChannels!!.onItemSelectedListener = FocusedItemSelectedListener(this@FilesChooserDialog)
                    if (listChannels != null)
                        listChannels!!.onItemClickListener =
                            FileItemClickListener(this@FilesChooserDialog, this@CustomDialogFileChooser)

                    if (selectedDirectory != null && selectedDirectory?.parent != null) {
                        if (selectedDirectory?.parent == "/storage/emulated/0") {
                            if (neutralButton != null)
                                neutralButton!!.visibility = View.GONE
                        } else {
                            if (neutralButton != null)
                                neutralButton!!.visibility = View.VISIBLE
                        }
                    } else {
                        if (neutralButton != null)
                            neutralButton!!.visibility = View.GONE
                    }
                }
            } else {
                // Old mode shows names through DirectoriesAdapter2, with the directory listeners.
                // The back button is hidden only at the root.
                adapter = DirectoriesAdapter2(contextt, m_subdirs)
                if (listChannels != null) {
                    if (listChannels != null)
                        listChannels!!.adapter = adapter
                    if (listChannels != null)
                        listChannels!!.onItemSelectedListener = FocusedDirectoryItemSelectedListener(this@FilesChooserDialog)
                    if (listChannels != null)
                        listChannels!!.onItemClickListener =
                            DirectoryItemClickListener(this@FilesChooserDialog, this@CustomDialogFileChooser)

                    if (m_dir == m_sdcardDirectory) {
                        if (neutralButton != null)
                            neutralButton!!.visibility = View.GONE
                    } else {
                        if (neutralButton != null)
                            neutralButton!!.visibility = View.VISIBLE
                    }

                }
            }

            // The on-screen back button shares the handler used by the back key. Cancel dismisses
            // the dialog, which also fires the dismiss listener set in
            // showCustomFileChooserDialog.
            if (neutralButton != null)
                neutralButton!!.setOnClickListener { backButtonPressed(calledFrom, lifecycleScope) }
            if (negativeButton != null)
                negativeButton!!.setOnClickListener {
                    dismiss()
                }

            // On API 33 and later the system back gesture is also routed to backButtonPressed
            // through the dispatcher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT
                ) {
                    backButtonPressed(calledFrom, lifecycleScope)
                }
            }
        }

        /**
         * When a button gains focus, the adapter's focused row is cleared to -1 and the button's
         * text turns white: tvPositiveButton belongs to "btn_back" and tvNegativeButton to
         * "btn_cancel". When a button loses focus, its text takes the theme's unfocusedColor. A
         * null contextt makes the !! on resources throw, and the catch swallows it.
         */
        inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    try {
                        if (view != null && view.tag == "btn_back") {


                            try {
                                if (dialogLaunchType == "new_versions") {

                                    if (adapterNew != null) {
                                        adapterNew!!.updateCurrentlyFocusedPosition(-1)
                                    }

                                    if (adapterNew != null) {
                                        adapterNew!!.notifyDataSetChanged()
                                    }
                                } else {
                                    if (adapter != null) {
                                        adapter!!.updateCurrentlyFocusedPosition(-1)
                                    }

                                    if (adapter != null) {
                                        adapter!!.notifyDataSetChanged()
                                    }
                                }

                            } catch (e: Exception) {

                            }

                            if (tvPositiveButton != null)
                                tvPositiveButton!!.setTextColor(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        R.color.white,
                                        null
                                    )
                                )
                        } else if (view != null && view.tag == "btn_cancel") {

                            try {
                                if (dialogLaunchType == "new_versions") {

                                    if (adapterNew != null) {
                                        adapterNew!!.updateCurrentlyFocusedPosition(-1)
                                    }

                                    if (adapterNew != null) {
                                        adapterNew!!.notifyDataSetChanged()
                                    }
                                } else {
                                    if (adapter != null) {
                                        adapter!!.updateCurrentlyFocusedPosition(-1)
                                    }

                                    if (adapter != null) {
                                        adapter!!.notifyDataSetChanged()
                                    }
                                }

                            } catch (e: Exception) {

                            }

                            if (tvNegativeButton != null)
                                tvNegativeButton!!.setTextColor(
                                    ResourcesCompat.getColor(
                                        contextt?.resources!!,
                                        R.color.white,
                                        null
                                    )
                                )
                        }
                    } catch (e: Exception) {

                    }
                } else {
                    try {
                        val textColor = Common.getColorAccordingToTheme(
                            contextt,
                            R.attr.unfocusedColor
                        )
                        if (view != null && view.tag == "btn_back") {
                            if (tvPositiveButton != null)
                                tvPositiveButton!!.setTextColor(textColor)
                        } else if (view != null && view.tag == "btn_cancel") {
                            if (tvNegativeButton != null)
                                tvNegativeButton!!.setTextColor(textColor)


                        }
                    } catch (e: Exception) {

                    }
                }
            }
        }


    }
}
