package com.rennovo.sonicsmarterstvboxapp.model;

import java.io.Serializable;

public class ContinueWatchingMoviesSeriesClass implements Serializable {
    public String id = "";
    public String num = "";
    public String name = "";
    public String streamType = "";
    public String streamID = "";
    public String seriesID = "";
    public String seriesName = "";
    public String seriesCover = "";
    public String mainSeriesImage = "";
    public String streamIcon = "";
    public String image = "";
    public String movieImage = "";
    public String episodeNumber = "";
    public Integer seasonNumber = 0;
    public String categoryID = "";
    public String refCatID = "";
    public String added = "";
    public String description = "";
    public String duration = "";
    public String containerExtension = "";
    public String audioQualityName = "";
    public String videoQualityName = "";
    public String rating = "";
    public String genre = "";
    public String tmdbID = "";
    public String isAdult = "";
    public String url = "";
    public String seriesElapsedTime = "";
    public String seriesDurationSec = "";
    public Long movieElapsedTime = 0L;
    public Long movieDuration = 0L;
    public Long timestamp = 0L;
    public String recentlyWatchedStatus = "";
    public String showInContinueWatchingList = "";
    public Integer userId = 0;

    public String getAdult() { return isAdult; }
    public void setAdult(String v) { isAdult = v; }
    public String getSeriesID() { return seriesID; }
    public void setSeriesID(String v) { seriesID = v; }
    public void setId(String v) { id = v; }
    public void setName(String v) { name = v; }
    public void setSeriesName(String v) { seriesName = v; }
    public void setSeriesCover(String v) { seriesCover = v; }
    public void setMainSeriesImage(String v) { mainSeriesImage = v; }
    public void setStreamIcon(String v) { streamIcon = v; }
    public void setMovieImage(String v) { movieImage = v; }
    public void setEpisodeNumber(String v) { episodeNumber = v; }
    public void setSeasonNumber(Integer v) { seasonNumber = v; }
    public void setCategoryID(String v) { categoryID = v; }
    public void setRefCatID(String v) { refCatID = v; }
    public void setStreamType(String v) { streamType = v; }
    public void setRating(String v) { rating = v; }
    public void setMovieElapsedTime(Long v) { movieElapsedTime = v; }
    public void setMovieDuration(Long v) { movieDuration = v; }
    public void setTimestamp(Long v) { timestamp = v; }
    public void setRecentlyWatchedStatus(String v) { recentlyWatchedStatus = v; }
    public void setShowInContinueWatchingList(String v) { showInContinueWatchingList = v; }
}
