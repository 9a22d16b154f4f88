package com.rennovo.sonicsmarterstvboxapp.utils

import com.google.gson.reflect.TypeToken
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback

/**
 * Type token for the Gson list-of-announcements response.
 * Extends [TypeToken] so the generic parameter is captured at runtime.
 */
class AnnouncementsListType : TypeToken<ArrayList<GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo>>()
