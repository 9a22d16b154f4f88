/*
 * Binds the upgrade layout. bind finds three LinearLayout containers and four TextViews by id in a
 * fixed order, then passes them with the root to the private constructor. Either inflate overload
 * inflates the layout and calls bind. As a result, a missing view shows up as an exception at
 * inflation time rather than as a null field later.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentUpgradeApkBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout containerBtn;

    public final LinearLayout containerContent;

    public final LinearLayout containerProgress;

    public final TextView tvLater;

    public final TextView tvMessage;

    public final TextView tvTitle;

    public final TextView tvUpdate;

    private FragmentUpgradeApkBinding(ConstraintLayout rootView, LinearLayout containerBtn,
            LinearLayout containerContent, LinearLayout containerProgress, TextView tvLater,
            TextView tvMessage, TextView tvTitle, TextView tvUpdate) {
        this.rootView = rootView;
        this.containerBtn = containerBtn;
        this.containerContent = containerContent;
        this.containerProgress = containerProgress;
        this.tvLater = tvLater;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Seven lookups, none of them for the root, which is used only in the final cast. Example: if
     * tvMessage is absent, the three containers and tv_later are found, and the exception names
     * tvMessage.
     */
    public static FragmentUpgradeApkBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.id.container_btn;
            LinearLayout containerBtn = ViewBindings.findChildViewById(rootView, id);
            if (containerBtn == null) {
                break missingId;
            }

            id = AppResources.id.container_content;
            LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = AppResources.id.container_progress;
            LinearLayout containerProgress = ViewBindings.findChildViewById(rootView, id);
            if (containerProgress == null) {
                break missingId;
            }

            id = AppResources.id.tv_later;
            TextView tvLater = ViewBindings.findChildViewById(rootView, id);
            if (tvLater == null) {
                break missingId;
            }

            // These two ids use camelCase while the others use snake_case. Each constant must
            // match the id as it is spelled in the layout.
            id = AppResources.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_update;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup. A root of the wrong type therefore
            // fails with ClassCastException only once all seven views have been found.
            return new FragmentUpgradeApkBinding((ConstraintLayout) rootView, containerBtn,
                    containerContent, containerProgress, tvLater, tvMessage, tvTitle, tvUpdate);
        }
        // id keeps the value of the failed lookup because each assignment comes before its null
        // check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentUpgradeApkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpgradeApkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself, which is what bind
        // needs.
        View root = inflater.inflate(AppResources.layout.fragment_upgrade_apk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
