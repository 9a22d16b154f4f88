/*
 * Runs a full-screen dialog where the user enters a four-character parental PIN and then repeats
 * it, using only an on-screen keyboard of lowercase letters and digits. Key clicks pass through
 * small static handlers to keyboardKeyPressed. That method writes into the field named by
 * currentlySelectedField and moves the highlight on through selectedField, while backspace steps
 * the highlight back. Save requires all eight fields to be filled and both halves to be equal. It
 * then stores a PasswordDBModel through the repository, sets the adult-content flag in the login
 * preferences, notifies the callback and dismisses. The binding and the selection state are
 * created in onCreate, which must run before any handler fires.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;
import com.rennovo.sonicsmarterstvboxapp.databinding.LayoutCustomKeyboardBinding;
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel;
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All state lives in instance fields. The click handlers are static methods that receive the
 * dialog explicitly as pin, so they read and write those fields through that parameter. The inner
 * focus listener reaches them through the enclosing instance instead.
 */
public final class CustomDialogSetupParentalPin extends Dialog {

    /**
     * View binding for the dialog layout. It stays null until onCreate inflates it, which is why
     * each access below either null-checks it or runs only after onCreate. It owns the eight PIN
     * text views et1 to et8 and the nested keyboard binding layoutCustomKeyboard, which holds
     * every key.
     */
    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;

    /* Number (1-8) of the PIN entry field that is currently selected. */
    private int currentlySelectedField;
    /**
     * Tracks whether the PIN fields show plain text. It starts false, which matches the masked
     * state that onCreate applies through setTextTransformation(false). onTogglePasswordClicked
     * picks its branch from the old value and flips it on every click, so the flag, the eye icon
     * and the field masking change together.
     */
    private boolean isPasswordVisible;
    /**
     * The host activity. It is the context for the login preferences, string lookups, toasts and
     * the user id lookup in onSaveClick, and it is also handed to the Dialog superclass.
     */
    @NotNull
    private final Activity c;
    /**
     * Receives onParentalCodeSetupSuccess after a successful save and onParentalCodeSetupCancel on
     * cancel. It may be null; in that case both handlers skip the notification and still dismiss
     * the dialog.
     */
    @Nullable
    private final FirstTimeParentalCodeSetupDialogCallback listener;
    /**
     * Login preferences opened in onCreate. onSaveClick reads the stored username from them and
     * writes the adult-content flag back. The field is null until onCreate has run.
     */
    @Nullable
    private SharedPreferences prefs;

    /**
     * Only stores the activity and the callback. No view work happens here, because the layout is
     * inflated later in onCreate, when the dialog is first shown.
     */
    public CustomDialogSetupParentalPin(@NotNull Activity c, @Nullable FirstTimeParentalCodeSetupDialogCallback listener) {
        // The style is passed as the dialog theme. Attributes resolved through getContext(), such
        // as themeTextColor in the focus listener, are therefore looked up against this theme.
        super(c, R.style.CustomDialogAnimation);
        this.c = c;
        this.listener = listener;
    }


