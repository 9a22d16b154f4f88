/*
 * Keeps typed references to the views of the api_confirm layout: a ScrollView root containing a
 * CheckBox, an ImageView and two TextViews. inflate builds the tree and calls bind. bind looks up
 * the four children in the order check, icon, prompt, warning. The first one missing ends the
 * search with a NullPointerException naming it; otherwise all four go to the private constructor.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ApiConfirmBinding {
  /**
   * Only bind sets this, by casting the root view, so it is never null.
   */
  private final ScrollView rootView;

  public final CheckBox check;

  public final ImageView icon;

  public final TextView prompt;

  public final TextView warning;

  private ApiConfirmBinding(ScrollView rootView, CheckBox check,
      ImageView icon, TextView prompt, TextView warning) {
    this.rootView = rootView;
    this.check = check;
    this.icon = icon;
    this.prompt = prompt;
    this.warning = warning;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ApiConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ApiConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root itself and bind receives that
    // root rather than parent.
    View root = inflater.inflate(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.api_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a break occurs the throw below reports the view
   * that failed.
   */
  public static ApiConfirmBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.check;
      CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.warning;
      TextView warning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws a ClassCastException at this cast.
      return new ApiConfirmBinding((ScrollView) rootView, check, icon, prompt, warning);
    }
    // Example: with both icon and warning absent, the checks stop at icon, so only icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
