package com.rennovo.sonicsmarterstvboxapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SeriesDBModel implements Serializable {
    public Integer id = 0;
    public String num = "";
    public String name = "";
    @SerializedName("stream_type") public String streamType = "series";
    @SerializedName("series_id") public String seriesID = "";
    public String cover = "";
    public String plot = "";
    public String cast = "";
    public String director = "";
    public String genre = "";
    public String releaseDate = "";
    public String last_modified = "";
    public String rating = "";
    @SerializedName("rating_5based") public String rating5based = "";
    @SerializedName("backdrop_path") public String backdrop = "";
    @SerializedName("youtube_trailer") public String youTubeTrailer = "";
    @SerializedName("episode_run_time") public String episodeRunTime = "";
    @SerializedName("category_id") public String categoryId = "";
    @SerializedName("tmdb") public String tmdbID = "";
    public String refCatId = "";
    @SerializedName("stream_id") public String streamId = "";
    public Integer userId = 0;
    public Integer seasons = 0;
    public String parentalControl = "";
    @SerializedName("stream_icon") public String streamIcon = "";
    public String added = "";
    @SerializedName("is_adult") public String isAdult = "";
    public String links = "";
    public String movieImage = "";
    public String ratingFromTen = "";

    public SeriesDBModel() {
    }

    public SeriesDBModel(Integer id, String num, String name, String streamType, String seriesID, String cover, String plot,
                         String cast, String director, String genre, String releaseDate, String last_modified,
                         String rating, String rating5based, String backdrop, String youTubeTrailer,
                         String episodeRunTime, String categoryId, String tmdbID, String refCatId, String streamId,
                         Integer userId, Integer seasons, String streamIcon, String added, String isAdult,
                         String links, String movieImage, String ratingFromTen) {
        this.id = id; this.num = num; this.name = name; this.streamType = streamType; this.seriesID = seriesID;
        this.cover = cover; this.plot = plot; this.cast = cast; this.director = director; this.genre = genre;
        this.releaseDate = releaseDate; this.last_modified = last_modified; this.rating = rating;
        this.rating5based = rating5based; this.backdrop = backdrop; this.youTubeTrailer = youTubeTrailer;
        this.episodeRunTime = episodeRunTime; this.categoryId = categoryId; this.tmdbID = tmdbID;
        this.refCatId = refCatId; this.streamId = streamId; this.userId = userId;
        this.seasons = seasons; this.streamIcon = streamIcon; this.added = added;
        this.isAdult = isAdult; this.links = links; this.movieImage = movieImage; this.ratingFromTen = ratingFromTen;
    }

    public String getSeriesID() { return seriesID; }
}
