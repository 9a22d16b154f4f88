/*
 * Delivers EPG results as a nullable LiveStreamsEpgCallback alongside many loosely typed
 * arguments. It extends BaseInterface, so start, finish and failure callbacks come with it.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback;

import org.jetbrains.annotations.Nullable;

public interface LiveStreamsEpgInterface extends BaseInterface{

    void liveStreamsEpg(@Nullable LiveStreamsEpgCallback s,
                        @Nullable String streamId, @Nullable String epgListingsOfChannel,
                        @Nullable String getEpg, @Nullable String getArchive,
                        @Nullable String getProgramTime, @Nullable String position);

    /**
     * Takes separate parameters named channelNum and channelNumn, so callers must keep the
     * positional order exactly. streamId and currentDate are boxed Longs that may be null, while
     * hrsToView is a primitive int and cannot be.
     */
    void liveStreamsEpgNew(@Nullable LiveStreamsEpgCallback s, @Nullable String channelNum,
                           int hrsToView, @Nullable String timeZone, @Nullable String device,
                           @Nullable String username,  @Nullable String password,
                           @Nullable String url, @Nullable String port, @Nullable String mac,
                           @Nullable String channelNumn, @Nullable String categoryName,
                           @Nullable String id, @Nullable String startTime, @Nullable String endTime,
                           @Nullable Long streamId, @Nullable Long currentDate);
}
