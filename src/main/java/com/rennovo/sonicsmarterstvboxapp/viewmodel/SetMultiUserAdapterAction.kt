package com.rennovo.sonicsmarterstvboxapp.viewmodel

import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel
import com.rennovo.sonicsmarterstvboxapp.model.PlaylistPictureFilePathExistsModel
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst
import kotlinx.coroutines.flow.first

class SetMultiUserAdapterAction(private val tempUsersList: ArrayList<MultiUserDBModel>, private val viewModel: MultiUserViewModel, private val multiUserList: ArrayList<MultiUserDBModel>, private val isFirstTime: Boolean, private val calledFrom: String) {
    suspend fun run() {
        // Appends to the caller's list without clearing it, so calling this twice with the same
        // list duplicates users.
        tempUsersList.addAll(viewModel.userRepo.getAllUsers() ?: arrayListOf())

        // The adapter list is rebuilt from scratch on every call.
        multiUserList.clear()
        try {
            if (tempUsersList.isNotEmpty()) {
                for (model in tempUsersList) {
                    try {
                        // copy the playlist fields, including type and loggedInUsing
                        val tempList = MultiUserDBModel()
                        tempList.name = model.name
                        tempList.username = model.username
                        tempList.password = model.password
                        tempList.magportal = model.magportal
                        tempList.magportal2 = model.magportal2
                        tempList.loggedInUsing = model.loggedInUsing
                        tempList.type = model.type
                        tempList.playlistIcon = model.playlistIcon

                        if (AppConst.ENABLE_PROFILE_PICTURE_FEATURE) {

                            //check for playlist picture
                            val playlistID = MultiUserDBModel()
                            playlistID.name = model.name
                            playlistID.username = model.username
                            playlistID.password = model.password
                            playlistID.magportal = model.magportal
                            playlistID.loggedInUsing = model.loggedInUsing
                            playlistID.magportal2 = model.magportal2
                            val userID = viewModel.userRepo.getLoggedInUserAutoID(playlistID)
                            // The picture is looked up by username (empty when null) together with
                            // the resolved user ID.
                            val checkPlaylistPictureExists: PlaylistPictureFilePathExistsModel =
                                viewModel.userRepo.checkPlaylistPictureExists(
                                    model.username ?: "", userID
                                )

                            //If picture exists then set path in object
                            if (checkPlaylistPictureExists.isFileExists && checkPlaylistPictureExists.filePath.isFile) {
                                tempList.playlistPicture = checkPlaylistPictureExists.filePath.path ?: ""
                            } else {
                                tempList.playlistPicture = ""

                            }

                        }else{
                            tempList.playlistPicture = ""
                        }

                        // A playlist is added only if copying it and the picture lookup complete,
                        // so one failing entry is dropped without stopping the rest.
                        multiUserList.add(tempList)
                    } catch (e: Exception) {
                        // skip this playlist and continue with the next one
                    }
                }
            }
        } catch (e: Exception) {
            // fall through to adding the "add playlist" entry
        }
        //set add new playlist object
        multiUserList.add(
            MultiUserDBModel(
                "", "", "", "", "add_playlist", "", "", "", "box_add_playlist", "", ""
            )
        )

        // The "add playlist" entry is always last, even when there are no users or the loop fails.
        // The first list is asked for in onCreate; it waits for the screen's collector (from
        // STARTED), since quick reads can finish before it and an event with no collector is lost.
        viewModel._uiEventAction.subscriptionCount.first { it > 0 }
        viewModel._uiEventAction.emit(
            MultiUserViewModel.UiEvent.SetAdapter(
                multiUserList, isFirstTime, calledFrom
            )
        )
    }
}
