package com.rennovo.sonicsmarterstvboxapp.utils

import android.app.Dialog
import android.content.Context
import com.rennovo.sonicsmarterstvboxapp.AppResources
import com.rennovo.sonicsmarterstvboxapp.databinding.CustomLayoutUpdateParentalPinBinding

/**
 * Dialog that hosts twelve PIN input fields, et1 through et12, and tracks which one currently
 * shows the focused background. The binding starts null, so every view access below goes through a
 * safe call and does nothing until a binding is assigned.
 */
class CustomDialogUpdateParentalPin(context: Context) : Dialog(context) {

    /**
     * Nullable binding: while it is null, selectedField still updates currentlySelectedField but
     * changes no backgrounds, so the stored index and the visible highlight can disagree until the
     * next call after the binding is set.
     */
    private var binding: CustomLayoutUpdateParentalPinBinding? = null

    /**
     * One-based index of the highlighted PIN field, valid range 1 to 12. Zero is the initial value
     * and matches no branch, so until selectedField is first called no field is marked focused by
     * this class.
     */
    private var currentlySelectedField: Int = 0


    // Records the selected PIN field and sets the background of each of the
    // twelve PIN inputs to show which one is focused.
    private fun selectedField(value: Int) {

        // The index is stored before the range is checked, so a value outside 1 to 12 (for example
        // 0 or 13) is still recorded even though the when below matches no branch and leaves every
        // background as it was.
        currentlySelectedField = value
        // Each branch rewrites all twelve backgrounds rather than only the old and new field, so
        // the result does not depend on which field was highlighted before. For example, moving
        // from 3 to 7 leaves only et7 focused and et3 back to unfocused. Adding a thirteenth field
        // means adding a branch and a line in every existing branch, or the new field keeps a
        // stale background.
        when (value) {
            // Value 1 highlights et1; every other field is reset to the unfocused shape.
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
            // Value 2 highlights et2 only.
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
            // Value 3 highlights et3 only.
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
            // Value 4 highlights et4 only.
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
            // Value 5 highlights et5 only.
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
            // Value 6 highlights et6 only.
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
            // Value 7 highlights et7 only.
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
            // Value 8 highlights et8 only.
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
            // Value 9 highlights et9 only.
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
            // Value 10 highlights et10 only.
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
            // Value 11 highlights et11 only.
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
            // Value 12 is the last field; there is no branch beyond it, so callers stepping
            // forward past 12 must clamp or wrap the index themselves.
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

}
