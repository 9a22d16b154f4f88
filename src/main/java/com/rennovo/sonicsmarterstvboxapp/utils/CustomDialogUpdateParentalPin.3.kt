package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

/**
 * Takes an AppCompatActivity that is `context!!`, so a null activity throws NullPointerException
 * as the dialog is constructed. The listener, pin, account model and button-text parameters are
 * plain parameters, not stored properties, so they are only reachable from constructor or
 * initializer code.
 */
class CustomDialogUpdateParentalPin(
    context: AppCompatActivity?,
    listener: ParentalPinDialogListener?,
    pin: String,
    userAccountModel: AccountModel,
    negativeButtonText: String,
    positiveButtonText: String?,
) : Dialog(context!!) {
    /**
     * Null until a binding is assigned; every access uses `?.`, so calling
     * setOnFocusChangeListeners before that silently does nothing instead of throwing.
     */
    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    // Attaches the focus-change listener to every key and button on the custom PIN keyboard.
    private fun setOnFocusChangeListeners() {
        // Each view gets its own new OnFocusChangeAccountListener rather than a shared one;
        // changing this to a single shared instance is only equivalent if the listener keeps no
        // per-view state.
        binding?.layoutCustomKeyboard?.btnSave?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.btnCancel?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        // The letter keys A to Z are wired one by one; a key added to the layout keyboard gets no
        // focus handling unless it is added to this list as well.
        binding?.layoutCustomKeyboard?.alphabetA?.onFocusChangeListener =
            OnFocusChangeAccountListener()
        binding?.layoutCustomKeyboard?.alphabetB?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetC?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetD?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetE?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetF?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetG?.onFocusChangeListener =
            OnFocusChangeAccountListener()
        binding?.layoutCustomKeyboard?.alphabetH?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetI?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetJ?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetK?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetL?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetM?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetN?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetO?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetP?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetQ?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetR?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetS?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetT?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetU?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetV?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetW?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetX?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetY?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.alphabetZ?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        // The digit keys 0 to 9 follow the same pattern as the letters, each with its own
        // listener.
        binding?.layoutCustomKeyboard?.number0?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number1?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number2?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number3?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number4?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number5?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number6?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number7?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number8?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.number9?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        // Backspace and the password-visibility toggle are included so that every focusable
        // control on the keyboard gives the same focus feedback, not only the character keys.
        binding?.layoutCustomKeyboard?.backspace?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.togglePassword?.onFocusChangeListener =
            OnFocusChangeAccountListener()
    }
}
