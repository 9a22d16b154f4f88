/*
 * Keeps a title TextView, an EditText and a SeekBar in two-way sync with an
 * InputSectionSnapperViewModel. setInput starts observing the model and marks it dirty, and each
 * property-change callback sets one dirty bit through onChangeInput. executeBindings then takes
 * and clears those bits, calls only the getters whose bit is set, and pushes the values into the
 * views. Two inverse listeners, installed on a full invalidation, write typed text and slider
 * progress back into whichever model is current. Every read and write of mDirtyFlags happens while
 * holding the instance lock.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel;

public class InputSectionSnapperBindingImpl extends InputSectionSnapperBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public InputSectionSnapperBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and its three bound children into a 4-slot array, in the
        // order the private constructor casts them: root, title, EditText, SeekBar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private InputSectionSnapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, and only slot 0 (the view model) is ever
        // registered or handled in onFieldChange.
        super(bindingComponent, root, 1
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (SeekBar) bindings[3]
            );
        // The tags cleared here were only needed for mapBindings to locate the views.
        this.inputField.setTag(null);
        this.inputTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // The first pass therefore fills every view and installs the listeners even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assigned, not OR-ed, because 0x20 is part of every mask in
                // executeBindings (0x25, 0x23, 0x29, 0x31), so it alone forces every getter to be
                // read and the listeners to be installed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means some bit has been set since the last executeBindings pass
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1: input
        if (1 == variableId) {
            setInput((com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel) variable);
        }
        else {
            // Any id other than 1 returns false, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel Input) {
        // Observation moves to the new view model in slot 0, so change callbacks from the previous
        // model no longer reach onFieldChange.
        updateRegistration(0, Input);
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same id that setVariable accepts for input, so listeners on this binding hear
        // that the input property changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeInput((com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput(com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel Input, int fieldId) {
        // whole input changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // input.title
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // input.valueString
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // input.maxSliderValue
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // input.valuePercent
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unrecognised property id returns false and leaves the flags unchanged, so no rebind
        // is requested.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputValueString = null;
        int inputValuePercent = 0;
        com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel input = mInput;
        java.lang.String inputTitle = null;
        int inputMaxSliderValue = 0;

        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x25 combines the whole-input bit 0x1, the valueString bit 0x4 and the
                // full-invalidation bit 0x20. The other masks follow the same pattern.
                if ((dirtyFlags & 0x25L) != 0) {
                    // With no view model the locals keep their defaults, so the views get null
                    // text and a max and progress of 0.
                    if (input != null) {
                        // read input.valueString
                        inputValueString = input.getValueString();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if (input != null) {
                        // read input.valuePercent
                        inputValuePercent = input.getValuePercent();
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (input != null) {
                        // read input.title
                        inputTitle = input.getTitle();
                    }
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (input != null) {
                        // read input.maxSliderValue
                        inputMaxSliderValue = input.getMaxSliderValue();
                    }
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.inputField, inputValueString);
        }
        // The listeners are set only on full invalidation, which is enough because they look up
        // mInput each time they fire rather than capturing a model.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null,
            null, inputFieldandroidTextAttrChanged);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, seekBarandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.inputTitle, inputTitle);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The max is applied before the progress that follows, because SeekBar clamps progress
            // to its current max. Setting progress first could clip a value above the old max.
            this.seekBar.setMax(inputMaxSliderValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBar, inputValuePercent);
        }
    }
    /**
     * Text edits in the EditText are pushed back into valueString. If no view model is set, the
     * edit is dropped.
     */
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.valueString
            java.lang.String text = TextViewBindingAdapter.getTextString(inputField);
            InputSectionSnapperViewModel input = mInput;
            if (input != null) {
                input.setValueString(text);
            }
        }
    };
    /**
     * Slider moves push the progress, which lies between 0 and the current max, into valuePercent.
     * If no view model is set, the move is dropped.
     */
    private InverseBindingListener seekBarandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.valuePercent
            int progress = seekBar.getProgress();
            InputSectionSnapperViewModel input = mInput;
            if (input != null) {
                input.setValuePercent(progress);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): input.title
        flag 2 (0x4L): input.valueString
        flag 3 (0x8L): input.maxSliderValue
        flag 4 (0x10L): input.valuePercent
        flag 5 (0x20L): null
    flag mapping end*/
}
