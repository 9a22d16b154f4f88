/*
 * Shows the app's storage mode on a settings screen: onCreateView inflates the binding, sets the
 * title and description to cloud or local wording based on the stored mode, then attaches a focus
 * listener to the title container. The host drives a back arrow by calling showBackNavigation and
 * hideBackNavigation, which fade the arrow in and out. requestFocusFirstItem fades the arrow in
 * and moves focus to the title container, whose listener then turns the title white. The binding
 * is set in onCreateView and the context in onAttach; the focus listener reads both.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentAppStoragePreferencesBinding;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppStoragePreferencesFragment extends Fragment {
    /**
     * Set in onCreateView; every method reads it and does nothing to the views while it is null.
     */
    @Nullable
    private FragmentAppStoragePreferencesBinding binding;
    /**
     * Kept from onAttach so the focus listener can resolve the unfocused theme color.
     */
    @Nullable
    private Context context;

    /**
     * Only the title container gets a listener; the listener recolors the title text and ignores
     * every other tag.
     */
    private void setupFocusChangeListener() {
        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = this.binding;
        View storageTitle;
        if (!(fragmentAppStoragePreferencesBinding == null || (storageTitle = fragmentAppStoragePreferencesBinding.containerStorageTitle) == null)) {
            storageTitle.setOnFocusChangeListener(new OnFocusChangeAccountListener());
        }
    }

    /**
     * Fades the back arrow's alpha from 1 to 0 over 300 ms; the arrow keeps its layout space while
     * invisible.
     */
    public final void hideBackNavigation() {
        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = this.binding;
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentAppStoragePreferencesBinding != null ? fragmentAppStoragePreferencesBinding.ivBack : null, "alpha", 1.0f, 0.0f);
        animator.setDuration(300L);
        animator.start();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(@NotNull Context context2) {
        super.onAttach(context2);
        try {
            this.context = context2;
        } catch (Exception unused) {
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentAppStoragePreferencesBinding.inflate(inflater, container, false);
        try {
            TextView textView;
            TextView textView2;
            TextView textView3;
            TextView textView4;
            // Cloud wording is used only when the stored mode equals the firebase constant; any
            // other value, null included, gives the local wording.
            if (Intrinsics.areEqual(Common.INSTANCE.getAppStoragePreferenceMode(requireContext()), AppConst.INSTANCE.getAPP_STORAGE_PREF_MODE_FIREBASE())) {
                FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = this.binding;
                if (!(fragmentAppStoragePreferencesBinding == null || (textView4 = fragmentAppStoragePreferencesBinding.appStoragePreferenceTitle) == null)) {
                    textView4.setText(getString(R.string.cloud_storage));
                }
                FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding2 = this.binding;
                if (!(fragmentAppStoragePreferencesBinding2 == null || (textView3 = fragmentAppStoragePreferencesBinding2.appStoragePreferenceDescription) == null)) {
                    textView3.setText(getString(R.string.cloud_storage_description));
                }
            } else {
                FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding3 = this.binding;
                if (!(fragmentAppStoragePreferencesBinding3 == null || (textView2 = fragmentAppStoragePreferencesBinding3.appStoragePreferenceTitle) == null)) {
                    textView2.setText(getString(R.string.local_storage));
                }
                FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding4 = this.binding;
                if (!(fragmentAppStoragePreferencesBinding4 == null || (textView = fragmentAppStoragePreferencesBinding4.appStoragePreferenceDescription) == null)) {
                    textView.setText(getString(R.string.local_storage_description));
                }
            }
        } catch (Exception unused) {
        }
        // Runs after binding is assigned, since the setup method reads this.binding to find the
        // container.
        setupFocusChangeListener();
        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding5 = this.binding;
        if (fragmentAppStoragePreferencesBinding5 != null) {
            return fragmentAppStoragePreferencesBinding5.getRoot();
        }
        return null;
    }

    /**
     * Fades the arrow in first, then focuses the title container, which fires the focus listener
     * and whitens the title.
     */
    public final void requestFocusFirstItem() {
        showBackNavigation();
        try {
            FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = this.binding;
            View view;
            if (!(fragmentAppStoragePreferencesBinding == null || (view = fragmentAppStoragePreferencesBinding.containerStorageTitle) == null)) {
                view.requestFocus();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Mirror of hideBackNavigation: alpha 0 to 1 over 300 ms, which restores an arrow hidden
     * earlier.
     */
    public final void showBackNavigation() {
        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = this.binding;
        ObjectAnimator animator = ObjectAnimator.ofFloat(fragmentAppStoragePreferencesBinding != null ? fragmentAppStoragePreferencesBinding.ivBack : null, "alpha", 0.0f, 1.0f);
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Inner class, so it reads the fragment's current binding and the context kept by onAttach on
     * each focus event.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        public OnFocusChangeAccountListener() {
        }

        @SuppressLint({"ResourceType"})
        @Override 
        public void onFocusChange(@Nullable View view, boolean hasFocus) {
            try {
                TextView textView;
                TextView textView2;
                if (hasFocus) {
                    // Intrinsics.areEqual accepts a null tag, so an untagged view or a null view
                    // leaves the title color unchanged.
                    if (Intrinsics.areEqual(view != null ? view.getTag() : null, "container_storage_title")) {
                        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding = AppStoragePreferencesFragment.this.binding;
                        if (!(fragmentAppStoragePreferencesBinding == null || (textView2 = fragmentAppStoragePreferencesBinding.appStoragePreferenceTitle) == null)) {
                            textView2.setTextColor(ResourcesCompat.getColor(AppStoragePreferencesFragment.this.getResources(), R.color.white, null));
                        }
                    }
                } else {
                    // Resolved from the context saved in onAttach, not from getContext(), and
                    // applied only if the tag matches.
                    int colorThemeSixty = Common.INSTANCE.getColorAccordingToTheme(AppStoragePreferencesFragment.this.context, R.attr.unfocusedColor);
                    if (Intrinsics.areEqual(view != null ? view.getTag() : null, "container_storage_title")) {
                        FragmentAppStoragePreferencesBinding fragmentAppStoragePreferencesBinding2 = AppStoragePreferencesFragment.this.binding;
                        if (!(fragmentAppStoragePreferencesBinding2 == null || (textView = fragmentAppStoragePreferencesBinding2.appStoragePreferenceTitle) == null)) {
                            textView.setTextColor(colorThemeSixty);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }
}
