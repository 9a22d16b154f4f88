/*
 * Gives typed access to the thirteen views of the fragment_speed_test layout, all under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each child by id
 * and hands the results to the private constructor. An instance is built only when every view was
 * found, so every public field is non-null for the life of the binding. The root must be a
 * ConstraintLayout, because bind casts it before constructing.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennovo.sonicsmarterstvboxapp.AppResources;

public final class FragmentSpeedTestBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach the root only through the ViewBinding
   * interface method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barSpeed;

  /**
   * The download, ping and upload LinearLayouts are looked up separately from the downText,
   * pingText and uplText TextViews, so a layout must contain both views of each pair or bind
   * fails.
   */
  @NonNull
  public final LinearLayout download;

  @NonNull
  public final TextView downText;

  @NonNull
  public final LinearLayout graphChart;

  @NonNull
  public final ImageView ivSpeedtestMeter;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout ping;

  @NonNull
  public final TextView pingText;

  @NonNull
  public final TextView testButton;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final LinearLayout upload;

  @NonNull
  public final TextView uplText;

  /**
   * Only bind calls this, and only after every lookup has succeeded. It stores the references
   * without checking them, so the non-null guarantee on the fields rests entirely on bind.
   */
  private FragmentSpeedTestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barSpeed,
      @NonNull LinearLayout download, @NonNull TextView downText, @NonNull LinearLayout graphChart,
      @NonNull ImageView ivSpeedtestMeter, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout ping, @NonNull TextView pingText,
      @NonNull TextView testButton, @NonNull TextView tvLocation, @NonNull LinearLayout upload,
      @NonNull TextView uplText) {
    this.rootView = rootView;
    this.barSpeed = barSpeed;
    this.download = download;
    this.downText = downText;
    this.graphChart = graphChart;
    this.ivSpeedtestMeter = ivSpeedtestMeter;
    this.llButton = llButton;
    this.llLocation = llLocation;
    this.ping = ping;
    this.pingText = pingText;
    this.testButton = testButton;
    this.tvLocation = tvLocation;
    this.upload = upload;
    this.uplText = uplText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is used only
    // to build the root's layout params, and attaching is done by the explicit addView below. That
    // way bind receives the layout's own root and not the parent, which inflate would return if it
    // attached.
    View root = inflater.inflate(AppResources.layout.fragment_speed_test, parent, false);
    // A true attachToParent needs a non-null parent; with parent null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error code.
    // id is assigned before every lookup, so at the jump it holds the id of the first view that
    // was not found.
    missingId: {
      id = AppResources.id.bar_speed;
      // findChildViewById searches the root's descendants. Lookups run in the fixed order below,
      // so if both bar_speed and upl_text are absent the error names bar_speed.
      ImageView barSpeed = ViewBindings.findChildViewById(rootView, id);
      if (barSpeed == null) {
        break missingId;
      }

      id = AppResources.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = AppResources.id.down_text;
      TextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = AppResources.id.graph_chart;
      LinearLayout graphChart = ViewBindings.findChildViewById(rootView, id);
      if (graphChart == null) {
        break missingId;
      }

      id = AppResources.id.iv_speedtest_meter;
      ImageView ivSpeedtestMeter = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedtestMeter == null) {
        break missingId;
      }

      id = AppResources.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = AppResources.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = AppResources.id.ping;
      LinearLayout ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = AppResources.id.ping_text;
      TextView pingText = ViewBindings.findChildViewById(rootView, id);
      if (pingText == null) {
        break missingId;
      }

      id = AppResources.id.test_button;
      TextView testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = AppResources.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.id.upload;
      LinearLayout upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = AppResources.id.upl_text;
      TextView uplText = ViewBindings.findChildViewById(rootView, id);
      if (uplText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSpeedTestBinding((ConstraintLayout) rootView, barSpeed, download, downText, graphChart,
          ivSpeedtestMeter, llButton, llLocation, ping, pingText, testButton, tvLocation,
          upload, uplText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // when down_text is missing the message ends with that package:id/down_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
