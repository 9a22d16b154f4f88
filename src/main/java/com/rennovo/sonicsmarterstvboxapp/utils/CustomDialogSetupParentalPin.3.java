package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;
import org.jetbrains.annotations.Nullable;

/**
 * Dialog for setting a parental PIN entered across eight fields (et1 to et8). The binding is
 * nullable, so every access re-reads it and checks for null; until it is assigned,
 * setTextTransformation changes nothing.
 */
public final class CustomDialogSetupParentalPin extends Dialog {
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;

    // Shows the PIN digits in plain text when show is true, masks them otherwise.
    private final void setTextTransformation(boolean show) {
        // Both branches touch the same eight fields in the same order, so adding or removing a PIN
        // field means editing both branches, or some digits will stay masked or visible after a
        // toggle.
        if (!show) {
            // The field is re-read before each digit rather than cached once. A binding cleared
            // mid-call therefore skips only the remaining fields, and no NullPointerException is
            // thrown.
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin != null) {
                TextView editText1 = bindingSetupParentalPin.et1;
                // Each field is null-checked separately, so a binding that lacks one of the views
                // still has the others updated.
                if (editText1 != null) {
                    // PasswordTransformationMethod only changes how the text is displayed. The
                    // entered digits stay unchanged in the field, so code reading the PIN gets the
                    // same value whether it is masked or shown.
                    editText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin1 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin1 != null) {
                TextView editText2 = bindingSetupParentalPin1.et2;
                if (editText2 != null) {
                    editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin2 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin2 != null) {
                TextView editText3 = bindingSetupParentalPin2.et3;
                if (editText3 != null) {
                    editText3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin3 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin3 != null) {
                TextView editText4 = bindingSetupParentalPin3.et4;
                if (editText4 != null) {
                    editText4.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin4 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin4 != null) {
                TextView editText5 = bindingSetupParentalPin4.et5;
                if (editText5 != null) {
                    editText5.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin5 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin5 != null) {
                TextView editText6 = bindingSetupParentalPin5.et6;
                if (editText6 != null) {
                    editText6.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin6 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin6 != null) {
                TextView editText7 = bindingSetupParentalPin6.et7;
                if (editText7 != null) {
                    editText7.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin7 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin7 != null) {
                TextView editText8 = bindingSetupParentalPin7.et8;
                if (editText8 != null) {
                    editText8.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        } else {
            // HideReturnsTransformationMethod removes the masking and shows the digits as typed.
            // Setting the method replaces the transformation on every field, so the result does
            // not depend on what was set before and repeated calls leave the same state.
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin != null) {
                TextView editText1 = bindingSetupParentalPin.et1;
                if (editText1 != null) {
                    // The getInstance() calls return shared transformation objects. Applying them
                    // to all eight fields does not create per-field state.
                    editText1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin1 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin1 != null) {
                TextView editText2 = bindingSetupParentalPin1.et2;
                if (editText2 != null) {
                    editText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin2 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin2 != null) {
                TextView editText3 = bindingSetupParentalPin2.et3;
                if (editText3 != null) {
                    editText3.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin3 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin3 != null) {
                TextView editText4 = bindingSetupParentalPin3.et4;
                if (editText4 != null) {
                    editText4.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin4 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin4 != null) {
                TextView editText5 = bindingSetupParentalPin4.et5;
                if (editText5 != null) {
                    editText5.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin5 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin5 != null) {
                TextView editText6 = bindingSetupParentalPin5.et6;
                if (editText6 != null) {
                    editText6.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin6 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin6 != null) {
                TextView editText7 = bindingSetupParentalPin6.et7;
                if (editText7 != null) {
                    editText7.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin7 = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin7 != null) {
                TextView editText8 = bindingSetupParentalPin7.et8;
                if (editText8 != null) {
                    editText8.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        }
    }
}
