/*
 * Wraps the inflated switch-theme layout and gives callers typed references to its views. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each required
 * child by id, stops at the first one that is absent, and otherwise passes all of them to the
 * private constructor. The object holds only final references, so each field is set once and
 * points into the view tree it was bound from. The root must be a ConstraintLayout, because both
 * rootView and llContainer are casts of it.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentSwitchThemeBinding {
    /**
     * This is the same object as llContainer. It is private, so callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout btnSwitchToDarkMode;

    public final LinearLayout btnSwitchToLightMode;

    public final LinearLayout containerDummy;

    /**
     * This view is not looked up by id. bind fills it with the root view itself, cast to
     * ConstraintLayout, so this field and getRoot return the same instance.
     */
    public final ConstraintLayout llContainer;

    public final RadioButton rbDefault;

    public final RadioButton rbFbBlue;

    public final RadioButton rbGreen;

    public final RadioButton rbMustard;

    public final RadioButton rbOrange;

    public final RadioButton rbParrotgreen;

    public final RadioButton rbPink;

    public final RadioButton rbPurple;

    public final RadioButton rbRed;

    public final RadioButton rbSeagreen;

    public final RadioButton rbSwitchToDarkMode;

    public final RadioButton rbSwitchToLightMode;

    public final DpadRecyclerView rvTheme;

    public final TextView tvSwitchToDarkMode;

    public final TextView tvSwitchToLightMode;

    /**
     * Private, so instances come only from bind, which has already checked that no view is null.
     * The constructor stores its arguments in order and does no further checks.
     */
    private FragmentSwitchThemeBinding(ConstraintLayout rootView,
            LinearLayout btnSwitchToDarkMode, LinearLayout btnSwitchToLightMode,
            LinearLayout containerDummy, ConstraintLayout llContainer, RadioButton rbDefault,
            RadioButton rbFbBlue, RadioButton rbGreen, RadioButton rbMustard, RadioButton rbOrange,
            RadioButton rbParrotgreen, RadioButton rbPink, RadioButton rbPurple, RadioButton rbRed,
            RadioButton rbSeagreen, RadioButton rbSwitchToDarkMode, RadioButton rbSwitchToLightMode,
            DpadRecyclerView rvTheme, TextView tvSwitchToDarkMode, TextView tvSwitchToLightMode) {
        this.rootView = rootView;
        this.btnSwitchToDarkMode = btnSwitchToDarkMode;
        this.btnSwitchToLightMode = btnSwitchToLightMode;
        this.containerDummy = containerDummy;
        this.llContainer = llContainer;
        this.rbDefault = rbDefault;
        this.rbFbBlue = rbFbBlue;
        this.rbGreen = rbGreen;
        this.rbMustard = rbMustard;
        this.rbOrange = rbOrange;
        this.rbParrotgreen = rbParrotgreen;
        this.rbPink = rbPink;
        this.rbPurple = rbPurple;
        this.rbRed = rbRed;
        this.rbSeagreen = rbSeagreen;
        this.rbSwitchToDarkMode = rbSwitchToDarkMode;
        this.rbSwitchToLightMode = rbSwitchToLightMode;
        this.rvTheme = rvTheme;
        this.tvSwitchToDarkMode = tvSwitchToDarkMode;
        this.tvSwitchToLightMode = tvSwitchToLightMode;
    }

    /**
     * Returns exactly the view that bind was called with, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks the views up in a fixed order and assigns id before each lookup, so a null result
     * leaves the labeled block with id naming that view. Example: if rb_green is absent, the two
     * buttons, container_dummy, rb_default and rb_fbBlue are found first. The rb_green lookup then
     * returns null, and the exception names rb_green, not any later view.
     */
    public static FragmentSwitchThemeBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Success returns from inside this block, so leaving it through a break is the only way to
        // reach the throw below.
        missingId: {
            id = AppResources.id.btn_switch_to_dark_mode;
            LinearLayout btnSwitchToDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchToDarkMode == null) {
                break missingId;
            }

            id = AppResources.id.btn_switch_to_light_mode;
            LinearLayout btnSwitchToLightMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchToLightMode == null) {
                break missingId;
            }

            id = AppResources.id.container_dummy;
            LinearLayout containerDummy = ViewBindings.findChildViewById(rootView, id);
            if (containerDummy == null) {
                break missingId;
            }

            // Because this cast sits in the middle of the sequence, a root that is not a
            // ConstraintLayout fails with ClassCastException once the first three lookups succeed.
            // That happens before any radio button is checked.
            ConstraintLayout llContainer = (ConstraintLayout) rootView;

            id = AppResources.id.rb_default;
            RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbDefault == null) {
                break missingId;
            }

            id = AppResources.id.rb_fbBlue;
            RadioButton rbFbBlue = ViewBindings.findChildViewById(rootView, id);
            if (rbFbBlue == null) {
                break missingId;
            }

            id = AppResources.id.rb_green;
            RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
            if (rbGreen == null) {
                break missingId;
            }

            id = AppResources.id.rb_mustard;
            RadioButton rbMustard = ViewBindings.findChildViewById(rootView, id);
            if (rbMustard == null) {
                break missingId;
            }

            id = AppResources.id.rb_orange;
            RadioButton rbOrange = ViewBindings.findChildViewById(rootView, id);
            if (rbOrange == null) {
                break missingId;
            }

            id = AppResources.id.rb_parrotgreen;
            RadioButton rbParrotgreen = ViewBindings.findChildViewById(rootView, id);
            if (rbParrotgreen == null) {
                break missingId;
            }

            id = AppResources.id.rb_pink;
            RadioButton rbPink = ViewBindings.findChildViewById(rootView, id);
            if (rbPink == null) {
                break missingId;
            }

            id = AppResources.id.rb_purple;
            RadioButton rbPurple = ViewBindings.findChildViewById(rootView, id);
            if (rbPurple == null) {
                break missingId;
            }

            id = AppResources.id.rb_red;
            RadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
            if (rbRed == null) {
                break missingId;
            }

            id = AppResources.id.rb_seagreen;
            RadioButton rbSeagreen = ViewBindings.findChildViewById(rootView, id);
            if (rbSeagreen == null) {
                break missingId;
            }

            id = AppResources.id.rb_switch_to_dark_mode;
            RadioButton rbSwitchToDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (rbSwitchToDarkMode == null) {
                break missingId;
            }

            id = AppResources.id.rb_switch_to_light_mode;
            RadioButton rbSwitchToLightMode = ViewBindings.findChildViewById(rootView, id);
            if (rbSwitchToLightMode == null) {
                break missingId;
            }

            id = AppResources.id.rv_theme;
            DpadRecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
            if (rvTheme == null) {
                break missingId;
            }

            id = AppResources.id.tv_switch_to_dark_mode;
            TextView tvSwitchToDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchToDarkMode == null) {
                break missingId;
            }

            id = AppResources.id.tv_switch_to_light_mode;
            TextView tvSwitchToLightMode = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchToLightMode == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. The root is cast again for
            // rootView, giving the same object as llContainer.
            return new FragmentSwitchThemeBinding((ConstraintLayout) rootView, btnSwitchToDarkMode,
                    btnSwitchToLightMode, containerDummy, llContainer, rbDefault, rbFbBlue, rbGreen,
                    rbMustard, rbOrange, rbParrotgreen, rbPink, rbPurple, rbRed, rbSeagreen,
                    rbSwitchToDarkMode, rbSwitchToLightMode, rvTheme, tvSwitchToDarkMode,
                    tvSwitchToLightMode);
        }
        // getResourceName turns the int id into its package:type/entry form, so the message names
        // the view instead of showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // For the rb_green case traced above, the message ends in id/rb_green.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentSwitchThemeBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentSwitchThemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot set to false. With true, inflate would return the
        // parent instead of the layout root, and bind would search the wrong view.
        View root = inflater.inflate(AppResources.layout.fragment_switch_theme, parent, false);
        // Attaching by hand afterwards has the same end result as attachToRoot true, while root
        // still points at the inflated layout. A true flag with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
