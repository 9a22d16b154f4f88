/*
 * Wraps the activity_web_view layout, whose root is a ConstraintLayout holding one required
 * WebView. inflate builds the tree and calls bind. bind returns an instance only when the WebView
 * is found and otherwise throws a NullPointerException naming its ID.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewBinding {
  private final ConstraintLayout rootView;

  public final WebView webview;

  private ActivityWebViewBinding(ConstraintLayout rootView, WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityWebViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root; parent only supplies the
    // LayoutParams type.
    View root = inflater.inflate(com.rennovo.sonicsmarterstvboxapp.AppResources.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup searches below rootView; the cast to ConstraintLayout at the return throws a
   * ClassCastException if the root has another type.
   */
  public static ActivityWebViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.rennovo.sonicsmarterstvboxapp.AppResources.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, webview);
    }
    // This is reached only when the webview lookup returns null, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
