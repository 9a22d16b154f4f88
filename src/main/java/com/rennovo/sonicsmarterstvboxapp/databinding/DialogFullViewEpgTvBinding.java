/*
 * Binds the full-view EPG dialog layout: a ConstraintLayout root holding a channel name, an
 * empty-state text, an overlay View, a ProgressBar, a ScrollView, a TableLayout and a
 * downloading-status text. The inflate overloads build the tree and hand it to bind. bind resolves
 * the seven children in field order and throws a NullPointerException naming the first missing id.
 * All fields are final, so a binding always refers to the views that were present when bind ran.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class DialogFullViewEpgTvBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView emptyEpg;

  /**
   * Kept as a plain View; bind stores it without a cast, so any view type under palleteOverlayView
   * is accepted.
   */
  @NonNull
  public final View palleteOverlayView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Found anywhere below the root by table_layout, not necessarily as a direct child of
   * scrollView; bind does not check how the two are nested.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView tvDownloadingSmartersEpg;

  private DialogFullViewEpgTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelName, @NonNull TextView emptyEpg, @NonNull View palleteOverlayView,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableLayout, @NonNull TextView tvDownloadingSmartersEpg) {
    this.rootView = rootView;
    this.channelName = channelName;
    this.emptyEpg = emptyEpg;
    this.palleteOverlayView = palleteOverlayView;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
    this.tvDownloadingSmartersEpg = tvDownloadingSmartersEpg;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullViewEpgTvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so the root's
    // layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullViewEpgTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_full_view_epg_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullViewEpgTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.channel_name;
      TextView channelName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = AppResources.id.empty_epg;
      TextView emptyEpg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyEpg == null) {
        break missingId;
      }

      id = AppResources.id.palleteOverlayView;
      View palleteOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (palleteOverlayView == null) {
        break missingId;
      }

      // Ids are resolved against this root only, so a view with the same id elsewhere in the
      // window cannot be picked up here.
      id = AppResources.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.id.table_layout;
      TableLayout tableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_downloading_smarters_epg;
      TextView tvDownloadingSmartersEpg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingSmartersEpg == null) {
        break missingId;
      }

      return new DialogFullViewEpgTvBinding((ConstraintLayout) rootView, channelName, emptyEpg,
          palleteOverlayView, progressBar, scrollView, tableLayout, tvDownloadingSmartersEpg);
    }
    // Resources.getResourceName gives a package:id/entry string, which is appended to the fixed
    // message; for example, it ends in id/table_layout if that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
