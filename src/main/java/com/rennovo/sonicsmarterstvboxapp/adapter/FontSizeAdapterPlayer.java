/*
 * Lists font-size strings as single-choice rows, using the device-list row layout, and reports the
 * chosen size to an OnFontSizeSelectionListener. The selection is held as a string in fontSize,
 * not as a position: each bind checks the row whose text equals it, so a size passed in at
 * construction starts checked. A click stores that row's string, calls the listener with it and
 * then rebinds all rows to move the check. Focus turns a row's name and radio tint white, and
 * losing focus restores the theme's TEXT_COLOR.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.interfaces.OnFontSizeSelectionListener;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import androidx.core.content.res.ResourcesCompat;
import com.rennovo.sonicsmarterstvboxapp.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FontSizeAdapterPlayer extends RecyclerView.Adapter<FontSizeAdapterPlayer.ViewHolder> {

    @Nullable
    private final Context context;

    /**
     * Selected size; null, or a value not in the list, leaves no row checked. Matching uses
     * equals, so two equal strings in the list would both show as checked.
     */
    @Nullable
    private String fontSize;

    /**
     * Kept by reference; the click handler reads it again at click time, so the stored size comes
     * from the list as it is then.
     */
    @NotNull
    private ArrayList<String> fontSizeList;

    /**
     * When null, clicks still move the check but notify no one.
     */
    @Nullable
    private OnFontSizeSelectionListener onFontSizeSelectionListener;

    public FontSizeAdapterPlayer(@Nullable Context context, @NotNull ArrayList<String> fontSizeList, @Nullable String fontSize, @Nullable OnFontSizeSelectionListener onFontSizeSelectionListener) {
        Intrinsics.checkNotNullParameter(fontSizeList, "fontSizeList");
        this.context = context;
        this.fontSizeList = fontSizeList;
        this.fontSize = fontSize;
        this.onFontSizeSelectionListener = onFontSizeSelectionListener;
    }

    @Override
    public int getItemCount() {
        int size;
        try {
            // fontSizeList is checked non-null in the constructor, so this normally returns its
            // size.
            size = this.fontSizeList.size();
        }
        catch (Exception e) {
            size =0;
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            final String str = this.fontSizeList.get(position);
            // A null entry makes this check throw, and the outer catch swallows it, leaving that
            // row unbound.
            Intrinsics.checkNotNullExpressionValue(str, "get(...)");
            final TextView tvName = holder.getTvName();
            if (tvName != null) {
                tvName.setText(str);
            }
            ConstraintLayout containerDeviceListItem = holder.getContainerDeviceListItem();
            if (containerDeviceListItem != null) {
                containerDeviceListItem.setOnClickListener(view -> {
                    // Reads the list again by the bind-time position, so the stored string is
                    // whatever sits at that index when the row is clicked.
                    fontSize = fontSizeList.get(position);
                    if (onFontSizeSelectionListener != null) {
                        OnFontSizeSelectionListener selectionListener = onFontSizeSelectionListener;
                        String selectedSize = fontSize;
                        // fontSize was just read from the list, so this check throws only when
                        // that entry is null.
                        Intrinsics.checkNotNull(selectedSize);
                        selectionListener.onSelectedFontSize(selectedSize);
                    }
                    // The listener runs before the rebind is requested, so it receives the new
                    // size while the rows still show the old check.
                    notifyDataSetChanged();
                });
            }
            CompoundButton ivCheckbox = holder.getIvCheckbox();
            if (ivCheckbox != null) {
                // Example: with fontSize "Large" and rows "Small", "Medium", "Large", only row 2
                // is checked and the other two are cleared.
                ivCheckbox.setChecked(Intrinsics.areEqual(this.fontSize, this.fontSizeList.get(position)));
            }
            ConstraintLayout focusContainer = holder.getContainerDeviceListItem();
            if (focusContainer != null) {
                focusContainer.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder));
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Recolors one row's name and radio tint on focus changes: white while focused and the theme's
     * TEXT_COLOR otherwise. It reads the adapter's context, so it must be created through an
     * adapter instance.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        @Nullable
        private final ViewHolder holder;

        public OnFocusChangeAccountListener(@Nullable ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onFocusChange(@NotNull View v, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(v, "v");
            if (hasFocus) {
                ViewHolder viewHolder = this.holder;
                if (viewHolder != null) {
                    TextView tvName = viewHolder.getTvName();
                    if (tvName != null) {
                        tvName.setTextColor(ResourcesCompat.getColor(context.getResources(), AppResources.color.white, null));
                    }
                }
                ViewHolder checkboxHolder = this.holder;
                if (checkboxHolder != null) {
                    RadioButton ivCheckbox = checkboxHolder.getIvCheckbox();
                    if (ivCheckbox != null) {
                        ivCheckbox.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), AppResources.color.white, null)));
                    }
                }
            }
            else {
                // Resolved on each loss of focus, so the color tracks the context's current theme.
                int color = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.TEXT_COLOR);
                ViewHolder viewHolder = this.holder;
                if (viewHolder != null) {
                    TextView tvName = viewHolder.getTvName();
                    if (tvName != null) {
                        tvName.setTextColor(color);
                    }
                }
                ViewHolder checkboxHolder = this.holder;
                if (checkboxHolder != null) {
                    RadioButton ivCheckbox = checkboxHolder.getIvCheckbox();
                    if (ivCheckbox != null) {
                        ivCheckbox.setButtonTintList(ColorStateList.valueOf(color));
                    }
                }
            }
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reuses the device-list row layout, so the row ids below must match that layout.
        View itemView = LayoutInflater.from(this.context).inflate(AppResources.layout.list_devices_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new ViewHolder(itemView);
    }

    /**
     * Finds the name text, radio button and clickable container once per inflated row. Any of them
     * is null if the layout lacks its id, and the bind and focus code check for that.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        private RadioButton ivCheckbox;

        @Nullable
        private TextView tvName;

        @Nullable
        private ConstraintLayout containerDeviceListItem;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            tvName = (TextView) itemView.findViewById(AppResources.id.tv_name);
            ivCheckbox = (RadioButton) itemView.findViewById(AppResources.id.iv_checkbox);
            containerDeviceListItem = (ConstraintLayout) itemView.findViewById(AppResources.id.cl_device_list);
        }

        @Nullable
        public final ConstraintLayout getContainerDeviceListItem() {
            return this.containerDeviceListItem;
        }

        @Nullable
        public final RadioButton getIvCheckbox() {
            return this.ivCheckbox;
        }

        @Nullable
        public final TextView getTvName() {
            return tvName;
        }

        public final void setContainerDeviceListItem(@Nullable ConstraintLayout constraintLayout) {
            this.containerDeviceListItem = constraintLayout;
        }

        public final void setIvCheckbox(@Nullable RadioButton radioButton) {
            this.ivCheckbox = radioButton;
        }

        public final void setTvName(@Nullable TextView textView) {
            this.tvName = textView;
        }
    }
}
