package com.rennovo.sonicsmarterstvboxapp.utils;

import helpers.NullGuard;
import android.app.Dialog;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;
import com.rennovo.sonicsmarterstvboxapp.databinding.LayoutCustomKeyboardBinding;

import theme.ThemeColors;
import compat.ResourceColors;
import org.jetbrains.annotations.Nullable;

import base.UnitValue;

/**
 * Dialog for setting up a parental PIN, driven by an on-screen keyboard whose keys are reached
 * through the data-binding object held in bindingSetupParentalPin.
 */
public final class CustomDialogSetupParentalPin extends Dialog {
    /**
     * Stays null until a binding is assigned. Every recolouring branch below checks it, so focus
     * events that arrive before then, or after it is cleared, change nothing.
     */
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;

    /**
     * Recolours the keyboard's text and icon views when they gain or lose focus, using
     * white while focused and the current theme colour otherwise.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        /**
         * The view argument is used only for its tag. The colour is applied to the matching field
         * of the bound keyboard layout, not to the view passed in. So a key works here only if its
         * tag string in the layout matches one of the literals below exactly. A view with no tag,
         * or with a tag that is not listed, falls through every branch and keeps its current
         * colour. When z is true the key is painted white; when it is false it is painted with the
         * theme text colour. Any exception in either path is caught and dropped, so a focus change
         * never fails because of a recolouring problem.
         */
        @Override
        public void onFocusChange(@Nullable View view, boolean z) {
            // The focused and unfocused paths handle the same tags in the same order. A new key
            // needs a branch in both. Otherwise it turns white on focus and never goes back, or
            // the other way round.
            if (z) {
                // Everything in this path is inside the try, including the resource lookup. A
                // missing colour resource or a failed lookup leaves the key unchanged instead of
                // ending the focus callback with an exception.
                try {
                    // Tags are compared in order and the first match wins. The tags are all
                    // distinct, so the order only changes how many comparisons are made before a
                    // match. It never changes which view is recoloured. The tag is read again for
                    // each comparison.
                    if (view != null && NullGuard.areEqual(view.getTag(), "btn_save")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvSave;
                        // Each link of the binding chain is checked for null in turn: the dialog
                        // binding, the nested keyboard binding, then the key itself. This lets the
                        // same code run with a layout variant that leaves a key out, such as a
                        // keyboard without a save button.
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvSave = layoutCustomKeyboard.tvSave) != null) {
                            // White is looked up from the app resources again on every focus gain.
                            // The theme is given as null, so no theme attribute can change the
                            // result.
                            tvSave.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "btn_cancel")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvCancel;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvCancel = layoutCustomKeyboard.tvCancel) != null) {
                            tvCancel.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_a")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetA;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetA = layoutCustomKeyboard.alphabetA) != null) {
                            alphabetA.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_b")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetB;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetB = layoutCustomKeyboard.alphabetB) != null) {
                            alphabetB.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_c")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetC;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetC = layoutCustomKeyboard.alphabetC) != null) {
                            alphabetC.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_d")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetD;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetD = layoutCustomKeyboard.alphabetD) != null) {
                            alphabetD.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_e")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetE;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetE = layoutCustomKeyboard.alphabetE) != null) {
                            alphabetE.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_f")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetF;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetF = layoutCustomKeyboard.alphabetF) != null) {
                            alphabetF.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_g")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetG;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetG = layoutCustomKeyboard.alphabetG) != null) {
                            alphabetG.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_h")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetH;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetH = layoutCustomKeyboard.alphabetH) != null) {
                            alphabetH.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_i")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetI;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetI = layoutCustomKeyboard.alphabetI) != null) {
                            alphabetI.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_j")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetJ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetJ = layoutCustomKeyboard.alphabetJ) != null) {
                            alphabetJ.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_k")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetK;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetK = layoutCustomKeyboard.alphabetK) != null) {
                            alphabetK.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_l")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetL;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetL = layoutCustomKeyboard.alphabetL) != null) {
                            alphabetL.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_m")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetM;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetM = layoutCustomKeyboard.alphabetM) != null) {
                            alphabetM.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_n")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetN;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetN = layoutCustomKeyboard.alphabetN) != null) {
                            alphabetN.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_o")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetO;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetO = layoutCustomKeyboard.alphabetO) != null) {
                            alphabetO.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_p")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetP;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetP = layoutCustomKeyboard.alphabetP) != null) {
                            alphabetP.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_q")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetQ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetQ = layoutCustomKeyboard.alphabetQ) != null) {
                            alphabetQ.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_r")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetR;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetR = layoutCustomKeyboard.alphabetR) != null) {
                            alphabetR.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_s")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetS;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetS = layoutCustomKeyboard.alphabetS) != null) {
                            alphabetS.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_t")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetT;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetT = layoutCustomKeyboard.alphabetT) != null) {
                            alphabetT.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_u")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetU;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetU = layoutCustomKeyboard.alphabetU) != null) {
                            alphabetU.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_v")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetV;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetV = layoutCustomKeyboard.alphabetV) != null) {
                            alphabetV.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_w")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetW;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetW = layoutCustomKeyboard.alphabetW) != null) {
                            alphabetW.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_x")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetX;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetX = layoutCustomKeyboard.alphabetX) != null) {
                            alphabetX.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_y")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetY;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetY = layoutCustomKeyboard.alphabetY) != null) {
                            alphabetY.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_z")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetZ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetZ = layoutCustomKeyboard.alphabetZ) != null) {
                            alphabetZ.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_1")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number1;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number1 = layoutCustomKeyboard.number1) != null) {
                            number1.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_2")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number2;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number2 = layoutCustomKeyboard.number2) != null) {
                            number2.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_3")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number3;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number3 = layoutCustomKeyboard.number3) != null) {
                            number3.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_4")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number4;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number4 = layoutCustomKeyboard.number4) != null) {
                            number4.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_5")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number5;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number5 = layoutCustomKeyboard.number5) != null) {
                            number5.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_6")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number6;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number6 = layoutCustomKeyboard.number6) != null) {
                            number6.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_7")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number7;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number7 = layoutCustomKeyboard.number7) != null) {
                            number7.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_8")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number8;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number8 = layoutCustomKeyboard.number8) != null) {
                            number8.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_9")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number9;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number9 = layoutCustomKeyboard.number9) != null) {
                            number9.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_0")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number0;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number0 = layoutCustomKeyboard.number0) != null) {
                            number0.setTextColor(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null));
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "toggle_password")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView togglePassword;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (togglePassword = layoutCustomKeyboard.togglePassword) != null) {
                            // SRC_IN is given explicitly here. The unfocused path uses the
                            // single-argument setColorFilter, which on Android applies SRC_ATOP.
                            // The two blend modes give the same result only for icons whose pixels
                            // are fully opaque or fully transparent.
                            togglePassword.setColorFilter(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "backspace")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView backspace;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (backspace = layoutCustomKeyboard.backspace) != null) {
                            backspace.setColorFilter(ResourceColors.getColor(getContext().getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    }
                    UnitValue unit = UnitValue.INSTANCE;
                } catch (Exception e) {
                    UnitValue unit = UnitValue.INSTANCE;
                }
            } else {
                // A separate try covers the unfocused path, so a failure here cannot be confused
                // with one in the focused path.
                try {
                    // The theme text colour is resolved once, before the tag is checked, and
                    // shared by whichever branch matches. It is resolved even when the tag matches
                    // nothing. If this call throws, the catch below skips every branch, and the
                    // key keeps whatever colour it had while focused.
                    int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(getContext(), ThemeColors.themeTextColor);
                    // The branches must mirror the focused path tag for tag. Focus leaving a key
                    // restores that same key's colour, and the key is found again through its tag.
                    if (view != null && NullGuard.areEqual(view.getTag(), "btn_save")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvSave;
                        // The same null chain as on focus gain. If the binding is gone by the time
                        // focus leaves, the key keeps the white it was given earlier.
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvSave = layoutCustomKeyboard.tvSave) != null) {
                            // The int colour comes straight from the shared theme lookup. Unlike
                            // the focused path, nothing is read from resources here.
                            tvSave.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "btn_cancel")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvCancel;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvCancel = layoutCustomKeyboard.tvCancel) != null) {
                            tvCancel.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_a")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetA;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetA = layoutCustomKeyboard.alphabetA) != null) {
                            alphabetA.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_b")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetB;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetB = layoutCustomKeyboard.alphabetB) != null) {
                            alphabetB.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_c")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetC;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetC = layoutCustomKeyboard.alphabetC) != null) {
                            alphabetC.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_d")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetD;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetD = layoutCustomKeyboard.alphabetD) != null) {
                            alphabetD.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_e")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetE;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetE = layoutCustomKeyboard.alphabetE) != null) {
                            alphabetE.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_f")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetF;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetF = layoutCustomKeyboard.alphabetF) != null) {
                            alphabetF.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_g")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetG;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetG = layoutCustomKeyboard.alphabetG) != null) {
                            alphabetG.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_h")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetH;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetH = layoutCustomKeyboard.alphabetH) != null) {
                            alphabetH.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_i")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetI;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetI = layoutCustomKeyboard.alphabetI) != null) {
                            alphabetI.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_j")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetJ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetJ = layoutCustomKeyboard.alphabetJ) != null) {
                            alphabetJ.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_k")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetK;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetK = layoutCustomKeyboard.alphabetK) != null) {
                            alphabetK.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_l")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetL;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetL = layoutCustomKeyboard.alphabetL) != null) {
                            alphabetL.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_m")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetM;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetM = layoutCustomKeyboard.alphabetM) != null) {
                            alphabetM.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_n")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetN;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetN = layoutCustomKeyboard.alphabetN) != null) {
                            alphabetN.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_o")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetO;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetO = layoutCustomKeyboard.alphabetO) != null) {
                            alphabetO.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_p")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetP;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetP = layoutCustomKeyboard.alphabetP) != null) {
                            alphabetP.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_q")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetQ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetQ = layoutCustomKeyboard.alphabetQ) != null) {
                            alphabetQ.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_r")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetR;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetR = layoutCustomKeyboard.alphabetR) != null) {
                            alphabetR.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_s")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetS;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetS = layoutCustomKeyboard.alphabetS) != null) {
                            alphabetS.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_t")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetT;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetT = layoutCustomKeyboard.alphabetT) != null) {
                            alphabetT.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_u")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetU;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetU = layoutCustomKeyboard.alphabetU) != null) {
                            alphabetU.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_v")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetV;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetV = layoutCustomKeyboard.alphabetV) != null) {
                            alphabetV.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_w")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetW;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetW = layoutCustomKeyboard.alphabetW) != null) {
                            alphabetW.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_x")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetX;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetX = layoutCustomKeyboard.alphabetX) != null) {
                            alphabetX.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_y")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetY;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetY = layoutCustomKeyboard.alphabetY) != null) {
                            alphabetY.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "alphabet_z")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetZ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetZ = layoutCustomKeyboard.alphabetZ) != null) {
                            alphabetZ.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_1")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number1;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number1 = layoutCustomKeyboard.number1) != null) {
                            number1.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_2")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number2;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number2 = layoutCustomKeyboard.number2) != null) {
                            number2.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_3")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number3;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number3 = layoutCustomKeyboard.number3) != null) {
                            number3.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_4")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number4;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number4 = layoutCustomKeyboard.number4) != null) {
                            number4.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_5")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number5;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number5 = layoutCustomKeyboard.number5) != null) {
                            number5.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_6")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number6;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number6 = layoutCustomKeyboard.number6) != null) {
                            number6.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_7")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number7;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number7 = layoutCustomKeyboard.number7) != null) {
                            number7.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_8")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number8;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number8 = layoutCustomKeyboard.number8) != null) {
                            number8.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_9")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number9;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number9 = layoutCustomKeyboard.number9) != null) {
                            number9.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "number_0")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number0;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number0 = layoutCustomKeyboard.number0) != null) {
                            number0.setTextColor(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "toggle_password")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView togglePassword;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (togglePassword = layoutCustomKeyboard.togglePassword) != null) {
                            // The single-argument setColorFilter is used here, with Android's
                            // default blend mode, not the explicit SRC_IN used on focus gain.
                            togglePassword.setColorFilter(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    } else if (view != null && NullGuard.areEqual(view.getTag(), "backspace")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView backspace;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (backspace = layoutCustomKeyboard.backspace) != null) {
                            // The backspace icon is restored the same way as the password toggle,
                            // so both icons behave alike when focus leaves them.
                            backspace.setColorFilter(colorAccordingToTheme);
                            UnitValue unit = UnitValue.INSTANCE;
                        }
                    }
                    UnitValue unit = UnitValue.INSTANCE;
                } catch (Exception e) {
                    UnitValue unit = UnitValue.INSTANCE;
                }
            }
        }
    }
}
