/*
 * Copies the chosen file over the current user's playlist picture, creating the picture folder
 * first. btnPressed is set only after the copy succeeds; any exception leaves it unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import java.io.File
import kotlin.jvm.internal.Ref

// Copies the picture picked at m_dir over the current user's playlist picture; btnPressed tells success.
internal fun updateDirectoryWorker(dialog: FilesChooserDialog, btnPressed: Ref.BooleanRef) {
    try {
        val source = File(dialog.m_dir)
        val pictureDirectory = Common.getFinalPlaylistPictureDirectoryForCurrentUser(dialog.contextt)
        // Nothing happens when the chosen path is not a regular file or the folder path is empty.
        if (source.isFile && pictureDirectory.isNotEmpty()) {
            if (!File(pictureDirectory).exists()) File(pictureDirectory).mkdir()
            val target = Common.checkPlaylistPictureFileExists(dialog.contextt, dialog.selectedUser?.username, Common.getUserID(dialog.contextt!!)).filePath
            source.copyTo(target, overwrite = true)
            btnPressed.element = true
        }
    } catch (e: Exception) {
    }
}
