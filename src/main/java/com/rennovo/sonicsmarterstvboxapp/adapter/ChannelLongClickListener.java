/*
 * Holds the values of one channel row, fixed when the listener is built. On a long click it passes
 * them, with the pressed view, to a static method of LiveTVChannelsAdapter and returns that
 * method's boolean as the long-click result.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.view.View;

/**
 * Long-click listener that forwards the event and its captured values to the channel adapter.
 */
public final class ChannelLongClickListener implements View.OnLongClickListener {
    
    public final LiveTVChannelsAdapter adapter;
    
    public final String title;
    
    public final String subtitle;
    
    public final int position;
    
    public final String streamId;
    
    public final String categoryId;
    
    public final LiveTVChannelsAdapter.ViewHolder holder;
    
    public final String name;
    
    public final String iconUrl;

    /**
     * The argument order differs from the click listener: subtitle follows title, and the stream
     * and category ids come before the holder. The String arguments can be swapped without a
     * compile error, which would put values in the wrong fields.
     */
    public ChannelLongClickListener(LiveTVChannelsAdapter adapter, String title,
                                    String subtitle, int position, String streamId,
                                    String categoryId, LiveTVChannelsAdapter.ViewHolder holder,
                                    String name, String iconUrl) {
        this.adapter = adapter;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.streamId = streamId;
        this.categoryId = categoryId;
        this.holder = holder;
        this.name = name;
        this.iconUrl = iconUrl;
    }

    /**
     * Android treats a true result as consuming the long press, so no ordinary click follows it.
     */
    @Override
    public final boolean onLongClick(View it) {
        return LiveTVChannelsAdapter.onChannelLongClick(adapter, title, subtitle, position, streamId,
            categoryId, holder, name, iconUrl, it);
    }
}
