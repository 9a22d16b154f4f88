/*
 * Renders a settings screen for choosing between dark and light mode and shows a list of named
 * accent colours on a D-pad driven list. onCreateView inflates the binding, checks the radio that
 * matches the stored night mode, wires click and focus listeners, then builds the colour list and
 * configures the list's layout and scrolling. Clicking the mode that is not already checked opens
 * CustomDialogConfirmation, and its restart button calls restartApp. restartApp stores the new
 * mode, closes the dialog and, after a one-second delay, restarts the dashboard when the host is
 * SettingsActivity. While the dialog is open the host's dialog shadow is shown, and its dismiss
 * listener hides it again.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment;

import com.rubensousa.dpadrecyclerview.ExtraLayoutSpaceStrategy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ParentAlignment;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity;
import com.rennovo.sonicsmarterstvboxapp.adapter.ThemesAdapter;
import com.rennovo.sonicsmarterstvboxapp.databinding.FragmentSwitchThemeBinding;
import com.rennovo.sonicsmarterstvboxapp.model.ThemeModel;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import com.rennovo.sonicsmarterstvboxapp.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every helper re-reads the binding field before touching a view and quietly skips the work when
 * it or the view is null, so calling a helper before inflation does nothing.
 */
public final class SwitchThemeFragment extends Fragment {

    /**
     * Assigned once in onCreateView. All listeners, including those that run later, read this
     * field at call time rather than a captured copy.
     */
    @Nullable
    private FragmentSwitchThemeBinding binding;

    /**
     * Replaced by a fresh dialog on every showConfirmationDialog call. restartApp dismisses
     * whichever instance was stored last.
     */
    @Nullable
    private CustomDialogConfirmation dialogConfirmation;

    /**
     * Index into themeslist of the stored theme name, handed to ThemesAdapter. It is not reset in
     * setThemeAdapter, so a name that matches no entry leaves the earlier value, which is -1 on
     * the first call.
     */
    private int positionToSelect = -1;

    /**
     * The same list instance is given to the adapter, so it holds exactly the entries added by the
     * latest setThemeAdapter call.
     */
    @NotNull
    private ArrayList<ThemeModel> themeslist = new ArrayList<>();

