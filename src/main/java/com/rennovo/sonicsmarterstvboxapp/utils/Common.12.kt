package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding

/**
 * Holder for shared helpers; only the parental PIN dialog lives here, nested so callers reach it
 * as Common.CustomDialogAskParentalPin.
 */
object Common {

    /**
     * Dialog that collects a parental PIN through its own on-screen keyboard; each key press is
     * forwarded to a PinActionListener instead of being handled here.
     */
    class CustomDialogAskParentalPin(context: Context) : Dialog(context) {
        /**
         * Nullable, so every access in this class uses safe calls; while it is null, any view
         * wiring that depends on it silently does nothing.
         */
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null

        /**
         * Must be assigned before any key is tapped: the click lambdas read it at tap time, so an
         * unset listener throws UninitializedPropertyAccessException on the first press rather
         * than when the handlers are attached.
         */
        private lateinit var pinActionListener: Common_Listener.PinActionListener

        // Wires every key of the on-screen keyboard to its handler.
        private fun setupClickListeners() {
            // Letters and digits reach separate callbacks, so the receiver can tell a letter from
            // a digit without parsing the string; letters are always sent as single uppercase
            // characters.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("A") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("B") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("C") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("D") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("E") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("F") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("G") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("H") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("I") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("J") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("K") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("L") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("M") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("N") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("O") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("P") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Q") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("R") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("S") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("T") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("U") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("V") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("W") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("X") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Y") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setOnClickListener { pinActionListener.onPinAlphabetEnteredListener("Z") }

            // Digits are passed as one-character strings rather than numbers, so "0" stays a
            // character and can be appended to the entered PIN.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("1") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("2") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("3") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("4") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("5") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("6") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("7") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("8") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("9") }

            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setOnClickListener { pinActionListener.onPinNumberEnteredListener("0") }

            // Backspace carries no value; deciding what to remove from the entered text is left to
            // onEditPinText.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setOnClickListener { pinActionListener.onEditPinText() }

            // Only reports the tap; whether the PIN is shown or masked is decided by the listener,
            // not by this dialog.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setOnClickListener { pinActionListener.onTogglePassword() }
        }
    }
}
