package com.rennovo.sonicsmarterstvboxapp.model;

import java.io.Serializable;

public class VodStreamDBModelOneStream implements Serializable {
    public Integer id = 0;
    public String num = "";
    public String name = "";
    public String streamId = "";
    public String streamIcon = "";
    public String movieImage = "";
    public String cover = "";
    public String added = "";
    public String categoryId = "";
    public String genre = "";
    public String rating = "";
    public String ratingFromTen = "";
    public String tmdbID = "";
    public String isAdult = "";
    public String director = "";
    public String cast = "";
    public String plot = "";
    public String releaseDate = "";
    public String last_modified = "";
    public String youtubeTrailer = "";
    public String youTubeTrailer = "";
    public String movieDuraton = "";
    public String episodeRunTime = "";
    public String links = "";
    public String seriesID = "";

    public String isAdult() { return isAdult; }
}
