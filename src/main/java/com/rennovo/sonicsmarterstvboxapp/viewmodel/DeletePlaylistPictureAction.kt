/*
 * Deletes a playlist's stored picture file, found through the repository by picture ID and user
 * ID, and can then notify the screen.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel

import com.rennovo.sonicsmarterstvboxapp.model.PlaylistPictureFilePathExistsModel

class DeletePlaylistPictureAction(private val pictureID: String, private val viewModel: MultiUserViewModel, private val userID: Int, private val shouldInformCallerActivity: Boolean) {
    suspend fun run() {
        // An empty ID returns before any repository lookup.
        if (pictureID.length <= 0) return

        val model: PlaylistPictureFilePathExistsModel =
            viewModel.userRepo.checkPlaylistPictureExists(pictureID, userID)
        // If no file is found, nothing is deleted and no event is emitted.
        if (!model.isFileExists) return
        viewModel.userRepo.deletePlaylistPicturePath(model.filePath)
        // Callers that pass false get the delete without any UI event.
        if(shouldInformCallerActivity) {
            viewModel._uiEventAction.emit(MultiUserViewModel.UiEvent.OnPlaylistPictureDeleted)
        }
    }
}
