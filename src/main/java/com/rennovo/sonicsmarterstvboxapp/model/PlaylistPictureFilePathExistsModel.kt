/*
 * Pairs a File with an existence flag that is stored as given; this class never checks the disk
 * itself.
 */
package com.rennovo.sonicsmarterstvboxapp.model

import java.io.File

data class PlaylistPictureFilePathExistsModel(
    val filePath: File,
    val isFileExists: Boolean
)
