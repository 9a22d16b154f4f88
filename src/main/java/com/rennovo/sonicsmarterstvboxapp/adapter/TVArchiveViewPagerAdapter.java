/*
 * Supplies ViewPager2 with one TVArchiveFragment page per category string. Each page gets its
 * category, the shared EPG programme list, the opened channel's details, a "frag-" plus index tag
 * and its index. createFragment records each page in fragmentList by position, so callers can
 * reach it later through getFragmentAtPosition. The page count is the size of the category list,
 * or zero when that list is null.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.rennovo.sonicsmarterstvboxapp.fragment.TVArchiveFragment;
import com.rennovo.sonicsmarterstvboxapp.pojo.XMLTVProgrammePojo;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVArchiveViewPagerAdapter extends FragmentStateAdapter {

    @Nullable
    private final ArrayList<String> liveStreamCategories;

    @NotNull
    private final ArrayList<XMLTVProgrammePojo> liveStreamsEpgCallback;

    @Nullable
    private final String opened_channel_duration;

    @Nullable
    private final String opened_channel_icon;

    @Nullable
    private final String opened_channel_id;

    @Nullable
    private final String opened_channel_name;

    @Nullable
    private final String opened_num;

    @NotNull
    private final String opened_stream_id;

    /**
     * Filled only by createFragment. A position appears here once its page has been created, and a
     * re-created page replaces the earlier entry.
     */
    @NotNull
    private HashMap<Integer, TVArchiveFragment> fragmentList;

    public TVArchiveViewPagerAdapter(@Nullable ArrayList<String> liveStreamCategories, @NotNull ArrayList<XMLTVProgrammePojo> liveStreamsEpgCallback, @NotNull String opened_stream_id,
                                     @Nullable String opened_num, @Nullable String opened_channel_name, @Nullable String opened_channel_icon,
                                     @Nullable String opened_channel_id, @Nullable String opened_channel_duration, @NotNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(liveStreamsEpgCallback, "liveStreamsEpgCallback");
        Intrinsics.checkNotNullParameter(opened_stream_id, "opened_stream_id");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fa");
        this.liveStreamCategories = liveStreamCategories;
        this.liveStreamsEpgCallback = liveStreamsEpgCallback;
        this.opened_stream_id = opened_stream_id;
        this.opened_num = opened_num;
        this.opened_channel_name = opened_channel_name;
        this.opened_channel_icon = opened_channel_icon;
        this.opened_channel_id = opened_channel_id;
        this.opened_channel_duration = opened_channel_duration;
        // Starts empty, so no page can be looked up until ViewPager2 has asked for it.
        this.fragmentList =  new HashMap();
    }

    @Override
    @NotNull
    public Fragment createFragment(int i) {
        TVArchiveFragment.Companion companion = TVArchiveFragment.Companion;
        ArrayList<String> categories = this.liveStreamCategories;
        // Example: at position 2 the page gets categories.get(2), the tag "frag-2" and the index
        // 2. A null category list would pass a null category, but getItemCount then reports no
        // pages to create.
        TVArchiveFragment fragment = companion.newInstance(categories != null ? categories.get(i) : null, this.liveStreamsEpgCallback, this.opened_stream_id,
                this.opened_num, this.opened_channel_name, this.opened_channel_icon, this.opened_channel_id, this.opened_channel_duration, "frag-" + i, i);
        // A later createFragment for the same position overwrites this entry, so lookups return
        // the most recently created page.
        this.fragmentList.put(Integer.valueOf(i), fragment);
        return fragment;
    }

    @NotNull
    public final TVArchiveFragment getFragmentAtPosition(int i) {
        // checkNotNull throws if the page at i has not been created yet, so call this only for
        // positions ViewPager2 has already built.
        TVArchiveFragment fragment = this.fragmentList.get(Integer.valueOf(i));
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getItemCount() {
        ArrayList<String> categories = this.liveStreamCategories;
        // A null list gives zero pages, which keeps createFragment from being asked for a category
        // that does not exist.
        return categories != null ? categories.size() : 0;
    }
}
