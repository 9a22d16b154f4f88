package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import android.text.InputType
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

/**
 * Dialog for updating the parental PIN through an on-screen keyboard; its entry fields are
 * numbered et1 upward, and keys fill them one character at a time.
 */
class CustomDialogUpdateParentalPin(context: Context) : Dialog(context) {

    /**
     * Every listener reaches views through this nullable binding with safe calls, so while it is
     * null each key press silently does nothing.
     */
    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    /**
     * One-based index of the active entry field; backspace handles values 1 through 12, and any
     * other value makes backspace do nothing.
     */
    private var currentlySelectedField = 1

    /**
     * Starts hidden, so the first press of the eye toggle reveals the entries.
     */
    private var isPasswordVisible = false

    /**
     * Must run after binding is assigned; listeners are attached once and any view missing from
     * the binding is skipped without error.
     */
    private fun setupClickListeners() {
        // Letter keys pass lower-case characters only; no shift state exists here.
        binding?.layoutCustomKeyboard?.btA?.setOnClickListener {
            keyboardKeyPressed("a")
        }

        binding?.layoutCustomKeyboard?.btB?.setOnClickListener {
            keyboardKeyPressed("b")
        }

        binding?.layoutCustomKeyboard?.btC?.setOnClickListener {
            keyboardKeyPressed("c")
        }

        binding?.layoutCustomKeyboard?.btD?.setOnClickListener {
            keyboardKeyPressed("d")
        }

        binding?.layoutCustomKeyboard?.btE?.setOnClickListener {
            keyboardKeyPressed("e")
        }

        binding?.layoutCustomKeyboard?.btF?.setOnClickListener {
            keyboardKeyPressed("f")
        }

        binding?.layoutCustomKeyboard?.btG?.setOnClickListener {
            keyboardKeyPressed("g")
        }

        binding?.layoutCustomKeyboard?.btH?.setOnClickListener {
            keyboardKeyPressed("h")
        }

        binding?.layoutCustomKeyboard?.btI?.setOnClickListener {
            keyboardKeyPressed("i")
        }

        binding?.layoutCustomKeyboard?.btJ?.setOnClickListener {
            keyboardKeyPressed("j")
        }

        binding?.layoutCustomKeyboard?.btK?.setOnClickListener {
            keyboardKeyPressed("k")
        }

        binding?.layoutCustomKeyboard?.btL?.setOnClickListener {
            keyboardKeyPressed("l")
        }

        binding?.layoutCustomKeyboard?.btM?.setOnClickListener {
            keyboardKeyPressed("m")
        }

        binding?.layoutCustomKeyboard?.btN?.setOnClickListener {
            keyboardKeyPressed("n")
        }

        binding?.layoutCustomKeyboard?.btO?.setOnClickListener {
            keyboardKeyPressed("o")
        }

        binding?.layoutCustomKeyboard?.btP?.setOnClickListener {
            keyboardKeyPressed("p")
        }

        binding?.layoutCustomKeyboard?.btQ?.setOnClickListener {
            keyboardKeyPressed("q")
        }

        binding?.layoutCustomKeyboard?.btR?.setOnClickListener {
            keyboardKeyPressed("r")
        }

        binding?.layoutCustomKeyboard?.btS?.setOnClickListener {
            keyboardKeyPressed("s")
        }

        binding?.layoutCustomKeyboard?.btT?.setOnClickListener {
            keyboardKeyPressed("t")
        }

        binding?.layoutCustomKeyboard?.btU?.setOnClickListener {
            keyboardKeyPressed("u")
        }

        binding?.layoutCustomKeyboard?.btV?.setOnClickListener {
            keyboardKeyPressed("v")
        }

        binding?.layoutCustomKeyboard?.btW?.setOnClickListener {
            keyboardKeyPressed("w")
        }

        binding?.layoutCustomKeyboard?.btX?.setOnClickListener {
            keyboardKeyPressed("x")
        }

        binding?.layoutCustomKeyboard?.btY?.setOnClickListener {
            keyboardKeyPressed("y")
        }

        binding?.layoutCustomKeyboard?.btZ?.setOnClickListener {
            keyboardKeyPressed("z")
        }


        // Digit keys feed the same keyboardKeyPressed path as letters, so a PIN may mix letters
        // and digits.
        binding?.layoutCustomKeyboard?.btNum1?.setOnClickListener {
            keyboardKeyPressed("1")
        }

        binding?.layoutCustomKeyboard?.btNum2?.setOnClickListener {
            keyboardKeyPressed("2")
        }

        binding?.layoutCustomKeyboard?.btNum3?.setOnClickListener {
            keyboardKeyPressed("3")
        }

        binding?.layoutCustomKeyboard?.btNum4?.setOnClickListener {
            keyboardKeyPressed("4")
        }

        binding?.layoutCustomKeyboard?.btNum5?.setOnClickListener {
            keyboardKeyPressed("5")
        }

        binding?.layoutCustomKeyboard?.btNum6?.setOnClickListener {
            keyboardKeyPressed("6")
        }

        binding?.layoutCustomKeyboard?.btNum7?.setOnClickListener {
            keyboardKeyPressed("7")
        }

        binding?.layoutCustomKeyboard?.btNum8?.setOnClickListener {
            keyboardKeyPressed("8")
        }

        binding?.layoutCustomKeyboard?.btNum9?.setOnClickListener {
            keyboardKeyPressed("9")
        }

        binding?.layoutCustomKeyboard?.btNum0?.setOnClickListener {
            keyboardKeyPressed("0")
        }


        // Backspace clears the current field and moves the selection back by one
        binding?.layoutCustomKeyboard?.btBackSpace?.setOnClickListener {

            // Each branch clears its field before moving back, so the text is gone before
            // selectedField runs. For example, at field 5 holding "7", et5 becomes empty and field
            // 4 becomes active.
            if (currentlySelectedField == 12) {

                // The emptiness check skips the write when the field is already blank, so pressing
                // backspace on an empty field only moves the selection.
                if (binding?.et12?.text?.isNotEmpty() == true) {
                    binding?.et12?.text = ""
                }

                selectedField(12 - 1)
            } else if (currentlySelectedField == 11) {

                if (binding?.et11?.text?.isNotEmpty() == true) {
                    binding?.et11?.text = ""
                }

                selectedField(11 - 1)
            } else if (currentlySelectedField == 10) {

                if (binding?.et10?.text?.isNotEmpty() == true) {
                    binding?.et10?.text = ""
                }

                selectedField(10 - 1)
            } else if (currentlySelectedField == 9) {

                if (binding?.et9?.text?.isNotEmpty() == true) {
                    binding?.et9?.text = ""
                }

                selectedField(9 - 1)
            } else if (currentlySelectedField == 8) {

                if (binding?.et8?.text?.isNotEmpty() == true) {
                    binding?.et8?.text = ""
                }

                selectedField(8 - 1)
            } else if (currentlySelectedField == 7) {

                if (binding?.et7?.text?.isNotEmpty() == true) {
                    binding?.et7?.text = ""
                }

                selectedField(7 - 1)
            } else if (currentlySelectedField == 6) {

                if (binding?.et6?.text?.isNotEmpty() == true) {
                    binding?.et6?.text = ""
                }

                selectedField(6 - 1)
            } else if (currentlySelectedField == 5) {

                if (binding?.et5?.text?.isNotEmpty() == true) {
                    binding?.et5?.text = ""
                }

                selectedField(5 - 1)
            } else if (currentlySelectedField == 4) {

                if (binding?.et4?.text?.isNotEmpty() == true) {
                    binding?.et4?.text = ""
                }

                selectedField(4 - 1)
            } else if (currentlySelectedField == 3) {

                if (binding?.et3?.text?.isNotEmpty() == true) {
                    binding?.et3?.text = ""
                }

                selectedField(3 - 1)
            } else if (currentlySelectedField == 2) {

                if (binding?.et2?.text?.isNotEmpty() == true) {
                    binding?.et2?.text = ""
                }

                selectedField(2 - 1)
            } else if (currentlySelectedField == 1) {

                if (binding?.et1?.text?.isNotEmpty() == true) {
                    binding?.et1?.text = ""
                }
            }
        }



        // Flips between visible and hidden by checking the flag first, then updating the flag, the
        // icon, each field's input type and the text transformation in that order.
        binding?.layoutCustomKeyboard?.togglePassword?.setOnClickListener{
            if (!isPasswordVisible) {

                isPasswordVisible = true

                binding?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_open)

                // TYPE_CLASS_TEXT is combined with the variation because a variation flag only has
                // meaning together with its input class. The input-type changes here cover et1
                // through et8.
                binding?.et1?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et2?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et3?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et4?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et5?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et6?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et7?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et8?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT

                // Called after the input types are set, with true matching the visible state.
                setTextTransformation(true)

            } else {

                isPasswordVisible = false

                binding?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_closed)

                // Hidden state pairs the text class with the password variation, mirroring the
                // visible branch but with masking.
                binding?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et5?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et6?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et7?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et8?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                // Called with false so the transformation agrees with the hidden state set above.
                setTextTransformation(false)

            }
        }
    }


}
