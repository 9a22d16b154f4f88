/*
 * Listener reporting whether first-time parental code setup succeeded or was cancelled.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

public interface FirstTimeParentalCodeSetupDialogCallback {
   void onParentalCodeSetupSuccess();

   void onParentalCodeSetupCancel();
}
