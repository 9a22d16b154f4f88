/*
 * Removes everything stored locally for one user and login type through the shared repository.
 * This covers live, movie and series categories and streams, EPG data and sources, and parental
 * skip status. It also covers the sorting table, user data, saved passwords, import status,
 * recently viewed info and finally the user's API entry. If Common.repo is null, every call is
 * skipped and nothing is deleted.
 */
package com.rennovo.sonicsmarterstvboxapp.activity

import com.rennovo.sonicsmarterstvboxapp.utils.Common

internal fun logoutUserData(userID: Int,currentUserLoginType : String){
    Common.repo?.makeEmptyLiveCategory(userID, currentUserLoginType, "user")
    Common.repo?.makeEmptyLiveStreams(
            userID,
            currentUserLoginType,
            "user",
            true
    )
    Common.repo?.makeEmptyMovieCategory(
            userID,
            currentUserLoginType,
            "user"
    )
    Common.repo?.makeEmptyVODStreams(
            userID,
            currentUserLoginType,
            "user",
            true
    )
    Common.repo?.makeEmptySeriesCategories(
            userID,
            currentUserLoginType,
            "user"
    )
    Common.repo?.makeEmptySeriesStreams(
            userID,
            currentUserLoginType,
            "user",
            true
    )
    Common.repo?.makeEmptyEPGWithUserID(userID, currentUserLoginType)
    Common.repo?.deleteAllEPGSources(
            userID,
            currentUserLoginType
    )
    Common.repo?.deleteFromParentalPasswordSkipStatus(
            userID
    )
    // Unlike the calls around it, this one takes no user ID or login type.
    Common.repo?.makeEmptySortingTable(true)
    Common.repo?.deleteDataForUser(userID)

    Common.repo?.deletePasswordDataForUser(
            userID, currentUserLoginType
    )
    Common.repo?.deleteImportStatusForUser(
            userID, currentUserLoginType
    )
    Common.repo?.deleteFromRecentMoviesSeriesInfoTable(
            userID
    )
    Common.repo?.deleteFromRecentMoviesSeriesInfoTableOneStream(
            userID
    )
    Common.repo?.deleteUserAPI(userID)
}
