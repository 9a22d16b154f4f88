package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.rennovo.sonicsmarterstvboxapp.R
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutAskParentalPinNewLayoutBinding
import theme.ThemeColors

/**
 * Holds helpers shared across screens; the nested dialog class is the only member here, so any
 * other use of Common goes through it.
 */
object Common {
    /**
     * Dialog that asks for the parental PIN on an on-screen keyboard. It keeps the Activity so the
     * focus listener can read colours from the Activity's resources and theme.
     */
    class CustomDialogAskParentalPin(private val activity: Activity) : Dialog(activity)  {
        /**
         * Stays null until the layout is inflated and assigned. Every use goes through safe calls,
         * so a focus event that arrives before then, or after the field is cleared, changes
         * nothing.
         */
        private var bindingAskParentalPinDialog:CustomLayoutAskParentalPinNewLayoutBinding?=null
        /**
         * Inner class so it can reach bindingAskParentalPinDialog and activity. One instance can
         * serve every key, because the key is told apart by its view tag alone.
         */
        inner class OnFocusChangeAccountListener: View.OnFocusChangeListener {
            /**
             * Focus gained paints the key's label or icon white. Focus lost paints it back in the
             * colour of the current theme. A tag that matches no branch, or a null view, is left
             * as it is.
             */
            override fun onFocusChange(view: View?, hasfocus: Boolean) {
                // The two halves below must list the same tags. A key that is painted white on
                // focus but missing from the other half would stay white after focus moves away.
                if(hasfocus)
                {
                    // Any exception from a lookup or setter is swallowed, so a bad resource or
                    // missing view leaves the key in its old colour rather than crashing the
                    // dialog.
                    try {

                        // Tags are compared as strings with ==, which in Kotlin calls equals(). A
                        // tag set as a string in the layout matches here, but a tag of any other
                        // type never matches.
                        if(view?.tag=="btn_save") {
                            // Branch on the tag rather than the view reference. This works only
                            // while each key's tag in the layout matches the branch that recolours
                            // the same key, so renaming a tag in one place breaks the highlight.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvSave?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="btn_cancel") {
                            // Cancel key. It is recoloured the same way as save, so both action
                            // buttons look alike when focused.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvCancel?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_a") {
                            // Letter keys A to Z each have their own branch with the tag
                            // "alphabet_" plus the lower-case letter. Adding a key to the layout
                            // needs a branch in both halves.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_b") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_c") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_d") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_e") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_f") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_g") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_h") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_i") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_j") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_k") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_l") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_m") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_n") {
                            // The checks run one by one down the chain, so keys near the bottom
                            // pass through up to about forty string comparisons on each focus
                            // change. That cost is small next to a redraw.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_o") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_p") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_q") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_r") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_s") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_t") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_u") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_v") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="alphabet_w") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_x") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_y") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="alphabet_z") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_1") {
                            // Digit keys use the tag "number_" plus the digit, 1 to 9 and then 0,
                            // the same order as the keyboard row.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_2") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_3") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_4") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_5") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_6") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_7") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }

                        else if(view?.tag=="number_8") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_9") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }
                        else if(view?.tag=="number_0") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setTextColor(
                                ResourcesCompat.getColor(activity.resources, R.color.white, null)
                            )
                        }



                        else if(view?.tag=="toggle_password") {
                            // The toggle and backspace keys are icons, so they are tinted with a
                            // colour filter instead of a text colour. SRC_IN keeps the icon's
                            // shape and replaces its pixels with white.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setColorFilter(
                                ResourcesCompat.getColor(context.resources, R.color.white, null), android.graphics.PorterDuff.Mode.SRC_IN
                            )
                        }
                        else if(view?.tag=="backspace") {
                            // Backspace is tinted like the toggle, so the two icons stay in step.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setColorFilter(
                                ResourcesCompat.getColor(context.resources, R.color.white, null), android.graphics.PorterDuff.Mode.SRC_IN
                            )
                        }

                    } catch (e: Exception) {
                    }
                }
                else
                {
                    // Its own try block, so a failure while restoring colours cannot leave the
                    // gained-focus path broken, and the other way round.
                    try {
                        // The theme colour is looked up once for each focus loss, before any tag
                        // is checked, so it is fetched even when the tag matches no key. Any
                        // exception it throws skips every branch, and the key stays white.
                        val themeColor = getColorAccordingToTheme(activity, ThemeColors.themeColorKey)
                        // Restores the resting colour of the save label. Changes to
                        // ThemeColors.themeColorKey take effect on the next focus loss, not at
                        // once.
                        if(view?.tag=="btn_save") {
                            // Set straight from themeColor, so the resting colour always follows
                            // the active theme and is never a fixed resource.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvSave?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="btn_cancel") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.tvCancel?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_a") {
                            // Same letter order and tags as the gained-focus half, so that every
                            // key that can turn white can also be turned back.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetA?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_b") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetB?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_c") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetC?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_d") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetD?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_e") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetE?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_f") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetF?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_g") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetG?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_h") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetH?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_i") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetI?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_j") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetJ?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_k") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetK?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_l") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetL?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_m") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetM?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_n") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetN?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_o") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetO?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_p") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetP?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_q") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetQ?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_r") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetR?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_s") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetS?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_t") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetT?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_u") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetU?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_v") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetV?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="alphabet_w") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetW?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_x") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetX?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_y") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetY?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="alphabet_z") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.alphabetZ?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_1") {
                            // Digits follow the same tag scheme as in the gained-focus half.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number1?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_2") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number2?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_3") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number3?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_4") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number4?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_5") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number5?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_6") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number6?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_7") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number7?.setTextColor(
                                themeColor
                            )
                        }

                        else if(view?.tag=="number_8") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number8?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_9") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number9?.setTextColor(
                                themeColor
                            )
                        }
                        else if(view?.tag=="number_0") {
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.number0?.setTextColor(
                                themeColor
                            )
                        }



                        else if(view?.tag=="toggle_password") {
                            // The single-argument setColorFilter uses the default blend mode of
                            // ImageView, which is SRC_ATOP. The gained-focus half passes SRC_IN,
                            // so the resting tint can blend with the icon's pixels differently
                            // from the focused tint.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.togglePassword?.setColorFilter(
                                themeColor
                            )
                        }
                        else if(view?.tag=="backspace") {
                            // Backspace goes back to the theme tint with the same single-argument
                            // call as the toggle.
                            bindingAskParentalPinDialog?.layoutCustomKeyboard?.backspace?.setColorFilter(
                                themeColor
                            )
                        }

                    } catch (e: Exception) {
                    }
                }
            }
        }

    }
}
