/*
 * Gives typed access to a layout whose root is a LinearLayout that contains one required TextView.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds the TextView by
 * id and either returns a binding or throws. The constructor is private, so bind is the only way
 * to get an instance.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CustomMenuNotificationWindowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView option1;

  private CustomMenuNotificationWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView option1) {
    this.rootView = rootView;
    this.option1 = option1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuNotificationWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuNotificationWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so bind receives the inflated
    // root rather than the parent; passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.custom_menu_notification_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuNotificationWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the shared error path below, where id still
    // holds the missing view's id.
    missingId: {
      id = AppResources.id.option1;
      TextView option1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      return new CustomMenuNotificationWindowBinding((LinearLayout) rootView, option1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
