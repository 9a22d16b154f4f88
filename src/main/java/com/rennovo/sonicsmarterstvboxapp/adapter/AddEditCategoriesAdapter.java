/*
 * Shows editable category rows in a RecyclerView, each with a title made of the name and stream
 * count, plus rename and delete controls. onCreateViewHolder inflates the row layout, and
 * AddEditViewHolder looks up its six views once. onBindViewHolder fills the title and attaches
 * click and focus listeners to the three containers. Clicks are forwarded to the hosting
 * AddEditCategoriesActivity only when the context given at construction is that activity.
 * OnFocusChangeAccountListener paints the focused part white and, on focus loss, restores the
 * theme color held in colorAccordingToTheme. categoryList is shared by binding, the click handlers
 * and updateDataSet, which refills it in place and signals the change.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.activity.AddEditCategoriesActivity;
import com.rennovo.sonicsmarterstvboxapp.model.LiveStreamCategoryIdDBModel;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;


import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The list reference passed to the constructor is stored as is, so the caller and this adapter
 * work on the same ArrayList object.
 */
public final class AddEditCategoriesAdapter extends RecyclerView.Adapter<AddEditCategoriesAdapter.AddEditViewHolder> {
    @NotNull
    private final LifecycleCoroutineScope lifecycleScope;
    /**
     * Theme text color used to restore the title color and icon tints when a row part loses focus.
     * It is read through getColorAccordingToTheme, so a value set with setColorAccordingToTheme
     * takes effect at the next focus loss.
     */
    private int colorAccordingToTheme;
    /**
     * Every argument except the scope may be null. A null categoryList gives zero rows, and a
     * context that is not an AddEditCategoriesActivity gives rows whose clicks do nothing. The
     * theme color is resolved once here, from the textColor attribute. A theme change after
     * construction is not picked up unless setColorAccordingToTheme is called.
     */
    public AddEditCategoriesAdapter(@Nullable Context context, @Nullable String adapterType, @Nullable ArrayList<LiveStreamCategoryIdDBModel> categoryList, @NotNull LifecycleCoroutineScope lifecycleScope) {
        super();
        this.context = context;
        this.adapterType = adapterType;
        this.categoryList = categoryList;
        this.lifecycleScope = lifecycleScope;
        this.colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.textColor);
    }
    @Nullable
    private final Context context;
    @Nullable
    private final String adapterType;
    @Nullable
    private final ArrayList<LiveStreamCategoryIdDBModel> categoryList;
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView asks for no bindings at all.
        ArrayList<LiveStreamCategoryIdDBModel> arrayList = this.categoryList;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public final int getColorAccordingToTheme() {
        return this.colorAccordingToTheme;
    }

    public final void setColorAccordingToTheme(int i) {
        this.colorAccordingToTheme = i;
    }

    /**
     * Replaces the row contents. A null or empty argument is ignored, so the current rows stay as
     * they are. The argument is copied into a temporary list before categoryList is cleared,
     * because the caller may pass categoryList itself. Clearing first would then empty both lists
     * and leave nothing to add back. If categoryList is null, nothing is stored, but the change
     * is still signalled.
     */
    public final void updateDataSet(@Nullable ArrayList<LiveStreamCategoryIdDBModel> arrayList) {
        if (arrayList != null && (!arrayList.isEmpty())) {
            ArrayList<LiveStreamCategoryIdDBModel> arrayList2 = new ArrayList<>();
            arrayList2.addAll(arrayList);
            ArrayList<LiveStreamCategoryIdDBModel> arrayList3 = this.categoryList;
            if (arrayList3 != null) {
                arrayList3.clear();
            }
            ArrayList<LiveStreamCategoryIdDBModel> arrayList4 = this.categoryList;
            if (arrayList4 != null) {
                arrayList4.addAll(arrayList2);
            }
            // The whole list is reported as changed, so rows removed or added with a list of
            // another size are dropped or shown as well.
            notifyDataSetChanged();
        }
    }
    /**
     * Listeners are set again on every bind and replace those left from the view's previous
     * position, because RecyclerView reuses holders across rows. Each part is handled only if its
     * view was found in the layout.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull AddEditViewHolder holder, int position) {
        if (holder.getTv_cat_name() != null) {
            TextView tvTitle = holder.getTv_cat_name();
            ArrayList<LiveStreamCategoryIdDBModel> arrayList = this.categoryList;
            Integer liveStreamCounter = null;
            // The name and the counter are read in two separate lookups of the same index. Either
            // one stays null when the list or the model is null.
            LiveStreamCategoryIdDBModel model = arrayList != null ? arrayList.get(position) : null;
            String liveStreamCategoryName2 = model != null ? model.getLiveStreamCategoryName() : null;
            ArrayList<LiveStreamCategoryIdDBModel> arrayList2 = this.categoryList;
            if (arrayList2 != null) {
                LiveStreamCategoryIdDBModel model2 = arrayList2.get(position);
                if (model2 != null) {
                    liveStreamCounter = model2.getLiveStreamCounter();
                }
            }
            // String concatenation prints null as the word null. A category named News with
            // counter 12 shows "News (12)", and one with a null counter shows "News (null)".
            tvTitle.setText(liveStreamCategoryName2 + " (" + liveStreamCounter + ")");
        }
        if (holder.getContainerCategory() != null) {
            // The position is copied into a final local for the lambda. The list is indexed when
            // the click happens, so the handler reads whatever model sits at that index at that
            // moment.
            final int i = position;
            ConstraintLayout containerCategory = holder.getContainerCategory();
            containerCategory.setOnClickListener(view -> {
                Context context = this.context;
                // Any context that is not an AddEditCategoriesActivity, including null, drops the
                // click without any effect.
                if (context != null && (context instanceof AddEditCategoriesActivity)) {
                    ArrayList<LiveStreamCategoryIdDBModel> arrayList = this.categoryList;
                    LiveStreamCategoryIdDBModel model = arrayList != null ? arrayList.get(i) : null;
                    ((AddEditCategoriesActivity) context).showCategoriesPopup((Activity) context, model != null ? model.getLiveStreamCategoryID() : null);
                }
            });
        }
        if (holder.getContainerRename() != null) {
            final int position2 = position;
            LinearLayout containerRename = holder.getContainerRename();
            containerRename.setOnClickListener(view -> {
                Context context = this.context;
                if (context != null && (context instanceof AddEditCategoriesActivity)) {
                    AddEditCategoriesActivity addEditCategoriesActivity = (AddEditCategoriesActivity) context;
                    ArrayList<LiveStreamCategoryIdDBModel> arrayList = this.categoryList;
                    LiveStreamCategoryIdDBModel model = arrayList != null ? arrayList.get(position2) : null;
                    // The rename and delete handlers make the same showDialogBox call with the
                    // row's ID and name. They differ only in the leading integer, 321 here and 123
                    // in the delete handler.
                    addEditCategoriesActivity.showDialogBox(321, model != null ? model.getLiveStreamCategoryID() : null, model != null ? model.getLiveStreamCategoryName() : null);
                }
            });
        }
        if (holder.getContainerDelete() != null) {
            final int position3 = position;
            LinearLayout containerDelete = holder.getContainerDelete();
            containerDelete.setOnClickListener(view -> {
                Context context = this.context;
                if (context != null && (context instanceof AddEditCategoriesActivity)) {
                    AddEditCategoriesActivity addEditCategoriesActivity = (AddEditCategoriesActivity) context;
                    ArrayList<LiveStreamCategoryIdDBModel> arrayList = this.categoryList;
                    LiveStreamCategoryIdDBModel model = arrayList != null ? arrayList.get(position3) : null;
                    String liveStreamCategoryID = model != null ? model.getLiveStreamCategoryID() : null,
                            liveStreamCategoryName = model != null ? model.getLiveStreamCategoryName() : null;

                    addEditCategoriesActivity.showDialogBox(
                            123,
                            liveStreamCategoryID,
                            liveStreamCategoryName
                    );
                }
            });
        }

        // Each focusable part gets its own listener that holds that part as its view. The listener
        // decides what to recolor from that view's tag, not from the View argument passed to
        // onFocusChange.
        if (holder.getContainerCategory() != null) {
            holder.getContainerCategory().setOnFocusChangeListener(new OnFocusChangeAccountListener(holder.getContainerCategory(), holder));
        }
        if (holder.getContainerRename() != null) {
            holder.getContainerRename().setOnFocusChangeListener(new OnFocusChangeAccountListener(holder.getContainerRename(), holder));
        }
        if (holder.getContainerDelete() != null) {
            holder.getContainerDelete().setOnFocusChangeListener(new OnFocusChangeAccountListener(holder.getContainerDelete(), holder));
        }
    }
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public AddEditViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The parent is passed so that the row root's layout parameters are resolved against it.
        // attachToRoot is false because RecyclerView adds the view to the list itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_add_edit_categories, parent, false);
        return new AddEditViewHolder(view);
    }
    /**
     * Looks up each child view once per inflated row, so rebinding does not repeat findViewById.
     * An id missing from the layout leaves its field null, and both onBindViewHolder and the focus
     * listener then skip that part. The containers receive clicks and focus, while the two icons
     * are only recolored.
     */
    public final class AddEditViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private TextView tv_cat_name;
    @Nullable
    private ConstraintLayout containerCategory;
    @Nullable
    private ImageView ivRename;
    @Nullable
    private LinearLayout containerRename;
    @Nullable
    private ImageView ivDelete;
    @Nullable
    private LinearLayout containerDelete;
        public AddEditViewHolder(@Nullable View view) {
            // A null view throws NullPointerException here, before the superclass stores it. The
            // findViewById calls below depend on the view being non-null.
            super(Objects.requireNonNull(view));
            this.tv_cat_name = (TextView) view.findViewById(R.id.tv_category_name);
            this.containerCategory = (ConstraintLayout) view.findViewById(R.id.container_title);
            this.ivRename = (ImageView) view.findViewById(R.id.iv_rename_category);
            this.containerRename = (LinearLayout) view.findViewById(R.id.container_rename_category);
            this.ivDelete = (ImageView) view.findViewById(R.id.iv_delete_category);
            this.containerDelete = (LinearLayout) view.findViewById(R.id.container_delete_category);
        }
        @Nullable
        public final ConstraintLayout getContainerCategory() {
            return this.containerCategory;
        }

        @Nullable
        public final LinearLayout getContainerDelete() {
            return this.containerDelete;
        }

        @Nullable
        public final LinearLayout getContainerRename() {
            return this.containerRename;
        }

        @Nullable
        public final ImageView getIvDelete() {
            return this.ivDelete;
        }

        @Nullable
        public final ImageView getIvRename() {
            return this.ivRename;
        }

        @Nullable
        public final TextView getTv_cat_name() {
            return this.tv_cat_name;
        }

        /**
         * Both binding and the focus listener read the views through the getters. A view swapped
         * in here is therefore used from the next bind or focus change onward.
         */
        public final void setContainerCategory(@Nullable ConstraintLayout constraintLayout) {
            this.containerCategory = constraintLayout;
        }

        public final void setContainerDelete(@Nullable LinearLayout linearLayout) {
            this.containerDelete = linearLayout;
        }

        public final void setContainerRename(@Nullable LinearLayout linearLayout) {
            this.containerRename = linearLayout;
        }

        public final void setIvDelete(@Nullable ImageView imageView) {
            this.ivDelete = imageView;
        }

        public final void setIvRename(@Nullable ImageView imageView) {
            this.ivRename = imageView;
        }

        public final void setTv_cat_name(@Nullable TextView textView) {
            this.tv_cat_name = textView;
        }
    }

    /**
     * Recolors one row part as focus moves, which helps show the current position when navigating
     * with keys. The title text, or the rename or delete icon, turns white on focus gain and goes
     * back to the theme color on focus loss. A view whose tag is missing or matches none of the
     * three strings is left unchanged.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        @Nullable
        private final View view;
        @Nullable
        private final AddEditViewHolder holder;

        public OnFocusChangeAccountListener(@Nullable View view, @Nullable AddEditViewHolder holder) {
            this.view = view;
            this.holder = holder;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(@NotNull View v, boolean hasFocus) {
            // Focus gain. Only the part named by the tag is changed, so the other parts of the row
            // keep their current colors.
            if (hasFocus) {
                View view = this.view;
                if (view != null && view.getTag() != null) {
                    if (Objects.equals(view.getTag(), "container_title")) {
                        AddEditViewHolder addEditViewHolder = this.holder;
                        if (!(addEditViewHolder == null || addEditViewHolder.getTv_cat_name() == null)) {
                            TextView tv_cat_name = addEditViewHolder.getTv_cat_name();
                            Context context = AddEditCategoriesAdapter.this.context;
                            Resources resources = context != null ? context.getResources() : null;
                            // White is looked up from the adapter context's resources each time.
                            // The null theme argument asks for the color without any theme
                            // applied.
                            tv_cat_name.setTextColor(ResourcesCompat.getColor(Objects.requireNonNull(resources), R.color.white, null));
                        }
                        AddEditViewHolder addEditViewHolder2 = this.holder;
                        if (!(addEditViewHolder2 == null || addEditViewHolder2.getTv_cat_name() == null)) {
                            TextView tv_cat_name2 = addEditViewHolder2.getTv_cat_name();
                            // Selecting the title is what lets a TextView with marquee ellipsizing
                            // scroll a long name. The title is deselected again on focus loss.
                            tv_cat_name2.setSelected(true);
                        }
                    } else if (Objects.equals(view.getTag(), "container_rename_category")) {
                        AddEditViewHolder addEditViewHolder3 = this.holder;
                        if (!(addEditViewHolder3 == null || addEditViewHolder3.getIvRename() == null)) {
                            ImageView ivRename = addEditViewHolder3.getIvRename();
                            Context context2 = AddEditCategoriesAdapter.this.context;
                            Resources resources2 = context2 != null ? context2.getResources() : null;
                            // SRC_IN keeps the icon's alpha and replaces its color with white, so
                            // transparent pixels stay transparent.
                            ivRename.setColorFilter(ResourcesCompat.getColor(Objects.requireNonNull(resources2), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    } else if (Objects.equals(view.getTag(), "container_delete_category")) {
                        AddEditViewHolder addEditViewHolder4 = this.holder;
                        if (!(addEditViewHolder4 == null || addEditViewHolder4.getIvDelete() == null)) {
                            ImageView ivDelete = addEditViewHolder4.getIvDelete();
                            Context context3 = AddEditCategoriesAdapter.this.context;
                            Resources resources3 = context3 != null ? context3.getResources() : null;
                            ivDelete.setColorFilter(ResourcesCompat.getColor(Objects.requireNonNull(resources3), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            } else {
                // Focus loss mirrors the gain branch tag for tag and restores the stored theme
                // color instead of white.
                View view5 = this.view;
                if (view5 != null && view5.getTag() != null) {
                    if (Objects.equals(view5.getTag(), "container_title")) {
                        AddEditViewHolder addEditViewHolder5 = this.holder;
                        if (!(addEditViewHolder5 == null || addEditViewHolder5.getTv_cat_name() == null)) {
                            TextView tv_cat_name3 = addEditViewHolder5.getTv_cat_name();
                            // The stored theme color is applied directly as an int, so no resource
                            // lookup is needed here.
                            tv_cat_name3.setTextColor(getColorAccordingToTheme());
                        }
                        AddEditViewHolder addEditViewHolder6 = this.holder;
                        if (!(addEditViewHolder6 == null || addEditViewHolder6.getTv_cat_name() == null)) {
                            TextView tv_cat_name4 = addEditViewHolder6.getTv_cat_name();
                            tv_cat_name4.setSelected(false);
                        }
                    } else if (Objects.equals(view5.getTag(), "container_rename_category")) {
                        AddEditViewHolder addEditViewHolder7 = this.holder;
                        if (!(addEditViewHolder7 == null || addEditViewHolder7.getIvRename() == null)) {
                            ImageView ivRename2 = addEditViewHolder7.getIvRename();
                            // The one-argument setColorFilter uses SRC_ATOP rather than the SRC_IN
                            // used on focus gain. With an opaque color both modes give the same
                            // tint.
                            ivRename2.setColorFilter(getColorAccordingToTheme());
                        }
                    } else if (Objects.equals(view5.getTag(), "container_delete_category")) {
                        AddEditViewHolder addEditViewHolder8 = this.holder;
                        if (!(addEditViewHolder8 == null || addEditViewHolder8.getIvDelete() == null)) {
                            ImageView ivDelete2 = addEditViewHolder8.getIvDelete();
                            // Same restore as the rename icon, so both icons return to one shared
                            // color no matter which of them held focus.
                            ivDelete2.setColorFilter(getColorAccordingToTheme());
                        }
                    }
                }
            }
        }
    }
}
