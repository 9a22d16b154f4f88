package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;

import org.jetbrains.annotations.Nullable;

// Dialog that sets up a parental PIN through an on-screen keyboard.
// Holds the click handlers for the keyboard keys, the backspace key,
// and the toggle that shows or hides the PIN text.
public final class CustomDialogSetupParentalPin extends Dialog {

    /**
     * This field is null until the layout is bound. Every handler checks it before touching a
     * view, so a key press that arrives while it is null changes no view.
     */
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;
    /**
     * This starts as false, matching the hidden PIN state. Each toggle press flips it exactly
     * once.
     */
    private boolean isPasswordVisible;
    /**
     * This is the 1-based index of the PIN field that key presses and backspace act on, from 1 to
     * 8. It defaults to 0, which backspace ignores.
     */
    private int currentlySelectedField;

    /**
     * The key handlers each pass one fixed lowercase letter or digit to keyboardKeyPressed. Each
     * method here maps one keyboard button to that single character.
     */
    private static final void onKeyAClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("a");
    }

    private static final void onKeyBClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("b");
    }

    private static final void onKeyKClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("k");
    }

    private static final void onKeyLClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("l");
    }

    private static final void onKeyMClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("m");
    }

    private static final void onKeyNClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("n");
    }

    private static final void onKeyOClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("o");
    }

    private static final void onKeyPClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("p");
    }

    private static final void onKeyQClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("q");
    }

    private static final void onKeyRClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("r");
    }

    private static final void onKeySClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("s");
    }

    private static final void onKeyTClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("t");
    }

    private static final void onKeyCClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("c");
    }

    private static final void onKeyUClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("u");
    }

    private static final void onKeyVClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("v");
    }

    private static final void onKeyWClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("w");
    }

    private static final void onKeyXClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("x");
    }

    private static final void onKeyYClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("y");
    }

    private static final void onKeyZClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("z");
    }

    /**
     * The digit keys pass the digit as a one-character string, in the same way as the letter keys.
     */
    private static final void onKey1Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("1");
    }

    private static final void onKey2Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("2");
    }

    private static final void onKey3Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("3");
    }

    private static final void onKey4Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("4");
    }

    private static final void onKeyDClicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("d");
    }

    private static final void onKey5Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("5");
    }

    private static final void onKey6Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("6");
    }

    private static final void onKey7Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("7");
    }

    private static final void onKey8Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("8");
    }

    private static final void onKey9Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("9");
    }

    private static final void onKey0Clicked(CustomDialogSetupParentalPin pin, View view) {
        pin.keyboardKeyPressed("0");
    }

    // Clears the current field if it has text, then moves the selection one field back.
    private static final void onBackspaceClicked(CustomDialogSetupParentalPin pin, View view) {
        int currentlySelectedField = pin.currentlySelectedField;
        // Backspace works on the field at currentlySelectedField, which is expected to be 1 to 8.
        // Any other value falls through every branch, so nothing is cleared and the selection does
        // not move.
        if (currentlySelectedField == 8) {
            // The field is cleared only when it holds text, but the selection moves back one field
            // either way. So on an empty field 8, the first backspace just moves to field 7, and
            // the next one clears field 7.
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et8 != null && pin.bindingSetupParentalPin.et8.getText() != null && pin.bindingSetupParentalPin.et8.getText().length() > 0) {
                pin.bindingSetupParentalPin.et8.setText("");
            }
            // The selection moves to the field before the one that was just handled. Field 8 goes
            // to 7, 7 goes to 6, and so on down to 2 going to 1.
            pin.selectedField(7);
        } else if (currentlySelectedField == 7) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et7 != null && pin.bindingSetupParentalPin.et7.getText() != null && pin.bindingSetupParentalPin.et7.getText().length() > 0) {
                pin.bindingSetupParentalPin.et7.setText("");
            }
            pin.selectedField(6);
        } else if (currentlySelectedField == 6) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et6 != null && pin.bindingSetupParentalPin.et6.getText() != null && pin.bindingSetupParentalPin.et6.getText().length() > 0) {
                pin.bindingSetupParentalPin.et6.setText("");
            }
            pin.selectedField(5);
        } else if (currentlySelectedField == 5) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et5 != null && pin.bindingSetupParentalPin.et5.getText() != null && pin.bindingSetupParentalPin.et5.getText().length() > 0) {
                pin.bindingSetupParentalPin.et5.setText("");
            }
            pin.selectedField(4);
        } else if (currentlySelectedField == 4) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et4 != null && pin.bindingSetupParentalPin.et4.getText() != null && pin.bindingSetupParentalPin.et4.getText().length() > 0) {
                pin.bindingSetupParentalPin.et4.setText("");
            }
            pin.selectedField(3);
        } else if (currentlySelectedField == 3) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et3 != null && pin.bindingSetupParentalPin.et3.getText() != null && pin.bindingSetupParentalPin.et3.getText().length() > 0) {
                pin.bindingSetupParentalPin.et3.setText("");
            }
            pin.selectedField(2);
        } else if (currentlySelectedField == 2) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et2 != null && pin.bindingSetupParentalPin.et2.getText() != null && pin.bindingSetupParentalPin.et2.getText().length() > 0) {
                pin.bindingSetupParentalPin.et2.setText("");
            }
            pin.selectedField(1);
        } else if (currentlySelectedField == 1) {
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null && pin.bindingSetupParentalPin.et1.getText() != null && pin.bindingSetupParentalPin.et1.getText().length() > 0) {
                pin.bindingSetupParentalPin.et1.setText("");
            }
        }
    }

    // Switches all PIN fields between visible and hidden text.
    private static final void onTogglePasswordClicked(CustomDialogSetupParentalPin pin, View view) {
        // The flag is flipped first, and the views are updated from the new state. The toggle icon
        // and all eight fields therefore always follow isPasswordVisible, even when the binding or
        // a view is null and that view's update is skipped.
        if (!pin.isPasswordVisible) {
            pin.isPasswordVisible = true;
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.layoutCustomKeyboard != null && pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
                // The open-eye icon stands for the visible state. It is only swapped when the
                // binding and the nested keyboard layout both exist.
                pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setImageResource(AppResources.drawable.eye1_open);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null) {
                // The visible-password variation keeps the text class but shows the characters.
                // Every field from et1 to et8 gets the same type, so no field is left masked while
                // the others are visible.
                pin.bindingSetupParentalPin.et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et2 != null) {
                pin.bindingSetupParentalPin.et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et3 != null) {
                pin.bindingSetupParentalPin.et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et4 != null) {
                pin.bindingSetupParentalPin.et4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et5 != null) {
                pin.bindingSetupParentalPin.et5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et6 != null) {
                pin.bindingSetupParentalPin.et6.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et7 != null) {
                pin.bindingSetupParentalPin.et7.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et8 != null) {
                pin.bindingSetupParentalPin.et8.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // The transformation is set after the input types have been changed. This order is
            // kept so that setTextTransformation runs on fields whose input type already matches
            // the new state.
            pin.setTextTransformation(true);
        } else {
            // This branch mirrors the visible branch, applying the closed icon, the password
            // variation and a false transformation to the same eight fields.
            pin.isPasswordVisible = false;
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.layoutCustomKeyboard != null && pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
                pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setImageResource(AppResources.drawable.eye1_closed);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null) {
                // The password variation hides the characters. It keeps TYPE_CLASS_TEXT, so
                // letters and digits typed on the custom keyboard are both still accepted.
                pin.bindingSetupParentalPin.et1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et2 != null) {
                pin.bindingSetupParentalPin.et2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et3 != null) {
                pin.bindingSetupParentalPin.et3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et4 != null) {
                pin.bindingSetupParentalPin.et4.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et5 != null) {
                pin.bindingSetupParentalPin.et5.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et6 != null) {
                pin.bindingSetupParentalPin.et6.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et7 != null) {
                pin.bindingSetupParentalPin.et7.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et8 != null) {
                pin.bindingSetupParentalPin.et8.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            pin.setTextTransformation(false);
        }
    }

}