    /*
     * Highlights the selected PIN entry field by switching the background of
     * each of the eight PIN fields between the focused and unfocused drawables.
     */
    private final void selectedField(int currentlySelectedField) {

        // The number is stored before anything is drawn, so even a value outside 1 to 8 becomes
        // the current field. In that case no case below matches and every background stays as it
        // was. keyboardKeyPressed and onBackspaceClicked then ignore presses until a number from 1
        // to 8 is selected again.
        this.currentlySelectedField = currentlySelectedField;

        // Each case paints exactly one field with the focused drawable and the other seven with
        // the unfocused one. Only one highlight shows at a time, whatever was highlighted before.
        // For example, selectedField(3) called after selectedField(7) makes et3 focused and
        // returns et7 to unfocused in a single pass.
        switch (currentlySelectedField) {
            // Field 1 holds the first character of the new PIN. onCreate starts here, and
            // backspace returns here from field 2. Each step null-checks the binding and the
            // field, so a call before onCreate only records the number and draws nothing.
            case  1:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                // Every case ends in break. Without it, control would fall into the next case,
                // which repaints the backgrounds and leaves the wrong field highlighted.
                break;

            // Field 2 is reached by typing into field 1 or by pressing backspace on field 3.
            case 2:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 3 is reached from field 2 by typing or from field 4 by backspace. Only et3
            // gets the focused drawable.
            case 3:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 4 holds the last character of the new PIN. keyboardKeyPressed moves straight
            // on from here to field 5, so the confirmation begins with no pause between the two
            // halves.
            case 4:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 5 starts the confirmation. onSaveClick compares fields 5 to 8 against fields 1
            // to 4 in the same order, so field 5 must repeat field 1.
            case 5:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 6 is the second confirmation character, compared with field 2 on save.
            case 6:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 7 is paired with field 3 in the comparison on save.
            case 7:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                break;

            // Field 8 ends the chain. keyboardKeyPressed does not advance past it, so it stays
            // highlighted while further key presses overwrite its single character.
            case 8:
                if (this.bindingSetupParentalPin != null) {
                    TextView et1 = this.bindingSetupParentalPin.et1;
                    if (et1 != null) {
                        et1.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et2 = this.bindingSetupParentalPin.et2;
                    if (et2 != null) {
                        et2.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et3 = this.bindingSetupParentalPin.et3;
                    if (et3 != null) {
                        et3.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et4 = this.bindingSetupParentalPin.et4;
                    if (et4 != null) {
                        et4.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et5 = this.bindingSetupParentalPin.et5;
                    if (et5 != null) {
                        et5.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et6 = this.bindingSetupParentalPin.et6;
                    if (et6 != null) {
                        et6.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et7 = this.bindingSetupParentalPin.et7;
                    if (et7 != null) {
                        et7.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_unfocused);
                    }
                }
                if (this.bindingSetupParentalPin != null) {
                    TextView et8 = this.bindingSetupParentalPin.et8;
                    if (et8 != null) {
                        et8.setBackgroundResource(com.rennovo.sonicsmarterstvboxapp.AppResources.drawable.shape_login_fields_focused);
                    }
                }
        }
    }

    // Gives every key of the custom keyboard the shared focus listener
    private void setOnFocusChangeListeners() {
        // Attaches a separate OnFocusChangeAccountListener to each of forty focusable keys: save,
        // cancel, the twenty-six letters, the ten digits, backspace and the show/hide toggle. The
        // listener keeps no state of its own, so one instance per key behaves the same as a shared
        // one. Each key is null-checked separately, so a missing view skips only that key.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.btnSave != null) {
            // The save and cancel containers get the listener too. When a focused view carries the
            // tag btn_save or btn_cancel, the listener recolours the inner text view tvSave or
            // tvCancel rather than the focused view itself.
            bindingSetupParentalPin.layoutCustomKeyboard.btnSave.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.btnCancel != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.btnCancel.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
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
        // backspace and togglePassword are image views. The listener tints them with a colour
        // filter instead of setting a text colour.
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.backspace != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.backspace.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }
        if (bindingSetupParentalPin != null &&
                bindingSetupParentalPin.layoutCustomKeyboard != null &&
                bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
            bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setOnFocusChangeListener(new CustomDialogSetupParentalPin.OnFocusChangeAccountListener());
        }


    }

    // Shows the PIN digits in plain text when show is true, masks them otherwise.
    private final void setTextTransformation(boolean show) {
        // A transformation method only changes how a field's text is drawn, not the text itself.
        // onSaveClick therefore reads the real characters whichever branch ran last.
        // PasswordTransformationMethod draws each character as a dot.
        if (!show) {
            // The masked branch re-reads the binding into a local for every field. If the binding
            // is null, all eight steps are skipped, which happens only before onCreate.
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin != null) {
                TextView editText1 = bindingSetupParentalPin.et1;
                if (editText1 != null) {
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
            // The visible branch uses HideReturnsTransformationMethod. It draws characters as they
            // are and only hides carriage returns, so a single typed key shows plainly.
            CustomLayoutSetupParentalPinBinding bindingSetupParentalPin = this.bindingSetupParentalPin;
            if (bindingSetupParentalPin != null) {
                TextView editText1 = bindingSetupParentalPin.et1;
                if (editText1 != null) {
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

    /**
     * Each letter and digit handler forwards one fixed lowercase character to keyboardKeyPressed
     * and ignores the clicked view. Letters count as PIN characters, so a PIN such as a1b2 is
     * possible. The keyboard offers only lowercase, so the exact comparison in onSaveClick never
     * has to deal with case.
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
     * The digit handlers follow the same pattern, one for each digit from 0 to 9.
     * setupClickListeners binds each one to the matching number view.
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
        // The selected field is read once into a local, so the if-chain below tests one fixed
        // value even though selectedField changes the field inside the branch that runs.
        int currentlySelectedField = pin.currentlySelectedField;
        // Each branch clears only the currently selected field, then moves the highlight one field
        // back without clearing that earlier field. Example: after typing 1, 2, 3 the selection is
        // on field 4, which is empty. The first backspace moves to field 3 and leaves the 3 in
        // place. A second backspace clears field 3 and moves to field 2.
        if (currentlySelectedField == 8) {
            // The length test only skips a setText on a field that is already empty. The move to
            // field 7 happens either way.
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et8 != null && pin.bindingSetupParentalPin.et8.getText() != null && pin.bindingSetupParentalPin.et8.getText().length() > 0) {
                pin.bindingSetupParentalPin.et8.setText("");
            }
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
            // Field 1 has no earlier field, so this branch clears et1 and leaves the selection
            // where it is; repeated presses change nothing more. If the selected number is outside
            // 1 to 8, no branch matches and the press is ignored.
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null && pin.bindingSetupParentalPin.et1.getText() != null && pin.bindingSetupParentalPin.et1.getText().length() > 0) {
                pin.bindingSetupParentalPin.et1.setText("");
            }
        }
    }

    // Switches all PIN fields between visible and hidden text.
    private static final void onTogglePasswordClicked(CustomDialogSetupParentalPin pin, View view) {
        // The branch is chosen from the old flag value, and the flag is flipped at the start of
        // each branch, so consecutive clicks alternate between the visible and the masked state.
        if (!pin.isPasswordVisible) {
            pin.isPasswordVisible = true;
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.layoutCustomKeyboard != null && pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
                // The icon switches to eye1_open, so the key shows the state just entered.
                pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setImageResource(AppResources.drawable.eye1_open);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null) {
                // TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD marks the
                // field as an unmasked password. The input types are set before
                // setTextTransformation because TextView.setInputType can itself change the
                // transformation method. The call that follows therefore decides how the text is
                // finally drawn.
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
            // Applies HideReturnsTransformationMethod to all eight fields, after the input types
            // above have been set.
            pin.setTextTransformation(true);
        } else {
            // The reverse path clears the flag and shows the closed-eye icon.
            pin.isPasswordVisible = false;
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.layoutCustomKeyboard != null && pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword != null) {
                pin.bindingSetupParentalPin.layoutCustomKeyboard.togglePassword.setImageResource(AppResources.drawable.eye1_closed);
            }
            if (pin.bindingSetupParentalPin != null && pin.bindingSetupParentalPin.et1 != null) {
                // TYPE_TEXT_VARIATION_PASSWORD restores the masked password input type on each
                // field, before setTextTransformation(false) puts the dot mask back on.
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

    /**
     * The handlers for e to j use a different naming pattern from the other letters but do the
     * same thing, each sending its one lowercase letter.
     */
    private static final void onKeyboardKeyE(CustomDialogSetupParentalPin pin, View it) {
        pin.keyboardKeyPressed("e");
    }

    private static final void onKeyboardKeyF(CustomDialogSetupParentalPin pin, View it) {
        pin.keyboardKeyPressed("f");
    }

    private static final void onKeyboardKeyG(
            CustomDialogSetupParentalPin pin, View  it) {
        pin.keyboardKeyPressed("g");
    }

    private static final void onKeyboardKeyH(
            CustomDialogSetupParentalPin pin, View  it) {
        pin.keyboardKeyPressed("h");
    }

    private static final void onKeyboardKeyI(
            CustomDialogSetupParentalPin pin, View  it) {
        pin.keyboardKeyPressed("i");
    }

    private static final void onKeyboardKeyJ(
            CustomDialogSetupParentalPin pin, View  it) {
        pin.keyboardKeyPressed("j");
    }

    /**
     * Runs when the dialog is first shown, and the order of its steps matters. The binding must
     * exist before the preferences, focus listeners and click listeners refer to it. The first
     * field and the mask are set before the keys are wired, so the first click lands in field 1 of
     * a masked PIN.
     */
    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout with the dialog's own layout inflater and keeps the binding in the
        // field that all handlers share.
        bindingSetupParentalPin = CustomLayoutSetupParentalPinBinding.inflate(getLayoutInflater());
        ConstraintLayout root = bindingSetupParentalPin != null ? bindingSetupParentalPin.getRoot() : null;
        // checkNotNull throws if there is no root, so setContentView never receives null.
        Intrinsics.checkNotNull(root);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // -1 in both directions is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window
            // fills the screen.
            window.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // A null background drawable removes the window's default background, leaving only
            // what the layout draws.
            window2.setBackgroundDrawable(null);
        }
        // Opens the login preferences in MODE_PRIVATE under the name from AppConst. onSaveClick
        // depends on this handle for both the username and the adult-content flag.
        prefs = c.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), Context.MODE_PRIVATE);
        Common common = Common.INSTANCE;
        // Passes the second container to Common.blockFocus, or null when the binding is missing.
        common.blockFocus(bindingSetupParentalPin != null ? bindingSetupParentalPin.clSecondContainer : 
                null);
        // Focus listeners are attached before the keyboard's first requestFocus below, so the key
        // that takes initial focus is handled by the same listener as any later one.
        setOnFocusChangeListeners();
        if (bindingSetupParentalPin != null) {
            LayoutCustomKeyboardBinding layoutCustomKeyboard = bindingSetupParentalPin.layoutCustomKeyboard;
            if (layoutCustomKeyboard != null) {
                TextView tvCancel = layoutCustomKeyboard.tvCancel;
                if (tvCancel != null) {
                    // The cancel key's label is replaced with the skip string, so cancelling here
                    // reads as skipping PIN setup. It still calls onParentalCodeSetupCancel.
                    tvCancel.setText(c.getString(R.string.skip));
                }
            }
        }
        if (bindingSetupParentalPin != null) {
            LayoutCustomKeyboardBinding layoutCustomKeyboard2 = bindingSetupParentalPin.layoutCustomKeyboard;
            if (layoutCustomKeyboard2 != null) {
                View view = layoutCustomKeyboard2.alphabetA;
                if (view != null) {
                    // Gives the keyboard its first focus on the A key, so directional navigation
                    // starts inside the keyboard rather than on the PIN fields.
                    view.requestFocus();
                }
            }
        }
        // Highlights field 1 and sets currentlySelectedField to 1. Before this call the field
        // holds its default of 0, at which keyboardKeyPressed ignores presses.
        selectedField(1);
        // Masks all eight fields, matching isPasswordVisible starting out false.
        setTextTransformation(false);
        // Click wiring comes last, so no key can act before the binding, preferences and selection
        // above are ready.
        setupClickListeners();
    }

    /**
     * Validation runs in two stages. First every field must be non-empty, or the
     * please_fill_all_fields toast appears. Then the first four characters must equal the last
     * four, or the mismatch toast appears. Both failures return with the dialog still open and
     * nothing stored.
     */
    private static final void onSaveClick(CustomDialogSetupParentalPin pin, View item) {
        CustomLayoutSetupParentalPinBinding binding = pin.bindingSetupParentalPin;
        // Reads the stored login username, defaulting to an empty string, so a missing entry gives
        // an empty user detail rather than null. user is null only when prefs was never opened.
        String user = pin.prefs != null ? pin.prefs.getString(AppConst.INSTANCE.getLOGIN_PREF_USERNAME(), "") : null;
        // Throws if prefs was null, so this handler requires onCreate to have run first.
        Intrinsics.checkNotNull(user);
        // String.valueOf turns each field's text into a string, and a field passes when that
        // string is not empty. Any failing test drops through past the nested ifs to the toast at
        // the end. Example: with fields 1 to 7 filled and field 8 empty, only the innermost test
        // fails and please_fill_all_fields is shown.
        if (String.valueOf((binding != null ? binding.et1 : null) != null ? binding.et1.getText() : null).length() != 0) {
            if (String.valueOf((binding != null ? binding.et2 : null) != null ? binding.et2.getText() : null).length() != 0) {
                if (String.valueOf((binding != null ? binding.et3 : null) != null ? binding.et3.getText() : null).length() != 0) {
                    if (String.valueOf((binding != null ? binding.et4 : null) != null ? binding.et4.getText() : null).length() != 0) {
                        if (String.valueOf((binding != null ? binding.et5 : null) != null ? binding.et5.getText() : null).length() != 0) {
                            if (String.valueOf((binding != null ? binding.et6 : null) != null ? binding.et6.getText() : null).length() != 0) {
                                if (String.valueOf((binding != null ? binding.et7 : null) != null ? binding.et7.getText() : null).length() != 0) {
                                    // Each nested test guards the next, so the two strings below
                                    // are built only after all eight fields have passed.
                                    if (String.valueOf((binding != null ? binding.et8 : null) != null ? binding.et8.getText() : null).length() != 0) {
                                        // First four fields hold the new PIN, last four its confirmation
                                        String str = "" + ((binding != null ? binding.et1 : null) != null ? binding.et1.getText() : null) + ((binding != null ? binding.et2 : null) != null ? binding.et2.getText() : null) + ((binding != null ? binding.et3 : null) != null ? binding.et3.getText() : null) + ((binding != null ? binding.et4 : null) != null ? binding.et4.getText() : null);
                                        // Concatenation reads each field's text in order. Example:
                                        // fields holding 1, 2, 3, 4 then 1, 2, 4, 3 give 1234 and
                                        // 1243, which differ, so the mismatch toast is shown.
                                        String confirm = "" + ((binding != null ? binding.et5 : null) != null ? binding.et5.getText() : null) + ((binding != null ? binding.et6 : null) != null ? binding.et6.getText() : null) + ((binding != null ? binding.et7 : null) != null ? binding.et7.getText() : null) + ((binding != null ? binding.et8 : null) != null ? binding.et8.getText() : null);
                                        // Intrinsics.areEqual compares the two strings with
                                        // equals, so they must match exactly, character for
                                        // character.
                                        if (!Intrinsics.areEqual(str, confirm)) {
                                            Common common = Common.INSTANCE;
                                            Context context = pin.c;
                                            String string = context.getString(R.string.new_pin_code_and_confirm_pin_code_did_not_match);
                                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                            common.showToast(context, string);
                                            // Returning here keeps the dialog open with all eight
                                            // fields unchanged, so the user can backspace and
                                            // correct the entry.
                                            return;
                                        }
                                        // The model carries str as the password, the login
                                        // username as the user detail, and the user id that
                                        // Common.getUserID returns for the host activity.
                                        PasswordDBModel passModel = new PasswordDBModel();
                                        passModel.setUserPassword(str);
                                        passModel.setUserDetail(user);
                                        // The status is the string true, not a boolean.
                                        passModel.setPasswordStatus("true");
                                        Common common2 = Common.INSTANCE;
                                        passModel.setUserId(common2.getUserID(pin.c));
                                        MyCustomRepositoryClass repo = common2.getRepo();
                                        if (repo != null) {
                                            // The write happens only if Common.getRepo returned a
                                            // repository. Without one nothing is stored here, yet
                                            // the flag, the callback and the dismiss below still
                                            // run.
                                            repo.addParentalPassword(passModel);
                                        }
                                        SharedPreferences prefs = pin.prefs;
                                        if (prefs != null) {
                                            SharedPreferences.Editor edit = prefs.edit();
                                            if (edit != null) {
                                                // Sets the adult-content blocking flag to true in
                                                // the login preferences, so saving a PIN also
                                                // switches blocking on.
                                                SharedPreferences.Editor putBoolean = edit.putBoolean(AppConst.INSTANCE.getBLOCK_ADULT_CONTENT(), true);
                                                if (putBoolean != null) {
                                                    // apply updates the in-memory preferences at once
                                                    // and writes to disk in the background. The flag can
                                                    // therefore be read straight away by code the
                                                    // callback runs.
                                                    putBoolean.apply();
                                                }
                                            }
                                        }
                                        FirstTimeParentalCodeSetupDialogCallback firstTimeParentalCodeSetupDialogCallback = pin.listener;
                                        if (firstTimeParentalCodeSetupDialogCallback != null) {
                                            // The success callback runs before dismiss, while the
                                            // dialog is still showing.
                                            firstTimeParentalCodeSetupDialogCallback.onParentalCodeSetupSuccess();
                                        }
                                        // The dialog closes only on this success path. The return
                                        // that follows keeps the fill-all-fields toast below from
                                        // also appearing.
                                        pin.dismiss();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when at least one of the eight fields is empty.
        Common common4 = Common.INSTANCE;
        Context context3 = pin.c;
        String string3 = context3.getString(R.string.please_fill_all_fields);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        common4.showToast(context3, string3);
    }

    /**
     * Cancel stores nothing and leaves the preferences untouched. It only notifies the callback,
     * if there is one, and closes. With the skip label set in onCreate, this is the skip path.
     */
    private static final void onCancelClick(CustomDialogSetupParentalPin pin, View it) {
        FirstTimeParentalCodeSetupDialogCallback firstTimeParentalCodeSetupDialogCallback = pin.listener;
        if (firstTimeParentalCodeSetupDialogCallback != null) {
            firstTimeParentalCodeSetupDialogCallback.onParentalCodeSetupCancel();
        }
        // Dismiss runs even with no listener, so the dialog always closes on cancel. Among the
        // keyboard's keys, only save and cancel call dismiss.
        pin.dismiss();
    }

    /**
     * Recolours the keyboard's text and icon views when they gain or lose focus, using
     * white while focused and the current theme colour otherwise.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        /**
         * Runs on every focus change of a key that carries this listener; z is true when focus is
         * gained. The view is matched by its tag string rather than by reference, so a view whose
         * tag is not one of those listed below is left unchanged.
         */
        @Override
        public void onFocusChange(@Nullable View view, boolean z) {
            // Gaining focus paints the key white from a fixed colour resource. Losing focus
            // restores the theme's text colour, so as focus moves, the key that loses it returns
            // to the theme colour.
            if (z) {
                // An exception thrown while recolouring is caught and dropped, so it does not
                // propagate out of the focus callback.
                try {
                    // For the save container, the colour goes to its child text view tvSave, not
                    // to the focused view itself.
                    if (view != null && Intrinsics.areEqual(view.getTag(), "btn_save")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvSave;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvSave = layoutCustomKeyboard.tvSave) != null) {
                            // ResourcesCompat.getColor with a null theme resolves the white colour
                            // resource directly, so the focused colour does not depend on the
                            // dialog theme.
                            tvSave.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "btn_cancel")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvCancel;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvCancel = layoutCustomKeyboard.tvCancel) != null) {
                            tvCancel.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_a")) {
                        // Letter keys recolour themselves: the tag alphabet_a maps to the
                        // alphabetA view, and the same pattern runs through alphabet_z.
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetA;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetA = layoutCustomKeyboard.alphabetA) != null) {
                            alphabetA.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_b")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetB;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetB = layoutCustomKeyboard.alphabetB) != null) {
                            alphabetB.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_c")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetC;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetC = layoutCustomKeyboard.alphabetC) != null) {
                            alphabetC.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_d")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetD;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetD = layoutCustomKeyboard.alphabetD) != null) {
                            alphabetD.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_e")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetE;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetE = layoutCustomKeyboard.alphabetE) != null) {
                            alphabetE.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_f")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetF;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetF = layoutCustomKeyboard.alphabetF) != null) {
                            alphabetF.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_g")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetG;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetG = layoutCustomKeyboard.alphabetG) != null) {
                            alphabetG.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_h")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetH;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetH = layoutCustomKeyboard.alphabetH) != null) {
                            alphabetH.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_i")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetI;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetI = layoutCustomKeyboard.alphabetI) != null) {
                            alphabetI.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_j")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetJ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetJ = layoutCustomKeyboard.alphabetJ) != null) {
                            alphabetJ.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_k")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetK;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetK = layoutCustomKeyboard.alphabetK) != null) {
                            alphabetK.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_l")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetL;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetL = layoutCustomKeyboard.alphabetL) != null) {
                            alphabetL.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_m")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetM;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetM = layoutCustomKeyboard.alphabetM) != null) {
                            alphabetM.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_n")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetN;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetN = layoutCustomKeyboard.alphabetN) != null) {
                            alphabetN.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_o")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetO;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetO = layoutCustomKeyboard.alphabetO) != null) {
                            alphabetO.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_p")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetP;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetP = layoutCustomKeyboard.alphabetP) != null) {
                            alphabetP.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_q")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetQ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetQ = layoutCustomKeyboard.alphabetQ) != null) {
                            alphabetQ.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_r")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetR;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetR = layoutCustomKeyboard.alphabetR) != null) {
                            alphabetR.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_s")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetS;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetS = layoutCustomKeyboard.alphabetS) != null) {
                            alphabetS.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_t")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetT;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetT = layoutCustomKeyboard.alphabetT) != null) {
                            alphabetT.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_u")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetU;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetU = layoutCustomKeyboard.alphabetU) != null) {
                            alphabetU.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_v")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetV;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetV = layoutCustomKeyboard.alphabetV) != null) {
                            alphabetV.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_w")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetW;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetW = layoutCustomKeyboard.alphabetW) != null) {
                            alphabetW.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_x")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetX;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetX = layoutCustomKeyboard.alphabetX) != null) {
                            alphabetX.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_y")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetY;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetY = layoutCustomKeyboard.alphabetY) != null) {
                            alphabetY.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_z")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetZ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetZ = layoutCustomKeyboard.alphabetZ) != null) {
                            alphabetZ.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_1")) {
                        // Digit tags run from number_1 to number_9 and then number_0, each
                        // recolouring the matching number view.
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number1;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number1 = layoutCustomKeyboard.number1) != null) {
                            number1.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_2")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number2;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number2 = layoutCustomKeyboard.number2) != null) {
                            number2.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_3")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number3;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number3 = layoutCustomKeyboard.number3) != null) {
                            number3.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_4")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number4;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number4 = layoutCustomKeyboard.number4) != null) {
                            number4.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_5")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number5;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number5 = layoutCustomKeyboard.number5) != null) {
                            number5.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_6")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number6;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number6 = layoutCustomKeyboard.number6) != null) {
                            number6.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_7")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number7;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number7 = layoutCustomKeyboard.number7) != null) {
                            number7.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_8")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number8;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number8 = layoutCustomKeyboard.number8) != null) {
                            number8.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_9")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number9;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number9 = layoutCustomKeyboard.number9) != null) {
                            number9.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_0")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number0;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number0 = layoutCustomKeyboard.number0) != null) {
                            number0.setTextColor(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null));
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "toggle_password")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView togglePassword;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (togglePassword = layoutCustomKeyboard.togglePassword) != null) {
                            // Image keys are tinted with PorterDuff SRC_IN, which replaces the
                            // icon's colour with white and keeps its shape.
                            togglePassword.setColorFilter(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "backspace")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView backspace;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (backspace = layoutCustomKeyboard.backspace) != null) {
                            // Backspace gets the same white SRC_IN tint as the toggle.
                            backspace.setColorFilter(ResourcesCompat.getColor(getContext().getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    Unit unit = Unit.INSTANCE;
                }
            } else {
                try {
                    // The unfocused colour is looked up once per call from the themeTextColor
                    // attribute through Common, then used for whichever key matches. If the lookup
                    // throws, the catch below drops the exception and that key keeps its focused
                    // colour.
                    int colorAccordingToTheme = Common.INSTANCE.getColorAccordingToTheme(getContext(), R.attr.themeTextColor);
                    // The save container again restores its child tvSave instead of itself.
                    if (view != null && Intrinsics.areEqual(view.getTag(), "btn_save")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvSave;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvSave = layoutCustomKeyboard.tvSave) != null) {
                            tvSave.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "btn_cancel")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView tvCancel;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (tvCancel = layoutCustomKeyboard.tvCancel) != null) {
                            tvCancel.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_a")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetA;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetA = layoutCustomKeyboard.alphabetA) != null) {
                            alphabetA.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_b")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetB;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetB = layoutCustomKeyboard.alphabetB) != null) {
                            alphabetB.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_c")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetC;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetC = layoutCustomKeyboard.alphabetC) != null) {
                            alphabetC.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_d")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetD;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetD = layoutCustomKeyboard.alphabetD) != null) {
                            alphabetD.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_e")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetE;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetE = layoutCustomKeyboard.alphabetE) != null) {
                            alphabetE.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_f")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetF;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetF = layoutCustomKeyboard.alphabetF) != null) {
                            alphabetF.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_g")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetG;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetG = layoutCustomKeyboard.alphabetG) != null) {
                            alphabetG.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_h")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetH;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetH = layoutCustomKeyboard.alphabetH) != null) {
                            alphabetH.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_i")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetI;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetI = layoutCustomKeyboard.alphabetI) != null) {
                            alphabetI.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_j")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetJ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetJ = layoutCustomKeyboard.alphabetJ) != null) {
                            alphabetJ.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_k")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetK;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetK = layoutCustomKeyboard.alphabetK) != null) {
                            alphabetK.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_l")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetL;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetL = layoutCustomKeyboard.alphabetL) != null) {
                            alphabetL.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_m")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetM;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetM = layoutCustomKeyboard.alphabetM) != null) {
                            alphabetM.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_n")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetN;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetN = layoutCustomKeyboard.alphabetN) != null) {
                            alphabetN.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_o")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetO;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetO = layoutCustomKeyboard.alphabetO) != null) {
                            alphabetO.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_p")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetP;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetP = layoutCustomKeyboard.alphabetP) != null) {
                            alphabetP.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_q")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetQ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetQ = layoutCustomKeyboard.alphabetQ) != null) {
                            alphabetQ.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_r")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetR;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetR = layoutCustomKeyboard.alphabetR) != null) {
                            alphabetR.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_s")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetS;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetS = layoutCustomKeyboard.alphabetS) != null) {
                            alphabetS.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_t")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetT;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetT = layoutCustomKeyboard.alphabetT) != null) {
                            alphabetT.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_u")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetU;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetU = layoutCustomKeyboard.alphabetU) != null) {
                            alphabetU.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_v")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetV;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetV = layoutCustomKeyboard.alphabetV) != null) {
                            alphabetV.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_w")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetW;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetW = layoutCustomKeyboard.alphabetW) != null) {
                            alphabetW.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_x")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetX;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetX = layoutCustomKeyboard.alphabetX) != null) {
                            alphabetX.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_y")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetY;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetY = layoutCustomKeyboard.alphabetY) != null) {
                            alphabetY.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "alphabet_z")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView alphabetZ;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (alphabetZ = layoutCustomKeyboard.alphabetZ) != null) {
                            alphabetZ.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_1")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number1;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number1 = layoutCustomKeyboard.number1) != null) {
                            number1.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_2")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number2;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number2 = layoutCustomKeyboard.number2) != null) {
                            number2.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_3")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number3;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number3 = layoutCustomKeyboard.number3) != null) {
                            number3.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_4")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number4;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number4 = layoutCustomKeyboard.number4) != null) {
                            number4.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_5")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number5;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number5 = layoutCustomKeyboard.number5) != null) {
                            number5.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_6")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number6;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number6 = layoutCustomKeyboard.number6) != null) {
                            number6.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_7")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number7;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number7 = layoutCustomKeyboard.number7) != null) {
                            number7.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_8")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number8;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number8 = layoutCustomKeyboard.number8) != null) {
                            number8.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_9")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number9;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number9 = layoutCustomKeyboard.number9) != null) {
                            number9.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "number_0")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        TextView number0;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (number0 = layoutCustomKeyboard.number0) != null) {
                            number0.setTextColor(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "toggle_password")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView togglePassword;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (togglePassword = layoutCustomKeyboard.togglePassword) != null) {
                            // The one-argument setColorFilter uses PorterDuff SRC_ATOP mode, not
                            // the SRC_IN mode set on focus.
                            togglePassword.setColorFilter(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    } else if (view != null && Intrinsics.areEqual(view.getTag(), "backspace")) {
                        CustomLayoutSetupParentalPinBinding binding = bindingSetupParentalPin;
                        LayoutCustomKeyboardBinding layoutCustomKeyboard;
                        ImageView backspace;
                        if (binding != null && (layoutCustomKeyboard = binding.layoutCustomKeyboard) != null && (backspace = layoutCustomKeyboard.backspace) != null) {
                            // Backspace returns to the theme colour the same way.
                            backspace.setColorFilter(colorAccordingToTheme);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Exception e) {
                    // Exceptions on the focus-loss path are dropped just like those on the
                    // focus-gain path.
                    Unit unit = Unit.INSTANCE;
                }
            }
        }
    }

    // Writes the pressed key into the selected PIN field and moves the selection to the next one;
    // on field 8 the selection stays, so further presses overwrite the last character.
    private void keyboardKeyPressed(String value) {
        // The press does nothing when the binding is missing or the selection is outside 1 to 8,
        // as with the initial 0 before onCreate calls selectedField(1).
        if (bindingSetupParentalPin == null || currentlySelectedField < 1 || currentlySelectedField > 8) {
            return;
        }
        // Field number n sits at index n minus 1, so et1 is at index 0 and et8 at index 7.
        TextView[] fields = {bindingSetupParentalPin.et1, bindingSetupParentalPin.et2, bindingSetupParentalPin.et3,
                bindingSetupParentalPin.et4, bindingSetupParentalPin.et5, bindingSetupParentalPin.et6,
                bindingSetupParentalPin.et7, bindingSetupParentalPin.et8};
        // setText replaces rather than appends, so each field holds exactly one character.
        // Example: with field 3 selected, pressing 7 sets et3 to 7, and selectedField(4) then
        // moves the highlight on.
        fields[currentlySelectedField - 1].setText(value);
        // The bound of 8 stops the advance on the last field. For fields 1 to 7 the next field is
        // selected and highlighted.
        if (currentlySelectedField < 8) {
            selectedField(currentlySelectedField + 1);
        }
    }

    // Wires each key of the on-screen keyboard to its handler above.
    private void setupClickListeners() {
        // Returns without wiring anything if onCreate has not yet inflated the binding.
        if (bindingSetupParentalPin == null) {
            return;
        }
        // The keyboard binding is read once, and its key views are used directly below.
        LayoutCustomKeyboardBinding k = bindingSetupParentalPin.layoutCustomKeyboard;
        // Each lambda captures this dialog and passes it, together with the clicked view, to a
        // static handler. The handlers ignore the view.
        k.alphabetA.setOnClickListener(v -> onKeyAClicked(this, v));
        k.alphabetB.setOnClickListener(v -> onKeyBClicked(this, v));
        k.alphabetC.setOnClickListener(v -> onKeyCClicked(this, v));
        k.alphabetD.setOnClickListener(v -> onKeyDClicked(this, v));
        k.alphabetE.setOnClickListener(v -> onKeyboardKeyE(this, v));
        k.alphabetF.setOnClickListener(v -> onKeyboardKeyF(this, v));
        k.alphabetG.setOnClickListener(v -> onKeyboardKeyG(this, v));
        k.alphabetH.setOnClickListener(v -> onKeyboardKeyH(this, v));
        k.alphabetI.setOnClickListener(v -> onKeyboardKeyI(this, v));
        k.alphabetJ.setOnClickListener(v -> onKeyboardKeyJ(this, v));
        k.alphabetK.setOnClickListener(v -> onKeyKClicked(this, v));
        k.alphabetL.setOnClickListener(v -> onKeyLClicked(this, v));
        k.alphabetM.setOnClickListener(v -> onKeyMClicked(this, v));
        k.alphabetN.setOnClickListener(v -> onKeyNClicked(this, v));
        k.alphabetO.setOnClickListener(v -> onKeyOClicked(this, v));
        k.alphabetP.setOnClickListener(v -> onKeyPClicked(this, v));
        k.alphabetQ.setOnClickListener(v -> onKeyQClicked(this, v));
        k.alphabetR.setOnClickListener(v -> onKeyRClicked(this, v));
        k.alphabetS.setOnClickListener(v -> onKeySClicked(this, v));
        k.alphabetT.setOnClickListener(v -> onKeyTClicked(this, v));
        k.alphabetU.setOnClickListener(v -> onKeyUClicked(this, v));
        k.alphabetV.setOnClickListener(v -> onKeyVClicked(this, v));
        k.alphabetW.setOnClickListener(v -> onKeyWClicked(this, v));
        k.alphabetX.setOnClickListener(v -> onKeyXClicked(this, v));
        k.alphabetY.setOnClickListener(v -> onKeyYClicked(this, v));
        k.alphabetZ.setOnClickListener(v -> onKeyZClicked(this, v));
        // Digits are wired after the letters but feed the same keyboardKeyPressed path.
        k.number0.setOnClickListener(v -> onKey0Clicked(this, v));
        k.number1.setOnClickListener(v -> onKey1Clicked(this, v));
        k.number2.setOnClickListener(v -> onKey2Clicked(this, v));
        k.number3.setOnClickListener(v -> onKey3Clicked(this, v));
        k.number4.setOnClickListener(v -> onKey4Clicked(this, v));
        k.number5.setOnClickListener(v -> onKey5Clicked(this, v));
        k.number6.setOnClickListener(v -> onKey6Clicked(this, v));
        k.number7.setOnClickListener(v -> onKey7Clicked(this, v));
        k.number8.setOnClickListener(v -> onKey8Clicked(this, v));
        k.number9.setOnClickListener(v -> onKey9Clicked(this, v));
        // Backspace and the show/hide toggle change the fields' state directly instead of typing a
        // character.
        k.backspace.setOnClickListener(v -> onBackspaceClicked(this, v));
        k.togglePassword.setOnClickListener(v -> onTogglePasswordClicked(this, v));
        // Save runs the two-stage check in onSaveClick, and closes the dialog only when that check
        // passes.
        k.btnSave.setOnClickListener(v -> onSaveClick(this, v));
        k.btnCancel.setOnClickListener(v -> onCancelClick(this, v));
    }
}
