package com.rennovo.sonicsmarterstvboxapp.callback;

/** Panel reply to marking an announcement read; its callers read no field of it. */
public final class ReadAnnouncementFirebaseCallback {
}
