/*
 * Reports series episode info or errors, with separate OneStream variants of both; episode info
 * arrives as a raw Gson JsonElement, and every argument may be null.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.google.gson.JsonElement;

import org.jetbrains.annotations.Nullable;

public interface SeriesInterface extends BaseInterface {
    void getSeriesEpisodeInfo(@Nullable JsonElement info);
    void getSeriesEpisodeInfoOneStream(@Nullable JsonElement info);
    void seriesError(@Nullable String message);
    void seriesErrorOneStream(@Nullable String message);
}
