package com.rennovo.sonicsmarterstvboxapp.utils;

import guard.NullGuard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.callback.FirstTimeParentalCodeSetupDialogCallback;
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutSetupParentalPinBinding;
import com.rennovo.sonicsmarterstvboxapp.databinding.LayoutCustomKeyboardBinding;
import com.rennovo.sonicsmarterstvboxapp.model.PasswordDBModel;
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomDialogSetupParentalPin extends Dialog {

    @Nullable
    private CustomLayoutSetupParentalPinBinding bindingSetupParentalPin;
    @NotNull
    private final Activity c;
    @Nullable
    private final FirstTimeParentalCodeSetupDialogCallback listener;

    @Nullable
    private SharedPreferences prefs;

    /**
     * Each key handler forwards one letter to keyboardKeyPressed, which places it in the currently
     * selected field.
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

    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingSetupParentalPin = CustomLayoutSetupParentalPinBinding.inflate(getLayoutInflater());
        ConstraintLayout root = bindingSetupParentalPin != null ? bindingSetupParentalPin.getRoot() : null;
        NullGuard.checkNotNull(root);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT for both width and height, so the dialog fills the screen.
            window.setLayout(-1, -1);
        }
        Window window2 = getWindow();
        if (window2 != null) {
            // Clearing the background removes the default dialog frame so only the layout's own
            // background shows.
            window2.setBackgroundDrawable(null);
        }
        // Must run before the save handler, which reads the login username from these preferences.
        prefs = c.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), Context.MODE_PRIVATE);
        Common common = Common.INSTANCE;
        // Focus is blocked on the second container so the remote's focus stays within the first
        // set of fields and the keyboard.
        common.blockFocus(bindingSetupParentalPin != null ? bindingSetupParentalPin.clSecondContainer : 
                null);
        setOnFocusChangeListeners();
        if (bindingSetupParentalPin != null) {
            LayoutCustomKeyboardBinding layoutCustomKeyboard = bindingSetupParentalPin.layoutCustomKeyboard;
            if (layoutCustomKeyboard != null) {
                TextView tvCancel = layoutCustomKeyboard.tvCancel;
                if (tvCancel != null) {
                    // The cancel key is relabelled as skip because setting up a PIN here is
                    // optional.
                    tvCancel.setText(c.getString(R.string.skip));
                }
            }
        }
        if (bindingSetupParentalPin != null) {
            LayoutCustomKeyboardBinding layoutCustomKeyboard2 = bindingSetupParentalPin.layoutCustomKeyboard;
            if (layoutCustomKeyboard2 != null) {
                View view = layoutCustomKeyboard2.alphabetA;
                if (view != null) {
                    // Initial focus goes to the on-screen keyboard's first key so a remote can
                    // start typing at once.
                    view.requestFocus();
                }
            }
        }
        // Field 1 is marked as the active input before any key is pressed.
        selectedField(1);
        // Text is shown in plain form at first.
        setTextTransformation(false);
        setupClickListeners();
    }

    private static final void onSaveClick(CustomDialogSetupParentalPin pin, View item) {
        CustomLayoutSetupParentalPinBinding binding = pin.bindingSetupParentalPin;
        // Falls back to an empty username when the key is absent; only a missing prefs object
        // yields null, which the next check rejects.
        String user = pin.prefs != null ? pin.prefs.getString(AppConst.INSTANCE.getLOGIN_PREF_USERNAME(), "") : null;
        NullGuard.checkNotNull(user);
        // Each of the eight fields must be non-empty; a null field or text becomes the
        // four-character string "null" via String.valueOf, so it passes this check.
        if (String.valueOf((binding != null ? binding.et1 : null) != null ? binding.et1.getText() : null).length() != 0) {
            if (String.valueOf((binding != null ? binding.et2 : null) != null ? binding.et2.getText() : null).length() != 0) {
                if (String.valueOf((binding != null ? binding.et3 : null) != null ? binding.et3.getText() : null).length() != 0) {
                    if (String.valueOf((binding != null ? binding.et4 : null) != null ? binding.et4.getText() : null).length() != 0) {
                        if (String.valueOf((binding != null ? binding.et5 : null) != null ? binding.et5.getText() : null).length() != 0) {
                            if (String.valueOf((binding != null ? binding.et6 : null) != null ? binding.et6.getText() : null).length() != 0) {
                                if (String.valueOf((binding != null ? binding.et7 : null) != null ? binding.et7.getText() : null).length() != 0) {
                                    if (String.valueOf((binding != null ? binding.et8 : null) != null ? binding.et8.getText() : null).length() != 0) {
                                        // First four fields hold the new PIN, last four its confirmation
                                        String str = "" + ((binding != null ? binding.et1 : null) != null ? binding.et1.getText() : null) + ((binding != null ? binding.et2 : null) != null ? binding.et2.getText() : null) + ((binding != null ? binding.et3 : null) != null ? binding.et3.getText() : null) + ((binding != null ? binding.et4 : null) != null ? binding.et4.getText() : null);
                                        // Concatenating a null getText() yields the literal
                                        // "null", so two missing fields on both sides would still
                                        // compare equal.
                                        String confirm = "" + ((binding != null ? binding.et5 : null) != null ? binding.et5.getText() : null) + ((binding != null ? binding.et6 : null) != null ? binding.et6.getText() : null) + ((binding != null ? binding.et7 : null) != null ? binding.et7.getText() : null) + ((binding != null ? binding.et8 : null) != null ? binding.et8.getText() : null);
                                        // On mismatch nothing is stored, the dialog stays open and
                                        // the fields keep their contents so the user can correct
                                        // them.
                                        if (!NullGuard.areEqual(str, confirm)) {
                                            Common common = Common.INSTANCE;
                                            Context context = pin.c;
                                            String string = context.getString(R.string.new_pin_code_and_confirm_pin_code_did_not_match);
                                            NullGuard.checkNotNullExpressionValue(string, "getString(...)");
                                            common.showToast(context, string);
                                            return;
                                        }
                                        PasswordDBModel passModel = new PasswordDBModel();
                                        passModel.setUserPassword(str);
                                        passModel.setUserDetail(user);
                                        // The status is stored as the string "true", not a
                                        // boolean.
                                        passModel.setPasswordStatus("true");
                                        Common common2 = Common.INSTANCE;
                                        passModel.setUserId(common2.getUserID(pin.c));
                                        MyCustomRepositoryClass repo = common2.getRepo();
                                        if (repo != null) {
                                            // With no repository the PIN is silently not
                                            // persisted, yet the adult-content flag is still set
                                            // and success is still reported.
                                            repo.addParentalPassword(passModel);
                                        }
                                        SharedPreferences prefs = pin.prefs;
                                        if (prefs != null) {
                                            SharedPreferences.Editor edit = prefs.edit();
                                            if (edit != null) {
                                                // Enabling adult-content blocking is tied to a
                                                // successful PIN setup; apply() writes
                                                // asynchronously, so a reader right after dismiss
                                                // may briefly see the old value.
                                                SharedPreferences.Editor putBoolean = edit.putBoolean(AppConst.INSTANCE.getBLOCK_ADULT_CONTENT(), true);
                                                if (putBoolean != null) {
                                                    putBoolean.apply();
                                                }
                                            }
                                        }
                                        FirstTimeParentalCodeSetupDialogCallback firstTimeParentalCodeSetupDialogCallback = pin.listener;
                                        if (firstTimeParentalCodeSetupDialogCallback != null) {
                                            // The listener is told before dismiss(), so it runs
                                            // while the dialog is still showing.
                                            firstTimeParentalCodeSetupDialogCallback.onParentalCodeSetupSuccess();
                                        }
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
        // Reached whenever any of the eight fields is empty, since every non-empty path returns
        // above.
        Common common4 = Common.INSTANCE;
        Context context3 = pin.c;
        String string3 = context3.getString(R.string.please_fill_all_fields);
        NullGuard.checkNotNullExpressionValue(string3, "getString(...)");
        common4.showToast(context3, string3);
    }

    /**
     * Cancel reports a cancel to the listener and closes the dialog without storing anything or
     * touching the adult-content flag.
     */
    private static final void onCancelClick(CustomDialogSetupParentalPin pin, View it) {
        FirstTimeParentalCodeSetupDialogCallback firstTimeParentalCodeSetupDialogCallback = pin.listener;
        if (firstTimeParentalCodeSetupDialogCallback != null) {
            firstTimeParentalCodeSetupDialogCallback.onParentalCodeSetupCancel();
        }
        pin.dismiss();
    }
}
