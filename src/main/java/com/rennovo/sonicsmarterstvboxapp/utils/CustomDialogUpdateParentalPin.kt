/*
 * Runs a full-screen dialog where a PIN update is typed on an on-screen keyboard into twelve
 * one-character fields, read as three groups of four and handed to updatePinInBackground on save.
 * Each key click goes through keyboardKeyPressed, which writes into the field indexed by
 * currentlySelectedField and moves that index forward through selectedField; backspace walks the
 * same index back. The binding, that index and the masking flag are shared state. onCreate sets
 * them up and must inflate the binding before any listener is attached. A separate focus listener
 * only recolors keys as focus moves between them.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Activity is passed both to Dialog, with the CustomDialogAnimation style, and kept as the
 * property that supplies strings, colors, toasts and shared preferences. The supplied
 * lifecycleScope, not the dialog, owns the coroutine launched on save, so the update lives as long
 * as that scope does.
 */
class CustomDialogUpdateParentalPin(
    internal val context: Activity,
    internal val username: String,
    private val lifecycleScope: LifecycleCoroutineScope
) : Dialog(
    context,
    R.style.CustomDialogAnimation
) {

    /**
     * Null until onCreate opens the login preferences file in private mode; the opened instance is
     * kept on the dialog for its lifetime.
     */
    private var prefs: SharedPreferences? = null

    /**
     * Null until onCreate inflates the layout. Every access uses a safe call, so a call that runs
     * before onCreate changes nothing instead of throwing. Listeners are only attached after
     * inflation.
     */
    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    /**
     * One-based index of the PIN field that the next key press writes into, from 1 to 12. Only
     * selectedField assigns it. keyboardKeyPressed never goes past 12 and backspace never goes
     * below 1, so the shown paths keep it inside that range. It starts at 1, and onCreate sets it
     * to 1 again.
     */
    private var currentlySelectedField = 1
    /**
     * Starts false, which matches the masking that onCreate applies through
     * setTextTransformation(false). Only the toggle key flips it, and each flip also swaps the eye
     * icon and the transformation. This keeps the flag, the icon and the fields in step.
     */
    private var isPasswordVisible = false

    // Writes the pressed key into the currently selected PIN field and moves on to the next one.
    private fun keyboardKeyPressed(number: String) {
        // The field's text is replaced, not appended, so each field holds at most the last
        // character sent to it. For example, with field 3 selected, pressing "7" sets et3 to "7"
        // and selects field 4. Pressing "7" again then fills et4, not et3. An index outside 1 to
        // 12 falls into the empty else branch and nothing is written.
        when (currentlySelectedField) {
            1 -> {
                binding?.et1?.text = number
                // Moving the selection right after writing is what lets the fields fill left to
                // right from repeated presses with no extra input.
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

            12 -> {
                // Twelve is the last field, so the selection stays here. Each further press
                // replaces et12's character instead of moving on.
                binding?.et12?.text = number
            }

            else -> {}
        }
    }

    // Records the selected PIN field and sets the background of each of the
    // twelve PIN inputs to show which one is focused.
    private fun selectedField(value: Int) {

        // The index is stored before any background changes, so keyboardKeyPressed and backspace
        // read the new position even if a view is missing. A value outside 1 to 12 still updates
        // the index but matches no branch, and the backgrounds stay as they were.
        currentlySelectedField = value
        when (value) {
            // Every branch sets all twelve backgrounds, not just the old and new ones. This way
            // the highlight is right whatever was selected before. For example, going from 5 to 6
            // turns et5 back to the unfocused shape and gives et6 the focused one.
            1 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Same full repaint with field 2 focused. It is reached after a key is written into
            // field 1, or when backspace leaves field 3.
            2 ->{
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 3 focused, with all other fields set to the unfocused shape.
            3 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 4 focused. This is the last field of the first group of four that the save
            // handler joins.
            4 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 5 focused. This is the first field of the group that the save handler joins
            // into the oldPin string.
            5 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 6 focused; the other eleven are unfocused.
            6 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 7 focused; the other eleven are unfocused.
            7 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 8 focused. This is the last field of the middle group of four.
            8 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 9 focused. This is the first field of the group that the save handler joins
            // into confirmNewPin.
            9 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 10 focused; the other eleven are unfocused.
            10 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 11 focused. It is reached when a key is written into field 10, or when
            // backspace leaves field 12.
            11 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
            }
            // Field 12 focused. The selection stays here after further key presses, as
            // keyboardKeyPressed does not advance past it.
            12 -> {
                binding?.et1?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et2?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et3?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et4?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et5?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et6?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et7?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et8?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et9?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et10?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et11?.setBackgroundResource(AppResources.drawable.shape_login_fields_unfocused)
                binding?.et12?.setBackgroundResource(AppResources.drawable.shape_login_fields_focused)
            }
        }
    }

    // Attaches the focus-change listener to every key and button on the custom PIN keyboard.
    private fun setOnFocusChangeListeners() {
        // Each key gets its own listener instance. The listener is stateless and works out which
        // key it serves from the view's tag. Save and Cancel are recolored through their text
        // labels, not through the button views registered here.
        binding?.layoutCustomKeyboard?.btnSave?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.btnCancel?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        // Each of the 26 letter keys is registered in the same way. A key's tag must match one of
        // the strings checked in OnFocusChangeAccountListener, or focus changes leave its color
        // alone.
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

        // The digit keys use the same listener, keyed by the "number_0" to "number_9" tags.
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

        // Backspace and the password toggle are image keys. The listener tints them with a color
        // filter instead of setting a text color.
        binding?.layoutCustomKeyboard?.backspace?.onFocusChangeListener =
            OnFocusChangeAccountListener()

        binding?.layoutCustomKeyboard?.togglePassword?.onFocusChangeListener =
            OnFocusChangeAccountListener()
    }

    // Switches the twelve PIN entry fields between masked and plain text.
    private fun setTextTransformation(isVisible: Boolean) {
        // PasswordTransformationMethod draws each character as a dot.
        // HideReturnsTransformationMethod shows the characters as typed. Only how the text is
        // displayed changes; the text that the save handler reads is the same either way.
        if (!isVisible) {
            // The framework's shared singleton is used for every field, so this method allocates
            // nothing.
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
            // Visible branch, used when the toggle turns the PIN visible.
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

    /**
     * Wires every key to its action. onCreate calls it last, after the binding exists and the
     * first field is selected, so the first press lands in et1.
     */
    private fun setupClickListeners() {
        // Letter keys send lowercase one-character strings, so a field can hold a letter as well
        // as a digit. The save handler only checks that fields are non-empty, not what they
        // contain.
        binding?.layoutCustomKeyboard?.alphabetA?.setOnClickListener {
            keyboardKeyPressed("a")
        }

        binding?.layoutCustomKeyboard?.alphabetB?.setOnClickListener {
            keyboardKeyPressed("b")
        }

        binding?.layoutCustomKeyboard?.alphabetC?.setOnClickListener {
            keyboardKeyPressed("c")
        }

        binding?.layoutCustomKeyboard?.alphabetD?.setOnClickListener {
            keyboardKeyPressed("d")
        }

        binding?.layoutCustomKeyboard?.alphabetE?.setOnClickListener {
            keyboardKeyPressed("e")
        }

        binding?.layoutCustomKeyboard?.alphabetF?.setOnClickListener {
            keyboardKeyPressed("f")
        }

        binding?.layoutCustomKeyboard?.alphabetG?.setOnClickListener {
            keyboardKeyPressed("g")
        }

        binding?.layoutCustomKeyboard?.alphabetH?.setOnClickListener {
            keyboardKeyPressed("h")
        }

        binding?.layoutCustomKeyboard?.alphabetI?.setOnClickListener {
            keyboardKeyPressed("i")
        }

        binding?.layoutCustomKeyboard?.alphabetJ?.setOnClickListener {
            keyboardKeyPressed("j")
        }

        binding?.layoutCustomKeyboard?.alphabetK?.setOnClickListener {
            keyboardKeyPressed("k")
        }

        binding?.layoutCustomKeyboard?.alphabetL?.setOnClickListener {
            keyboardKeyPressed("l")
        }

        binding?.layoutCustomKeyboard?.alphabetM?.setOnClickListener {
            keyboardKeyPressed("m")
        }

        binding?.layoutCustomKeyboard?.alphabetN?.setOnClickListener {
            keyboardKeyPressed("n")
        }

        binding?.layoutCustomKeyboard?.alphabetO?.setOnClickListener {
            keyboardKeyPressed("o")
        }

        binding?.layoutCustomKeyboard?.alphabetP?.setOnClickListener {
            keyboardKeyPressed("p")
        }

        binding?.layoutCustomKeyboard?.alphabetQ?.setOnClickListener {
            keyboardKeyPressed("q")
        }

        binding?.layoutCustomKeyboard?.alphabetR?.setOnClickListener {
            keyboardKeyPressed("r")
        }

        binding?.layoutCustomKeyboard?.alphabetS?.setOnClickListener {
            keyboardKeyPressed("s")
        }

        binding?.layoutCustomKeyboard?.alphabetT?.setOnClickListener {
            keyboardKeyPressed("t")
        }

        binding?.layoutCustomKeyboard?.alphabetU?.setOnClickListener {
            keyboardKeyPressed("u")
        }

        binding?.layoutCustomKeyboard?.alphabetV?.setOnClickListener {
            keyboardKeyPressed("v")
        }

        binding?.layoutCustomKeyboard?.alphabetW?.setOnClickListener {
            keyboardKeyPressed("w")
        }

        binding?.layoutCustomKeyboard?.alphabetX?.setOnClickListener {
            keyboardKeyPressed("x")
        }

        binding?.layoutCustomKeyboard?.alphabetY?.setOnClickListener {
            keyboardKeyPressed("y")
        }

        binding?.layoutCustomKeyboard?.alphabetZ?.setOnClickListener {
            keyboardKeyPressed("z")
        }


        // Digit keys go through the same path as letters. Each press fills the selected field and
        // moves the selection on by one.
        binding?.layoutCustomKeyboard?.number1?.setOnClickListener {
            keyboardKeyPressed("1")
        }

        binding?.layoutCustomKeyboard?.number2?.setOnClickListener {
            keyboardKeyPressed("2")
        }

        binding?.layoutCustomKeyboard?.number3?.setOnClickListener {
            keyboardKeyPressed("3")
        }

        binding?.layoutCustomKeyboard?.number4?.setOnClickListener {
            keyboardKeyPressed("4")
        }

        binding?.layoutCustomKeyboard?.number5?.setOnClickListener {
            keyboardKeyPressed("5")
        }

        binding?.layoutCustomKeyboard?.number6?.setOnClickListener {
            keyboardKeyPressed("6")
        }

        binding?.layoutCustomKeyboard?.number7?.setOnClickListener {
            keyboardKeyPressed("7")
        }

        binding?.layoutCustomKeyboard?.number8?.setOnClickListener {
            keyboardKeyPressed("8")
        }

        binding?.layoutCustomKeyboard?.number9?.setOnClickListener {
            keyboardKeyPressed("9")
        }

        binding?.layoutCustomKeyboard?.number0?.setOnClickListener {
            keyboardKeyPressed("0")
        }


        // Backspace clears the current field and moves the selection back by one
        binding?.layoutCustomKeyboard?.backspace?.setOnClickListener {

            // Backspace clears the selected field only if it has text, then moves back. For
            // example, after typing into fields 1 and 2, the selection is at 3. The first
            // backspace finds et3 empty, so nothing is cleared and the selection moves to 2. A
            // second backspace clears et2 and moves to 1.
            if (currentlySelectedField == 12) {

                if (binding?.et12?.text?.isNotEmpty() == true) {
                    binding?.et12?.text = ""
                }

                // Written as 12 - 1 so the target is one field before the current one. The same
                // pattern repeats down the chain.
                selectedField(12 - 1)
            } else if (currentlySelectedField == 11) {

                if (binding?.et11?.text?.isNotEmpty() == true) {
                    binding?.et11?.text = ""
                }

                // Moving back leaves the earlier field's text as it is. The next key press
                // overwrites it instead of appending to it.
                selectedField(11 - 1)
            } else if (currentlySelectedField == 10) {

                if (binding?.et10?.text?.isNotEmpty() == true) {
                    binding?.et10?.text = ""
                }

                // From field 10 the selection moves to 9, which is the last field of the middle
                // group.
                selectedField(10 - 1)
            } else if (currentlySelectedField == 9) {

                if (binding?.et9?.text?.isNotEmpty() == true) {
                    binding?.et9?.text = ""
                }

                // From 9 the selection moves to 8; the text in et8 is kept.
                selectedField(9 - 1)
            } else if (currentlySelectedField == 8) {

                if (binding?.et8?.text?.isNotEmpty() == true) {
                    binding?.et8?.text = ""
                }

                // From 8 the selection moves to 7.
                selectedField(8 - 1)
            } else if (currentlySelectedField == 7) {

                if (binding?.et7?.text?.isNotEmpty() == true) {
                    binding?.et7?.text = ""
                }

                // From 7 the selection moves to 6.
                selectedField(7 - 1)
            } else if (currentlySelectedField == 6) {

                if (binding?.et6?.text?.isNotEmpty() == true) {
                    binding?.et6?.text = ""
                }

                // From 6 the selection moves to 5.
                selectedField(6 - 1)
            } else if (currentlySelectedField == 5) {

                if (binding?.et5?.text?.isNotEmpty() == true) {
                    binding?.et5?.text = ""
                }

                // From 5 the selection moves to 4, which is the last field of the first group.
                selectedField(5 - 1)
            } else if (currentlySelectedField == 4) {

                if (binding?.et4?.text?.isNotEmpty() == true) {
                    binding?.et4?.text = ""
                }

                // From 4 the selection moves to 3.
                selectedField(4 - 1)
            } else if (currentlySelectedField == 3) {

                if (binding?.et3?.text?.isNotEmpty() == true) {
                    binding?.et3?.text = ""
                }

                // From 3 the selection moves to 2.
                selectedField(3 - 1)
            } else if (currentlySelectedField == 2) {

                if (binding?.et2?.text?.isNotEmpty() == true) {
                    binding?.et2?.text = ""
                }

                // From 2 the selection moves to 1, the lowest index that backspace produces.
                selectedField(2 - 1)
            } else if (currentlySelectedField == 1) {

                // At field 1 there is no earlier field. The text is cleared and the selection
                // stays at 1, so repeated presses have no further effect.
                if (binding?.et1?.text?.isNotEmpty() == true) {
                    binding?.et1?.text = ""
                }
            }
        }



        // Each click flips isPasswordVisible, swaps the eye icon and rewrites the input type of
        // et1 to et8. It then calls setTextTransformation, which updates all twelve fields.
        binding?.layoutCustomKeyboard?.togglePassword?.setOnClickListener{
            if (!isPasswordVisible) {

                // The flag flips first so that the branch taken on the next click is the other
                // one.
                isPasswordVisible = true

                // Open eye icon, shown while the characters are visible.
                binding?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_open)

                // VISIBLE_PASSWORD combined with CLASS_TEXT marks the field as text that is not
                // masked. Setting an input type on a TextView can itself replace its
                // transformation method. This is why setTextTransformation runs after these lines
                // and has the final say.
                binding?.et1?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et2?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et3?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et4?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et5?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et6?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et7?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding?.et8?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT

                // Runs last in the branch, so the plain-text display wins over anything the input
                // type changes set.
                setTextTransformation(true)

            } else {

                // Back to the masked state that onCreate starts in.
                isPasswordVisible = false

                // Closed eye icon, shown while the characters are masked.
                binding?.layoutCustomKeyboard?.togglePassword?.setImageResource(AppResources.drawable.eye1_closed)

                // CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD is the masked text type. The
                // framework may apply the dot transformation on its own when this type is set.
                binding?.et1?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et2?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et3?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et4?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et5?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et6?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et7?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding?.et8?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                // Applies the dot masking to all twelve fields after the input types change, so
                // every field ends up masked.
                setTextTransformation(false)

            }
        }
        // apply runs only when the keyboard binding exists. If it were null, neither Cancel nor
        // Save would get a handler.
        binding?.layoutCustomKeyboard?.apply {
            btnCancel.setOnClickListener {
                // Cancel closes the dialog without reading any field. An update already launched
                // by Save keeps running in lifecycleScope.
                dismiss()
            }
            // Save reads all twelve fields only when clicked, so the values are whatever the
            // fields show at that moment.
            btnSave.setOnClickListener {

                // All twelve digit fields must be filled before the PIN can be updated
                if (
                    "${binding?.et1?.text}".isNotEmpty() &&
                    "${binding?.et2?.text}".isNotEmpty() &&
                    "${binding?.et3?.text}".isNotEmpty() &&
                    "${binding?.et4?.text}".isNotEmpty() &&
                    "${binding?.et5?.text}".isNotEmpty() &&
                    "${binding?.et6?.text}".isNotEmpty() &&
                    "${binding?.et7?.text}".isNotEmpty() &&
                    "${binding?.et8?.text}".isNotEmpty() &&
                    "${binding?.et9?.text}".isNotEmpty() &&
                    "${binding?.et10?.text}".isNotEmpty() &&
                    "${binding?.et11?.text}".isNotEmpty() &&
                    "${binding?.et12?.text}".isNotEmpty()
                ) {

                    // The twelve fields form three four-digit groups in screen order. They reach
                    // updatePinInBackground as (old, new, confirm): et1..et4 are checked against the
                    // stored PIN, et5..et8 are saved and et9..et12 must match them.
                    val newPin = "${binding?.et1?.text}${binding?.et2?.text}${binding?.et3?.text}${binding?.et4?.text}"
                    // Joins et5 to et8 in screen order. For example, fields holding 1 2 3 4 / 5 6
                    // 7 8 / 5 6 7 8 give "1234" for the first group, "5678" here and "5678" for
                    // the confirmation.
                    val oldPin = "${binding?.et5?.text}${binding?.et6?.text}${binding?.et7?.text}${binding?.et8?.text}"
                    // Joins et9 to et12 into the third four-character string, in screen order.
                    val confirmNewPin =
                        "${binding?.et9?.text}${binding?.et10?.text}${binding?.et11?.text}${binding?.et12?.text}"

                    // The middle group is converted through Common.parseIntZero. Its raw string is
                    // also kept and passed as the last argument.
                    val oldPinValue = Common.parseIntZero(oldPin)
                    // The third group is converted in the same way before it is handed on. Only
                    // the first group is passed as text alone.
                    val confirmNewPinValue = Common.parseIntZero(confirmNewPin)
                    // The update runs on the main dispatcher inside the supplied
                    // lifecycle scope, so it is cancelled with that lifecycle rather than with
                    // this dialog; dismissing the dialog does not stop an update already launched.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Arguments go in this order: the first group as text, the converted
                        // middle group, the converted third group, the dialog itself, then the
                        // middle group as text. Changing the order of these fields or strings
                        // changes what updatePinInBackground receives.
                        updatePinInBackground(newPin, oldPinValue, confirmNewPinValue, this@CustomDialogUpdateParentalPin, oldPin)
                    }
                } else {
                    // Reached when any of the twelve fields is empty. Only a toast is shown;
                    // nothing is launched and the typed fields and selection stay as they are.
                    Common.showToast(context, context.getString(R.string.please_fill_all_fields))
                }

            }

        }
    }

    /**
     * The order matters here. The binding is created first, then the window and preferences are
     * set, then focus listeners are attached, initial focus and selection are set, masking is
     * applied, and click listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The Dialog superclass setup runs before this dialog's own content is inflated.
        super.onCreate(savedInstanceState)

        // Inflating through the dialog's own layoutInflater ties the views to this dialog's themed
        // context.
        binding = CustomLayoutUpdateParentalPinBinding.inflate(layoutInflater)
        // The !! cannot fail here because binding was assigned on the line before.
        setContentView(binding!!.root)

        // Stretches the dialog window to fill the screen in both directions. Clearing the
        // background drawable removes the window's default frame, so only the layout's own
        // background shows.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        // Without this, the window's default background drawable would be drawn around the
        // full-screen layout.
        window?.setBackgroundDrawable(null)

        // The Activity supplies the preferences. MODE_PRIVATE keeps the file to this app.
        prefs = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Called with the second container before any listener is attached or focus is requested,
        // so whatever it changes is in place before the keyboard takes focus.
        Common.blockFocus(binding?.clSecondContainer)

        // Focus listeners go on before the requestFocus below. When key A gains focus, its
        // listener is already in place to recolor it.
        setOnFocusChangeListeners()
        // The cancel label is set in code from a string resource and is not left to the layout.
        binding?.layoutCustomKeyboard?.tvCancel?.text = context.getString(R.string.cancel)
        // Initial focus goes to key A, so key navigation starts on the keyboard and not on the PIN
        // fields.
        binding?.layoutCustomKeyboard?.alphabetA?.requestFocus()
        // Resets the index to the first field and paints the twelve backgrounds. Until this runs,
        // the fields show whatever backgrounds the layout gives them.
        selectedField(1)
        // Starts masked, matching isPasswordVisible = false.
        setTextTransformation(false)
        // Click listeners are attached last, once the fields, selection and masking are ready.
        setupClickListeners()
    }

    /**
     * An inner class so that each instance can reach the dialog's binding and context. It only
     * changes colors and never touches the field index or the text.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * Called by the framework each time a registered key gains or loses focus. The view tag,
         * not the view reference, picks which key is recolored.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Any exception thrown while looking up colors or recoloring is caught and dropped
            // here, so it never leaves the focus callback.
            try {
                // On gaining focus, the matched key's label or icon turns white. On losing it, the
                // key returns to the theme's keyboard key color.
                if (hasFocus) {
                    // The tag is compared for equality with fixed strings. A null view, a null tag
                    // or a tag that matches none of them leaves every key unchanged.
                    if (v?.tag == "btn_save") {
                        // For Save, the tvSave label is recolored, not the button view that gained
                        // focus.
                        binding?.layoutCustomKeyboard?.tvSave?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "btn_cancel") {
                        // Cancel is handled like Save: its tvCancel label turns white.
                        binding?.layoutCustomKeyboard?.tvCancel?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_a") {
                        // Letter keys are recolored on the focused view itself, looked up again
                        // through the binding by name.
                        binding?.layoutCustomKeyboard?.alphabetA?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_b") {
                        binding?.layoutCustomKeyboard?.alphabetB?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_c") {
                        binding?.layoutCustomKeyboard?.alphabetC?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_d") {
                        binding?.layoutCustomKeyboard?.alphabetD?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_e") {
                        binding?.layoutCustomKeyboard?.alphabetE?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_f") {
                        binding?.layoutCustomKeyboard?.alphabetF?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_g") {
                        binding?.layoutCustomKeyboard?.alphabetG?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_h") {
                        binding?.layoutCustomKeyboard?.alphabetH?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_i") {
                        binding?.layoutCustomKeyboard?.alphabetI?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_j") {
                        binding?.layoutCustomKeyboard?.alphabetJ?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_k") {
                        binding?.layoutCustomKeyboard?.alphabetK?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_l") {
                        binding?.layoutCustomKeyboard?.alphabetL?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_m") {
                        binding?.layoutCustomKeyboard?.alphabetM?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_n") {
                        binding?.layoutCustomKeyboard?.alphabetN?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_o") {
                        binding?.layoutCustomKeyboard?.alphabetO?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_p") {
                        binding?.layoutCustomKeyboard?.alphabetP?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_q") {
                        binding?.layoutCustomKeyboard?.alphabetQ?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_r") {
                        binding?.layoutCustomKeyboard?.alphabetR?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_s") {
                        binding?.layoutCustomKeyboard?.alphabetS?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_t") {
                        binding?.layoutCustomKeyboard?.alphabetT?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_u") {
                        binding?.layoutCustomKeyboard?.alphabetU?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_v") {
                        binding?.layoutCustomKeyboard?.alphabetV?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_w") {
                        binding?.layoutCustomKeyboard?.alphabetW?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_x") {
                        binding?.layoutCustomKeyboard?.alphabetX?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_y") {
                        binding?.layoutCustomKeyboard?.alphabetY?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_z") {
                        binding?.layoutCustomKeyboard?.alphabetZ?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_1") {
                        // Digit keys follow the same pattern, one branch per tag from "number_1"
                        // to "number_0".
                        binding?.layoutCustomKeyboard?.number1?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_2") {
                        binding?.layoutCustomKeyboard?.number2?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_3") {
                        binding?.layoutCustomKeyboard?.number3?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_4") {
                        binding?.layoutCustomKeyboard?.number4?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_5") {
                        binding?.layoutCustomKeyboard?.number5?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_6") {
                        binding?.layoutCustomKeyboard?.number6?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_7") {
                        binding?.layoutCustomKeyboard?.number7?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_8") {
                        binding?.layoutCustomKeyboard?.number8?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_9") {
                        binding?.layoutCustomKeyboard?.number9?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "number_0") {
                        binding?.layoutCustomKeyboard?.number0?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "toggle_password") {
                        // Image keys are tinted instead of recolored. SRC_IN replaces the icon's
                        // colors with white inside its own shape.
                        binding?.layoutCustomKeyboard?.togglePassword?.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    } else if (v?.tag == "backspace") {
                        // Backspace gets the same white SRC_IN tint as the toggle key.
                        binding?.layoutCustomKeyboard?.backspace?.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    // The theme color is resolved from the keyboardKeyColor attribute once per
                    // focus loss. This happens before the tag is matched, so it is looked up even
                    // when no branch applies.
                    val colorAccordingToTheme = Common.getColorAccordingToTheme(context, R.attr.keyboardKeyColor)
                    if (v?.tag == "btn_save") {
                        // Restores the Save label to the theme color when focus leaves the Save
                        // button.
                        binding?.layoutCustomKeyboard?.tvSave?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "btn_cancel") {
                        // Restores the Cancel label in the same way.
                        binding?.layoutCustomKeyboard?.tvCancel?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_a") {
                        // Each letter key's text returns to the theme color when it loses focus,
                        // undoing the white set in the branch above.
                        binding?.layoutCustomKeyboard?.alphabetA?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_b") {
                        binding?.layoutCustomKeyboard?.alphabetB?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_c") {
                        binding?.layoutCustomKeyboard?.alphabetC?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_d") {
                        binding?.layoutCustomKeyboard?.alphabetD?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_e") {
                        binding?.layoutCustomKeyboard?.alphabetE?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_f") {
                        binding?.layoutCustomKeyboard?.alphabetF?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_g") {
                        binding?.layoutCustomKeyboard?.alphabetG?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_h") {
                        binding?.layoutCustomKeyboard?.alphabetH?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_i") {
                        binding?.layoutCustomKeyboard?.alphabetI?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_j") {
                        binding?.layoutCustomKeyboard?.alphabetJ?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_k") {
                        binding?.layoutCustomKeyboard?.alphabetK?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_l") {
                        binding?.layoutCustomKeyboard?.alphabetL?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_m") {
                        binding?.layoutCustomKeyboard?.alphabetM?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_n") {
                        binding?.layoutCustomKeyboard?.alphabetN?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_o") {
                        binding?.layoutCustomKeyboard?.alphabetO?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_p") {
                        binding?.layoutCustomKeyboard?.alphabetP?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_q") {
                        binding?.layoutCustomKeyboard?.alphabetQ?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_r") {
                        binding?.layoutCustomKeyboard?.alphabetR?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_s") {
                        binding?.layoutCustomKeyboard?.alphabetS?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_t") {
                        binding?.layoutCustomKeyboard?.alphabetT?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_u") {
                        binding?.layoutCustomKeyboard?.alphabetU?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_v") {
                        binding?.layoutCustomKeyboard?.alphabetV?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_w") {
                        binding?.layoutCustomKeyboard?.alphabetW?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_x") {
                        binding?.layoutCustomKeyboard?.alphabetX?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_y") {
                        binding?.layoutCustomKeyboard?.alphabetY?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_z") {
                        binding?.layoutCustomKeyboard?.alphabetZ?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_1") {
                        // Digit keys are restored in the same way as letters, one branch per tag.
                        binding?.layoutCustomKeyboard?.number1?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_2") {
                        binding?.layoutCustomKeyboard?.number2?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_3") {
                        binding?.layoutCustomKeyboard?.number3?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_4") {
                        binding?.layoutCustomKeyboard?.number4?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_5") {
                        binding?.layoutCustomKeyboard?.number5?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_6") {
                        binding?.layoutCustomKeyboard?.number6?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_7") {
                        binding?.layoutCustomKeyboard?.number7?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_8") {
                        binding?.layoutCustomKeyboard?.number8?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_9") {
                        binding?.layoutCustomKeyboard?.number9?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "number_0") {
                        binding?.layoutCustomKeyboard?.number0?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "toggle_password") {
                        // The one-argument ImageView.setColorFilter blends with SRC_ATOP, while
                        // the focus branch uses SRC_IN. This restores the icon's theme color.
                        binding?.layoutCustomKeyboard?.togglePassword?.setColorFilter(colorAccordingToTheme)
                    } else if (v?.tag == "backspace") {
                        // Backspace's icon tint returns to the theme color in the same way as the
                        // toggle key's.
                        binding?.layoutCustomKeyboard?.backspace?.setColorFilter(colorAccordingToTheme)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
