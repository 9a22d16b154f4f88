/*
 * Binds the VPN settings layout, which holds two LinearLayout buttons, two ImageViews and two
 * TextViews. inflate inflates the layout unattached and passes its root to bind. bind finds the
 * six children by id in a fixed order, fails on the first absent one, and otherwise builds the
 * binding. The root is stored twice, as the private rootView and as the public llContainer.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentVPNSettingsBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout btnAddCertificate;

    public final LinearLayout btnViewProfiles;

    public final ImageView ivAddCertificate;

    public final ImageView ivViewProfiles;

    /**
     * Same instance that getRoot returns. bind casts the root rather than searching for an id.
     */
    public final ConstraintLayout llContainer;

    public final TextView tvAddCertificate;

    public final TextView tvViewProfiles;

    private FragmentVPNSettingsBinding(ConstraintLayout rootView, LinearLayout btnAddCertificate,
            LinearLayout btnViewProfiles, ImageView ivAddCertificate, ImageView ivViewProfiles,
            ConstraintLayout llContainer, TextView tvAddCertificate, TextView tvViewProfiles) {
        this.rootView = rootView;
        this.btnAddCertificate = btnAddCertificate;
        this.btnViewProfiles = btnViewProfiles;
        this.ivAddCertificate = ivAddCertificate;
        this.ivViewProfiles = ivViewProfiles;
        this.llContainer = llContainer;
        this.tvAddCertificate = tvAddCertificate;
        this.tvViewProfiles = tvViewProfiles;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Example: if iv_view_profiles is missing, the two buttons and iv_add_certificate are found,
     * then id is set to iv_view_profiles. Its lookup returns null, and the break skips the cast
     * and both text views.
     */
    public static FragmentVPNSettingsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = AppResources.id.btn_add_certificate;
            LinearLayout btnAddCertificate = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCertificate == null) {
                break missingId;
            }

            id = AppResources.id.btn_view_profiles;
            LinearLayout btnViewProfiles = ViewBindings.findChildViewById(rootView, id);
            if (btnViewProfiles == null) {
                break missingId;
            }

            id = AppResources.id.iv_add_certificate;
            ImageView ivAddCertificate = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCertificate == null) {
                break missingId;
            }

            id = AppResources.id.iv_view_profiles;
            ImageView ivViewProfiles = ViewBindings.findChildViewById(rootView, id);
            if (ivViewProfiles == null) {
                break missingId;
            }

            // Reached only after four lookups succeed. A ClassCastException here means the root is
            // not a ConstraintLayout.
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            id = AppResources.id.tv_add_certificate;
            TextView tvAddCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvAddCertificate == null) {
                break missingId;
            }

            id = AppResources.id.tv_view_profiles;
            TextView tvViewProfiles = ViewBindings.findChildViewById(rootView, id);
            if (tvViewProfiles == null) {
                break missingId;
            }

            // All six lookups returned non-null views, so the constructor receives no null
            // arguments.
            return new FragmentVPNSettingsBinding((ConstraintLayout) rootView, btnAddCertificate,
                    btnViewProfiles, ivAddCertificate, ivViewProfiles, llContainer,
                    tvAddCertificate, tvViewProfiles);
        }
        // Turns the id of the failed lookup into its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentVPNSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVPNSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the return value the inflated root rather than the parent.
        View root = inflater.inflate(AppResources.layout.fragment_v_p_n_settings, parent, false);
        if (attachToParent) {
            // Adds the root only on request, and parent must be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }
}
