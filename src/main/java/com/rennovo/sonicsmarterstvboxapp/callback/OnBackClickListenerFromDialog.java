/*
 * Implementers supply one action per dialog button: one for confirm and one for cancel.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

/** Answers of a two-button confirmation dialog such as the exit dialog. */
public interface OnBackClickListenerFromDialog {
    void onPositiveButtonClickedFromDialog();

    void onCancelButtonClickedFromDialog();
}
