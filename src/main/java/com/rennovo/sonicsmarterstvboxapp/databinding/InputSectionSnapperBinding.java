/*
 * Declares the data-binding holder for input_section_snapper: an EditText, a TextView and a
 * SeekBar, plus an InputSectionSnapperViewModel variable. Unlike the ViewBinding classes beside
 * it, this class is abstract, and setInput is left to a subclass. inflate and bind delegate to
 * ViewDataBinding with the default binding component, which supplies the concrete instance.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.InputSectionSnapperViewModel;

public abstract class InputSectionSnapperBinding extends ViewDataBinding {
  public final EditText inputField;

  public final TextView inputTitle;

  public final SeekBar seekBar;

  /**
   * Holds the bound view model. It is null until something assigns it, and getInput returns it
   * unchanged.
   */
  protected InputSectionSnapperViewModel mInput;

  protected InputSectionSnapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TextView inputTitle, SeekBar seekBar) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.inputTitle = inputTitle;
    this.seekBar = seekBar;
  }

  public abstract void setInput(InputSectionSnapperViewModel Input);

  public InputSectionSnapperViewModel getInput() {
    return mInput;
  }

  public static InputSectionSnapperBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The layout id and attachToRoot go straight to ViewDataBinding, so attachment is handled
    // there rather than by a manual addView.
    return ViewDataBinding.<InputSectionSnapperBinding>inflateInternal(inflater,
        AppResources.layout.input_section_snapper, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static InputSectionSnapperBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputSectionSnapperBinding bind(View view) {
    // The cast assumes the view was inflated from input_section_snapper. The layout id tells the
    // data-binding component which binding class to produce.
    return (InputSectionSnapperBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        AppResources.layout.input_section_snapper);
  }
}
