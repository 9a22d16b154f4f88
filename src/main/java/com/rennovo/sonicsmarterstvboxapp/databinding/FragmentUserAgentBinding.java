/*
 * Binds the user-agent layout: a LinearLayout, an EditText, an ImageView and two TextViews found
 * by id, with the root itself as llContainer. bind stops with an exception at the first absent
 * view. inflate inflates the layout unattached and delegates to bind. Because of the llContainer
 * cast, the layout root must be a ConstraintLayout.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentUserAgentBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout btnSave;

    public final EditText etUserAgent;

    public final ImageView ivBack;

    public final ConstraintLayout llContainer;

    public final TextView tvSave;

    public final TextView tvTitle;

    private FragmentUserAgentBinding(ConstraintLayout rootView, LinearLayout btnSave,
            EditText etUserAgent, ImageView ivBack, ConstraintLayout llContainer, TextView tvSave,
            TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etUserAgent = etUserAgent;
        this.ivBack = ivBack;
        this.llContainer = llContainer;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Five lookups around one cast. Example: with iv_back missing, btn_save and et_user_agent are
     * found first. The break then leaves id equal to iv_back, and the cast of the root is never
     * reached.
     */
    public static FragmentUserAgentBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.id.btn_save;
            LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = AppResources.id.et_user_agent;
            EditText etUserAgent = ViewBindings.findChildViewById(rootView, id);
            if (etUserAgent == null) {
                break missingId;
            }

            id = AppResources.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // llContainer is the root itself. Because the cast sits between lookups, a root that
            // is not a ConstraintLayout throws ClassCastException after three successful lookups.
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            id = AppResources.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentUserAgentBinding((ConstraintLayout) rootView, btnSave, etUserAgent,
                    ivBack, llContainer, tvSave, tvTitle);
        }
        // Resolves the id left by the break into a resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentUserAgentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUserAgentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. When attaching is requested, it is
        // done with addView.
        View root = inflater.inflate(AppResources.layout.fragment_user_agent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
