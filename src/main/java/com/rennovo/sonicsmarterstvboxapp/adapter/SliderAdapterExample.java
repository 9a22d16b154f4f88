/*
 * Feeds an auto image slider with SliderItem entries, each shown as a background image from a
 * drawable resource under a description text. onCreateViewHolder reads the theme text color into a
 * field, and onBindViewHolder applies that field to every description. A holder must therefore be
 * created before any bind for the color to take effect, and until then the field stays 0.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.model.SliderItem;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import com.rennovo.sonicsmarterstvboxapp.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

    /**
     * Theme TEXT_COLOR, refreshed each time a holder is created and shared by every bind after
     * that.
     */
    private  int slider_desc_text_color;

    private final @NotNull Context context;

    @NotNull
    private List<SliderItem> mSliderItems;

    public SliderAdapterExample(@NotNull Context context, @NotNull ArrayList<SliderItem> sliderItem) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sliderItem, "sliderItem");
        // The empty list is replaced at once by the given list, which is kept by reference rather
        // than copied.
        this.mSliderItems = new ArrayList();
        this.mSliderItems = sliderItem;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The constructor requires a non-null list, so the count is always its current size.
        return this.mSliderItems.size();
    }

    @Override
    @NotNull
    public SliderAdapterVH onCreateViewHolder(@NotNull ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without a parent, so layout params on the root of the item layout are not
        // resolved against a container here.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.image_slider_layout_item, null);
        slider_desc_text_color = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.TEXT_COLOR);
        Intrinsics.checkNotNull(inflate);
        SliderAdapterVH sliderAdapterVH = new SliderAdapterVH(inflate);
        return sliderAdapterVH;
    }

    @Override
    public void onBindViewHolder(@Nullable SliderAdapterVH viewHolder, int i) {
        // There is no catch here, so an index outside the list throws to the caller.
        SliderItem sliderItemData = this.mSliderItems.get(i);
        TextView textViewDescription = viewHolder != null ? viewHolder.getTextViewDescription() : null;
        if (textViewDescription != null) {
            textViewDescription.setText(sliderItemData.getDescription());
        }
        TextView descriptionForColor = viewHolder != null ? viewHolder.getTextViewDescription() : null;
        if (descriptionForColor != null) {
            descriptionForColor.setTextColor(this.slider_desc_text_color);
        }
        ImageView imageViewBackground = viewHolder != null ? viewHolder.getImageViewBackground() : null;
        if (imageViewBackground != null) {
            // The item's getImageUrl value goes to setImageResource, so it must be a drawable
            // resource id rather than a web address.
            imageViewBackground.setImageResource(sliderItemData.getImageUrl());
        }
    }

    /**
     * Finds the background image and the description text once per inflated item and keeps the
     * item view. The bind code null-checks the holder before reading these views.
     */
    public final class SliderAdapterVH extends ViewHolder {
        @NotNull
        private ImageView imageViewBackground;

        @NotNull
        private View itemVieww;

        @NotNull
        private TextView textViewDescription;

        public SliderAdapterVH(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.imageViewBackground = (ImageView) itemView.findViewById(AppResources.id.iv_slider_image);
            this.textViewDescription = (TextView) itemView.findViewById(AppResources.id.tv_info);
            this.itemVieww = itemView;
        }

        @NotNull
        public final ImageView getImageViewBackground() {
            return this.imageViewBackground;
        }

        @NotNull
        public final View getItemVieww() {
            return this.itemVieww;
        }

        @NotNull
        public final TextView getTextViewDescription() {
            return this.textViewDescription;
        }

        public final void setImageViewBackground(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.imageViewBackground = imageView;
        }

        public final void setItemVieww(@NotNull View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemVieww = view;
        }

        public final void setTextViewDescription(@NotNull TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "<set-?>");
            this.textViewDescription = textView;
        }
    }
}
