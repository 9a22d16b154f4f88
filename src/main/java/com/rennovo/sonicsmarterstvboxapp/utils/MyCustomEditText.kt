/*
 * EditText that catches key events before the soft keyboard handles them and forwards Back and
 * D-pad center presses to a listener set through setListener.
 */
package com.rennovo.sonicsmarterstvboxapp.utils

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

/**
 * Custom EditText which allows to send event to it's parent
 */
class MyCustomEditText(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {
    private var listener: MyEditTextListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {

        // Back on key down hides the keyboard, calls backPressed and returns true, which consumes
        // the event so neither the IME nor the activity handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Hide keyboard
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)

            listener?.backPressed()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // D-pad center calls callback but still falls through to return false, so the key is
            // then processed normally. Key-up events, and any key when the listener is null,
            // produce no notification.
            listener?.callback()
        }

        return false
    }

    fun setListener(listener: MyEditTextListener?) {
        this.listener = listener
    }

    interface MyEditTextListener {
        fun backPressed()
        fun callback()
    }
}
