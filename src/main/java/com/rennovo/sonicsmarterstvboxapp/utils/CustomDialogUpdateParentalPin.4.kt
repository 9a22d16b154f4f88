package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

/**
 * Holds twelve PIN entry fields, et1 through et12, that must all switch masking together. A field
 * added to the layout but left out of either branch below would keep its old masking when the rest
 * change.
 */
class CustomDialogUpdateParentalPin(
    context: Context,

) : Dialog(context) {

    /**
     * Stays null until the layout is inflated and assigned. Until then every safe call in
     * setTextTransformation does nothing, so toggling visibility before the view exists neither
     * throws nor takes effect.
     */
    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    // Switches the twelve PIN entry fields between masked and plain text.
    private fun setTextTransformation(isVisible: Boolean) {
        // False masks each character with a dot. True uses HideReturnsTransformationMethod, which
        // shows the typed characters and only turns carriage returns into spaces. Both are shared
        // singletons from getInstance, so no per-field state is created.
        if (!isVisible) {
            binding?.et1?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et2?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et3?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et4?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et5?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et6?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et7?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et8?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et9?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et10?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et11?.transformationMethod = PasswordTransformationMethod.getInstance()
            binding?.et12?.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            binding?.et1?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et2?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et3?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et4?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et5?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et6?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et7?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et8?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et9?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et10?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et11?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding?.et12?.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
    }


}
