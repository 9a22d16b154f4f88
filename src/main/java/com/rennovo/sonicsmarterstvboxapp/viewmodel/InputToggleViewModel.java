/*
 * Base for an observable titled toggle: the title is fixed at construction, subclasses supply
 * getValue, and setValue notifies callbacks registered for property id 4.
 */
package com.rennovo.sonicsmarterstvboxapp.viewmodel;

import androidx.databinding.BaseObservable;

public abstract class InputToggleViewModel extends BaseObservable {
    public abstract boolean getValue();

    private String mTitle;

    public InputToggleViewModel(String pTitle) {
        mTitle = pTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setValue(boolean newValue) {
        notifyPropertyChanged(4);
    }
}
