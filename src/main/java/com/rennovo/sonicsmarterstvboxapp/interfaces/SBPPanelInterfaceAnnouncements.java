/*
 * Delivers SBP panel announcements in one callback; the argument may be null, so check before use.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback;

import org.jetbrains.annotations.Nullable;

public interface SBPPanelInterfaceAnnouncements {
    void getAnnouncementsFirebase(@Nullable GetAnnouncementsSBPPanelCallback callback);
}
