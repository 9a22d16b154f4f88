/*
 * Keeps a title TextView and a Switch in two-way sync with an InputToggleViewModel. setInput and
 * onChangeInput record which properties changed as dirty bits, and executeBindings takes and
 * clears those bits under the instance lock, then updates only the affected views. On a full
 * invalidation it also installs a listener that copies the switch's checked state back into the
 * current model.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel;

public class InputToggleBindingImpl extends InputToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public InputToggleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 mapped views arrive in the order the private constructor casts them: root
        // ConstraintLayout, title, Switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private InputToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Switch) bindings[2]
            );
        this.inputTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switch1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks 0xb and 0xd, so the next pass reads title and value
                // and also installs the switch listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setInput((com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel Input) {
        // Registers the new model as observed slot 0, replacing any previously observed one.
        updateRegistration(0, Input);
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInput((com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInput(com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel Input, int fieldId) {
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
        // input.value
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // An unknown property id returns false and no rebind is requested.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock, so changes arriving
            // mid-pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel input = mInput;
        boolean inputValue = false;
        java.lang.String inputTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the whole-input bit 0x1, the value bit 0x4 and the full-invalidation bit
                // 0x8. Likewise 0xb uses the title bit 0x2.
                if ((dirtyFlags & 0xdL) != 0) {
                    // With no view model, the switch is set unchecked and the title gets null
                    // text.
                    if (input != null) {
                        // read input.value
                        inputValue = input.getValue();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (input != null) {
                        // read input.title
                        inputTitle = input.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.inputTitle, inputTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // On a full pass this runs before the listener is attached, so the initial checked
            // state is not echoed back into the model.
            CompoundButtonBindingAdapter.setChecked(this.switch1, inputValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // No plain OnCheckedChangeListener is supplied, only the inverse listener, and it is
            // attached just once per full invalidation.
            CompoundButtonBindingAdapter.setListeners(this.switch1, (android.widget.CompoundButton.OnCheckedChangeListener)null, switch1androidCheckedAttrChanged);
        }
    }
    /**
     * Copies the switch state into value on the model current at that moment. If no model is set,
     * the change is ignored.
     */
    private androidx.databinding.InverseBindingListener switch1androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.value
            boolean checked = switch1.isChecked();
            InputToggleViewModel input = mInput;
            if (input != null) {
                input.setValue(checked);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input
        flag 1 (0x2L): input.title
        flag 2 (0x4L): input.value
        flag 3 (0x8L): null
    flag mapping end*/
}