    /**
     * Shared by both mode buttons and dispatched on the view's tag string, not its id. A focused
     * button gets a white radio tint and label, and a blurred one gets the theme's primary colour;
     * views with any other tag are left unchanged.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        public OnFocusChangeAccountListener() {
        }

        @Override
        @SuppressLint({"ResourceType"})
        public void onFocusChange(@Nullable View view, boolean hasFocus) {
            CompoundButton rbSwitchToDarkMode;
            TextView tvSwitchToDarkMode;
            CompoundButton rbSwitchToLightMode;
            TextView tvSwitchToLightMode;
            CompoundButton rbSwitchToDarkMode2;
            TextView tvSwitchToDarkMode2;
            CompoundButton rbSwitchToLightMode2;
            TextView tvSwitchToLightMode2;
            Object tag2 = null;
            // Each branch returns right after recolouring, so at most one button's radio and label
            // change per event.
            if (hasFocus) {
                if (Objects.equals(view != null ? view.getTag() : null, "btn_switch_to_dark_mode")) {
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding = SwitchThemeFragment.this.binding;
                    if (fragmentSwitchThemeBinding != null && (rbSwitchToDarkMode = fragmentSwitchThemeBinding.rbSwitchToDarkMode) != null) {
                        rbSwitchToDarkMode.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(SwitchThemeFragment.this.getResources(), AppResources.color.white, null)));
                    }
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = SwitchThemeFragment.this.binding;
                    if (fragmentSwitchThemeBinding2 != null && (tvSwitchToDarkMode = fragmentSwitchThemeBinding2.tvSwitchToDarkMode) != null) {
                        tvSwitchToDarkMode.setTextColor(ResourcesCompat.getColor(SwitchThemeFragment.this.getResources(), AppResources.color.white, null));
                        return;
                    }
                    return;
                }
                // A null view gives a null tag, which matches neither string, so the method ends
                // without changes.
                Object tag3 = view != null ? view.getTag() : null;
                if (Objects.equals(tag3, "btn_switch_to_light_mode")) {
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding3 = SwitchThemeFragment.this.binding;
                    if (fragmentSwitchThemeBinding3 != null && (rbSwitchToLightMode = fragmentSwitchThemeBinding3.rbSwitchToLightMode) != null) {
                        rbSwitchToLightMode.setButtonTintList(ColorStateList.valueOf(ResourcesCompat.getColor(SwitchThemeFragment.this.getResources(), AppResources.color.white, null)));
                    }
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding4 = SwitchThemeFragment.this.binding;
                    if (fragmentSwitchThemeBinding4 != null && (tvSwitchToLightMode = fragmentSwitchThemeBinding4.tvSwitchToLightMode) != null) {
                        tvSwitchToLightMode.setTextColor(ResourcesCompat.getColor(SwitchThemeFragment.this.getResources(), AppResources.color.white, null));
                        return;
                    }
                    return;
                }
                return;
            }
            // Resolved from the PRIMARY_COLOR theme attribute before the tag is checked, so this
            // lookup runs on every blur, even for views with other tags.
            int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(SwitchThemeFragment.this.getContext(), R.attr.PRIMARY_COLOR);
            if (Objects.equals(view != null ? view.getTag() : null, "btn_switch_to_dark_mode")) {
                FragmentSwitchThemeBinding fragmentSwitchThemeBinding5 = SwitchThemeFragment.this.binding;
                if (fragmentSwitchThemeBinding5 != null && (rbSwitchToDarkMode2 = fragmentSwitchThemeBinding5.rbSwitchToDarkMode) != null) {
                    rbSwitchToDarkMode2.setButtonTintList(ColorStateList.valueOf(colorAccordingToTheme));
                }
                FragmentSwitchThemeBinding fragmentSwitchThemeBinding6 = SwitchThemeFragment.this.binding;
                if (fragmentSwitchThemeBinding6 != null && (tvSwitchToDarkMode2 = fragmentSwitchThemeBinding6.tvSwitchToDarkMode) != null) {
                    tvSwitchToDarkMode2.setTextColor(colorAccordingToTheme);
                    return;
                }
                return;
            }
            // tag2 keeps its initial null when view is null, and null matches neither tag.
            if (view != null) {
                tag2 = view.getTag();
            }
            if (Objects.equals(tag2, "btn_switch_to_light_mode")) {
                FragmentSwitchThemeBinding fragmentSwitchThemeBinding7 = SwitchThemeFragment.this.binding;
                if (fragmentSwitchThemeBinding7 != null && (rbSwitchToLightMode2 = fragmentSwitchThemeBinding7.rbSwitchToLightMode) != null) {
                    rbSwitchToLightMode2.setButtonTintList(ColorStateList.valueOf(colorAccordingToTheme));
                }
                FragmentSwitchThemeBinding fragmentSwitchThemeBinding8 = SwitchThemeFragment.this.binding;
                if (fragmentSwitchThemeBinding8 != null && (tvSwitchToLightMode2 = fragmentSwitchThemeBinding8.tvSwitchToLightMode) != null) {
                    tvSwitchToLightMode2.setTextColor(colorAccordingToTheme);
                }
            }
        }
    }

    /**
     * The steps run in a fixed order. The mode is persisted first, so it is already saved even if
     * the restart never runs. Dismissing the dialog then fires its dismiss listener, which hides
     * the host's shadow. The restart is posted last. Any exception aborts the remaining steps
     * silently.
     */
    private final void restartApp(boolean isNightMode) {
        try {
            Common.INSTANCE.setNightMode(getContext(), isNightMode);
            Dialog dialog = this.dialogConfirmation;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Posted on the main looper with a 1000 ms delay. The runnable calls getContext()
            // again when it runs, so a fragment detached by then yields null and nothing restarts;
            // a host that is not SettingsActivity also skips the restart.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                try {
                    if (getContext() != null && (getContext() instanceof SettingsActivity)) {
                        Common.INSTANCE.startDashboardAsFreshInstance(getContext(), true);
                    }
                } catch (Exception e) {
                }
            }, 1000L);
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the theme list, finds the stored theme's position, and configures rvTheme before
     * attaching the adapter. The whole body sits in one try, so an exception at any step stops the
     * remaining setup with no visible error.
     */
    private final void setThemeAdapter() {
        // Fallback used when the stored name is empty. It equals the first entry's name, so the
        // fallback selects position 0.
        CharSequence themeName = "Default";
        try {
            // Cleared first so that a repeated call does not append a second copy of every entry.
            this.themeslist.clear();
            // Each entry pairs a display name with a hex colour string. Selection is matched by
            // name, so a stored name must equal one of these strings exactly, including case and
            // spaces.
            this.themeslist.add(new ThemeModel("Default", "#615DFC"));
            this.themeslist.add(new ThemeModel("Navy Blue", "#1A2CAC"));
            this.themeslist.add(new ThemeModel("Blue", "#236DFF"));
            this.themeslist.add(new ThemeModel("Midnight Indigo", "#6A73AD"));
            this.themeslist.add(new ThemeModel("Pink", "#E80074"));
            this.themeslist.add(new ThemeModel("French Rose", "#F25181"));
            this.themeslist.add(new ThemeModel("Onion", "#B1598A"));
            this.themeslist.add(new ThemeModel("Rose Gold", "#BA586A"));
            this.themeslist.add(new ThemeModel("Green", "#196930"));
            this.themeslist.add(new ThemeModel("Parrot Green", "#418700"));
            this.themeslist.add(new ThemeModel("Olive Green", "#7A7B00"));
            this.themeslist.add(new ThemeModel("Pavlova", "#A39E69"));
            this.themeslist.add(new ThemeModel("Seagreen", "#00876F"));
            this.themeslist.add(new ThemeModel("Slate Green", "#5F7E6B"));
            this.themeslist.add(new ThemeModel("Red", "#E50914"));
            this.themeslist.add(new ThemeModel("Maroon", "#8E0000"));
            this.themeslist.add(new ThemeModel("Bittersweet", "#CD4A47"));
            this.themeslist.add(new ThemeModel("Orange", "#D64400"));
            this.themeslist.add(new ThemeModel("Salmon", "#F27151"));
            this.themeslist.add(new ThemeModel("Mustard", "#977100"));
            this.themeslist.add(new ThemeModel("Brown", "#B26319"));
            this.themeslist.add(new ThemeModel("Rustic Bronze", "#966E58"));
            this.themeslist.add(new ThemeModel("Purple", "#B636E7"));
            this.themeslist.add(new ThemeModel("Peacock Blue", "#0081A3"));
            CharSequence themeName1 = Common.INSTANCE.getThemeName(getContext());
            // Example: a stored "Pink" replaces the default, and the loop below stops at i = 4. A
            // stored "" keeps "Default" and selects 0.
            if (themeName1.length() != 0) {
                themeName = themeName1;
            }
            int size = this.themeslist.size();
            // The first match wins because of the break. A stored name absent from the list, such
            // as "Teal", runs all 24 iterations and leaves positionToSelect unchanged.
            for (int i = 0; i < size; i++) {
                if (Objects.equals(this.themeslist.get(i).getThemeName(), themeName)) {
                    this.positionToSelect = i;
                    break;
                }
            }
            // requireContext() throws when the fragment is not attached. The surrounding catch
            // then skips building the adapter and all list configuration.
            Context requireContext = requireContext();
            ThemesAdapter themesAdapter = new ThemesAdapter(requireContext, this.themeslist, this.positionToSelect, requireActivity());
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding = this.binding;
            if (fragmentSwitchThemeBinding != null) {
                DpadRecyclerView rvTheme = fragmentSwitchThemeBinding.rvTheme;
                if (rvTheme != null) {
                    // Lays out no extra space past the end and half the list's width before the
                    // start, so items behind the focused one are already bound when the user
                    // scrolls back. For example, a width of 1200 px gives 600 px of extra space at
                    // the start.
                    rvTheme.setExtraLayoutSpaceStrategy(new ExtraLayoutSpaceStrategy() {
                        @Override
                        public int calculateEndExtraLayoutSpace(RecyclerView.State state) {
                            return 0;
                        }

                        @Override
                        public int calculateStartExtraLayoutSpace(RecyclerView.State state) {
                            Integer width;
                            DpadRecyclerView recyclerView;
                            // Runs during later layout passes, after setThemeAdapter has returned,
                            // so it reads the binding at that moment. width is null only when the
                            // binding or the list is gone.
                            FragmentSwitchThemeBinding binding = SwitchThemeFragment.this.binding;
                            if (binding == null || (recyclerView = binding.rvTheme) == null || (width = Integer.valueOf(recyclerView.getWidth())) == null) {
                                width = null;
                            }
                            Objects.requireNonNull(width);
                            return width.intValue() / 2;
                        }
                    });
                }
            }
            // The offset comes from Common converting 0 with the current context. It is used as
            // the alignment offset from the MIN edge.
            int convertPixeltoDp = Common.INSTANCE.convertPixeltoDp(0, requireContext());
            ParentAlignment.Edge edge = ParentAlignment.Edge.MIN;
            // The 0.5f fraction, with the flag that follows it set to true, aims to hold the
            // focused item at half the list's size from the start edge.
            ParentAlignment parentAlignment = new ParentAlignment(edge, convertPixeltoDp, 0.5f, true, false);
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
            DpadRecyclerView rvTheme3;
            if (fragmentSwitchThemeBinding2 != null && (rvTheme3 = fragmentSwitchThemeBinding2.rvTheme) != null) {
                rvTheme3.setParentAlignment(parentAlignment, true);
            }
            // A single interpolator instance is reused for every scroll. Each D-pad smooth scroll
            // lasts 200 ms at constant speed, whatever dx and dy are.
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding3 = this.binding;
            DpadRecyclerView rvTheme2;
            if (fragmentSwitchThemeBinding3 != null && (rvTheme2 = fragmentSwitchThemeBinding3.rvTheme) != null) {
                rvTheme2.setSmoothScrollBehavior(new DpadRecyclerView.SmoothScrollByBehavior() {
                    @Override
                    public int configSmoothScrollByDuration(int dx, int dy) {
                        return 200;
                    }

                    @Override
                    public Interpolator configSmoothScrollByInterpolator(int dx, int dy) {
                        return linearInterpolator;
                    }
                });
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding4 = this.binding;
            DpadRecyclerView rvTheme5;
            if (fragmentSwitchThemeBinding4 != null && (rvTheme5 = fragmentSwitchThemeBinding4.rvTheme) != null) {
                // Declares that adapter content changes do not resize the list, which lets the
                // list skip a full remeasure on item updates.
                rvTheme5.setHasFixedSize(true);
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding5 = this.binding;
            DpadRecyclerView rvTheme4;
            if (fragmentSwitchThemeBinding5 != null && (rvTheme4 = fragmentSwitchThemeBinding5.rvTheme) != null) {
                // Lets D-pad focus leave the list past its start but keeps it in at the end.
                rvTheme4.setFocusOutAllowed(true, false);
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding6 = this.binding;
            DpadRecyclerView rvTheme6;
            if (fragmentSwitchThemeBinding6 != null && (rvTheme6 = fragmentSwitchThemeBinding6.rvTheme) != null) {
                // Attached after the extra-space, alignment and scroll settings, so the first
                // layout already uses them.
                rvTheme6.setAdapter(themesAdapter);
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding7 = this.binding;
            DpadRecyclerView rvTheme;
            if (fragmentSwitchThemeBinding7 != null && (rvTheme = fragmentSwitchThemeBinding7.rvTheme) != null) {
                rvTheme.addOnLayoutCompletedListener(new DpadRecyclerView.OnLayoutCompletedListener() {
                    @Override
                    public void onLayoutCompleted(RecyclerView.State state) {
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each button opens the confirmation only when its own radio is not already checked, so
     * clicking the current mode does nothing. If the binding or the radio is missing, bool stays
     * null, requireNonNull throws, and the catch swallows it, so no dialog opens.
     */
    private final void setupClickListeners() {
        View darkModeButton;
        View lightModeButton;
        FragmentSwitchThemeBinding fragmentSwitchThemeBinding = this.binding;
        if (!(fragmentSwitchThemeBinding == null || (darkModeButton = fragmentSwitchThemeBinding.btnSwitchToDarkMode) == null)) {
            darkModeButton.setOnClickListener(v -> {
                Boolean bool = null;
                try {
                    CompoundButton rbSwitchToDarkMode;
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
                    if (!(fragmentSwitchThemeBinding2 == null || (rbSwitchToDarkMode = fragmentSwitchThemeBinding2.rbSwitchToDarkMode) == null)) {
                        bool = Boolean.valueOf(rbSwitchToDarkMode.isChecked());
                    }
                    Objects.requireNonNull(bool);
                    if (!bool.booleanValue()) {
                        showConfirmationDialog(true);
                    }
                } catch (Exception e) {
                }
            });
        }
        FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
        // Mirrors the dark-mode handler but passes false, so a confirmed restart applies light
        // mode.
        if (fragmentSwitchThemeBinding2 != null && (lightModeButton = fragmentSwitchThemeBinding2.btnSwitchToLightMode) != null) {
            lightModeButton.setOnClickListener(v -> {
                Boolean bool = null;
                try {
                    CompoundButton rbSwitchToLightMode;
                    FragmentSwitchThemeBinding fragmentSwitchThemeBinding3 = this.binding;
                    if (!(fragmentSwitchThemeBinding3 == null || (rbSwitchToLightMode = fragmentSwitchThemeBinding3.rbSwitchToLightMode) == null)) {
                        bool = Boolean.valueOf(rbSwitchToLightMode.isChecked());
                    }
                    Objects.requireNonNull(bool);
                    if (!bool.booleanValue()) {
                        showConfirmationDialog(false);
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * Gives each mode button its own listener instance. The listener picks the views to recolour
     * from the focused view's tag, so the tags on these buttons must stay
     * "btn_switch_to_dark_mode" and "btn_switch_to_light_mode".
     */
    private final void setupFocusChangeListener() {
        View lightModeButton;
        View darkModeButton;
        FragmentSwitchThemeBinding fragmentSwitchThemeBinding = this.binding;
        if (!(fragmentSwitchThemeBinding == null || (darkModeButton = fragmentSwitchThemeBinding.btnSwitchToDarkMode) == null)) {
            darkModeButton.setOnFocusChangeListener(new OnFocusChangeAccountListener());
        }
        FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
        if (fragmentSwitchThemeBinding2 != null && (lightModeButton = fragmentSwitchThemeBinding2.btnSwitchToLightMode) != null) {
            lightModeButton.setOnFocusChangeListener(new OnFocusChangeAccountListener());
        }
    }

    /**
     * Inflates the binding and stores it before any helper runs, because every helper skips its
     * work when the binding is null. The radios are set from the stored mode so that exactly one
     * is checked. Those states then drive the click handlers, which only react to the unchecked
     * mode.
     */
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        CompoundButton rbSwitchToDarkMode;
        CompoundButton rbSwitchToLightMode2;
        CompoundButton rbSwitchToDarkMode2;
        CompoundButton rbSwitchToLightMode;
        this.binding = FragmentSwitchThemeBinding.inflate(layoutInflater, viewGroup, false);
        // When this is true, dark is checked and light unchecked; when false, the reverse.
        if (Common.INSTANCE.getNightMode(getActivity())) {
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding = this.binding;
            if (!(fragmentSwitchThemeBinding == null || (rbSwitchToDarkMode = fragmentSwitchThemeBinding.rbSwitchToDarkMode) == null)) {
                rbSwitchToDarkMode.setChecked(true);
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
            if (!(fragmentSwitchThemeBinding2 == null || (rbSwitchToLightMode2 = fragmentSwitchThemeBinding2.rbSwitchToLightMode) == null)) {
                rbSwitchToLightMode2.setChecked(false);
            }
        } else {
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding3 = this.binding;
            if (!(fragmentSwitchThemeBinding3 == null || (rbSwitchToDarkMode2 = fragmentSwitchThemeBinding3.rbSwitchToDarkMode) == null)) {
                rbSwitchToDarkMode2.setChecked(false);
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding4 = this.binding;
            if (!(fragmentSwitchThemeBinding4 == null || (rbSwitchToLightMode = fragmentSwitchThemeBinding4.rbSwitchToLightMode) == null)) {
                rbSwitchToLightMode.setChecked(true);
            }
        }
        // Click and focus listeners are wired before the list is built. setThemeAdapter also
        // catches its own exceptions, so a failure there cannot prevent the root view from being
        // returned.
        setupClickListeners();
        setupFocusChangeListener();
        setThemeAdapter();
        FragmentSwitchThemeBinding fragmentSwitchThemeBinding5 = this.binding;
        if (fragmentSwitchThemeBinding5 != null) {
            return fragmentSwitchThemeBinding5.getRoot();
        }
        return null;
    }

    /**
     * Called from outside the fragment. It moves focus to the button of the currently stored mode
     * rather than to the theme list, so initial focus lands on an already-checked option. Any
     * exception is swallowed.
     */
    public final void requestFocusFirstItem() {
        View lightModeButton;
        View darkModeButton;
        try {
            if (Common.INSTANCE.getNightMode(getActivity())) {
                FragmentSwitchThemeBinding fragmentSwitchThemeBinding = this.binding;
                if (fragmentSwitchThemeBinding != null && (darkModeButton = fragmentSwitchThemeBinding.btnSwitchToDarkMode) != null) {
                    darkModeButton.requestFocus();
                    return;
                }
                return;
            }
            FragmentSwitchThemeBinding fragmentSwitchThemeBinding2 = this.binding;
            if (fragmentSwitchThemeBinding2 != null && (lightModeButton = fragmentSwitchThemeBinding2.btnSwitchToLightMode) != null) {
                lightModeButton.requestFocus();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates a new dialog on every call and shows it at once. show() runs the dialog's onCreate,
     * which builds its views. The host's shadow is shown here and hidden by the dismiss listener,
     * so the two calls always pair up through dismissal. requireActivity() is outside any try
     * here, but both callers invoke this method inside their own try.
     */
    public final void showConfirmationDialog(boolean isNightMode) {
        SettingsActivity settingsActivity;
        this.dialogConfirmation = new CustomDialogConfirmation(requireActivity(), isNightMode);
        Dialog dialog = this.dialogConfirmation;
        if (dialog != null) {
            dialog.show();
        }
        try {
            Context context = getContext();
            if (context instanceof SettingsActivity) {
                settingsActivity = (SettingsActivity) context;
            } else {
                settingsActivity = null;
            }
            if (settingsActivity != null) {
                settingsActivity.showDialogShadow();
            }
        } catch (Exception e) {
        }
        Dialog dialog2 = this.dialogConfirmation;
        if (dialog2 != null) {
            // Swallow the back key so the dialog can only be closed through its buttons
            dialog2.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Other keys return false, so D-pad navigation between the dialog's two
                    // buttons still gets default handling.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        Dialog dialog3 = this.dialogConfirmation;
        if (dialog3 != null) {
            // Fires both for the restart path, where restartApp dismisses the dialog, and for
            // cancel, so the host shadow is hidden either way.
            dialog3.setOnDismissListener(dialogInterface -> {
                SettingsActivity activity;
                try {
                    Context context = getContext();
                    if (context instanceof SettingsActivity) {
                        activity = (SettingsActivity) context;
                    } else {
                        activity = null;
                    }
                    if (activity != null) {
                        activity.hideDialogShadow();
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * An inner, non-static class, so its restart button can call the enclosing fragment's
     * restartApp. Its view fields stay null until onCreate runs on the first show().
     */
    public final class CustomDialogConfirmation extends Dialog {

        @NotNull
        private final Activity activity;

        @Nullable
        private LinearLayout btnCancel;

        @Nullable
        private LinearLayout btnExit;
        /**
         * The mode applied if the user confirms. It also selects which mode label is inserted into
         * the message.
         */
        private final boolean isNightMode;

        @Nullable
        private TextView tvMessage;

        @Nullable
        private TextView tvNegativeButton;

        @Nullable
        private TextView tvPositiveButton;

        @Nullable
        private TextView tvTitle;

        /**
         * Declared inside the dialog, this class shadows the fragment's listener of the same name,
         * so the new OnFocusChangeAccountListener() calls in onCreate create this version. It
         * recolours the positive or negative label, matched by the "btn_exit" or "btn_cancel" tag:
         * white on focus and the primary colour on blur.
         */
        public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
            public OnFocusChangeAccountListener() {
            }

            @Override
            public void onFocusChange(@Nullable View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            TextView tvPositiveButton = CustomDialogConfirmation.this.getTvPositiveButton();
                            if (tvPositiveButton != null) {
                                tvPositiveButton.setTextColor(ResourcesCompat.getColor(CustomDialogConfirmation.this.getContext().getResources(), AppResources.color.white, null));
                            }
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            TextView tvNegativeButton = CustomDialogConfirmation.this.getTvNegativeButton();
                            if (tvNegativeButton != null) {
                                tvNegativeButton.setTextColor(ResourcesCompat.getColor(CustomDialogConfirmation.this.getContext().getResources(), AppResources.color.white, null));
                            }
                        }
                    } catch (Exception e) {
                    }
                } else {
                    try {
                        // The colour is resolved against the dialog's own context. Any failure
                        // leaves the label's colour unchanged.
                        int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(CustomDialogConfirmation.this.getContext(), R.attr.PRIMARY_COLOR);
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            TextView tvPositiveButton2 = CustomDialogConfirmation.this.getTvPositiveButton();
                            if (tvPositiveButton2 != null) {
                                tvPositiveButton2.setTextColor(colorAccordingToTheme);
                            }
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            TextView tvNegativeButton2 = CustomDialogConfirmation.this.getTvNegativeButton();
                            if (tvNegativeButton2 != null) {
                                tvNegativeButton2.setTextColor(colorAccordingToTheme);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }

        /**
         * Only stores its arguments. View lookup and listener wiring wait until onCreate.
         */
        public CustomDialogConfirmation(@NotNull Activity activity, boolean isNightMode) {
            super(activity);
            this.activity = activity;
            this.isNightMode = isNightMode;
        }

        /**
         * This getter and the others below return null until onCreate has looked up the views. The
         * focus listener reads its labels through these getters.
         */
        @Nullable
        public final LinearLayout getBtnCancel() {
            return this.btnCancel;
        }

        @Nullable
        public final LinearLayout getBtnExit() {
            return this.btnExit;
        }

        @Nullable
        public final TextView getTvMessage() {
            return this.tvMessage;
        }

        @Nullable
        public final TextView getTvNegativeButton() {
            return this.tvNegativeButton;
        }

        @Nullable
        public final TextView getTvPositiveButton() {
            return this.tvPositiveButton;
        }

        @Nullable
        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        /**
         * Looks up the views, attaches focus listeners, fills the texts, focuses the restart
         * button and only then sets the click handlers. The focus listeners are attached before
         * requestFocus so that the restart label turns white as soon as the dialog opens.
         */
        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            setContentView(AppResources.layout.custom_layout_exit_app);
            this.btnExit = (LinearLayout) findViewById(AppResources.id.btn_exit);
            this.btnCancel = (LinearLayout) findViewById(AppResources.id.btn_cancel);
            this.tvTitle = (TextView) findViewById(AppResources.id.container_top);
            this.tvMessage = (TextView) findViewById(AppResources.id.title_exit_app);
            this.tvPositiveButton = (TextView) findViewById(AppResources.id.tv_positive_button);
            this.tvNegativeButton = (TextView) findViewById(AppResources.id.tv_negative_button);
            View exitView = this.btnExit;
            if (exitView != null) {
                exitView.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
            View cancelView = this.btnCancel;
            if (cancelView != null) {
                cancelView.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
            // The chosen mode's label becomes the format argument of the restart message.
            String string = this.isNightMode ? getContext().getString(AppResources.string.dark_mode) : getContext().getString(AppResources.string.light_mode);
            TextView positiveText = this.tvPositiveButton;
            if (positiveText != null) {
                positiveText.setText(getContext().getString(AppResources.string.restart));
            }
            TextView titleText = this.tvTitle;
            if (titleText != null) {
                titleText.setText(getContext().getString(AppResources.string.restart_app));
            }
            TextView messageText = this.tvMessage;
            if (messageText != null) {
                messageText.setText(getContext().getString(AppResources.string.app_needs_a_restart_to_load_theme, string));
            }
            // The initial focus goes to restart rather than cancel, so pressing select right away
            // confirms the switch.
            View focusView = this.btnExit;
            if (focusView != null) {
                focusView.requestFocus();
            }
            View exitClickView = this.btnExit;
            if (exitClickView != null) {
                // Reads the dialog's isNightMode field and calls the fragment's restartApp, which
                // dismisses the dialog stored in dialogConfirmation. When the dialog was opened
                // through showConfirmationDialog, that is this same instance.
                exitClickView.setOnClickListener(v -> restartApp(isNightMode));
            }
            View cancelClickView = this.btnCancel;
            if (cancelClickView != null) {
                // Cancel only closes the dialog. The stored mode and the radios stay unchanged,
                // and the dismiss listener still hides the host shadow.
                cancelClickView.setOnClickListener(v -> dismiss());
            }
        }

        /**
         * This setter and the others below replace stored view references. Because the focus
         * listener reads labels through the getters, a replaced label is the one that gets
         * recoloured.
         */
        public final void setBtnCancel(@Nullable LinearLayout linearLayout) {
            this.btnCancel = linearLayout;
        }

        public final void setBtnExit(@Nullable LinearLayout linearLayout) {
            this.btnExit = linearLayout;
        }

        public final void setTvMessage(@Nullable TextView textView) {
            this.tvMessage = textView;
        }

        public final void setTvNegativeButton(@Nullable TextView textView) {
            this.tvNegativeButton = textView;
        }

        public final void setTvPositiveButton(@Nullable TextView textView) {
            this.tvPositiveButton = textView;
        }

        public final void setTvTitle(@Nullable TextView textView) {
            this.tvTitle = textView;
        }
    }
}
