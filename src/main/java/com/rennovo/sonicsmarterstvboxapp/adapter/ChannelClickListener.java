/*
 * Captures one channel row's adapter, title, position, view holder, stream id, category id, name
 * and icon URL when the listener is built. On each click it hands all of them, plus the clicked
 * view, to a static method of LiveTVChannelsAdapter.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.view.View;

/**
 * Click listener that forwards the click and its captured values to the channel adapter.
 */
public final class ChannelClickListener implements View.OnClickListener {
    
    public final LiveTVChannelsAdapter adapter;
    
    public final String title;
    
    public final int position;
    
    public final LiveTVChannelsAdapter.ViewHolder holder;
    
    public final String streamId;
    
    public final String categoryId;
    
    public final String name;
    
    public final String iconUrl;

    public ChannelClickListener(LiveTVChannelsAdapter adapter, String title, int position,
                                LiveTVChannelsAdapter.ViewHolder holder, String streamId, String categoryId
        , String name, String iconUrl) {
        this.adapter = adapter;
        this.title = title;
        this.position = position;
        this.holder = holder;
        this.streamId = streamId;
        this.categoryId = categoryId;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    /**
     * The values are fixed at construction, so a row bound to other data needs a new listener
     * before its clicks carry the current values.
     */
    @Override
    public final void onClick(View it) {
        LiveTVChannelsAdapter.onAddToFavClick(adapter, title, position, holder, streamId,
            categoryId, name, iconUrl, it);
    }
}
