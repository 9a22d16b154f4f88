package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

class CustomDialogUpdateParentalPin(
   context: Context
) : Dialog(context) {

   /**
    * Stays null until assigned; every listener below is reached through a safe call, so if binding
    * or a key view is null that key gets no listener and no error is raised.
    */
   private var binding: CustomLayoutUpdateParentalPinBinding? = null

   /**
    * CURRENT_INPUT_TEXT lives in the companion object, so one value is shared by every instance of
    * this dialog and outlives dismissal; whatever was typed stays there until some code resets it.
    */
   companion object {
      // PIN
      var CURRENT_INPUT_TEXT = ""
   }

   // Wires the on-screen keyboard keys (letters, digits, backspace, toggle, save and cancel) to their click handlers.
   private fun setupClickListeners() {
      // Each key appends one fixed character and then pushes the whole buffer to txtPassword, so
      // the field always mirrors CURRENT_INPUT_TEXT. Nothing here caps the length or limits input
      // to digits; letters A to Z are accepted too.
      binding?.layoutCustomKeyboard?.alphabetA?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "A"
         // Sets the full text rather than appending, so the field is rebuilt from the shared
         // buffer on every key press.
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetB?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "B"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetC?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "C"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetD?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "D"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetE?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "E"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetF?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "F"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetG?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "G"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetH?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "H"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetI?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "I"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetJ?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "J"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetK?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "K"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetL?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "L"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetM?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "M"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetN?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "N"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetO?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "O"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetP?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "P"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetQ?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "Q"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetR?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "R"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetS?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "S"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetT?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "T"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetU?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "U"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetV?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "V"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetW?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "W"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetX?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "X"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetY?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "Y"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.alphabetZ?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "Z"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      // Digit keys follow the same append-then-refresh rule as the letter keys; pressing 1, 2, 3
      // gives "123".
      binding?.layoutCustomKeyboard?.number1?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "1"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number2?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "2"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number3?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "3"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number4?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "4"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number5?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "5"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number6?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "6"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number7?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "7"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number8?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "8"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number9?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "9"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.number0?.setOnClickListener { view: View? ->
         CURRENT_INPUT_TEXT += "0"
         txtPassword.setText(CURRENT_INPUT_TEXT)
      }
      binding?.layoutCustomKeyboard?.backspace?.setOnClickListener { view: View? ->
         if (CURRENT_INPUT_TEXT.isNotEmpty()) {
            // Guarded by isNotEmpty because substring(0, -1) on an empty string would throw
            // StringIndexOutOfBoundsException; with the guard an extra backspace on empty input
            // does nothing. Example: "AB1" becomes "AB".
            CURRENT_INPUT_TEXT = CURRENT_INPUT_TEXT.substring(0, CURRENT_INPUT_TEXT.length - 1)
            // The field is refreshed only when a character was removed, matching the guard above.
            txtPassword.setText(CURRENT_INPUT_TEXT)
         }
      }
      // Only forwards to toggleVisibility; it does not touch CURRENT_INPUT_TEXT.
      binding?.layoutCustomKeyboard?.togglePassword?.setOnClickListener { view: View? ->
         toggleVisibility()
      }
      // Save and cancel share one handler; true marks the save path.
      binding?.layoutCustomKeyboard?.btnSave?.setOnClickListener { view: View? ->
         validateSaveOrCancel(
            true
         )
      }
      // Cancel uses the same handler with false, so any difference between saving and cancelling
      // is decided in validateSaveOrCancel.
      binding?.layoutCustomKeyboard?.btnCancel?.setOnClickListener { view: View? ->
         validateSaveOrCancel(
            false
         )
      }
   }

}
