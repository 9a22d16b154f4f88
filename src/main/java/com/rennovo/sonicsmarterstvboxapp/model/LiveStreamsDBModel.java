package com.rennovo.sonicsmarterstvboxapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStreamsDBModel implements Serializable {
    public Integer id = 0;
    public String num = "";
    public String name = "";
    @SerializedName("stream_type") public String streamType = "";
    @SerializedName("stream_id") public String streamId = "";
    @SerializedName("stream_icon") public String streamIcon = "";
    @SerializedName("epg_channel_id") public String epgChannelId = "";
    public String added = "";
    @SerializedName("category_id") public String categoryId = "";
    @SerializedName("custom_sid") public String customSid = "";
    @SerializedName("direct_source") public String directSource = "";
    @SerializedName("type_name") public String typeName = "";
    @SerializedName("category_name") public String categoryName = "";
    public Long movieDuraton = 0L;
    public Integer epgPercentage = 0;
    public Integer userId = 0;
    @SerializedName("tv_archive_duration") public String tvArchiveDuration = "";
    @SerializedName("container_extension") public String contaiinerExtension = "";
    public String url = "";
    public String tsLink = "";
    public String m3u8Link = "";
    public String links = "";
    @SerializedName("rating") public String ratingFromTen = "";
    public String genre = "";
    @SerializedName("tv_archive") public Integer tvArchive = 0;
    public Integer live = 0;
    @SerializedName("series_no") public Integer seriesNo = 0;
    @SerializedName("is_adult") public String isAdult = "";
    @SerializedName("tmdb") public String tmdbID = "";
    @SerializedName("series_id") public String seriesID = "";
    public String programName = "";
    public String programTime = "";
    @SerializedName("rating_5based") public String rating5based = "";
    @SerializedName("youtube_trailer") public String youtubeTrailer = "";
    public String director = "";
    public String cast = "";
    public String plot = "";
    public String releaseDate = "";

    public LiveStreamsDBModel() {
    }

    public LiveStreamsDBModel(Integer id, String num, String name, String streamType, String streamId, String streamIcon,
                              String epgChannelId, String added, String categoryId, String customSid, String directSource,
                              String typeName, String categoryName, Long movieDuraton, Integer epgPercentage, Integer userId,
                              String tvArchiveDuration, String contaiinerExtension, String url, String tsLink, String m3u8Link,
                              String links, String ratingFromTen, String genre, Integer tvArchive, Integer live,
                              Integer seriesNo, String isAdult, String tmdbID, String seriesID, String programName,
                              String programTime, String rating5based, String youtubeTrailer, String director, String cast,
                              String plot, String releaseDate) {
        this.id = id; this.num = num; this.name = name; this.streamType = streamType; this.streamId = streamId;
        this.streamIcon = streamIcon; this.epgChannelId = epgChannelId; this.added = added; this.categoryId = categoryId;
        this.customSid = customSid; this.directSource = directSource; this.typeName = typeName;
        this.categoryName = categoryName; this.movieDuraton = movieDuraton; this.epgPercentage = epgPercentage;
        this.userId = userId; this.tvArchiveDuration = tvArchiveDuration; this.contaiinerExtension = contaiinerExtension; this.url = url;
        this.tsLink = tsLink; this.m3u8Link = m3u8Link; this.links = links; this.ratingFromTen = ratingFromTen;
        this.genre = genre; this.tvArchive = tvArchive; this.live = live;
        this.seriesNo = seriesNo; this.isAdult = isAdult; this.tmdbID = tmdbID; this.seriesID = seriesID;
        this.programName = programName; this.programTime = programTime; this.rating5based = rating5based;
        this.youtubeTrailer = youtubeTrailer; this.director = director; this.cast = cast; this.plot = plot;
        this.releaseDate = releaseDate;
    }

    public String getAdult() { return isAdult; }

    public void setAdult(String adult) { isAdult = adult; }

    public void setEpgPercentage(Integer epgPercentage) { this.epgPercentage = epgPercentage; }

    public void setProgramName(String programName) { this.programName = programName; }
}
