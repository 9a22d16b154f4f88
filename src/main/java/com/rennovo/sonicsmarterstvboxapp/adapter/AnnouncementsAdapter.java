package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.activity.AnnouncementAlertActivity;
import com.rennovo.sonicsmarterstvboxapp.callback.GetAnnouncementsSBPPanelCallback;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import androidx.core.content.res.ResourcesCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter that renders announcements from
 * Common.INSTANCE.getAnnouncementsList(context). The "popup" mode caps the count at four and uses
 * a different row layout. Every other mode shows the full list.
 */
public final class AnnouncementsAdapter extends RecyclerView.Adapter<AnnouncementsAdapter.ViewHolder> {

    @Nullable
    private final Context context;
    @NotNull
    private final String calledFrom;
    /**
     * Records the position of the row that last gained focus. onFocusChange sets it and it is
     * never reset when focus leaves, so it keeps the last focused row.
     */
    private int currentlyFocusedItemIndex;

    public AnnouncementsAdapter(@Nullable Context context, @NotNull String calledFrom) {
        this.context = context;
        this.calledFrom = calledFrom;
    }

    // Whole days between now and the given timestamp, or an empty string if it can't be parsed.
    private final String getdataDifference(String createdData) {
        try {
            Calendar c = Calendar.getInstance();
            // The "hh" pattern is the 12-hour field with no AM/PM marker. Because of this, 15:00
            // and 03:00 both format as 03 and parse back to the morning hour.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            String formattedDate = df.format(c.getTime());

            // Current Date
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // Formatting the current time and parsing it back drops the milliseconds. It also
            // folds afternoon hours onto the morning, so both dates go through the same pattern.
            Date currentDate = sdf.parse(formattedDate);

            // Created At Date
            @SuppressLint("SimpleDateFormat") SimpleDateFormat cdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // If createdData is null or doesn't match the pattern, an exception is thrown and the
            // catch returns "".
            Date createdAtDate = cdf.parse(createdData);


            // In milliseconds
            long difference = Math.abs(currentDate.getTime() - createdAtDate.getTime());
            // Math.abs makes the result non-negative even if the created time is in the future.
            // Integer division truncates, so 36 hours gives "1" and 47 hours also gives "1".
            return Long.toString(difference / (86400 * 1000));
        } catch (Exception e) {
            // An empty result falls through to the "days ago" branch in onBindViewHolder, which
            // then shows " days ago".
            return "";
        }
    }

    public final int getCurrentlyFocusedItemIndex() {
        return this.currentlyFocusedItemIndex;
    }

    @Override
    public int getItemCount() {
        int count = 0;

        try {
            // For "popup", the count is min(size, 4), e.g. 7 announcements show as 4 rows. Any
            // failure from the list lookup yields 0 rows.
            if ("popup".equals(calledFrom)) {
                if (!Common.INSTANCE.getAnnouncementsList(context).isEmpty()) {
                    count = Common.INSTANCE.getAnnouncementsList(context).size() > 4 ? 4 : Common.INSTANCE.getAnnouncementsList(context).size();
                }
            } else {
                if (!Common.INSTANCE.getAnnouncementsList(context).isEmpty()) {
                    count = Common.INSTANCE.getAnnouncementsList(context).size();
                }
            }

        } catch (Exception e) {
            count = 0;
        }

        return count;
    }

