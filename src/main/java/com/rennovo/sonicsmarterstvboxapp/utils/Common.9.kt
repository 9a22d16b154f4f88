package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding
import P5.Y_2
import P5.i_2

object Common {
    class CustomDialogAskParentalPin(
        val c: Activity,
        private val lifecycleScope: LifecycleCoroutineScope
    ) : Dialog(c) {
        private var bindingAskParentalPinDialog: CustomLayoutAskParentalPinNewLayoutBinding? = null
        /**
         * Uses 1 to 4 for the four PIN boxes; 0, the starting value, means no box is selected yet.
         */
        private var currentlySelectedField = 0

        /**
         * Stores the index and highlights exactly one of the four boxes. Any value outside 1 to 4
         * is still stored but leaves every background as it was.
         */
        private fun selectedField(currentlySelectedField: Int) {
            this.currentlySelectedField = currentlySelectedField
            val b = bindingAskParentalPinDialog
            when (currentlySelectedField) {
                1 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                2 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                3 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                }

                4 -> {
                    b?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                    b?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                }

                else -> {}
            }
        }

        private fun onCreateConfirm(
            pin: CustomDialogAskParentalPin,
            mView: View
        ) {

              val settings = pin.c.getSharedPreferences(
                  AppConst.LOGIN_SHARED_PREFERENCE,
                  Context.MODE_PRIVATE
              )
            // The stored username is read with an empty string as its default and passed along
            // with the PIN.
            val epgTs = settings?.getString(AppConst.LOGIN_PREF_USERNAME, "")!!
            val b = pin.bindingAskParentalPinDialog
            // The PIN is sent only when all four boxes hold text; otherwise a toast asks the user
            // to fill every field and nothing is sent.
            if (b?.et1?.text.toString().isNotEmpty() && b?.et2?.text.toString()
                    .isNotEmpty() && b?.et3?.text.toString().isNotEmpty() && b?.et4?.text.toString()
                    .isNotEmpty()
            ) {
                // The digits are joined in box order, so boxes holding 1, 2, 3 and 4 give "1234".
                // The leading empty string makes the result a String rather than an Editable.
                val pwd = "" + b?.et1?.text + b?.et2?.text + b?.et3?.text + b?.et4?.text
                i_2.d(pin.lifecycleScope, Y_2.c(), null, OnCreateCoroutine(pwd, pin, epgTs))
            } else {
                showToast(
                    pin.c,
                    pin.c.getString(AppResources.string.please_fill_all_fields)
                )
            }
        }

        private fun onCreateDismiss(
            pin: CustomDialogAskParentalPin,
            mView: View
        ) {
            pin.dismiss()
        }

        /**
         * Writes the pressed key into the selected box and moves the highlight to the next one, so
         * four presses fill the PIN left to right. On box 4 the selection stays put, so later
         * presses overwrite the last digit. While the index is 0 or outside 1 to 4, presses are
         * ignored.
         */
        private fun keyboardKeyPressed(value: String) {
            when (currentlySelectedField) {
                1 -> {
                    bindingAskParentalPinDialog?.et1?.setText(value)
                    selectedField(2)
                }

                2 -> {
                    bindingAskParentalPinDialog?.et2?.setText(value)
                    selectedField(3)
                }

                3 -> {
                    bindingAskParentalPinDialog?.et3?.setText(value)
                    selectedField(4)
                }

                4 -> {
                    bindingAskParentalPinDialog?.et4?.setText(value)
                }
            }
        }
    }
}
