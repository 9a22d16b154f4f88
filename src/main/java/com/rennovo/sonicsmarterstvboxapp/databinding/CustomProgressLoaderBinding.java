/*
 * Binds a progress loader layout whose RelativeLayout root holds a ProgressBar and a message
 * TextView. inflate builds the tree and defers to bind. bind checks progress_bar first and
 * progress_message second, and returns a binding only when both exist.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class CustomProgressLoaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its id name with the progress bar in DialogFullViewEpgTvBinding; because lookups are
   * scoped to one root, each binding finds only its own view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressMessage;

  private CustomProgressLoaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressMessage = progressMessage;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root that the caller must place
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_progress_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only once progress_bar was found; if progress_message is missing, id now holds its
      // id and the exception names it.
      id = AppResources.id.progress_message;
      TextView progressMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new CustomProgressLoaderBinding((RelativeLayout) rootView, progressBar,
          progressMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
