/*
 * Keeps four LiveData holders of RecentMoviesInfoModel lists that screens observe: recently added
 * items plus movie, series and home sliders. An update method pushes a list into one holder, a
 * getter hands out the holder itself, and a setter swaps the holder object. Observers attach to
 * whichever holder a getter returned, so replacing a holder after they subscribe leaves them
 * watching the old one.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.rennovo.sonicsmarterstvboxapp.model.RecentMoviesInfoModel;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Holds four lists for observers; every update and setter rejects null through
 * Intrinsics.checkNotNullParameter before touching state.
 */
public final class CustomViewModelClass extends ViewModel {

    /**
     * Each holder starts with no value set, so observers receive nothing until the first update or
     * post reaches it.
     */
    @NotNull
    private MutableLiveData<ArrayList<RecentMoviesInfoModel>> recenttlyAddedVODList = new MutableLiveData<>();
    @NotNull
    private MutableLiveData<ArrayList<RecentMoviesInfoModel>> movieSliderList = new MutableLiveData<>();
    @NotNull
    private MutableLiveData<ArrayList<RecentMoviesInfoModel>> seriesSliderList = new MutableLiveData<>();
    @NotNull
    private MutableLiveData<ArrayList<RecentMoviesInfoModel>> homeSliderList = new MutableLiveData<>();

    /**
     * Uses setValue, unlike updateList, which uses postValue; keep each call as is, since observers may rely on
     * the delivery path.
     */
    public final void updateHomeSliderList(@NotNull ArrayList<RecentMoviesInfoModel> homeList) {
        Intrinsics.checkNotNullParameter(homeList, "homeList");
        this.homeSliderList.setValue(homeList);
    }

    /**
     * The only update that uses postValue rather than setValue; changing it alters how recently added items reach
     * observers.
     */
    public final void updateList(@NotNull ArrayList<RecentMoviesInfoModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // postValue queues the list for delivery on the main thread; if several posts arrive
        // before that runs, observers see only the last list.
        this.recenttlyAddedVODList.postValue(list);
    }

    /**
     * setValue dispatches to active observers at once and, by LiveData's rule, must be called on
     * the main thread; calling it from a background thread throws.
     */
    public final void updateMovieSliderList(@NotNull ArrayList<RecentMoviesInfoModel> movieList) {
        Intrinsics.checkNotNullParameter(movieList, "movieList");
        this.movieSliderList.setValue(movieList);
    }

    /**
     * Same main-thread requirement as the movie slider update, since it also uses setValue.
     */
    public final void updateSeriesSliderList(@NotNull ArrayList<RecentMoviesInfoModel> seriesList) {
        Intrinsics.checkNotNullParameter(seriesList, "seriesList");
        this.seriesSliderList.setValue(seriesList);
    }

    /**
     * Getters return the mutable holder itself, not a copy, so any caller can also set or post
     * values into it.
     */
    @NotNull
    public final MutableLiveData<ArrayList<RecentMoviesInfoModel>> getHomeSliderList() {
        return this.homeSliderList;
    }

    @NotNull
    public final MutableLiveData<ArrayList<RecentMoviesInfoModel>> getMovieSliderList() {
        return this.movieSliderList;
    }

    @NotNull
    public final MutableLiveData<ArrayList<RecentMoviesInfoModel>> getRecenttlyAddedVODList() {
        return this.recenttlyAddedVODList;
    }

    @NotNull
    public final MutableLiveData<ArrayList<RecentMoviesInfoModel>> getSeriesSliderList() {
        return this.seriesSliderList;
    }

    /**
     * Setters replace the holder outright; later updates go only to the new object, so observers
     * registered on the previous holder stop receiving them.
     */
    public final void setHomeSliderList(@NotNull MutableLiveData homeSliderList) {
        Intrinsics.checkNotNullParameter(homeSliderList, "<set-?>");
        this.homeSliderList = homeSliderList;
    }

    public final void setMovieSliderList(@NotNull MutableLiveData movieSliderList) {
        Intrinsics.checkNotNullParameter(movieSliderList, "<set-?>");
        this.movieSliderList = movieSliderList;
    }

    public final void setRecenttlyAddedVODList(@NotNull MutableLiveData recenttlyAddedVODList) {
        Intrinsics.checkNotNullParameter(recenttlyAddedVODList, "<set-?>");
        this.recenttlyAddedVODList = recenttlyAddedVODList;
    }

    public final void setSeriesSliderList(@NotNull MutableLiveData seriesSliderList) {
        Intrinsics.checkNotNullParameter(seriesSliderList, "<set-?>");
        this.seriesSliderList = seriesSliderList;
    }
}
