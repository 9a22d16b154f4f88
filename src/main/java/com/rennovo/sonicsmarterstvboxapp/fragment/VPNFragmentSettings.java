/*
 * Builds a settings screen with two buttons, one starting ImportVPNActivity and one starting
 * VPNProfileActivity, for a focus-driven interface. onCreateView inflates the view binding, reads
 * the theme's primary color into colorAccordingToTheme, and then attaches click and focus
 * listeners in that order, since both setup methods read the binding. A button with focus has its
 * icon and label painted white, and on losing focus they go back to the stored theme color. The
 * focus listener tells the two buttons apart only by their view tags. requestFocusFirstItem lets a
 * caller move focus onto the add-certificate button once the view exists.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentVPNSettingsBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.ImportVPNActivity;
import com.rennovo.sonicsmarterstvboxapp.vpn.activities.VPNProfileActivity;

import com.rennovo.sonicsmarterstvboxapp.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VPNFragmentSettings extends Fragment {

    /**
     * View binding set in onCreateView; every method checks it for null and does nothing while it
     * is unset.
     */
    @Nullable
    private FragmentVPNSettingsBinding binding;
    /**
     * Color used when a button loses focus; if the theme lookup throws it keeps its previous
     * value, which is 0 (fully transparent in ARGB) on first creation.
     */
    private int colorAccordingToTheme;

    /**
     * Each button starts its activity on click, with getActivity() as the Intent's context. Any
     * exception from building the Intent or starting the activity, such as when the fragment is
     * detached at click time, is caught and the click is silently dropped.
     */
    private void setupClickListeners() {
        FragmentVPNSettingsBinding fragmentVPNSettingsBinding = this.binding;
        if (fragmentVPNSettingsBinding != null) {
            View view = fragmentVPNSettingsBinding.btnAddCertificate;
            if (view != null) {
                view.setOnClickListener(view2 -> {
                    try {
                        startActivity(new Intent(getActivity(), ImportVPNActivity.class));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                });
            }
        }
        FragmentVPNSettingsBinding fragmentVPNSettingsBinding2 = this.binding;
        if (fragmentVPNSettingsBinding2 != null) {
            View view2 = fragmentVPNSettingsBinding2.btnViewProfiles;
            if (view2 != null) {
                view2.setOnClickListener(view3 -> {
                    try {
                        startActivity(new Intent(getActivity(), VPNProfileActivity.class));
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                });
            }
        }
    }

    /**
     * Each button gets its own listener instance; the instances hold no state and choose which
     * views to recolor from the focused view's tag.
     */
    private void setupFocusChangeListener() {
        FragmentVPNSettingsBinding fragmentVPNSettingsBinding = this.binding;
        if (fragmentVPNSettingsBinding != null) {
            View view = fragmentVPNSettingsBinding.btnAddCertificate;
            if (view != null) {
                view.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
        }
        FragmentVPNSettingsBinding fragmentVPNSettingsBinding2 = this.binding;
        if (fragmentVPNSettingsBinding2 != null) {
            View view2 = fragmentVPNSettingsBinding2.btnViewProfiles;
            if (view2 != null) {
                view2.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
        }
    }

    /**
     * The binding must be inflated before the two setup calls, which silently skip their work
     * while it is null. attachToParent is false because the fragment manager adds the returned
     * root to the container itself.
     */
    @Override
    @Nullable
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");

        this.binding = FragmentVPNSettingsBinding.inflate(inflater, container, false);
        try {
            // A failure while resolving the theme attribute is ignored and leaves the previously
            // stored color in place.
            this.colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(getContext(), R.attr.primary);
        } catch (Exception unused) {
        }
        this.setupClickListeners();
        this.setupFocusChangeListener();
        FragmentVPNSettingsBinding fragmentVPNSettingsBinding = this.binding;
        return fragmentVPNSettingsBinding != null ? fragmentVPNSettingsBinding.getRoot() : null;
    }

    /**
     * Adds nothing to the base behavior; all wiring happens in onCreateView.
     */
    @Override
    public void onViewCreated(
            @NotNull View view,
            @Nullable Bundle savedInstanceState
    ) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Does nothing before onCreateView has set the binding, and swallows any exception from
     * requestFocus.
     */
    public final void requestFocusFirstItem() {
        try {
            FragmentVPNSettingsBinding fragmentVPNSettingsBinding = this.binding;
            if (fragmentVPNSettingsBinding != null) {
                View view = fragmentVPNSettingsBinding.btnAddCertificate;
                if (view != null) {
                    view.requestFocus();
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Inner, non-static class so it can read the fragment's binding, colorAccordingToTheme and
     * resources when focus changes. Only views tagged "btn_add_certificate" or "btn_view_profiles"
     * trigger a change; a null view or any other tag is ignored.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {

        @Override
        @SuppressLint({"ResourceType"})
        public void onFocusChange(@Nullable View view, boolean z) {
            // Gaining focus: SRC_IN keeps the icon's shape (its alpha) but replaces its colors
            // with white, and the label text turns white to match.
            if (z) {
                if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_add_certificate")) {
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding = binding;
                    if (fragmentVPNSettingsBinding != null) {
                        ImageView imageView = fragmentVPNSettingsBinding.ivAddCertificate;
                        if (imageView != null) {
                            imageView.setColorFilter(ResourcesCompat.getColor(getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding2 = binding;
                    if (fragmentVPNSettingsBinding2 != null) {
                        TextView textView = fragmentVPNSettingsBinding2.tvAddCertificate;
                        if (textView != null) {
                            textView.setTextColor(ResourcesCompat.getColor(getResources(), AppResources.color.white, null));
                        }
                    }

                } else if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_view_profiles")) {
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding3 = binding;
                    if (fragmentVPNSettingsBinding3 != null) {
                        ImageView imageView2 = fragmentVPNSettingsBinding3.ivViewProfiles;
                        if (imageView2 != null) {
                            imageView2.setColorFilter(ResourcesCompat.getColor(getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding4 = binding;
                    if (fragmentVPNSettingsBinding4 != null) {
                        TextView textView2 = fragmentVPNSettingsBinding4.tvViewProfiles;
                        if (textView2 != null) {
                            textView2.setTextColor(ResourcesCompat.getColor(getResources(), AppResources.color.white, null));
                        }
                    }
                }
            } else {
                // Losing focus restores the theme color. When focus moves from add-certificate to
                // view-profiles, the first button gets false and reverts while the second gets
                // true and turns white, so the highlight follows focus.
                if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_add_certificate")) {
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding5 = binding;
                    if (fragmentVPNSettingsBinding5 != null) {
                        ImageView imageView3 = fragmentVPNSettingsBinding5.ivAddCertificate;
                        if (imageView3 != null) {
                            imageView3.setColorFilter(colorAccordingToTheme, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding6 = binding;
                    if (fragmentVPNSettingsBinding6 != null) {
                        TextView textView3 = fragmentVPNSettingsBinding6.tvAddCertificate;
                        if (textView3 != null) {
                            textView3.setTextColor(colorAccordingToTheme);
                        }
                    }
                } else if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_view_profiles")) {
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding7 = binding;
                    if (fragmentVPNSettingsBinding7 != null) {
                        ImageView imageView4 = fragmentVPNSettingsBinding7.ivViewProfiles;
                        if (imageView4 != null) {
                            imageView4.setColorFilter(colorAccordingToTheme, PorterDuff.Mode.SRC_IN);
                        }
                    }
                    FragmentVPNSettingsBinding fragmentVPNSettingsBinding8 = binding;
                    if (fragmentVPNSettingsBinding8 != null) {
                        TextView textView4 = fragmentVPNSettingsBinding8.tvViewProfiles;
                        if (textView4 != null) {
                            textView4.setTextColor(colorAccordingToTheme);
                        }
                    }
                }
            }
        }
    }
}
