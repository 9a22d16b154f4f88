package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding

/**
 * Common is a Kotlin object, a single process-wide instance. Nothing in it is tied to one screen,
 * so each dialog created from here must be given its own Context.
 */
object Common {

    /**
     * This is a nested class, not an inner one, so it holds no reference to Common. Its only tie
     * to a host is the Context passed to Dialog.
     */
    class CustomDialogAskParentalPin(context: Context) : Dialog(context) {

        /**
         * This starts as null and stays null until something assigns it. Every access in this
         * class goes through a safe call, so an unassigned binding silently skips work instead of
         * throwing.
         */
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null

        // Attaches focus handling to every key of the on-screen keyboard.
        private fun setOnFocusChangeListeners() {
            // Every call reads the binding again, so if it is still null at that point the whole
            // method does nothing and no key gets a listener. It must run only after the binding
            // has been inflated and assigned. View.setOnFocusChangeListener holds a single
            // listener, so calling this method twice replaces the earlier listeners rather than
            // stacking a second set.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnSave?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnCancel?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            // The letter keys run from A to Z with one call each. A key added to the keyboard
            // layout gets no focus handling until a matching call is added here.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            // The digit keys run from 0 to 9. This range is enough to enter a numeric PIN from the
            // on-screen keyboard alone.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            // The backspace and password toggle keys get the same listener type as the character
            // keys, so focus behaves the same across the whole keyboard.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setOnFocusChangeListener(
                OnFocusChangeAccountListener()
            )
        }

    }
}
