/*
 * Binds the TV guide options layout. inflate inflates it, and bind finds the container,
 * day-filter, jump-to-live and time-of-day views, plus a center guideline, by id; the private
 * constructor stores them. A lookup that returns null ends binding with an exception naming that
 * view's id. The root is exposed twice, as rootView through getRoot and as the public field root,
 * and both are casts of the same view.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentTVGuideOptionsBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clContainer;

    public final ConstraintLayout clDayFilter;

    public final ConstraintLayout clJumpToLive;

    public final ConstraintLayout clTimeOfDay;

    public final Guideline guidelineCenter;

    /**
     * Public alias of the layout root, filled by a cast rather than a lookup. It is identical to
     * what getRoot returns.
     */
    public final ConstraintLayout root;

    public final TextView tvDayFilter;

    public final TextView tvJumpToLive;

    public final TextView tvTimeOfDay;

    private FragmentTVGuideOptionsBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
            ConstraintLayout clDayFilter, ConstraintLayout clJumpToLive,
            ConstraintLayout clTimeOfDay, Guideline guidelineCenter, ConstraintLayout root,
            TextView tvDayFilter, TextView tvJumpToLive, TextView tvTimeOfDay) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.clDayFilter = clDayFilter;
        this.clJumpToLive = clJumpToLive;
        this.clTimeOfDay = clTimeOfDay;
        this.guidelineCenter = guidelineCenter;
        this.root = root;
        this.tvDayFilter = tvDayFilter;
        this.tvJumpToLive = tvJumpToLive;
        this.tvTimeOfDay = tvTimeOfDay;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks eight ids in a fixed order; root needs no lookup. Example: if tv_jump_to_live is
     * missing, the five views before the cast and tv_day_filter are found. The break then leaves
     * id set to tv_jump_to_live, and tv_time_of_day is never searched.
     */
    public static FragmentTVGuideOptionsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = AppResources.id.cl_day_filter;
            ConstraintLayout clDayFilter = ViewBindings.findChildViewById(rootView, id);
            if (clDayFilter == null) {
                break missingId;
            }

            id = AppResources.id.cl_jump_to_live;
            ConstraintLayout clJumpToLive = ViewBindings.findChildViewById(rootView, id);
            if (clJumpToLive == null) {
                break missingId;
            }

            id = AppResources.id.cl_time_of_day;
            ConstraintLayout clTimeOfDay = ViewBindings.findChildViewById(rootView, id);
            if (clTimeOfDay == null) {
                break missingId;
            }

            id = AppResources.id.guideline_center;
            // Guideline is a ConstraintLayout helper view, so it is found by id like any other
            // child. It must be present even though it draws nothing.
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException
            // rather than the missing-view exception.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = AppResources.id.tv_day_filter;
            TextView tvDayFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvDayFilter == null) {
                break missingId;
            }

            id = AppResources.id.tv_jump_to_live;
            TextView tvJumpToLive = ViewBindings.findChildViewById(rootView, id);
            if (tvJumpToLive == null) {
                break missingId;
            }

            id = AppResources.id.tv_time_of_day;
            TextView tvTimeOfDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeOfDay == null) {
                break missingId;
            }

            return new FragmentTVGuideOptionsBinding((ConstraintLayout) rootView, clContainer,
                    clDayFilter, clJumpToLive, clTimeOfDay, guidelineCenter, root, tvDayFilter,
                    tvJumpToLive, tvTimeOfDay);
        }
        // Reached only through a break. id still holds the id of the lookup that failed, and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentTVGuideOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTVGuideOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root and not the parent.
        // Attachment, if requested, happens on the next lines.
        View root = inflater.inflate(AppResources.layout.fragment_t_v_guide_options, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here. The one-argument overload avoids
            // this by passing false.
            parent.addView(root);
        }
        return bind(root);
    }
}
