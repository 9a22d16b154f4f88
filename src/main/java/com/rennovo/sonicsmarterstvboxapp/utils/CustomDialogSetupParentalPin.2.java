package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Dialog;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog for setting up a parental PIN, driven by an on-screen keyboard from the bound layout. Its
 * keys are plain views that need focus handling attached one by one.
 */
public final class CustomDialogSetupParentalPin extends Dialog{

    /**
     * Nullable because the binding may not exist yet when methods run. Every access in this class
     * goes through an explicit null check rather than assuming the layout has been inflated.
     */
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;

    // Gives every key of the custom keyboard the shared focus listener
    private void setOnFocusChangeListeners() {
        // Each block re-checks the binding, the nested keyboard layout and the single key before
        // touching it. If the binding is still null, every block is skipped and the method does
        // nothing, without throwing. If one key is absent from the inflated layout, only that key
        // is left without a listener and the rest are still wired. Keep this three-part guard on
        // any key added below, or a missing view will crash the dialog instead of being ignored.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.btnSave != null) {
            // A fresh OnFocusChangeAccountListener is built for every key, so no listener instance
            // is shared between views. Any state such a listener might hold therefore stays per
            // key. Switching to one shared instance would change that and should be checked
            // against the listener's own code first.
            bindingSetupParentalPin.layoutCustomKeyboard.btnSave.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        // Cancel gets the same focus listener as Save, so the two action buttons react to focus in
        // the same way as the character keys.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.btnCancel != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.btnCancel.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        // The letter keys A through Z follow, one block per key in alphabetical order. The order
        // only affects the sequence of assignment, because each block targets a different view and
        // does not depend on the ones before it.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetA != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetA.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetB != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetB.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetC != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetC.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetD != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetD.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetE != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetE.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetF != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetF.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetG != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetG.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetH != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetH.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetI != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetI.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetJ != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetJ.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetK != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetK.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetL != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetL.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetM != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetM.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetN != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetN.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetO != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetO.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetP != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetP.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetQ != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetQ.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetR != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetR.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetS != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetS.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetT != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetT.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetU != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetU.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetV != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetV.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetW != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetW.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetX != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetX.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetY != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetY.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.alphabetZ != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.alphabetZ.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        // The digit keys 0 through 9 get the same treatment as the letters, each in its own
        // guarded block. Adding or removing a key from the layout means adding or removing its
        // block here, because no loop walks the keyboard's children.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number0 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number0.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number1 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number1.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number2 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number2.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number3 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number3.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number4 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number4.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number5 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number5.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number6 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number6.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number7 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number7.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number8 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number8.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.number9 != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.number9.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        // Backspace is wired like any other key. Its focus handling is independent of whatever
        // editing action it performs elsewhere.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.backspace != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.backspace.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        // The password visibility toggle is the last view given the listener. Any later key added
        // to the keyboard must get its own block, or it will have no focus listener at all.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
            // Calling this method more than once replaces the listener on every key with a new
            // instance rather than stacking them, because setOnFocusChangeListener keeps only one
            // listener per view.
            bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }


    }

}
