package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import G5.n_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds four lists for observers; every update and setter rejects null through n_2.g before
 * touching state.
 */
public final class CustomViewModelClass extends ViewModel {

    @NotNull
    private MutableLiveData recenttlyAddedVODList = new MutableLiveData();
    @NotNull
    private MutableLiveData movieSliderList = new MutableLiveData();
    @NotNull
    private MutableLiveData seriesSliderList = new MutableLiveData();
    @NotNull
    private MutableLiveData homeSliderList = new MutableLiveData();

    /**
     * Uses k, unlike updateList, which uses i; keep each call as is, since observers may rely on
     * the delivery path.
     */
    public final void updateHomeSliderList(@NotNull ArrayList<RecentMoviesInfoModel> homeList) {
        n_2.g(homeList, "homeList");
        this.homeSliderList.k(homeList);
    }

    /**
     * The only update that uses i rather than k; changing it alters how recently added items reach
     * observers.
     */
    public final void updateList(@NotNull ArrayList<RecentMoviesInfoModel> list) {
        n_2.g(list, "list");
        this.recenttlyAddedVODList.i(list);
    }

    public final void updateMovieSliderList(@NotNull ArrayList<RecentMoviesInfoModel> movieList) {
        n_2.g(movieList, "movieList");
        this.movieSliderList.k(movieList);
    }

    public final void updateSeriesSliderList(@NotNull ArrayList<RecentMoviesInfoModel> seriesList) {
        n_2.g(seriesList, "seriesList");
        this.seriesSliderList.k(seriesList);
    }

    /**
     * Returns the live holder itself, so callers can post to it directly and bypass the null
     * check.
     */
    @NotNull
    public final MutableLiveData getHomeSliderList() {
        return this.homeSliderList;
    }

    @NotNull
    public final MutableLiveData getMovieSliderList() {
        return this.movieSliderList;
    }

    @NotNull
    public final MutableLiveData getRecenttlyAddedVODList() {
        return this.recenttlyAddedVODList;
    }

    @NotNull
    public final MutableLiveData getSeriesSliderList() {
        return this.seriesSliderList;
    }

    /**
     * Replacing the holder leaves observers of the previous one attached to it; they see no
     * further updates.
     */
    public final void setHomeSliderList(@NotNull MutableLiveData homeSliderList) {
        n_2.g(homeSliderList, "<set-?>");
        this.homeSliderList = homeSliderList;
    }

    public final void setMovieSliderList(@NotNull MutableLiveData movieSliderList) {
        n_2.g(movieSliderList, "<set-?>");
        this.movieSliderList = movieSliderList;
    }

    public final void setRecenttlyAddedVODList(@NotNull MutableLiveData recenttlyAddedVODList) {
        n_2.g(recenttlyAddedVODList, "<set-?>");
        this.recenttlyAddedVODList = recenttlyAddedVODList;
    }

    public final void setSeriesSliderList(@NotNull MutableLiveData seriesSliderList) {
        n_2.g(seriesSliderList, "<set-?>");
        this.seriesSliderList = seriesSliderList;
    }
}
