package com.rennovo.sonicsmarterstvboxapp.interfaces;

import seriesinfo.SeriesEpisodeInfo;

import org.jetbrains.annotations.Nullable;

public interface SeriesInterface extends BaseInterface {
    /**
     * The OneStream variants report a single-stream request separately from the general series
     * request.
     */
    void getSeriesEpisodeInfo(@Nullable SeriesEpisodeInfo info);
    void getSeriesEpisodeInfoOneStream(@Nullable SeriesEpisodeInfo info);
    void seriesError(@Nullable String message);
    void seriesErrorOneStream(@Nullable String message);
}
