package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.SharedPreferences
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope

import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

/**
 * Dialog for changing the parental PIN, filled from an on-screen keypad across twelve single-digit
 * fields rather than the system keyboard.
 */
class CustomDialogUpdateParentalPin(
    private val context: Activity,
    private val username: String,
    private val lifecycleScope: LifecycleCoroutineScope
) : Dialog(
    context,
    R.style.CustomDialogAnimation
) {

    private var prefs: SharedPreferences? = null

    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    /**
     * Index of the field that the next key press writes to. It starts at the first field and is
     * kept between 1 and 12 by the key handler.
     */
    private var currentlySelectedField = 1
    private var isPasswordVisible = false

    // Writes the pressed key into the currently selected PIN field and moves on to the next one.
    private fun keyboardKeyPressed(number: String) {
        // Any selection outside 1 to 12 matches nothing, so the key press is dropped.
        when (currentlySelectedField) {
            1 -> {
                // With no binding, the digit is lost but the selection still advances.
                binding?.et1?.text = number
                selectedField(2)
            }

            2 -> {
                binding?.et2?.text = number
                selectedField(3)
            }

            3 -> {
                binding?.et3?.text = number
                selectedField(4)
            }

            4 -> {
                binding?.et4?.text = number
                selectedField(5)
            }

            5 -> {
                binding?.et5?.text = number
                selectedField(6)
            }

            6 -> {
                binding?.et6?.text = number
                selectedField(7)
            }

            7 -> {
                binding?.et7?.text = number
                selectedField(8)
            }

            8 -> {
                binding?.et8?.text = number
                selectedField(9)
            }

            9 -> {
                binding?.et9?.text = number
                selectedField(10)
            }

            10 -> {
                binding?.et10?.text = number
                selectedField(11)
            }

            11 -> {
                binding?.et11?.text = number
                selectedField(12)
            }

            // The last field does not advance, so further presses keep overwriting this digit.
            12 -> {
                binding?.et12?.text = number
            }

            else -> {}
        }
    }

}
