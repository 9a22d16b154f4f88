/*
 * Gives typed, non-null access to the views of the activity_import_vpn layout, including its
 * buttons, text fields, radio buttons, guidelines and containers. inflate builds the layout and
 * hands its root to bind, and bind may also be called on a root inflated elsewhere. bind resolves
 * twenty-two child ids one after another and constructs the binding only when every one is
 * present. Otherwise it throws with the resource name of the first absent id. The object keeps no
 * state beyond these references.
 */
package com.rennovo.sonicsmarterstvboxapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rennovo.sonicsmarterstvboxapp.AppResources;

import androidx.viewbinding.ViewBindings;

public final class ActivityImportVpnBinding {
  /**
   * The top of the inflated tree. bind obtains it only by casting the given view, with no id
   * lookup, so the root's own id is never checked.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view under btn_back must be a TextView or a subclass, or bind
   * fails on the cast. The other two button fields follow the same rule.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnBrowseFile;

  @NonNull
  public final TextView btnImport;

  /**
   * Unlike rootView, this is found by the container id among the root's descendants, so it is a
   * view inside the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout containerFile;

  @NonNull
  public final LinearLayout containerUrl;

  /**
   * Typed as EditText so callers can read and edit its text directly. A plain TextView under this
   * id would fail the cast in bind.
   */
  @NonNull
  public final EditText etCertificate;

  @NonNull
  public final EditText etM3uFilePath;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivLogo;

  /**
   * rbFile and rbUrl are separate required lookups. bind fails if either is absent, even when the
   * other is present.
   */
  @NonNull
  public final RadioButton rbFile;

  @NonNull
  public final RadioButton rbUrl;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileUrlBrowse;

  @NonNull
  public final TextView tvMessageSupportedUrlOnly;

  @NonNull
  public final TextView tvPlaylistType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final View viewDialogShadow;

  /**
   * Stores the twenty-three references as given. It is private and is reached only from bind, once
   * each lookup has passed.
   */
  private ActivityImportVpnBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnBrowseFile, @NonNull TextView btnImport,
      @NonNull ConstraintLayout container, @NonNull LinearLayout containerFile,
      @NonNull LinearLayout containerUrl, @NonNull EditText etCertificate,
      @NonNull EditText etM3uFilePath, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivLogo, @NonNull RadioButton rbFile,
      @NonNull RadioButton rbUrl, @NonNull TextView tvFile, @NonNull TextView tvFileUrlBrowse,
      @NonNull TextView tvMessageSupportedUrlOnly, @NonNull TextView tvPlaylistType,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl, @NonNull View viewDialogShadow) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrowseFile = btnBrowseFile;
    this.btnImport = btnImport;
    this.container = container;
    this.containerFile = containerFile;
    this.containerUrl = containerUrl;
    this.etCertificate = etCertificate;
    this.etM3uFilePath = etM3uFilePath;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivLogo = ivLogo;
    this.rbFile = rbFile;
    this.rbUrl = rbUrl;
    this.tvFile = tvFile;
    this.tvFileUrlBrowse = tvFileUrlBrowse;
    this.tvMessageSupportedUrlOnly = tvMessageSupportedUrlOnly;
    this.tvPlaylistType = tvPlaylistType;
    this.tvTitle = tvTitle;
    this.tvUrl = tvUrl;
    this.viewDialogShadow = viewDialogShadow;
  }

  /**
   * Returns the ConstraintLayout given to bind, which contains every other view held here.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and has no layout params taken from a
   * container.
   */
  @NonNull
  public static ActivityImportVpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create fitting layout params for the root.
    // Keeping attachToRoot false makes inflate return the root itself, which bind requires.
    View root = inflater.inflate(AppResources.layout.activity_import_vpn, parent, false);
    // A true flag with a null parent fails here, because addView is called on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported. If btn_back and tv_url are both missing,
   * btn_back is checked first, so the message names btn_back and tv_url is never checked.
   */
  @NonNull
  public static ActivityImportVpnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before the lookup so that the code after the block can name it if this
      // check breaks out.
      id = AppResources.id.btn_back;
      TextView btnBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_browse_file;
      TextView btnBrowseFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBrowseFile == null) {
        break missingId;
      }

      id = AppResources.id.btn_import;
      TextView btnImport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = AppResources.id.container;
      // As with every typed lookup here, a view of the wrong class under this id throws
      // ClassCastException before the null check runs, so the missing-id message is skipped.
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = AppResources.id.container_file;
      LinearLayout containerFile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFile == null) {
        break missingId;
      }

      id = AppResources.id.container_url;
      LinearLayout containerUrl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerUrl == null) {
        break missingId;
      }

      id = AppResources.id.et_certificate;
      EditText etCertificate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCertificate == null) {
        break missingId;
      }

      id = AppResources.id.et_m3u_file_path;
      EditText etM3uFilePath = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etM3uFilePath == null) {
        break missingId;
      }

      id = AppResources.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = AppResources.id.guideline_left;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.id.guideline_right;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.id.guideline_top;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.id.rb_file;
      RadioButton rbFile = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbFile == null) {
        break missingId;
      }

      id = AppResources.id.rb_url;
      RadioButton rbUrl = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUrl == null) {
        break missingId;
      }

      id = AppResources.id.tv_file;
      TextView tvFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = AppResources.id.tv_file_url_browse;
      TextView tvFileUrlBrowse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFileUrlBrowse == null) {
        break missingId;
      }

      id = AppResources.id.tv_message_supported_url_only;
      TextView tvMessageSupportedUrlOnly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSupportedUrlOnly == null) {
        break missingId;
      }

      id = AppResources.id.tv_playlist_type;
      TextView tvPlaylistType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlaylistType == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_url;
      TextView tvUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = AppResources.id.viewDialogShadow;
      // No cast is applied, so any kind of view under viewDialogShadow satisfies this lookup.
      View viewDialogShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogShadow == null) {
        break missingId;
      }

      // Reached only when all twenty-two children were found; the root is cast once more to fill
      // the private field.
      return new ActivityImportVpnBinding((ConstraintLayout) rootView, btnBack, btnBrowseFile,
          btnImport, container, containerFile, containerUrl, etCertificate, etM3uFilePath,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivLogo, rbFile, rbUrl,
          tvFile, tvFileUrlBrowse, tvMessageSupportedUrlOnly, tvPlaylistType, tvTitle, tvUrl,
          viewDialogShadow);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName gives its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when the layout and these fields disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
