/*
 * Listener with one method for a cancel press and one for a submit press.
 */
package com.rennovo.sonicsmarterstvboxapp.callback;

public interface CustomKeyboardCallbackListener {
   void onCancelButtonPressed();

   void onSubmitButtonPressed();
}
