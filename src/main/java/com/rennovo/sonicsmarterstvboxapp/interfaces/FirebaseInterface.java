/*
 * Receives the results of several remote requests, each method taking one nullable payload, with
 * failures reported as a nullable message through onFailed.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.google.gson.JsonElement;

import com.rennovo.sonicsmarterstvboxapp.callback.AddDeviceFirebaseCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.GetLastUpdatedTimeCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.ReadAnnouncementFirebaseCallback;

import org.jetbrains.annotations.Nullable;

public interface FirebaseInterface {
    void addDeviceFirebase(@Nullable AddDeviceFirebaseCallback s);

    void readAnnouncementFirebase(@Nullable ReadAnnouncementFirebaseCallback s);

    /**
     * Unlike the other methods here, the payload is the raw JsonElement type rather than a named callback
     * class.
     */
    void getSBPVPNUrl(@Nullable JsonElement s);

    void getLastUpdateChanges(@Nullable GetLastUpdatedTimeCallback s);

    void getAnnouncementsFirebase(@Nullable GetAnnouncementsSBPPanelCallback s);

    /**
     * This is declared here, not inherited from BaseInterface. A class implementing both satisfies
     * each with one onFailed(String) method, because the signatures match.
     */
    void onFailed(@Nullable String s);
}
