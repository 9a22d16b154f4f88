/*
 * Abstract base binding for the input_toggle layout that exposes its title TextView and Switch and
 * holds the InputToggleViewModel in mInput. Subclasses assign mInput through setInput. The static
 * inflate and bind factories resolve the layout by its AppResources id, and overloads without a
 * component pass null.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.InputToggleViewModel;

public abstract class InputToggleBinding extends ViewDataBinding {
  public final TextView inputTitle;

  public final Switch switch1;

  /**
   * This stays null until a subclass's setInput assigns it, and getInput returns whatever is
   * currently held.
   */
  protected InputToggleViewModel mInput;

  /**
   * _localFieldCount is the number of observable fields the subclass registers.
   * InputToggleBindingImpl passes 1.
   */
  public InputToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputTitle, Switch switch1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputTitle = inputTitle;
    this.switch1 = switch1;
  }

  public abstract void setInput(InputToggleViewModel Input);

  public InputToggleViewModel getInput() {
    return mInput;
  }

  public static InputToggleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs before delegating; the deprecated overloads that take a component skip it.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static InputToggleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegating with a null parent means the inflated view is returned unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static InputToggleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<InputToggleBinding>inflateInternal(inflater, AppResources.layout.input_toggle, root, attachToRoot, component);
  }

  @Deprecated
  public static InputToggleBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<InputToggleBinding>inflateInternal(inflater, AppResources.layout.input_toggle, null, false, component);
  }

  public static InputToggleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must match the input_toggle layout, because the result is cast to
    // InputToggleBinding.
    return bind(view, null);
  }

  @Deprecated
  public static InputToggleBinding bind(View view, Object component) {
    return (InputToggleBinding)bind(component, view, AppResources.layout.input_toggle);
  }
}
