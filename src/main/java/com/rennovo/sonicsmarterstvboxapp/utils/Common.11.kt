package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding

// The parental PIN dialog, where a helper switches the four PIN entry fields
// between masked and visible text.
class Common {

    class CustomDialogAskParentalPin(context: Context) : Dialog(context) {
        /**
         * Stays null until the layout is bound. Each safe call then skips its field, so calling
         * the toggle before binding leaves every field unchanged instead of throwing.
         */
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null

        /**
         * Masks the four PIN fields when showText is false and shows them as plain text when true.
         * Every field gets the same method, so the digits are never partly masked.
         */
        private fun setTextTransformation(showText: Boolean) {
            if (!showText) {
                bindingAskParentalPinDialog?.et1?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et2?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et3?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et4?.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            } else {
                // HideReturnsTransformationMethod shows digits as typed and only hides line
                // breaks, which undoes the masking above.
                bindingAskParentalPinDialog?.et1?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et2?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et3?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                bindingAskParentalPinDialog?.et4?.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            }
        }
    }
}
