/*
 * Binds a PIN setup layout: a container, eight MyCustomEditText fields, and an embedded keyboard
 * exposed as a nested binding. bind checks the container and the fields et1 through et8 in order,
 * then finds the keyboard root and wraps it through LayoutCustomKeyboardBinding.bind before
 * constructing the holder. The first missing view aborts with an exception naming its id. The
 * lookup order therefore decides which name is reported when several views are absent.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.utils.MyCustomEditText;

public final class CustomLayoutSetupParentalPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSecondContainer;

  /**
   * Typed as MyCustomEditText, so a layout that places a view of another class under these ids
   * fails bind with ClassCastException.
   */
  @NonNull
  public final MyCustomEditText et1;

  @NonNull
  public final MyCustomEditText et2;

  @NonNull
  public final MyCustomEditText et3;

  @NonNull
  public final MyCustomEditText et4;

  @NonNull
  public final MyCustomEditText et5;

  @NonNull
  public final MyCustomEditText et6;

  @NonNull
  public final MyCustomEditText et7;

  @NonNull
  public final MyCustomEditText et8;

  /**
   * A nested binding of the same type the parental PIN entry layout uses for its keyboard.
   */
  @NonNull
  public final LayoutCustomKeyboardBinding layoutCustomKeyboard;

  /**
   * Private; all eleven arguments are non-null by the time bind calls it.
   */
  private CustomLayoutSetupParentalPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecondContainer, @NonNull MyCustomEditText et1,
      @NonNull MyCustomEditText et2, @NonNull MyCustomEditText et3, @NonNull MyCustomEditText et4,
      @NonNull MyCustomEditText et5, @NonNull MyCustomEditText et6, @NonNull MyCustomEditText et7,
      @NonNull MyCustomEditText et8, @NonNull LayoutCustomKeyboardBinding layoutCustomKeyboard) {
    this.rootView = rootView;
    this.clSecondContainer = clSecondContainer;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.layoutCustomKeyboard = layoutCustomKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutSetupParentalPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutSetupParentalPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below, and only when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.custom_layout_setup_parental_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutSetupParentalPinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.cl_second_container;
      ConstraintLayout clSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSecondContainer == null) {
        break missingId;
      }

      // These are the same id names as in the PIN entry layout, but they are resolved only among
      // this root's descendants, so the two layouts do not interfere.
      id = AppResources.id.et1;
      MyCustomEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = AppResources.id.et2;
      MyCustomEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = AppResources.id.et3;
      MyCustomEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = AppResources.id.et4;
      MyCustomEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = AppResources.id.et5;
      MyCustomEditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = AppResources.id.et6;
      MyCustomEditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = AppResources.id.et7;
      MyCustomEditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = AppResources.id.et8;
      // For example, if the layout defines et1 through et7 but not et8, seven lookups pass. The
      // break then leaves id at et8's constant, which the message names.
      MyCustomEditText et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = AppResources.id.layout_custom_keyboard;
      // Checked for null before the nested bind, so a missing keyboard is reported by this
      // method's message rather than failing inside the nested class.
      View layoutCustomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomKeyboard == null) {
        break missingId;
      }
      LayoutCustomKeyboardBinding binding_layoutCustomKeyboard = LayoutCustomKeyboardBinding.bind(layoutCustomKeyboard);

      // The root cast is unchecked. A root that is not a ConstraintLayout throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new CustomLayoutSetupParentalPinBinding((ConstraintLayout) rootView, clSecondContainer, et1, et2, et3, et4, et5, et6,
          et7, et8, binding_layoutCustomKeyboard);
    }
    // Exceptions thrown by the nested keyboard bind skip this line and propagate as they are.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
