/*
 * Extends BaseInterface with three result callbacks: categories as a list, streams as a list
 * together with a favourites list, and EPG data.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import android.widget.TextView;

import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamCategoriesCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LiveStreamsEpgCallback;
import com.rennovo.sonicsmarterstvboxapp.model.FavouriteDBModel;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface LiveStreamsInterface extends BaseInterface{

    void liveStreamCategories(@Nullable List<LiveStreamCategoriesCallback> s);

    void liveStreams(@Nullable List<LiveStreamsCallback> s, @Nullable ArrayList<FavouriteDBModel> f);

    /**
     * The EPG result arrives with two TextView instances, so the callback works with views its
     * caller supplies.
     */
    void liveStreamsEpg(@Nullable LiveStreamsEpgCallback s, @Nullable TextView eng,
                        @Nullable TextView urd);

}
