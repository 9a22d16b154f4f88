/*
 * Recolors the switchDefault switch of a CustomClassEditEPGSource when its checked state changes,
 * taking the track and thumb colors from the EPGSourceFragment passed at construction.
 */
package com.rennovo.sonicsmarterstvboxapp.fragment

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class CustomClassEditEPGSourceCheckedChangeListener(
    private val source: EPGSourceFragment.CustomClassEditEPGSource,
    private val fragment: EPGSourceFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only the track color varies with the state; the thumb takes thumbColor either way, and a
        // null switchDefault is skipped.
        if (isChecked) {
            source.switchDefault?.trackTintList = ColorStateList.valueOf(fragment.trackSelectedColor)
            source.switchDefault?.thumbTintList = ColorStateList.valueOf(fragment.thumbColor)
        } else {
            source.switchDefault?.trackTintList = ColorStateList.valueOf(fragment.trackUnSelectedColor)
            source.switchDefault?.thumbTintList = ColorStateList.valueOf(fragment.thumbColor)
        }
    }
}
