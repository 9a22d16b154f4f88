/*
 * Shows billing devices as single-choice rows, each with a name and a radio button.
 * onCreateViewHolder inflates a row, and the inner ViewHolder finds its three views.
 * onBindViewHolder fills in the name and wires a click that stores the row's position in
 * activeDevice and rebinds every row, so only that row stays checked. It also attaches a focus
 * listener that recolors the name and the radio tint. activeDevice starts at -1, so no row is
 * checked until one is clicked, and a null list yields zero rows.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.pojo.BillingDeviceInfo;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import androidx.core.content.res.ResourcesCompat;
import com.rennovo.sonicsmarterstvboxapp.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to resolve colors in the focus listener.
     */
    @Nullable
    private final Context context;
    /**
     * Adapter position of the chosen row, or -1 before any click; no method in this class returns
     * it.
     */
    private int activeDevice;
    @Nullable
    private List<BillingDeviceInfo> devicesList;

    public DevicesListAdapter(@Nullable Context context, @Nullable List<BillingDeviceInfo> devicesList) {
        this.context = context;
        // The list is kept by reference, so changes made to it elsewhere show up on the next
        // rebind.
        this.devicesList = devicesList;
        activeDevice = -1;
    }

    @Override
    public int getItemCount() {
        int itemCount;
        try {
            List<BillingDeviceInfo> list = this.devicesList;
            // For a null list, checkNotNull throws, and the catch turns that into a count of 0;
            // otherwise the count is the list size.
            Intrinsics.checkNotNull(list != null ? Integer.valueOf(list.size()) : null);
            itemCount = Integer.valueOf(list.size()).intValue();
        } catch (Exception e) {
            itemCount = 0;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        try {
            List<BillingDeviceInfo> list = this.devicesList;
            // The outer catch discards any exception, so a failure part way through leaves the row
            // with only what was set before it.
            BillingDeviceInfo info = list != null ? list.get(position) : null;
            String devicename = info != null ? info.getDevicename() : null;
            final TextView tvName = holder.getTvName();
            if (tvName != null) {
                tvName.setText(devicename);
            }
            ConstraintLayout containerDeviceListItem = holder.getContainerDeviceListItem();
            if (containerDeviceListItem != null) {
                // Clicking records the position and rebinds the rows, so the check moves to it.
                containerDeviceListItem.setOnClickListener(view -> {
                    // position is the value captured when this row was last bound, so activeDevice
                    // records where the row was at that bind.
                    activeDevice = position;
                    notifyDataSetChanged();
                });
            }
            final RadioButton ivCheckbox = holder.getIvCheckbox();
            if (ivCheckbox != null) {
                // After a click every visible row is rebound. With activeDevice 2, row 2 is
                // checked and rows 0, 1 and 3 are cleared, which also resets recycled holders that
                // were checked before.
                ivCheckbox.setChecked(this.activeDevice == position);
            }
            ConstraintLayout focusContainer = holder.getContainerDeviceListItem();
            if (focusContainer != null) {
                // A fresh focus listener is attached on each bind, so it always refers to the
                // holder being bound.
                focusContainer.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recolors one row on focus changes: the name and radio tint turn white while the row has
     * focus and return to the theme's TEXT_COLOR otherwise. As an inner class it reads the
     * adapter's context.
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
                // The theme color is resolved on every loss of focus rather than cached, so it
                // follows whatever theme the context has at that moment.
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
        // Passing the parent with false applies the parent's layout params without attaching the
        // row; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(this.context).inflate(AppResources.layout.list_devices_adapter, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(...)");
        return new ViewHolder(itemView);
    }

    /**
     * Looks up the row's name text, radio button and clickable container once per inflated row.
     * findViewById yields null for an id missing from the layout, which is why the bind code
     * checks each getter before use.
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
            return this.tvName;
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
