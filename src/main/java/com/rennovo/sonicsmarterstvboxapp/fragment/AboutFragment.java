/*
 * Shows a screen with two buttons, privacy policy and terms of usage, each of which opens
 * WebViewActivity on a fixed web page. onCreateView inflates the binding, then gives both buttons
 * one shared focus listener class and their click handlers. The binding field is the only shared
 * state, and every method checks it for null first, so calls made before inflation do nothing. On
 * focus, the listener paints the focused row's icon, link icon and label white. On focus loss it
 * paints them in the theme's unfocused color, so only the focused row stands out.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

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

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.activity.WebViewActivity;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAboutBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AboutFragment extends Fragment {
    /**
     * Assigned in onCreateView and read by every other method, including the inner listener
     * through getBinding; while it is null, each of them skips its work.
     */
    @Nullable
    private FragmentAboutBinding binding;

    /**
     * Reads this.binding, so it must run after onCreateView has inflated it; called earlier, it
     * finds null and attaches no click handlers.
     */
    private void setupClickListener() {
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        View btnTermsAndUsage;
        if (!(fragmentAboutBinding == null || (btnTermsAndUsage = fragmentAboutBinding.btnTermsAndUsage) == null)) {
            btnTermsAndUsage.setOnClickListener(v -> {
                // Passes the page address in the "url" extra, which WebViewActivity receives;
                // getContext() is the fragment's host, so the handler is only reachable while the
                // view exists.
                startActivity(
                    new Intent(getContext(), WebViewActivity.class)
                    .putExtra("url", "https://abc.com/terms/")
                );
            });
        }
        FragmentAboutBinding fragmentAboutBinding2 = this.binding;
        View btnPrivacyPolicy;
        if (!(fragmentAboutBinding2 == null || (btnPrivacyPolicy = fragmentAboutBinding2.btnPrivacyPolicy) == null)) {
            btnPrivacyPolicy.setOnClickListener(
                v -> {
                    startActivity(
                        new Intent(getContext(), WebViewActivity.class)
                        .putExtra("url", "https://abc.com/privacy")
                    );
                }
            );
        }
    }

    /**
     * Lets the inner focus listener reach the row views on each focus change instead of holding
     * its own references to them.
     */
    @Nullable
    public final FragmentAboutBinding getBinding() {
        return this.binding;
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater2, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = FragmentAboutBinding.inflate(getLayoutInflater(), container, false);
        FragmentAboutBinding fragmentAboutBinding = this.binding;
        View privacyPolicyButton;
        if (!(fragmentAboutBinding == null || (privacyPolicyButton = fragmentAboutBinding.btnPrivacyPolicy) == null)) {
            // One listener class serves both buttons and tells them apart by the view's tag, so
            // each instance carries no per-button state.
            privacyPolicyButton.setOnFocusChangeListener(new OnFocusChangeAccountListener());
        }
        FragmentAboutBinding fragmentAboutBinding2 = this.binding;
        View termsButton;
        if (fragmentAboutBinding2 != null && (termsButton = fragmentAboutBinding2.btnTermsAndUsage) != null) {
            termsButton.setOnFocusChangeListener(new OnFocusChangeAccountListener());
        }
        // Runs after both focus listeners are set and after binding is assigned, which
        // setupClickListener needs in order to find the buttons.
        setupClickListener();
        FragmentAboutBinding fragmentAboutBinding3 = this.binding;
        if (fragmentAboutBinding3 != null) {
            // Returns null only when binding is null; otherwise the fragment displays the inflated
            // root.
            return fragmentAboutBinding3.getRoot();
        }
        return null;
    }

    /**
     * Gives focus to the privacy policy button, which fires the focus listener and whitens that
     * row; before inflation binding is null and nothing moves.
     */
    public final void requestFocusFirstItem() {
        try {
            FragmentAboutBinding fragmentAboutBinding = this.binding;
            View view;
            if (!(fragmentAboutBinding == null || (view = fragmentAboutBinding.btnPrivacyPolicy) == null)) {
                view.requestFocus();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Replaces the binding that every other method reads; setting null makes all of them do
     * nothing.
     */
    public final void setBinding(@Nullable FragmentAboutBinding fragmentAboutBinding) {
        this.binding = fragmentAboutBinding;
    }

    /**
     * Inner rather than static, so each focus event reads the fragment's current binding and
     * resources instead of views captured when it was built.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        public OnFocusChangeAccountListener() {
        }

        @SuppressLint({"ResourceType"})
        @Override 
        public void onFocusChange(@Nullable View view, boolean hasFocus) {
            // Focus gained: the row whose tag matches is drawn white; focus lost: the same row is
            // drawn in the unfocused theme color.
            if (hasFocus) {
                try {
                    ImageView ivTermsUsage2;
                    ImageView ivTermsUsageLink2;
                    TextView tvTermsUsage2;
                    ImageView ivPrivacyPolicy2;
                    ImageView ivPrivacyPolicyLink2;
                    TextView tvPrivacyPolicy2;
                    // Intrinsics.areEqual accepts a null tag, so a null view or an untagged view
                    // matches neither branch and nothing is recolored.
                    if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_terms_and_usage")) {
                        FragmentAboutBinding binding = AboutFragment.this.getBinding();
                        if (!(binding == null || (ivTermsUsage2 = binding.ivTermsUsage) == null)) {
                            // SRC_IN replaces the drawable's own colors with solid white wherever
                            // it is not transparent, so the icon becomes a plain white shape.
                            ivTermsUsage2.setColorFilter(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                        FragmentAboutBinding binding2 = AboutFragment.this.getBinding();
                        if (!(binding2 == null || (ivTermsUsageLink2 = binding2.ivTermsUsageLink) == null)) {
                            ivTermsUsageLink2.setColorFilter(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                        FragmentAboutBinding binding3 = AboutFragment.this.getBinding();
                        if (!(binding3 == null || (tvTermsUsage2 = binding3.tvTermsUsage) == null)) {
                            tvTermsUsage2.setTextColor(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null));
                        }
                    } else if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_privacy_policy")) {
                        FragmentAboutBinding binding4 = AboutFragment.this.getBinding();
                        if (!(binding4 == null || (ivPrivacyPolicy2 = binding4.ivPrivacyPolicy) == null)) {
                            ivPrivacyPolicy2.setColorFilter(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                        FragmentAboutBinding binding5 = AboutFragment.this.getBinding();
                        if (!(binding5 == null || (ivPrivacyPolicyLink2 = binding5.ivPrivacyPolicyLink) == null)) {
                            ivPrivacyPolicyLink2.setColorFilter(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                        FragmentAboutBinding binding6 = AboutFragment.this.getBinding();
                        if (!(binding6 == null || (tvPrivacyPolicy2 = binding6.tvPrivacyPolicy) == null)) {
                            tvPrivacyPolicy2.setTextColor(ResourcesCompat.getColor(AboutFragment.this.getResources(), R.color.white, null));
                        }
                    }
                } catch (Exception unused) {
                }
            } else {
                // Resolved once per focus loss from the unfocusedColor theme attribute, outside
                // the try, and shared by all three views of the matching row.
                int colorTheme6 = Common.INSTANCE.getColorAccordingToTheme(AboutFragment.this.getContext(), R.attr.unfocusedColor);
                try {
                    ImageView ivTermsUsage;
                    ImageView ivTermsUsageLink;
                    TextView tvTermsUsage;
                    ImageView ivPrivacyPolicy;
                    ImageView ivPrivacyPolicyLink;
                    TextView tvPrivacyPolicy;
                    // Uses the same tags as the focus branch, so focus loss restores exactly the
                    // views that focus whitened.
                    if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_terms_and_usage")) {
                        FragmentAboutBinding binding7 = AboutFragment.this.getBinding();
                        if (!(binding7 == null || (ivTermsUsage = binding7.ivTermsUsage) == null)) {
                            // The one-argument ImageView.setColorFilter blends with SRC_ATOP,
                            // unlike the explicit SRC_IN used on focus.
                            ivTermsUsage.setColorFilter(colorTheme6);
                        }
                        FragmentAboutBinding binding8 = AboutFragment.this.getBinding();
                        if (!(binding8 == null || (ivTermsUsageLink = binding8.ivTermsUsageLink) == null)) {
                            ivTermsUsageLink.setColorFilter(colorTheme6);
                        }
                        FragmentAboutBinding binding9 = AboutFragment.this.getBinding();
                        if (!(binding9 == null || (tvTermsUsage = binding9.tvTermsUsage) == null)) {
                            tvTermsUsage.setTextColor(colorTheme6);
                        }
                    } else if (Intrinsics.areEqual(view != null ? view.getTag() : null, "btn_privacy_policy")) {
                        FragmentAboutBinding binding10 = AboutFragment.this.getBinding();
                        if (!(binding10 == null || (ivPrivacyPolicy = binding10.ivPrivacyPolicy) == null)) {
                            ivPrivacyPolicy.setColorFilter(colorTheme6);
                        }
                        FragmentAboutBinding binding11 = AboutFragment.this.getBinding();
                        if (!(binding11 == null || (ivPrivacyPolicyLink = binding11.ivPrivacyPolicyLink) == null)) {
                            ivPrivacyPolicyLink.setColorFilter(colorTheme6);
                        }
                        FragmentAboutBinding binding12 = AboutFragment.this.getBinding();
                        if (!(binding12 == null || (tvPrivacyPolicy = binding12.tvPrivacyPolicy) == null)) {
                            tvPrivacyPolicy.setTextColor(colorTheme6);
                        }
                    }
                } catch (Exception unused2) {
                }
            }
        }
    }
}
