/*
 * Feeds the vertical list of channel rows in the TV guide: each row shows the channel logo, name
 * and archive icon next to a horizontal grid of that channel's programs. The outer adapter keeps
 * one ProgramGuideListAdapter per channel index. update() builds these from the manager's channel
 * count, updateNewDataSet() appends them in chunks, and onBind swaps the matching one into each
 * row's grid. All row grids share one RecycledViewPool, so program cells can move between rows
 * while scrolling. A static selected channel index, shared by every instance, decides which
 * channel cell gets the highlight background.
 */
package com.rennovo.sonicsmarterstvboxapp.row;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideChannel;
import com.rennovo.sonicsmarterstvboxapp.entity.ProgramGuideSchedule;
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideHolder;
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideListAdapter;
import com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideManager;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProgramGuideRowAdapter extends RecyclerView.Adapter<ProgramGuideRowAdapter.ProgramRowViewHolder> implements ProgramGuideManager.Listener {

    @NotNull
    private static final String TAG;

    @NotNull
    private final Context context;

    @NotNull
    private final ProgramGuideHolder<?> programGuideHolder;

    @NotNull
    private final ProgramGuideManager<?> programManager;

    /**
     * Holds one inner adapter per channel row; the list index is the adapter position, so
     * getItemCount() equals the size of this list.
     */
    @NotNull
    private final ArrayList<ProgramGuideListAdapter<?>> programListAdapters;

    /**
     * Shared by the grid view of every row and set in onCreateViewHolder, so recycled program
     * cells can be reused by any row.
     */
    @NotNull
    private final RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * -1 means no channel is selected; any other value is compared with the bound position to pick
     * the highlight.
     */
    private static int selectedChannelIndex = -1;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Holds the views of one channel row, looked up once at creation; the grid view stays with the
     * holder while its adapter changes on each bind.
     */
    public static final class ProgramRowViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        private final ViewGroup container;

        @NotNull
        private final ImageView channelHasTvArchiveIcon;

        @NotNull
        private final ImageView channelLogoView;

        @NotNull
        private final TextView channelNameView;

        /**
         * Nullable because findViewById may return null here; every use checks for null first.
         */
        @Nullable
        private ViewGroup channelContainer;

        @NotNull
        private final ProgramGuideRowGridView rowGridView;

        public ProgramRowViewHolder(@NotNull View view) {
            super(view);
            this.container = (ViewGroup) view;
            this.rowGridView = (ProgramGuideRowGridView) this.container.findViewById(R.id.row);
            this.channelNameView = (TextView) this.container.findViewById(R.id.programguide_channel_name);
            this.channelLogoView = (ImageView) this.container.findViewById(R.id.programguide_channel_logo);
            this.channelHasTvArchiveIcon = (ImageView) this.container.findViewById(R.id.programguide_channel_tv_archive);
            this.channelContainer = (ViewGroup) this.container.findViewById(R.id.programguide_channel_container);
            // Picks the dark or light channel background from the night mode setting when the
            // holder is created; onBindChannel sets it again for each non-null channel.
            if (Common.INSTANCE.getNightMode(view.getContext())) {
                ViewGroup viewGroup = this.channelContainer;
                if (viewGroup != null) {
                    viewGroup.setBackgroundResource(R.drawable.programguide_channel_item_background);
                }
            } else {
                ViewGroup viewGroup2 = this.channelContainer;
                if (viewGroup2 != null) {
                    viewGroup2.setBackgroundResource(R.drawable.programguide_channel_item_background_light);
                }
            }
            ViewGroup viewGroup3 = this.channelContainer;
            ViewTreeObserver viewTreeObserver = viewGroup3 != null ? viewGroup3.getViewTreeObserver() : null;
            // A global focus listener fires on any focus change in the window, so the channel cell
            // is checked again whenever focus enters or leaves this row's grid.
            if (viewTreeObserver != null) {
                // Mark the channel cell as active while its program row has focus
                viewTreeObserver.addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
                    ViewGroup viewGroup = this.channelContainer;
                    if (viewGroup != null) {
                        viewGroup.setActivated(this.rowGridView.hasFocus());
                    }
                });
            }
        }

        /**
         * Fills the channel column; with a null channel all three views are hidden and the
         * background is left as it was.
         */
        private final void onBindChannel(ProgramGuideChannel channel, int position) {
            if (channel == null) {
                this.channelNameView.setVisibility(View.GONE);
                this.channelLogoView.setVisibility(View.GONE);
                this.channelHasTvArchiveIcon.setVisibility(View.GONE);
                return;
            }
            String imageUrl = channel.getImageUrl();
            // A missing logo URL hides the logo view; otherwise Glide loads the image with
            // animation turned off.
            if (imageUrl == null) {
                this.channelLogoView.setVisibility(View.GONE);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(this.channelLogoView).load(imageUrl).dontAnimate();
                requestBuilder.into(this.channelLogoView);
                this.channelLogoView.setVisibility(View.VISIBLE);
            }
            this.channelNameView.setText(channel.getName());
            this.channelNameView.setVisibility(View.VISIBLE);
            CharSequence hasTVArchive = channel.getHasTVArchive();
            // The archive icon shows only when the value is exactly "1"; for example "0", an empty
            // value or null each hide it.
            if (hasTVArchive == null || hasTVArchive.length() == 0 || !Objects.equals(channel.getHasTVArchive(), "1")) {
                this.channelHasTvArchiveIcon.setVisibility(View.GONE);
            } else {
                this.channelHasTvArchiveIcon.setVisibility(View.VISIBLE);
            }
            Companion companion = ProgramGuideRowAdapter.Companion;
            // Only the row whose position equals the selected index gets the highlight shape. For
            // example, with index 3 selected, position 3 is highlighted and position 4 gets the
            // theme background. The highlight is set only at bind time, so rows must be bound
            // again after the index changes to show it.
            if (companion.getSelectedChannelIndex() == -1 || companion.getSelectedChannelIndex() != position) {
                if (Common.INSTANCE.getNightMode(this.itemView.getContext())) {
                    ViewGroup viewGroup = this.channelContainer;
                    if (viewGroup != null) {
                        viewGroup.setBackgroundResource(R.drawable.programguide_channel_item_background);
                        return;
                    }
                    return;
                }
                ViewGroup viewGroup2 = this.channelContainer;
                if (viewGroup2 != null) {
                    viewGroup2.setBackgroundResource(R.drawable.programguide_channel_item_background_light);
                    return;
                }
                return;
            }
            ViewGroup viewGroup3 = this.channelContainer;
            if (viewGroup3 != null) {
                viewGroup3.setBackgroundResource(R.drawable.shape_button_3_unfocused);
            }
        }

        /**
         * Binds one row: the channel column first, then the program grid. The grid's adapter is
         * swapped to the one for this index, which removes and recycles the views of the previous
         * channel. The grid then gets the holder, its channel and the shared timeline scroll
         * offset, so it lines up with the other rows.
         */
        public final void onBind(int index, @NotNull ProgramGuideManager<?> programManager, @NotNull List<? extends RecyclerView.Adapter<?>> programListAdapters, @NotNull ProgramGuideHolder<?> programGuideHolder) {
            try {
                onBindChannel(programManager.getChannel(index), index);
                this.rowGridView.swapAdapter(programListAdapters.get(index), true);
                this.rowGridView.setProgramGuideFragment(programGuideHolder);
                ProgramGuideRowGridView programGuideRowGridView = this.rowGridView;
                ProgramGuideChannel channel = programManager.getChannel(index);
                Objects.requireNonNull(channel);
                programGuideRowGridView.setChannel(channel);
                // Applied after the swap, so the offset is used on the new channel's programs.
                this.rowGridView.resetScroll(programGuideHolder.getTimelineRowScrollOffset());
            } catch (Exception e14) {
            }
        }

        /**
         * Posted to the grid's message queue, so the visible area is recomputed after the current
         * work on the UI thread finishes.
         */
        public final void updateLayout$app_release() {
            this.rowGridView.post(() -> this.rowGridView.updateChildVisibleArea$app_release());
        }
    }

    static {
        String name = ProgramGuideRowAdapter.class.getName();
        TAG = name;
    }

    /**
     * Reads the manager from the holder once. The constructor ends with update(), so the adapter
     * starts with one row per channel the manager reports.
     */
    public ProgramGuideRowAdapter(@NotNull Context context, @NotNull ProgramGuideHolder<?> programGuideHolder) {
        this.context = context;
        this.programGuideHolder = programGuideHolder;
        this.programManager = programGuideHolder.getProgramGuideManager();
        this.programListAdapters = new ArrayList<>();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Caps the pool for the view type keyed by the row layout id, with the limit taken from an
        // integer resource.
        recycledViewPool.setMaxRecycledViews(R.layout.programguide_item_row, context.getResources().getInteger(R.integer.programguide_max_recycled_view_pool_table_item));
        this.recycledViewPool = recycledViewPool;
        update();
    }

    /**
     * Delegates to the holder and passes it the full list, so it can pick the adapter by position.
     */
    public void onBindViewHolder(@NotNull ProgramRowViewHolder holder, int position) {
        try {
            holder.onBind(position, this.programManager, this.programListAdapters, this.programGuideHolder);
        } catch (Exception e14) {
        }
    }

    @Override
    @NotNull
    public ProgramRowViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ((ProgramGuideRowGridView) viewInflate.findViewById(R.id.row)).setRecycledViewPool(this.recycledViewPool);
        return new ProgramRowViewHolder(viewInflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.programListAdapters.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return R.layout.programguide_item_row;
    }

    @Override // com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideManager.Listener
    public void onSchedulesUpdated() {
    }

    @Override // com.rennovo.sonicsmarterstvboxapp.tvGuideFiles.ProgramGuideManager.Listener
    public void onTimeRangeUpdated() {
    }

    /**
     * Drops the adapter of one row and reports only that removal, so the rows after it move up one
     * position.
     */
    public final void removeProgramAt(int index) {
        this.programListAdapters.remove(index);
        notifyItemRemoved(index);
    }

    /**
     * Rebuilds every row adapter from scratch, then refreshes the whole list. For example, a
     * manager with 120 channels yields adapters for indices 0 to 119; a count of zero leaves the
     * list empty.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void update() {
        this.programListAdapters.clear();
        int channelCount = this.programManager.getChannelCount();
        for (int channelIndex = 0; channelIndex < channelCount; channelIndex++) {
            ProgramGuideListAdapter<?> programGuideListAdapter = new ProgramGuideListAdapter<>(this.context.getResources(), this.programGuideHolder, channelIndex);
            this.programListAdapters.add(programGuideListAdapter);
        }
        notifyDataSetChanged();
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateNewDataSet() {
        Common common = Common.INSTANCE;
        int size = this.programListAdapters.size();
        int chunkSize = common.getChunkSize();
        for (int channelIndex = 0; channelIndex < chunkSize; channelIndex++) {
            ProgramGuideListAdapter<?> programGuideListAdapter = new ProgramGuideListAdapter<>(this.context.getResources(), this.programGuideHolder, channelIndex + size);
            this.programListAdapters.add(programGuideListAdapter);
        }
        notifyItemRangeInserted(size, common.getChunkSize());
    }

    @Nullable
    public final Integer updateProgram(@NotNull ProgramGuideSchedule<?> program) {
        int index = 0;
        for (ProgramGuideListAdapter<?> adapter : this.programListAdapters) {
            int index2 = index + 1;
            if (adapter.updateProgram(program)) {
                return Integer.valueOf(index);
            }
            index = index2;
        }
        return null;
    }

    /**
     * Static accessors for the selected channel index; because the field is static, setting it
     * through one adapter changes the highlight for every adapter.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getSelectedChannelIndex() {
            return ProgramGuideRowAdapter.selectedChannelIndex;
        }

        public final void setSelectedChannelIndex(int channelIndex) {
            ProgramGuideRowAdapter.selectedChannelIndex = channelIndex;
        }
    }
}
