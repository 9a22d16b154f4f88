/*
 * Shows a list of integer buffer-size choices as selectable rows, with a tick on the row at
 * positionToSelect. Tapping a row stores that value in the SettingsActivity's shared preferences
 * under the buffer-size key, passes it to the activity as text, moves the tick and rebinds every
 * row. Each row also gets a focus listener that turns the title and tick white while focused and
 * back to the theme's unfocused colour when focus leaves. ViewHolder only caches the three views
 * looked up from the inflated row layout.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BufferSizeLimitAdapter extends RecyclerView.Adapter<BufferSizeLimitAdapter.ViewHolder> {

    @NotNull
    private final Context context;
    @Nullable
    private final ArrayList<Integer> itemsList;
    /**
     * Index into itemsList, not the stored value; it is changed only by a row click, and the
     * rebind that follows moves the tick.
     */
    private int positionToSelect;

    public BufferSizeLimitAdapter(@NotNull Context context, @Nullable ArrayList<Integer> itemsList, int positionToSelect) {
        this.context = context;
        this.itemsList = itemsList;
        this.positionToSelect = positionToSelect;
    }

    @Override
    public int getItemCount() {
        // When itemsList is null, the adapter reports 0 rows.
        return this.itemsList != null ? this.itemsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        // Any exception thrown while binding is caught and dropped, so the row keeps whatever was
        // already set on it when the throw happened.
        try {
            TextView tvTitle = holder.getTvTitle();
            if (tvTitle != null) {
                tvTitle.setText(String.valueOf(itemsList != null ? itemsList.get(position) : null));
            }
            // With itemsList [0, 5, 10] and positionToSelect 1, only the row showing "5" gets a
            // visible tick. The others get INVISIBLE, which keeps their layout space so titles
            // stay aligned.
            if (position == positionToSelect) {
                ImageView ivTick = holder.getIvTick();
                if (ivTick != null) {
                    ivTick.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView ivTick = holder.getIvTick();
                if (ivTick != null) {
                    ivTick.setVisibility(View.INVISIBLE);
                }
            }

            ConstraintLayout llContainer2 = holder.getLlContainer();
            if (llContainer2 != null) {
                // The lambda captures the position from this bind; notifyDataSetChanged at the end
                // of the click rebinds every row, which replaces the captured positions with
                // current ones.
                llContainer2.setOnClickListener(view -> {
                    BufferSizeLimitAdapter.this.positionToSelect = position;

                    // Saving and the settings callback happen only when the adapter was built with
                    // a SettingsActivity context; with any other context a click only moves the
                    // tick.
                    if (context instanceof SettingsActivity) {
                        SharedPreferences sharedPref = ((SettingsActivity) context).getSharedPrefs();
                        if(sharedPref != null) {
                            SharedPreferences.Editor editor = sharedPref.edit();
                            if(editor != null) {
                                // apply() writes the preference asynchronously, so a read right
                                // after the click may still see the old value in storage, though
                                // the in-memory SharedPreferences already has the new one.
                                SharedPreferences.Editor updatedEditor = editor.putInt(AppConst.INSTANCE.getLOGIN_PREF_BUFFER_SIZE(), itemsList != null ? itemsList.get(position) : null);
                                if (updatedEditor != null) {
                                    updatedEditor.apply();
                                }
                            }
                        }
                        ((SettingsActivity) BufferSizeLimitAdapter.this.context).updateBufferSizeLimitSettings(String.valueOf(itemsList != null ? itemsList.get(position) : null));
                    }

                    // A full rebind is needed because the old selected row must hide its tick as
                    // well as the new one showing it.
                    notifyDataSetChanged();
                });
            }

            ConstraintLayout llContainer3 = holder.getLlContainer();
            if (llContainer3 != null) {
                // A new listener object is attached on every bind, replacing the one set for the
                // row's previous contents.
                llContainer3.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder, position));
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_buffer_size_limit_adapter, parent, false);

        // Inflation with a parent and attachToRoot false returns the row's root view, whose id
        // lookups the ViewHolder constructor depends on.
        Objects.requireNonNull(view);

        return new ViewHolder(view);
    }

    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        @Nullable
        private final ViewHolder holder;

        /**
         * Stored for callers through getPosition/setPosition; onFocusChange does not read it.
         */
        private int position;

        public OnFocusChangeAccountListener(@Nullable ViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(@NotNull View v, boolean hasFocus) {
            if (hasFocus) {
                try {
                    if (holder != null) {
                        ImageView ivTick = holder.getIvTick();
                        if (ivTick != null) {
                            // SRC_IN tints every opaque pixel of the tick drawable solid white
                            // while keeping its shape.
                            ivTick.setColorFilter(ResourcesCompat.getColor(context.getResources(), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    if (holder != null) {
                        TextView tvTitle = holder.getTvTitle();
                        if (tvTitle != null) {
                            tvTitle.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
                        }
                    }
                } catch (Exception ignored) {
                }
            } else {
                // The unfocused colour is resolved from the current theme's unfocusedColor
                // attribute, so it follows theme changes rather than a fixed colour resource.
                int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.unfocusedColor);
                if (holder != null) {
                    TextView tvTitle = holder.getTvTitle();
                    if (tvTitle != null) {
                        tvTitle.setTextColor(colorAccordingToTheme);
                    }
                }
                ViewHolder viewHolder = holder;
                if (viewHolder != null) {
                    ImageView ivTick = viewHolder.getIvTick();
                    if (ivTick != null) {
                        // The single-argument setColorFilter uses SRC_ATOP mode, not the SRC_IN
                        // used when focus is gained.
                        ivTick.setColorFilter(colorAccordingToTheme);
                    }
                }
            }
        }

        public final void setPosition(int position) {
            this.position = position;
        }
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private ImageView ivTick;
        @Nullable
        private TextView tvTitle;
        @Nullable
        private ConstraintLayout llContainer;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);

            // Each view is looked up once when the row is created; a layout without a given id
            // leaves that field null, and the bind code skips null views.
            this.ivTick = itemView.findViewById(R.id.iv_tick);
            this.tvTitle = itemView.findViewById(R.id.tv_title);
            this.llContainer = itemView.findViewById(R.id.ll_container);
        }

        @Nullable
        public final ImageView getIvTick() {
            return this.ivTick;
        }

        @Nullable
        public final ConstraintLayout getLlContainer() {
            return this.llContainer;
        }

        @Nullable
        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final void setIvTick(@Nullable ImageView ivTick) {
            this.ivTick = ivTick;
        }

        public final void setLlContainer(@Nullable ConstraintLayout llContainer) {
            this.llContainer = llContainer;
        }

        public final void setTvTitle(@Nullable TextView tvTitle) {
            this.tvTitle = tvTitle;
        }
    }
}
