package com.rennovo.sonicsmarterstvboxapp.utils

import P5.Y_2
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.j_2
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding
import kotlinx.coroutines.launch

// This file shows part of the class CustomDialogUpdateParentalPin: the PIN entry
// click handlers and the dialog's create step.
// Members of the class used here but declared elsewhere in it:
//   private fun keyboardKeyPressed(s: String)
//   private fun selectedField(currentlySelectedField: Int)
//   private fun setOnFocusChangeListeners()
//   private fun setTextTransformation(z: Boolean)
class CustomDialogUpdateParentalPin(private val context: Activity, private val lifecycleScope: j_2) : Dialog(context) {

    private var binding: CustomLayoutUpdateParentalPinBinding? = null
    private var prefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is created before any other setup because every later step reads views
        // through it; it stays null until onCreate runs, which is why the handlers use safe calls.
        binding = CustomLayoutUpdateParentalPinBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Full-screen layout with no background lets the inflated layout supply the whole look
        // instead of the default dialog frame.
        window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(null)

        prefs = context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

        // Focus is blocked on the second container so remote-control navigation starts on the
        // on-screen keyboard rather than the input fields.
        Common.blockFocus(binding?.clSecondContainer)

        setOnFocusChangeListeners()
        binding?.layoutCustomKeyboard?.tvCancel?.text = context.getString(R.string.cancel)
        // Initial focus on the first letter key, together with selectedField(1), sets the first
        // entry field as the target for key presses.
        binding?.layoutCustomKeyboard?.alphabetA?.requestFocus()
        selectedField(1)
        // Called with false before handlers are attached, so fields start in the mode chosen by
        // setTextTransformation for that value.
        setTextTransformation(false)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding?.layoutCustomKeyboard?.apply {

            onKeyAClicked.setOnClickListener {
                keyboardKeyPressed("a")
            }
            onKeyBClicked.setOnClickListener {
                keyboardKeyPressed("b")
            }
            onKeyCClicked.setOnClickListener {
                keyboardKeyPressed("c")
            }
            onKeyDClicked.setOnClickListener {
                keyboardKeyPressed("d")
            }
            onKeyEClicked.setOnClickListener {
                keyboardKeyPressed("e")
            }
            onKeyFClicked.setOnClickListener {
                keyboardKeyPressed("f")
            }
            onKeyGClicked.setOnClickListener {
                keyboardKeyPressed("g")
            }
            onKeyHClicked.setOnClickListener {
                keyboardKeyPressed("h")
            }
            onKeyIClicked.setOnClickListener {
                keyboardKeyPressed("i")
            }
            onKeyJClicked.setOnClickListener {
                keyboardKeyPressed("j")
            }
            onKeyKClicked.setOnClickListener {
                keyboardKeyPressed("k")
            }
            onKeyLClicked.setOnClickListener {
                keyboardKeyPressed("l")
            }
            onKeyMClicked.setOnClickListener {
                keyboardKeyPressed("m")
            }
            onKeyNClicked.setOnClickListener {
                keyboardKeyPressed("n")
            }
            onKeyOClicked.setOnClickListener {
                keyboardKeyPressed("o")
            }
            onKeyPClicked.setOnClickListener {
                keyboardKeyPressed("p")
            }
            onKeyQClicked.setOnClickListener {
                keyboardKeyPressed("q")
            }
            onKeyRClicked.setOnClickListener {
                keyboardKeyPressed("r")
            }
            // Delete and alphabet switch send control constants instead of characters, so
            // keyboardKeyPressed must treat these values before appending text; a field could
            // otherwise receive the constant itself.
            onKeyDeleteClicked.setOnClickListener {

                keyboardKeyPressed(Constants.DELETE)


            }
            onKeyAlphabetSwitchClicked.setOnClickListener {

                keyboardKeyPressed(Constants.ALPHABET_SWITCH)

            }
            onKeySSClicked.setOnClickListener {
                keyboardKeyPressed("s")
            }
            onKeyTClicked.setOnClickListener {
                keyboardKeyPressed("t")
            }
            onKeyUClicked.setOnClickListener {
                keyboardKeyPressed("u")
            }
            onKeyVClicked.setOnClickListener {
                keyboardKeyPressed("v")
            }
            onKeyWClicked.setOnClickListener {
                keyboardKeyPressed("w")
            }
            onKeyXClicked.setOnClickListener {
                keyboardKeyPressed("x")
            }
            onKeyYClicked.setOnClickListener {
                keyboardKeyPressed("y")
            }
            onKeyZClicked.setOnClickListener {
                keyboardKeyPressed("z")
            }
            onKeySpaceClicked.setOnClickListener {
                keyboardKeyPressed(" ")
            }
            onKeyZeroClicked.setOnClickListener {
                keyboardKeyPressed("0")
            }
            onKeyOneClicked.setOnClickListener {
                keyboardKeyPressed("1")
            }
            onKeyTwoClicked.setOnClickListener {
                keyboardKeyPressed("2")
            }
            onKeyThreeClicked.setOnClickListener {
                keyboardKeyPressed("3")
            }
            onKeyFourClicked.setOnClickListener {
                keyboardKeyPressed("4")
            }
            onKeyFiveClicked.setOnClickListener {
                keyboardKeyPressed("5")
            }
            onKeySixClicked.setOnClickListener {
                keyboardKeyPressed("6")
            }
            onKeySevenClicked.setOnClickListener {
                keyboardKeyPressed("7")
            }
            onKeyEightClicked.setOnClickListener {
                keyboardKeyPressed("8")
            }
            onKeyNineClicked.setOnClickListener {
                keyboardKeyPressed("9")
            }
            onUnderscoreClicked.setOnClickListener {
                // This key is named for an underscore but enters "/"; the entered character is
                // whatever string is passed here, not what the view id suggests.
                keyboardKeyPressed("/")
            }
            // Cancel closes the dialog without saving; entered digits are discarded.
            tvCancel.setOnClickListener {
                dismiss()
            }
            tvOk.setOnClickListener {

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

                    // The twelve fields form three four-digit groups in screen order: et1..et4 are
                    // read as the new PIN, et5..et8 as the old PIN and et9..et12 as the
                    // confirmation. Relabelling fields in the layout without changing this mapping
                    // silently swaps which value is checked against which.
                    val newPin = "${binding?.et1?.text}${binding?.et2?.text}${binding?.et3?.text}${binding?.et4?.text}"
                    val oldPin = "${binding?.et5?.text}${binding?.et6?.text}${binding?.et7?.text}${binding?.et8?.text}"
                    val confirmNewPin =
                        "${binding?.et9?.text}${binding?.et10?.text}${binding?.et11?.text}${binding?.et12?.text}"

                    // Old and confirmation PINs are also converted to numbers, while the new PIN
                    // stays text and the old PIN is passed as text too. A leading zero is lost in
                    // the numeric form, so "0123" becomes 123; callers comparing values must
                    // compare like with like.
                    val oldPinValue = Common.parseIntZero(oldPin)
                    val confirmNewPinValue = Common.parseIntZero(confirmNewPin)
                    // The update runs on the dispatcher returned by Y_2.c() inside the supplied
                    // lifecycle scope, so it is cancelled with that lifecycle rather than with
                    // this dialog; dismissing the dialog does not stop an update already launched.
                    lifecycleScope.launch(Y_2.c()) {
                        updateParentalPin(newPin, oldPinValue, confirmNewPinValue, oldPin)
                    }
                } else {
                    Common.showToast(context, context.getString(R.string.please_fill_all_fields))
                }

            }

        }


    }


}
