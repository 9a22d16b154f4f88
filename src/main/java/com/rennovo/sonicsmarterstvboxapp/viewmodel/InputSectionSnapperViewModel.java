/*
 * Keeps a seek-bar value and its text in step for two-way data binding, notifying the generated BR
 * property of whichever side changed.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import androidx.databinding.BaseObservable;

import com.rennovo.sonicsmarterstvboxapp.BR;

/**
 * A titled value shown both as text and as a seek bar from 0 to maxSliderValue; typing a number
 * moves the bar and moving the bar rewrites the text.
 */
public class InputSectionSnapperViewModel extends BaseObservable {
    private final String mTitle;
    private final int mMaxSliderValue;
    private int mValuePercent;
    private String mValueString;

    public InputSectionSnapperViewModel(String pTitle, int pMaxSliderValue, int pValue) {
        mTitle = pTitle;
        mMaxSliderValue = pMaxSliderValue;
        // The start value is clamped, so a max of 100 and a value of 150 start at 100 with text
        // "100".
        mValuePercent = Math.max(0, Math.min(pValue, pMaxSliderValue));
        mValueString = String.valueOf(mValuePercent);
    }

    public String getTitle() {
        return mTitle;
    }

    public int getMaxSliderValue() {
        return mMaxSliderValue;
    }

    public int getValuePercent() {
        return mValuePercent;
    }

    public String getValueString() {
        return mValueString;
    }

    public void setValuePercent(int newValue) {
        // Equal values return early, so an update coming back from the other side does not fire
        // again.
        if (newValue == mValuePercent) return;
        mValuePercent = newValue;
        mValueString = String.valueOf(newValue);
        notifyPropertyChanged(BR.valuePercent);
        notifyPropertyChanged(BR.valueString);
    }

    public void setValueString(String newValue) {
        // Null or unchanged text is ignored.
        if (newValue == null || newValue.equals(mValueString)) return;
        mValueString = newValue;
        notifyPropertyChanged(BR.valueString);
        // Text that is not a number leaves the bar where it is; a number outside the range is
        // shown on the bar at its nearest end.
        try {
            // Surrounding spaces are trimmed before parsing: " 250" with a max of 100 puts the bar
            // at 100 while the text stays " 250".
            int value = Math.max(0, Math.min(Integer.parseInt(newValue.trim()), mMaxSliderValue));
            if (value != mValuePercent) {
                mValuePercent = value;
                notifyPropertyChanged(BR.valuePercent);
            }
        } catch (NumberFormatException ignored) {
        }
    }
}
