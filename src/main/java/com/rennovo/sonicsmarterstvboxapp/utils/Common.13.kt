package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup

import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding

object Common {

    /**
     * Full-screen parental PIN dialog with four single-character fields, filled from an on-screen
     * keyboard.
     */
    class CustomDialogAskParentalPin(context : Context) : Dialog(context) {

        private var bindingAskParentalPinDialog : CustomLayoutAskParentalPinNewLayoutBinding? = null
        /**
         * Must match the icon, input type and text transformation set on the fields.
         * togglePasswordVisibility keeps all four in step.
         */
        private var isPasswordVisible = false
        /**
         * Stays 0 until onCreate calls selectedField(1). With 0, the backspace handler does
         * nothing.
         */
        private var currentlySelectedField : Int = 0 // selected PIN field, 1 to 4


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            bindingAskParentalPinDialog = CustomLayoutAskParentalPinNewLayoutBinding.inflate(layoutInflater)
            // The binding is assigned one line above, so the non-null assertion holds here.
            setContentView(bindingAskParentalPinDialog?.root!!)
            // Runs after setContentView, so the dialog window exists and is stretched to fill the
            // screen in both directions.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // With no window background, only the inflated layout's own background shows behind
            // the content.
            window?.setBackgroundDrawable(null)
            blockFocus(bindingAskParentalPinDialog?.clSecondContainer)
            setOnFocusChangeListeners()
            // Initial focus goes to a keyboard key, not a PIN field, so a remote's D-pad starts on
            // the on-screen keyboard.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.requestFocus()
            // Entry always starts at the first of the four fields.
            selectedField(1)
            // Starts masked, in line with isPasswordVisible being false.
            setTextTransformation(false)
            setupClickListeners()
            // Save and Cancel get the dialog and the clicked view, matching the shape of the
            // companion key handlers.
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnSave?.setOnClickListener{onSaveClick(this,it)}
            bindingAskParentalPinDialog?.layoutCustomKeyboard?.btnCancel?.setOnClickListener{onCancelClick(this,it)}
        }

        /**
         * Handlers take the dialog explicitly so they can reach its private binding and state from
         * the companion.
         */
        companion object {
            /**
             * Each letter key forwards a single lowercase character. The view argument is not
             * used.
             */
            private fun keyA(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("a")}
            private fun keyB(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("b")}
            private fun keyC(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("c")}
            private fun keyD(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("d")}
            private fun keyE(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("e")}
            private fun keyF(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("f")}
            private fun keyG(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("g")}
            private fun keyH(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("h")}
            private fun keyI(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("i")}
            private fun keyJ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("j")}
            private fun keyK(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("k")}
            private fun keyL(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("l")}
            private fun keyM(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("m")}
            private fun keyN(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("n")}
            private fun keyO(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("o")}
            private fun keyP(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("p")}
            private fun keyQ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("q")}
            private fun keyR(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("r")}
            private fun keyS(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("s")}
            private fun keyT(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("t")}
            private fun keyU(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("u")}
            private fun keyV(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("v")}
            private fun keyW(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("w")}
            private fun keyX(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("x")}
            private fun keyY(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("y")}
            private fun keyZ(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("z")}

            /**
             * Digit keys forward the same way as letters, one character per press.
             */
            private fun key1(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("1")}
            private fun key2(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("2")}
            private fun key3(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("3")}
            private fun key4(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("4")}
            private fun key5(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("5")}
            private fun key6(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("6")}
            private fun key7(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("7")}
            private fun key8(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("8")}
            private fun key9(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("9")}
            private fun key0(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) { customDialogAskParentalPin.keyboardKeyPressed("0")}

            /**
             * Acts as backspace. It empties the selected field if it has text, then moves the
             * selection back one field. For example, with field 3 selected, et3 is cleared and
             * field 2 becomes selected. Field 1 is cleared but stays selected, and any value
             * outside 1 to 4 changes nothing.
             */
            private fun clearSelectedField(customDialogAskParentalPin : CustomDialogAskParentalPin, view : View) {
                val field = customDialogAskParentalPin.currentlySelectedField

                if (field == 4) {
                    // The emptiness check means pressing on an already empty field only moves the
                    // selection back. It does not reach into the previous field's text.
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.text = ""
                    // The selection moves back even when the field was already empty, so repeated
                    // presses walk back towards field 1.
                    customDialogAskParentalPin.selectedField(3)

                } else if (field == 3) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.text = ""
                    customDialogAskParentalPin.selectedField(2)

                } else if (field == 2) {
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.text = ""
                    customDialogAskParentalPin.selectedField(1)

                } else if (field == 1) {
                    // Field 1 has no earlier field, so the selection stays where it is.
                    if(customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.text?.isNotEmpty() == true)
                        customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.text = ""
                }
            }

            /**
             * Flips isPasswordVisible and updates the eye icon, the input type of all four fields,
             * and the text transformation together. Changing only some of them would leave the
             * fields disagreeing with the icon.
             */
            private fun togglePasswordVisibility(customDialogAskParentalPin : CustomDialogAskParentalPin, view: View) {
                if (!customDialogAskParentalPin.isPasswordVisible) {
                    customDialogAskParentalPin.isPasswordVisible = true
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_open)
                    // VISIBLE_PASSWORD shows the characters as typed, while still being a
                    // password-style variation of TYPE_CLASS_TEXT.
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    // Set after the input type, so this transformation is the last one applied to
                    // the fields.
                    customDialogAskParentalPin.setTextTransformation(true)
                } else {
                    customDialogAskParentalPin.isPasswordVisible = false
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_closed)
                    // The PASSWORD variation masks the entered characters again.
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.bindingAskParentalPinDialog?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    customDialogAskParentalPin.setTextTransformation(false)
                }
            }

        }

    }

}
