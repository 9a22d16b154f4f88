package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding
import theme.ThemeColors

// Dialog for updating the parental PIN. Its keyboard's buttons and letters are
// recoloured when they gain or lose focus, using either the white colour
// resource or the theme colour.
class CustomDialogUpdateParentalPin(private val context: Activity) : Dialog(context) {

    private var binding : CustomLayoutUpdateParentalPinBinding? = null

    /**
     * Shared focus listener for every key on the custom keyboard. It works out which key changed
     * focus from the view's tag string alone, so each key's tag in the layout must match one of
     * the strings compared here exactly. A key whose tag matches none of them keeps whatever
     * colour it had.
     */
    inner class OnFocusChangeAccountListener : View.OnFocusChangeListener {
        /**
         * v may be null. The safe calls then make every tag comparison false, so a null view
         * changes nothing.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Any exception thrown while recolouring is caught and discarded below. A missing
            // colour resource or a failure in the theme lookup therefore leaves the key's colour
            // unchanged and never reaches the caller.
            try {
                // A gained focus paints the key white and a lost focus paints it with the theme's
                // keyboard key colour. The white here is the focused highlight, and the theme
                // colour is the resting look a key returns to.
                if (hasFocus) {
                    // The tag check reads the tag of the view that changed focus, but the colour
                    // is applied through the binding to the matching field. If this listener were
                    // attached to a view outside the keyboard that shares one of these tags, the
                    // keyboard key would be recoloured instead.
                    if (v?.tag == "btn_save") {
                        // The binding is nullable, so before it is assigned every branch does
                        // nothing. Focus events that arrive before then are ignored.
                        binding?.layoutCustomKeyboard?.tvSave?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "btn_cancel") {
                        binding?.layoutCustomKeyboard?.tvCancel?.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    } else if (v?.tag == "alphabet_a") {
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
                        // The toggle and backspace keys are coloured with a colour filter rather
                        // than a text colour. SRC_IN keeps the icon's shape and replaces its
                        // pixels with the solid colour.
                        binding?.layoutCustomKeyboard?.togglePassword?.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    } else if (v?.tag == "backspace") {
                        // Like the toggle key, backspace is tinted with SRC_IN, so the focused
                        // icon shows as solid white in its original outline.
                        binding?.layoutCustomKeyboard?.backspace?.setColorFilter(ResourcesCompat.getColor(context.resources, R.color.white, null), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    // The theme colour is looked up once per focus loss, before any tag is
                    // checked. The lookup therefore runs even when the tag matches no key, and if
                    // it throws, no key is recoloured.
                    val colorAccordingToTheme = Common.getColorAccordingToTheme(context, ThemeColors.keyboardKeyColor)
                    // Every focus-gain branch above has a matching branch here with the same tag.
                    // A key added to only one of the two chains would stay white after losing
                    // focus, or would never turn white.
                    if (v?.tag == "btn_save") {
                        binding?.layoutCustomKeyboard?.tvSave?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "btn_cancel") {
                        binding?.layoutCustomKeyboard?.tvCancel?.setTextColor(colorAccordingToTheme)
                    } else if (v?.tag == "alphabet_a") {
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
                        // This call leaves the PorterDuff mode to the platform default, whereas
                        // the focused state used SRC_IN explicitly. If the default is not SRC_IN,
                        // the resting icon may blend with its own pixels instead of being replaced
                        // by the solid colour.
                        binding?.layoutCustomKeyboard?.togglePassword?.setColorFilter(colorAccordingToTheme)
                    } else if (v?.tag == "backspace") {
                        // This tint also relies on the default PorterDuff mode, unlike the SRC_IN
                        // used when backspace gains focus.
                        binding?.layoutCustomKeyboard?.backspace?.setColorFilter(colorAccordingToTheme)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
