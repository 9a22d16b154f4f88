/*
 * Keeps the state of what is playing in one eagerly created instance, reached through myObj or
 * getMyObj(). Any screen can read or overwrite it with plain getters and setters. Nothing is
 * synchronized or checked, so the last setter wins, and each field stays null or 0 until something
 * sets it.
 */
package com.rennovo.sonicsmarterstvboxapp.player;

import com.rennovo.sonicsmarterstvboxapp.callback.GetEpisdoeDetailsCallback;

import java.util.List;

/**
 * What is playing, shared between the player screens and the recently-watched bookkeeping: one
 * instance for the process.
 */
public class VideoInfo {
    public static final VideoInfo myObj = new VideoInfo();

    private String liveRecentlyWatchedStreamID_URL;
    private String episodeId;
    /**
     * Holds the caller's own list, not a copy, so later changes to that list show through the
     * getter.
     */
    private List<GetEpisdoeDetailsCallback> availableSeries;
    private int currentWindowIndex;

    public static VideoInfo getMyObj() {
        return myObj;
    }

    public String getLiveRecentlyWatchedStreamID_URL() {
        return liveRecentlyWatchedStreamID_URL;
    }

    public void setLiveRecentlyWatchedStreamID_URL(String value) {
        liveRecentlyWatchedStreamID_URL = value;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(String value) {
        episodeId = value;
    }

    public List<GetEpisdoeDetailsCallback> getAvailableSeries() {
        return availableSeries;
    }

    public void setAvailableSeries(List<GetEpisdoeDetailsCallback> value) {
        availableSeries = value;
    }

    public int getCurrentWindowIndex() {
        return currentWindowIndex;
    }

    public void setCurrentWindowIndex(int value) {
        currentWindowIndex = value;
    }
}