    public final void setCurrentlyFocusedItemIndex(int currentlyFocusedItemIndex) {
        this.currentlyFocusedItemIndex = currentlyFocusedItemIndex;
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, final int position) {
        try {
            // This looks up the list again on each bind, so the item at position comes from the
            // list as it is now. Any exception, including an index out of range, is swallowed and
            // the row keeps its previous content.
            if (!Common.INSTANCE.getAnnouncementsList(context).isEmpty()) {

                GetAnnouncementsSBPPanelCallback.GetAnnouncementsSBPPanelPojo announcementsObj = Common.INSTANCE.getAnnouncementsList(context).get(position);
                String _id = announcementsObj != null ? announcementsObj.getId() : null;

                String title = announcementsObj != null ? announcementsObj.getTitle() : null;

                // A recycled row would otherwise keep the old title, so empty and null titles
                // clear the text explicitly.
                if (title == null || title.isEmpty()) {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        messageHeaderTV.setText("");
                    }
                } else {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        messageHeaderTV.setText(title);
                    }
                }

                String message = announcementsObj != null ? announcementsObj.getMessage() : null;

                if (message == null || message.isEmpty()) {
                    TextView messageTV = holder.getMessageTV();
                    if (messageTV != null) {
                        messageTV.setText("");
                    }
                } else {
                    TextView messageTV = holder.getMessageTV();
                    if (messageTV != null) {
                        // Message bodies are rendered as HTML-derived text, while titles are set
                        // as plain strings.
                        messageTV.setText(Common.INSTANCE.getTextSequenceFromHTML(message));
                    }
                }

                Integer seen = announcementsObj != null ? announcementsObj.getSeen() : null;

                // The unread badge shows only when seen is exactly 0. Null or any other value
                // hides it.
                if (seen == null || seen != 0) {
                    ImageView ivBadge = holder.getIvBadge();
                    if (ivBadge != null) {
                        ivBadge.setVisibility(View.GONE);
                    }
                } else {
                    ImageView ivBadge = holder.getIvBadge();
                    if (ivBadge != null) {
                        ivBadge.setVisibility(View.VISIBLE);
                    }
                }

                String createdAt = announcementsObj != null ? announcementsObj.getCreatedOn() : null;

                String daysDifference = getdataDifference(createdAt);
                // 0 days reads "Today" and 1 reads "Yesterday". Anything else, including "" from a
                // parse failure, is shown as "N days ago".
                if ("0".equals(daysDifference)) {
                    TextView createdDateTV = holder.getCreatedDateTV();
                    if (createdDateTV != null) {
                        createdDateTV.setText("Today");
                    }
                } else if ("1".equals(daysDifference)) {
                    TextView createdDateTV = holder.getCreatedDateTV();
                    if (createdDateTV != null) {
                        createdDateTV.setText("Yesterday");
                    }
                } else {
                    TextView createdDateTV = holder.getCreatedDateTV();
                    if (createdDateTV != null) {
                        createdDateTV.setText(daysDifference + " days ago");
                    }
                }

                ConstraintLayout container = holder.getContainer();
                if (container != null) {
                    // This listener captures the values bound at this position. It sends the date
                    // label as currently displayed, not the raw createdAt string.
                    container.setOnClickListener(view -> {
                        final Intent intent = new Intent(context, AnnouncementAlertActivity.class);

                        intent.putExtra("title", title);
                        intent.putExtra("description", message);
                        TextView createdDateTV = holder.getCreatedDateTV();
                        intent.putExtra("date", String.valueOf(createdDateTV != null ? createdDateTV.getText() : null));
                        intent.putExtra("announcementID", _id);
                        // String.valueOf turns a null seen into the text "null".
                        intent.putExtra("isSeen", String.valueOf(seen));

                        // startActivity is skipped when the adapter was built with a null context.
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    });
                }

                ConstraintLayout container2 = holder.getContainer();
                if (container2 != null) {
                    // A new listener is attached on every bind, replacing the previous one. This
                    // keeps the stored index matching the position most recently bound.
                    container2.setOnFocusChangeListener(new OnFocusChangeAccountListener(holder, position));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        if ("popup".equals(calledFrom)) {
            // LayoutInflater.from uses the adapter's context rather than the parent's.
            view = LayoutInflater.from(context).inflate(R.layout.layout_announcements_popup, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.layout_announcements, parent, false);
        }

        return new ViewHolder(view);
    }


    /**
     * Tracks the focused index and switches the row's text colours. Focused rows use white,
     * unfocused rows use the theme-dependent colour.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        @Nullable
        private final ViewHolder holder;
        private final int index;

        public OnFocusChangeAccountListener(@Nullable ViewHolder holder, int index) {
            this.holder = holder;
            this.index = index;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(@NotNull View v, boolean hasFocus) {
            if (hasFocus) {
                setCurrentlyFocusedItemIndex(index);

                if (holder != null) {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        // Selecting the header TextView is what lets a marquee-style ellipsized
                        // title scroll while the row has focus.
                        messageHeaderTV.setSelected(true);
                    }
                }
                if (holder != null) {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        messageHeaderTV.setTextColor(ResourcesCompat.getColor(context != null ? context.getResources() : null, R.color.white, null));
                    }
                }
                if (holder != null) {
                    TextView createdDateTV = holder.getCreatedDateTV();
                    if (createdDateTV != null) {
                        createdDateTV.setTextColor(ResourcesCompat.getColor(context != null ? context.getResources() : null, R.color.white, null));
                    }
                }
                if (holder != null) {
                    TextView messageTV = holder.getMessageTV();
                    if (messageTV != null) {
                        messageTV.setTextColor(ResourcesCompat.getColor(context != null ? context.getResources() : null, R.color.white, null));
                    }
                }
            } else {
                if (holder != null) {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        messageHeaderTV.setSelected(false);
                    }
                }

                int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(context, R.attr.unfocusedColor);
                if (holder != null) {
                    TextView messageHeaderTV = holder.getMessageHeaderTV();
                    if (messageHeaderTV != null) {
                        messageHeaderTV.setTextColor(colorAccordingToTheme);
                    }
                }
                if (holder != null) {
                    TextView createdDateTV = holder.getCreatedDateTV();
                    if (createdDateTV != null) {
                        createdDateTV.setTextColor(colorAccordingToTheme);
                    }
                }
                if (holder != null) {
                    TextView messageTV = holder.getMessageTV();
                    if (messageTV != null) {
                        messageTV.setTextColor(colorAccordingToTheme);
                    }
                }
            }
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private TextView messageHeaderTV;
        @Nullable
        private TextView messageTV;
        @Nullable
        private TextView createdDateTV;
        @Nullable
        private ConstraintLayout container;
        @Nullable
        private ImageView ivBadge;

        public ViewHolder(@NotNull View itemView) {
            super(itemView);

            this.messageHeaderTV = itemView.findViewById(R.id.tv_message_header);
            this.messageTV = itemView.findViewById(R.id.tv_message);
            this.createdDateTV = itemView.findViewById(R.id.tv_created_date);
            this.container = itemView.findViewById(R.id.container_announcement);
            this.ivBadge = itemView.findViewById(R.id.iv_badge);
        }

        @Nullable
        public final ConstraintLayout getContainer() {
            return this.container;
        }

        @Nullable
        public final TextView getCreatedDateTV() {
            return this.createdDateTV;
        }

        @Nullable
        public final ImageView getIvBadge() {
            return this.ivBadge;
        }

        @Nullable
        public final TextView getMessageHeaderTV() {
            return this.messageHeaderTV;
        }

        @Nullable
        public final TextView getMessageTV() {
            return this.messageTV;
        }

        public final void setContainer(@Nullable ConstraintLayout container) {
            this.container = container;
        }

        public final void setCreatedDateTV(@Nullable TextView createdDateTV) {
            this.createdDateTV = createdDateTV;
        }

        public final void setIvBadge(@Nullable ImageView ivBadge) {
            this.ivBadge = ivBadge;
        }

        public final void setMessageHeaderTV(@Nullable TextView messageHeaderTV) {
            this.messageHeaderTV = messageHeaderTV;
        }

        public final void setMessageTV(@Nullable TextView messageTV) {
            this.messageTV = messageTV;
        }
    }
}
