/*
 * Runs the login screen of the activity. It builds the three input fields in code, fills an
 * auto-scrolling image slider whose position is shown by radio-button indicators, switches between
 * an activation-code form and a username/password form, and sets D-pad focus order and focus
 * animations for the buttons. The activity calls initParams once, which runs logo, slider, field,
 * mode and click setup in a fixed order. Buttons then either call submit or send
 * LoginEventsInterface events. submit copies the field text into the helper's state, checks it,
 * shows a progress dialog and passes a MultiUserDBModel to the activity in an event chosen from
 * AppConst flags.
 */
package com.rennovo.sonicsmarterstvboxapp.helper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderView;
import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity;
import com.rennovo.sonicsmarterstvboxapp.adapter.SliderAdapterExample;
import com.rennovo.sonicsmarterstvboxapp.databinding.ActivityLoginBinding;
import com.rennovo.sonicsmarterstvboxapp.interfaces.LoginEventsInterface;
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel;
import com.rennovo.sonicsmarterstvboxapp.model.SliderItem;
import com.rennovo.sonicsmarterstvboxapp.sealedclasses.LoginActivityEvents;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.rennovo.sonicsmarterstvboxapp.R;

public final class LoginActivityHelper {
   /**
    * Created by createLayout and null before that runs, so every use is null-checked.
    * togglePasswordVisibility switches its input type between hidden and visible text.
    */
   @Nullable
   private EditText etPassword;
   /**
    * Read into playlistName by submit only when AppConst multi-user mode is on, and checked for
    * emptiness by checkFields only in that mode.
    */
   @Nullable
   private EditText etPlaylistName;
   /**
    * Holds the username in the username/password form and the activation code in the code form;
    * submit copies it into username in both cases.
    */
   @Nullable
   private EditText etUsername;
   /**
    * Written from outside through setKeyboardVisibility. The focus listener reads it when a button
    * gains focus and sends a hideKeyboard event only while it is true.
    */
   private boolean isKeyboardVisible;
   /**
    * Stays 0 until createLayout stores the value Common.convertPixeltoDp returns for 40. That
    * value is the start-side padding of all three fields, and togglePasswordVisibility applies it
    * again to the password field.
    */
   private int padding_in_pixel;
   /**
    * Holds the dialog most recently built by buildPlaylistStatusDialog. Each new dialog replaces
    * the reference, and the cancel button dismisses whichever dialog it points to at click time.
    */
   private AlertDialog playlistStatusDialog;
   /**
    * Each showProgressLoader call replaces this with a new loader. dismissProgressLoader and
    * outside callers using getProgressDialog act only on the newest one.
    */
   @Nullable
   private CustomDialogProgressLoader progressDialog;
   /**
    * Strong reference to the same context held weakly in context. Wherever the weak reference
    * yields null, this is used instead to create views, inflaters and builders.
    */
   @NotNull
   private final Context ct;
   /**
    * May be null. In that case the WeakReference built from it also returns null, and every view
    * step in the helper becomes a no-op through its null checks.
    */
   @Nullable
   private final ActivityLoginBinding bd;
   /**
    * Preferences that receive the server URL and activation-code entries in authenticateUser. Each
    * write uses apply(), which commits asynchronously.
    */
   @NotNull
   private final SharedPreferences loginPreferencesSharedPref;
   @NotNull
   private final LoginActivity act;
   /**
    * Every outcome the helper cannot finish by itself leaves as an event on this callback. When it
    * is null, button presses and authentication end without any effect outside the helper.
    */
   @Nullable
   private final LoginEventsInterface eventCallback;
   /**
    * The three weak references are read again with get() at each use rather than cached. A cleared
    * reference therefore skips only the step that needed it, not the whole method.
    */
   @NotNull
   private final WeakReference<Context> context;
   @NotNull
   private final WeakReference<ActivityLoginBinding> binding;
   @NotNull
   private final WeakReference<LoginActivity> activity;
   /**
    * setupSlider appends three items and nothing clears the list, so its size is three times the
    * number of setupSlider calls. The slider adapter and the indicator count both come from it,
    * which keeps them equal.
    */
   @NotNull
   private final ArrayList<SliderItem> sliderItem;
   /**
    * True means the activation-code form is shown. It starts from AppConst CODE_ACTIVATOR and
    * flips on each click of the login-with-username link. checkFields uses it to pick the username
    * error and to decide whether the password is required; authenticateUser uses it on the
    * non-hardcoded path.
    */
   private boolean isCodeActivationLayoutShown;
   /**
    * Two-state flag for the password eye: -1 while the text is hidden, 0 while it is visible. The
    * starting -1 matches the hidden input type that createLayout gives the password field.
    */
   private int click;
   /**
    * Last text submit took from etUsername. In the activation-code form this is the code, and
    * authenticateUser copies it into activationCode and into preferences.
    */
   @NotNull
   private String username;
   /**
    * Last password read by submit. It is empty-string when the field is missing, and it is placed
    * into the model even in the activation-code form, where the field is hidden.
    */
   @NotNull
   private String passwordGlobal;
   /**
    * Refreshed by submit only in multi-user mode. Otherwise it keeps its earlier value, which
    * starts out empty, and that value still goes into the model as its name.
    */
   @NotNull
   private String playlistName;
   /**
    * Login type chosen by authenticateUser from AppConst and copied into the model before the
    * event is sent. getLoggedInUsing exposes it to the activity.
    */
   @NotNull
   private String loggedinusing;
   /**
    * Set only on the activation-code path of authenticateUser, from the username field's text.
    */
   @NotNull
   private String activationCode;
   /**
    * Set only on the hardcoded paths of authenticateUser, where it is also saved to preferences.
    * getServerURL returns it, so it stays empty after a non-hardcoded login.
    */
   @NotNull
   private String serverUrl;
   @NotNull
   private ArrayList<String> serverList;

   /**
    * Stores each of the three objects twice, strongly and through a weak reference, and sets the
    * starting state. No view is touched here; all view work waits for initParams.
    */
   public LoginActivityHelper(@NotNull Context ct, @Nullable ActivityLoginBinding bd, @NotNull SharedPreferences loginPreferencesSharedPref, @NotNull LoginActivity act, @Nullable LoginEventsInterface eventCallback) {
      this.ct = ct;
      this.bd = bd;
      this.loginPreferencesSharedPref = loginPreferencesSharedPref;
      this.act = act;
      this.eventCallback = eventCallback;
      this.context = new WeakReference<>(ct);
      this.binding = new WeakReference<>(bd);
      this.activity = new WeakReference<>(act);
      this.sliderItem = new ArrayList<>();
      // The first layout shown is decided here. initParams passes this flag to
      // setLayoutForSingleMultiUser, so a true CODE_ACTIVATOR opens the screen on the
      // activation-code form.
      this.isCodeActivationLayoutShown = AppConst.INSTANCE.getCODE_ACTIVATOR();
      this.click = -1;
      this.username = "";
      this.passwordGlobal = "";
      this.playlistName = "";
      this.loggedinusing = "";
      this.activationCode = "";
      this.serverUrl = "";
      this.serverList = new ArrayList<>();
   }

   /**
    * Shows a push-notification dialog when the intent has both title and message extras and
    * neither is empty. The img extra is optional; without it an empty image string is passed. Any
    * exception is swallowed, so a malformed intent shows nothing and setup goes on.
    */
   public final void checkIntentDataAndShow(@NotNull Intent intent) {
      try {
         LoginActivity activity = this.activity.get();
         if (activity != null && intent.hasExtra("title") && intent.hasExtra("message")) {
            String title = intent.getStringExtra("title");
            String image = "";
            // Missing extras become empty strings, so the single length test below covers both
            // absent and blank values.
            if (title == null) {
               title = "";
            }

            String message = intent.getStringExtra("message");
            if (message == null) {
               message = "";
            }

            if (intent.hasExtra("img")) {
               String imageExtra = intent.getStringExtra("img");
               if (imageExtra != null) {
                  image = imageExtra;
               }
            }

            // For example, title "News" with an empty message shows nothing; both must be
            // non-empty for the dialog to open.
            if (title.length() > 0 && message.length() > 0) {
               Common.INSTANCE.showPushNotificationDataDialog(activity, title, message, image);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Returns the flag last set through setKeyboardVisibility; the focus listener reads the same
    * field.
    */
   public final boolean getKeyboardVisibility() {
      return this.isKeyboardVisible;
   }

   /**
    * Reads 0 before createLayout runs and the converted 40-unit padding afterwards.
    */
   public final int getPaddingInPixel() {
      return this.padding_in_pixel;
   }

   public final void setKeyboardVisibility(boolean isKeyboardVisible) {
      this.isKeyboardVisible = isKeyboardVisible;
   }

   /**
    * Returns null until createLayout has run; after a second createLayout call it returns only the
    * newest field.
    */
   @Nullable
   public final EditText getEtPlaylistName() {
      return this.etPlaylistName;
   }

   @Nullable
   public final EditText getEtUsername() {
      return this.etUsername;
   }

   @Nullable
   public final EditText getEtPassword() {
      return this.etPassword;
   }

   /**
    * Holds the value captured at the last submit, not the live text of the field.
    */
   @NotNull
   public final String getUsername() {
      return this.username;
   }

   @NotNull
   public final String getPassword() {
      return this.passwordGlobal;
   }

   @NotNull
   public final String getPlaylistName() {
      return this.playlistName;
   }

   @NotNull
   public final String getLoggedInUsing() {
      return this.loggedinusing;
   }

   /**
    * Empty unless the last authentication took a hardcoded path.
    */
   @NotNull
   public final String getServerURL() {
      return this.serverUrl;
   }

   /**
    * Points at the newest loader from showProgressLoader; the activity can use it to dismiss the
    * dialog after a validation event.
    */
   @Nullable
   public final CustomDialogProgressLoader getProgressDialog() {
      return this.progressDialog;
   }

   public final void setProgressDialog(@Nullable CustomDialogProgressLoader progressDialog) {
      this.progressDialog = progressDialog;
   }

   /**
    * Adds one RadioButton per slide to indicatorGroup and then checks the first child. Each
    * button's id and tag suffix are its loop index, so slide position n corresponds to the button
    * with id n. onSliderPageChanged depends on this to look up the button by position.
    */
   private final void setupIndicators(ArrayList<SliderItem> sliderImagesList) {
      Context currentContext = this.context.get();
      Resources resources;
      int indicatorWidth;
      // With no context or resources the size is 0, which gives zero-sized indicators rather than
      // an error.
      if (currentContext != null && (resources = currentContext.getResources()) != null) {
         indicatorWidth = resources.getDimensionPixelSize(R.dimen.indicatorSize);
      } else {
         indicatorWidth = 0;
      }

      int size = sliderImagesList.size();
      for (int i = 0; i < size; i++) {
         Context indicatorContext = this.context.get();
         // A new button is created for every slide; falling back to ct keeps creation going if the
         // weak context was cleared.
         RadioButton indicator = new RadioButton(indicatorContext == null ? this.ct : indicatorContext);
         // Each indicator is square, and its end margin repeats the size as the gap. For example,
         // an indicatorSize of 12 pixels gives 12 by 12 buttons spaced 12 pixels apart.
         RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(indicatorWidth, indicatorWidth);
         params.setMarginEnd(indicatorWidth);
         indicator.setLayoutParams(params);
         // For three slides the ids are 0, 1 and 2. These match child positions only while the
         // group held no children before this loop.
         indicator.setId(i);
         indicator.setTag("tag" + i);
         indicator.setGravity(Gravity.CENTER);
         indicator.setButtonDrawable(AppResources.drawable.selector_custom_radio_slider_login);
         ActivityLoginBinding binding = this.binding.get();
         if (binding != null) {
            ViewGroup indicatorGroup = binding.indicatorGroup;
            if (indicatorGroup != null) {
               indicatorGroup.addView(indicator);
            }
         }
      }

      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         RadioGroup indicatorGroup = binding.indicatorGroup;
         if (indicatorGroup != null) {
            ActivityLoginBinding currentBinding = this.binding.get();
            ViewGroup currentGroup;
            View firstIndicator;
            Integer firstIndicatorId;
            if (currentBinding != null && (currentGroup = currentBinding.indicatorGroup) != null
                  && (firstIndicator = currentGroup.getChildAt(0)) != null) {
               firstIndicatorId = firstIndicator.getId();
            } else {
               firstIndicatorId = null;
            }

            // The method needs at least one slide. With an empty list there is no child 0,
            // firstIndicatorId stays null, and checkNotNull throws.
            Intrinsics.checkNotNull(firstIndicatorId);
            indicatorGroup.check(firstIndicatorId);
         }
      }

   }

   /**
    * Builds three fixed slides, each an image plus localized text, creates the matching
    * indicators, and then attaches the adapter and starts auto-cycling. setupIndicators runs
    * before the page listener is installed, so each page change finds a button to check.
    */
   private final void setupSlider() {
      Context currentContext = this.context.get();
      String firstText;
      // A missing context gives an empty caption rather than a skipped slide, so each call adds
      // exactly three entries.
      if (currentContext == null || (firstText = currentContext.getString(AppResources.string.experience_your_favorite_content_anytime_anywhere)) == null) {
         firstText = "";
      }

      this.sliderItem.add(new SliderItem(AppResources.drawable.login_slider_image_1, firstText));
      currentContext = this.context.get();
      String secondText;
      if (currentContext == null || (secondText = currentContext.getString(AppResources.string.username_password_and_url_are_supplied_by_tv_service_provider)) == null) {
         secondText = "";
      }

      this.sliderItem.add(new SliderItem(AppResources.drawable.login_slider_image_2, secondText));
      currentContext = this.context.get();
      String thirdText = "";
      if (currentContext != null) {
         String text = currentContext.getString(AppResources.string.the_application_does_not_include_any_media_content);
         if (text != null) {
            thirdText = text;
         }
      }

      this.sliderItem.add(new SliderItem(AppResources.drawable.login_slider_image_3, thirdText));
      // The indicators are created from the full list, so their count equals the slide count the
      // adapter will page through.
      this.setupIndicators(this.sliderItem);
      currentContext = this.context.get();
      SliderAdapterExample adapter = new SliderAdapterExample(currentContext == null ? this.ct : currentContext, this.sliderItem);
      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         SliderView imageSlider = binding.imageSlider;
         if (imageSlider != null) {
            imageSlider.setSliderAdapter(adapter);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         SliderView imageSlider = binding.imageSlider;
         if (imageSlider != null) {
            // The slider's built-in indicator is off; the RadioGroup above shows the position
            // instead.
            imageSlider.setIndicatorEnabled(false);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         SliderView imageSlider = binding.imageSlider;
         if (imageSlider != null) {
            // Pages advance every 3 seconds once auto-cycling starts below. The mobile-login and
            // switch-playlist handlers stop the cycle before leaving the screen.
            imageSlider.setScrollTimeInSec(3);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         SliderView imageSlider = binding.imageSlider;
         if (imageSlider != null) {
            imageSlider.startAutoCycle();
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         SliderView imageSlider = binding.imageSlider;
         if (imageSlider != null) {
            // Keeps the RadioGroup selection in step with the slider on every page change,
            // including automatic ones.
            imageSlider.setCurrentPageListener(position -> onSliderPageChanged(this, position));
         }
      }

   }

   /**
    * Checks the indicator whose child index equals the page position; for example, page 2 of 3
    * checks the third button, whose id is 2. A position with no matching child leaves the id null
    * and checkNotNull throws, so the indicator count must equal the slide count. Reaching page 0
    * also sets the slider's current page to 0.
    */
   private static final void onSliderPageChanged(LoginActivityHelper helper, int position) {
      ActivityLoginBinding binding = helper.binding.get();
      if (binding != null) {
         RadioGroup indicatorGroup = binding.indicatorGroup;
         if (indicatorGroup != null) {
            ActivityLoginBinding currentBinding = helper.binding.get();
            ViewGroup currentGroup;
            View pageIndicator;
            Integer pageIndicatorId;
            if (currentBinding != null && (currentGroup = currentBinding.indicatorGroup) != null
                  && (pageIndicator = currentGroup.getChildAt(position)) != null) {
               pageIndicatorId = pageIndicator.getId();
            } else {
               pageIndicatorId = null;
            }

            Intrinsics.checkNotNull(pageIndicatorId);
            indicatorGroup.check(pageIndicatorId);
         }
      }

      if (position == 0) {
         binding = helper.binding.get();
         if (binding != null) {
            SliderView imageSlider = binding.imageSlider;
            if (imageSlider != null) {
               imageSlider.setCurrentPagePosition(0);
            }
         }
      }

   }

   /**
    * Builds the playlist-name, username and password EditTexts in code, styles them from theme
    * attributes and adds each to its container in the binding. It then registers one shared focus
    * listener on six buttons and sets the first focus. Each call creates three new fields and adds
    * them to the same containers, so a second call would add a second set while the fields point
    * only at the newest.
    */
   @SuppressLint({"ResourceType"})
   public final void createLayout() {
      // -1 is MATCH_PARENT in both directions, so each field fills its container. The same params
      // object is reused for all three fields.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
      // Generated fields use fixed ids: 101 playlist name, 102 username, 103 password
      Context currentContext = this.context.get();
      this.etPlaylistName = new EditText(currentContext == null ? this.ct : currentContext);
      this.etPlaylistName.setId(101);
      if (this.etPlaylistName != null) {
         this.etPlaylistName.setLayoutParams(params);
      }

      if (this.etPlaylistName != null) {
         currentContext = this.context.get();
         this.etPlaylistName.setHint(currentContext != null ? currentContext.getString(AppResources.string.playlist_name) : null);
      }

      // Hint and text colors come from the hintColor and textColor theme attributes. Without a
      // context the TypedValue keeps its default data of 0, which as a color is fully transparent.
      TypedValue defaultPlaylistHintColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.hintColor, defaultPlaylistHintColor, true);
         }
      }

      TypedValue defaultPlaylistTextColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.textColor, defaultPlaylistTextColor, true);
         }
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setHintTextColor(defaultPlaylistHintColor.data);
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setTextColor(defaultPlaylistTextColor.data);
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setTextSize(14.0F);
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setTag("et_playlist_name");
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setBackgroundResource(AppResources.drawable.selector_login_fields);
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setFocusable(true);
      }

      if (this.etPlaylistName != null) {
         // Left and right focus both point at the field's own id, so D-pad left or right stays in
         // the field instead of jumping to a neighboring view.
         this.etPlaylistName.setNextFocusRightId(101);
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setNextFocusLeftId(101);
      }

      Common common = Common.INSTANCE;
      currentContext = this.context.get();
      // Computed once here and stored, so the password field and the eye toggle reuse the same
      // value instead of converting again.
      this.padding_in_pixel = common.convertPixeltoDp(40, currentContext == null ? this.ct : currentContext);
      currentContext = this.context.get();
      // In right-to-left locales the padding goes on the right, otherwise on the left, so the
      // inset is always on the side where the text starts.
      if (common.isSelectedLocaleRTL(currentContext == null ? this.ct : currentContext)) {
         if (this.etPlaylistName != null) {
            this.etPlaylistName.setPadding(0, 0, this.padding_in_pixel, 0);
         }
      } else {
         if (this.etPlaylistName != null) {
            this.etPlaylistName.setPadding(this.padding_in_pixel, 0, 0, 0);
         }
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setInputType(161);
      }

      if (this.etPlaylistName != null) {
         // START | CENTER_VERTICAL
         this.etPlaylistName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      }

      if (this.etPlaylistName != null) {
         // Text direction follows the locale, which matches the padding side chosen above.
         this.etPlaylistName.setTextDirection(View.TEXT_DIRECTION_LOCALE);
      }

      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         ViewGroup clPlaylistNameChild = binding.clPlaylistNameChild;
         if (clPlaylistNameChild != null) {
            clPlaylistNameChild.addView(this.etPlaylistName);
         }
      }

      currentContext = this.context.get();
      this.etUsername = new EditText(currentContext == null ? this.ct : currentContext);
      this.etUsername.setId(102);
      if (this.etUsername != null) {
         this.etUsername.setLayoutParams(params);
      }

      if (this.etUsername != null) {
         currentContext = this.context.get();
         this.etUsername.setHint(currentContext != null ? currentContext.getString(AppResources.string.username) : null);
      }

      TypedValue defaultUsernameHintColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.hintColor, defaultUsernameHintColor, true);
         }
      }

      TypedValue defaultUsernameTextColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.textColor, defaultUsernameTextColor, true);
         }
      }

      if (this.etUsername != null) {
         this.etUsername.setHintTextColor(defaultUsernameHintColor.data);
      }

      if (this.etUsername != null) {
         this.etUsername.setTextColor(defaultUsernameTextColor.data);
      }

      if (this.etUsername != null) {
         this.etUsername.setTextSize(14.0F);
      }

      if (this.etUsername != null) {
         this.etUsername.setTag("et_username");
      }

      if (this.etUsername != null) {
         this.etUsername.setBackgroundResource(AppResources.drawable.selector_login_fields);
      }

      if (this.etUsername != null) {
         this.etUsername.setFocusable(true);
      }

      if (this.etUsername != null) {
         this.etUsername.setNextFocusRightId(102);
      }

      if (this.etUsername != null) {
         this.etUsername.setNextFocusLeftId(102);
      }

      currentContext = this.context.get();
      if (common.isSelectedLocaleRTL(currentContext == null ? this.ct : currentContext)) {
         if (this.etUsername != null) {
            this.etUsername.setPadding(0, 0, this.padding_in_pixel, 0);
         }
      } else {
         if (this.etUsername != null) {
            this.etUsername.setPadding(this.padding_in_pixel, 0, 0, 0);
         }
      }

      if (this.etUsername != null) {
         this.etUsername.setInputType(161);
      }

      if (this.etUsername != null) {
         this.etUsername.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      }

      if (this.etUsername != null) {
         this.etUsername.setTextDirection(View.TEXT_DIRECTION_LOCALE);
      }

      binding = this.binding.get();
      if (binding != null) {
         ViewGroup clUsernameChild = binding.clUsernameChild;
         if (clUsernameChild != null) {
            clUsernameChild.addView(this.etUsername);
         }
      }

      currentContext = this.context.get();
      this.etPassword = new EditText(currentContext == null ? this.ct : currentContext);
      // Id 103 is the target that username's forward and down focus point at, here and again in
      // setLayoutForSingleMultiUser.
      this.etPassword.setId(103);
      if (this.etPassword != null) {
         this.etPassword.setLayoutParams(params);
      }

      if (this.etPassword != null) {
         currentContext = this.context.get();
         this.etPassword.setHint(currentContext != null ? currentContext.getString(AppResources.string.password) : null);
      }

      TypedValue defaultPasswordHintColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.hintColor, defaultPasswordHintColor, true);
         }
      }

      TypedValue defaultPasswordTextColor = new TypedValue();
      currentContext = this.context.get();
      if (currentContext != null) {
         Resources.Theme theme = currentContext.getTheme();
         if (theme != null) {
            theme.resolveAttribute(R.attr.textColor, defaultPasswordTextColor, true);
         }
      }

      if (this.etPassword != null) {
         this.etPassword.setHintTextColor(defaultPasswordHintColor.data);
      }

      if (this.etPassword != null) {
         this.etPassword.setTextColor(defaultPasswordTextColor.data);
      }

      if (this.etPassword != null) {
         this.etPassword.setTextSize(14.0F);
      }

      if (this.etPassword != null) {
         this.etPassword.setTag("et_password");
      }

      if (this.etPassword != null) {
         this.etPassword.setBackgroundResource(AppResources.drawable.selector_login_fields);
      }

      if (this.etPassword != null) {
         this.etPassword.setFocusable(true);
      }

      currentContext = this.context.get();
      if (common.isSelectedLocaleRTL(currentContext == null ? this.ct : currentContext)) {
         if (this.etPassword != null) {
            this.etPassword.setPadding(0, 0, this.padding_in_pixel, 0);
         }
      } else {
         if (this.etPassword != null) {
            this.etPassword.setPadding(this.padding_in_pixel, 0, 0, 0);
         }
      }

      if (this.etPassword != null) {
         // The password starts hidden, which matches click being -1, so the first press of the eye
         // shows it.
         this.etPassword.setInputType(129);
      }

      if (this.etPassword != null) {
         this.etPassword.setTextDirection(View.TEXT_DIRECTION_LOCALE);
      }

      if (this.etPassword != null) {
         // Aligning to the view start keeps the masked text on the same side as the padding in
         // both text directions.
         this.etPassword.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
      }

      if (this.etPassword != null) {
         this.etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      }

      binding = this.binding.get();
      if (binding != null) {
         ViewGroup clPasswordChild = binding.clPasswordChild;
         if (clPasswordChild != null) {
            clPasswordChild.addView(this.etPassword);
         }
      }

      if (this.etPlaylistName != null) {
         this.etPlaylistName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      }

      // One listener instance serves all six buttons. It tells them apart by view tag, so a view
      // whose tag matches none of its strings gets no animation.
      OnFocusChangeAccountListener listener = new OnFocusChangeAccountListener();
      binding = this.binding.get();
      if (binding != null) {
         View clCodeActivation = binding.clCodeActivation;
         if (clCodeActivation != null) {
            clCodeActivation.setOnFocusChangeListener(listener);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginWithUsername = binding.clLoginWithUsername;
         if (clLoginWithUsername != null) {
            clLoginWithUsername.setOnFocusChangeListener(listener);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginButton = binding.clLoginButton;
         if (clLoginButton != null) {
            clLoginButton.setOnFocusChangeListener(listener);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginWithMobileButton = binding.clLoginWithMobileButton;
         if (clLoginWithMobileButton != null) {
            clLoginWithMobileButton.setOnFocusChangeListener(listener);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
         if (clSwitchPlaylistButton != null) {
            clSwitchPlaylistButton.setOnFocusChangeListener(listener);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clVpnButton = binding.clVpnButton;
         if (clVpnButton != null) {
            clVpnButton.setOnFocusChangeListener(listener);
         }
      }

      // First focus goes to the playlist-name row; setLayoutForSingleMultiUser may move it to the
      // username row right after.
      binding = this.binding.get();
      if (binding != null) {
         View clPlaylistName = binding.clPlaylistName;
         if (clPlaylistName != null) {
            clPlaylistName.requestFocus();
         }
      }

      if (this.etUsername != null) {
         // From the username field, both forward and down go to the password field, id 103. The
         // activation-code form later redirects down to the activate button.
         this.etUsername.setNextFocusForwardId(103);
      }

      if (this.etUsername != null) {
         this.etUsername.setNextFocusDownId(103);
      }

      try {
         if (this.etPassword != null) {
            // Down from both the password field and the eye button lands on the login button. Any
            // exception here is swallowed so the rest of setup still runs.
            this.etPassword.setNextFocusDownId(AppResources.id.cl_login_button);
         }

         binding = this.binding.get();
         if (binding != null) {
            View clEye = binding.clEye;
            if (clEye != null) {
               clEye.setNextFocusDownId(AppResources.id.cl_login_button);
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Attaches one click handler per button. The code-activation and login buttons both call
    * submit, which reads the current mode itself, so the same handler serves both forms.
    */
   private final void setupClickListeners() {
      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         View clEye = binding.clEye;
         if (clEye != null) {
            // The eye handler reads etPassword when clicked, not when attached, so it acts on
            // whichever password field createLayout made last.
            clEye.setOnClickListener(view -> togglePasswordVisibility(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clVpnButton = binding.clVpnButton;
         if (clVpnButton != null) {
            clVpnButton.setOnClickListener(view -> onVpnButtonClicked(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clCodeActivation = binding.clCodeActivation;
         if (clCodeActivation != null) {
            clCodeActivation.setOnClickListener(view -> onCodeActivationClicked(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginWithUsername = binding.clLoginWithUsername;
         if (clLoginWithUsername != null) {
            clLoginWithUsername.setOnClickListener(view -> onLoginWithUsernameClicked(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginButton = binding.clLoginButton;
         if (clLoginButton != null) {
            clLoginButton.setOnClickListener(view -> onLoginButtonClicked(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clLoginWithMobileButton = binding.clLoginWithMobileButton;
         if (clLoginWithMobileButton != null) {
            clLoginWithMobileButton.setOnClickListener(view -> onLoginWithMobileClicked(this, view));
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
         if (clSwitchPlaylistButton != null) {
            clSwitchPlaylistButton.setOnClickListener(view -> onSwitchPlaylistClicked(this, view));
         }
      }

   }

   private static final void togglePasswordVisibility(LoginActivityHelper helper, View view) {
      int click = helper.click;
      // At -1 the text is shown with the open-eye icon and click moves to 0. At 0 the text is
      // hidden with the closed-eye icon and click returns to -1. Any other value would also take
      // the hide branch and keep decreasing.
      if (click == -1) {
         // Visible password text
         if (helper.etPassword != null) {
            helper.etPassword.setInputType(145);
         }

         ActivityLoginBinding binding = helper.binding.get();
         if (binding != null) {
            ImageView ivEye = binding.ivEye;
            if (ivEye != null) {
               ivEye.setImageResource(AppResources.drawable.eye1_open);
            }
         }

         helper.click++;
      } else {
         helper.click = click - 1;
         // Hidden password text
         if (helper.etPassword != null) {
            helper.etPassword.setInputType(129);
         }

         ActivityLoginBinding binding = helper.binding.get();
         if (binding != null) {
            ImageView ivEye = binding.ivEye;
            if (ivEye != null) {
               ivEye.setImageResource(AppResources.drawable.eye1_closed);
            }
         }
      }

      // Padding and gravity are set again after the input type changes, using the same
      // right-to-left rule as createLayout.
      Common common = Common.INSTANCE;
      Context currentContext = helper.context.get();
      if (common.isSelectedLocaleRTL(currentContext == null ? helper.ct : currentContext)) {
         if (helper.etPassword != null) {
            helper.etPassword.setPadding(0, 0, helper.padding_in_pixel, 0);
         }
      } else {
         if (helper.etPassword != null) {
            helper.etPassword.setPadding(helper.padding_in_pixel, 0, 0, 0);
         }
      }

      if (helper.etPassword != null) {
         helper.etPassword.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
      }

   }

   private static final void onVpnButtonClicked(LoginActivityHelper helper, View view) {
      LoginEventsInterface eventCallback = helper.eventCallback;
      if (eventCallback != null) {
         // Opening the VPN profile is left entirely to the activity; nothing else changes here.
         eventCallback.onEvent(LoginActivityEvents.LaunchVPNProfile.INSTANCE);
      }

   }

   private static final void onCodeActivationClicked(LoginActivityHelper helper, View view) {
      helper.submit();
   }

   private static final void onLoginWithUsernameClicked(LoginActivityHelper helper, View view) {
      // Flips the mode and lays the screen out again: true shows the activation-code form, false
      // the username/password form. Text already typed stays in the fields, so the same text is
      // read as a code or as a username depending on the mode.
      if (helper.isCodeActivationLayoutShown) {
         helper.isCodeActivationLayoutShown = false;
         helper.setLayoutForSingleMultiUser(false);
      } else {
         helper.isCodeActivationLayoutShown = true;
         helper.setLayoutForSingleMultiUser(true);
      }

   }

   private static final void onLoginButtonClicked(LoginActivityHelper helper, View view) {
      helper.submit();
   }

   private static final void onLoginWithMobileClicked(LoginActivityHelper helper, View view) {
      try {
         ActivityLoginBinding binding = helper.binding.get();
         if (binding != null) {
            SliderView imageSlider = binding.imageSlider;
            if (imageSlider != null) {
               // Auto-cycling stops before the activity opens the next screen. A failure to stop
               // is ignored so the event below is still sent.
               imageSlider.stopAutoCycle();
            }
         }
      } catch (Exception e) {
      }

      LoginEventsInterface eventCallback = helper.eventCallback;
      if (eventCallback != null) {
         eventCallback.onEvent(LoginActivityEvents.LaunchLoginWithMobileScreen.INSTANCE);
      }

   }

   private static final void onSwitchPlaylistClicked(LoginActivityHelper helper, View view) {
      try {
         ActivityLoginBinding binding = helper.binding.get();
         if (binding != null) {
            SliderView imageSlider = binding.imageSlider;
            if (imageSlider != null) {
               imageSlider.stopAutoCycle();
            }
         }
      } catch (Exception e) {
      }

      // Sent whether or not the slider could be stopped; the multi-user screen itself is opened by
      // the activity.
      LoginEventsInterface eventCallback = helper.eventCallback;
      if (eventCallback != null) {
         eventCallback.onEvent(LoginActivityEvents.LaunchMultiUserScreen.INSTANCE);
      }

   }

   /**
    * Uses logo_login in night mode and logo_login_dark otherwise. Any exception while setting the
    * logo is swallowed so the background step still runs.
    */
   private final void setLogoAsLightDarkTheme(boolean isNightMode) {
      try {
         if (isNightMode) {
            ActivityLoginBinding binding = this.binding.get();
            if (binding != null) {
               ImageView ivLogo = binding.ivLogo;
               if (ivLogo != null) {
                  ivLogo.setImageResource(AppResources.drawable.logo_login);
               }
            }
         } else {
            ActivityLoginBinding binding = this.binding.get();
            if (binding != null) {
               ImageView ivLogo = binding.ivLogo;
               if (ivLogo != null) {
                  ivLogo.setImageResource(AppResources.drawable.logo_login_dark);
               }
            }
         }
      } catch (Exception e) {
      }

      // The background is replaced only when AppConst turns custom backgrounds on; otherwise the
      // layout's own background stays.
      if (AppConst.INSTANCE.getUseCustomAppBackgrounds()) {
         ActivityLoginBinding binding = this.binding.get();
         if (binding != null) {
            View background = binding.background;
            if (background != null) {
               background.setBackgroundResource(AppResources.drawable.custom_bg);
            }
         }
      }

   }

   /**
    * Sets visibility, texts, hints and D-pad focus order for one of three forms. An argument of
    * true gives the activation-code form; false gives multi-user or single-user username/password,
    * chosen by AppConst MULTIUSER_ACTIVE. The title and the login-with-username container follow
    * CODE_ACTIVATOR rather than the argument, and the mobile-login button is wired at the end in
    * every case. Hints are set only once createLayout has made the fields.
    */
   private final void setLayoutForSingleMultiUser(boolean isNormalUserCodeActivation) {
      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         View tvTitle = binding.tvTitle;
         if (tvTitle != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. With CODE_ACTIVATOR off the title and the
            // mode link stay hidden in both forms.
            tvTitle.setVisibility(AppConst.INSTANCE.getCODE_ACTIVATOR() ? 0 : 8);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View containerLoginWithUsername = binding.containerLoginWithUsername;
         if (containerLoginWithUsername != null) {
            containerLoginWithUsername.setVisibility(AppConst.INSTANCE.getCODE_ACTIVATOR() ? 0 : 8);
         }
      }

      binding = this.binding.get();
      if (binding != null) {
         View containerCodeActivation = binding.containerCodeActivation;
         if (containerCodeActivation != null) {
            // Only this container is shown or hidden directly by the argument.
            containerCodeActivation.setVisibility(isNormalUserCodeActivation ? 0 : 8);
         }
      }

      // Activation-code form: the password row and login button are hidden, the username field
      // becomes the code field, and the mode link is relabeled to offer the username/password
      // form.
      if (isNormalUserCodeActivation) {
         if (this.etUsername != null) {
            this.etUsername.setHint(null);
         }

         if (this.etUsername != null) {
            this.etUsername.setHint("");
         }

         binding = this.binding.get();
         if (binding != null) {
            TextView tvLoginWithUsername = binding.tvLoginWithUsername;
            if (tvLoginWithUsername != null) {
               Context currentContext = this.context.get();
               Resources resources;
               String label;
               if (currentContext != null && (resources = currentContext.getResources()) != null) {
                  label = resources.getString(AppResources.string.login_with_user_pass);
               } else {
                  label = null;
               }

               tvLoginWithUsername.setText(label);
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            TextView tvTitle = binding.tvTitle;
            if (tvTitle != null) {
               Context currentContext = this.context.get();
               tvTitle.setText(currentContext != null ? currentContext.getString(AppResources.string.enter_activation_code) : null);
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            View containerLoginButton = binding.containerLoginButton;
            if (containerLoginButton != null) {
               containerLoginButton.setVisibility(View.GONE);
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            View clPassword = binding.clPassword;
            if (clPassword != null) {
               clPassword.setVisibility(View.GONE);
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            View clPasswordChild = binding.clPasswordChild;
            if (clPasswordChild != null) {
               clPasswordChild.setVisibility(View.GONE);
            }
         }

         // This is the hint that stays; the two calls above clear the previous one first.
         if (this.etUsername != null) {
            Context currentContext = this.context.get();
            this.etUsername.setHint(currentContext != null ? currentContext.getString(AppResources.string.act_code) : null);
         }

         binding = this.binding.get();
         if (binding != null) {
            TextView tvCodeActivation = binding.tvCodeActivation;
            if (tvCodeActivation != null) {
               Context currentContext = this.context.get();
               tvCodeActivation.setText(currentContext != null ? currentContext.getString(AppResources.string.activate) : null);
            }
         }

         AppConst ac = AppConst.INSTANCE;
         // With VPN on, down from the activate button reaches the VPN button. With it off, down
         // points back at the activate button itself, so pressing down keeps focus there.
         if (ac.getENABLE_VPN()) {
            binding = this.binding.get();
            if (binding != null) {
               View clCodeActivation = binding.clCodeActivation;
               if (clCodeActivation != null) {
                  clCodeActivation.setNextFocusDownId(AppResources.id.cl_vpn_button);
               }
            }
         } else {
            binding = this.binding.get();
            if (binding != null) {
               View clCodeActivation = binding.clCodeActivation;
               if (clCodeActivation != null) {
                  clCodeActivation.setNextFocusDownId(AppResources.id.cl_code_activation);
               }
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            View clVpnButton = binding.clVpnButton;
            if (clVpnButton != null) {
               // Down from the VPN button leads to the mode link, completing the down chain from
               // code field to activate button, VPN and link.
               clVpnButton.setNextFocusDownId(AppResources.id.cl_login_with_username);
            }
         }

         if (ac.getENABLE_VPN()) {
            binding = this.binding.get();
            if (binding != null) {
               View clVpnButton = binding.clVpnButton;
               if (clVpnButton != null) {
                  // Left from the VPN button points at itself, so focus cannot move further left
                  // from it.
                  clVpnButton.setNextFocusLeftId(AppResources.id.cl_vpn_button);
               }
            }
         }

         binding = this.binding.get();
         if (binding != null) {
            View clVpnButton = binding.clVpnButton;
            if (clVpnButton != null) {
               clVpnButton.setNextFocusRightId(AppResources.id.cl_switch_playlist_button);
            }
         }

         if (this.etPlaylistName != null) {
            // In this form down from the playlist-name field goes to the username row, skipping
            // the hidden password row.
            this.etPlaylistName.setNextFocusDownId(AppResources.id.cl_username);
         }

         if (this.etUsername != null) {
            // Down from the code field goes straight to the activate button, replacing the route
            // to the password field set in createLayout.
            this.etUsername.setNextFocusDownId(AppResources.id.cl_code_activation);
         }

         binding = this.binding.get();
         if (binding != null) {
            View clVpnButton = binding.clVpnButton;
            if (clVpnButton != null) {
               // The VPN button's visibility is applied again here, so switching modes keeps it in
               // line with ENABLE_VPN.
               clVpnButton.setVisibility(ac.getENABLE_VPN() ? 0 : 8);
            }
         }

         // Multi-user shows the switch-playlist button and starts focus on the playlist-name row.
         // Single-user hides both the button and the playlist-name row and starts focus on the
         // username row.
         if (ac.getMULTIUSER_ACTIVE()) {
            binding = this.binding.get();
            if (binding != null) {
               View clPlaylistName = binding.clPlaylistName;
               if (clPlaylistName != null) {
                  clPlaylistName.requestFocus();
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setNextFocusDownId(AppResources.id.cl_login_with_username);
               }
            }

            // Left from switch-playlist reaches the VPN button when VPN is on; otherwise it points
            // at itself and focus stays put.
            if (ac.getENABLE_VPN()) {
               binding = this.binding.get();
               if (binding != null) {
                  View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
                  if (clSwitchPlaylistButton != null) {
                     clSwitchPlaylistButton.setNextFocusLeftId(AppResources.id.cl_vpn_button);
                  }
               }
            } else {
               binding = this.binding.get();
               if (binding != null) {
                  View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
                  if (clSwitchPlaylistButton != null) {
                     clSwitchPlaylistButton.setNextFocusLeftId(AppResources.id.cl_switch_playlist_button);
                  }
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setNextFocusRightId(AppResources.id.cl_switch_playlist_button);
               }
            }
         } else {
            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  // Single-user code mode never shows the switch-playlist button, so nothing
                  // routes focus to it.
                  clSwitchPlaylistButton.setVisibility(View.GONE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPlaylistName = binding.clPlaylistName;
               if (clPlaylistName != null) {
                  clPlaylistName.setVisibility(View.GONE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clUsername = binding.clUsername;
               if (clUsername != null) {
                  clUsername.requestFocus();
               }
            }
         }
      } else {
         // Username/password form: the password row and login button are shown, the username hint
         // is restored, and the mode link is relabeled to offer the activation-code form.
         // Multi-user also shows the playlist-name row and switch-playlist button; single-user
         // hides them.
         AppConst ac = AppConst.INSTANCE;
         if (ac.getMULTIUSER_ACTIVE()) {
            binding = this.binding.get();
            if (binding != null) {
               View containerLoginButton = binding.containerLoginButton;
               if (containerLoginButton != null) {
                  containerLoginButton.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clVpnButton = binding.clVpnButton;
               if (clVpnButton != null) {
                  // The VPN button appears only when ENABLE_VPN is on, as in the code form.
                  clVpnButton.setVisibility(ac.getENABLE_VPN() ? 0 : 8);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPlaylistName = binding.clPlaylistName;
               if (clPlaylistName != null) {
                  clPlaylistName.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               TextView tvTitle = binding.tvTitle;
               if (tvTitle != null) {
                  Context currentContext = this.context.get();
                  tvTitle.setText(currentContext != null ? currentContext.getString(AppResources.string.enter_login_credentials) : null);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPassword = binding.clPassword;
               if (clPassword != null) {
                  clPassword.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPasswordChild = binding.clPasswordChild;
               if (clPasswordChild != null) {
                  clPasswordChild.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clLoginButton = binding.clLoginButton;
               if (clLoginButton != null) {
                  // Left and right from the login button point at itself, so only up and down move
                  // focus away from it.
                  clLoginButton.setNextFocusRightId(AppResources.id.cl_login_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clLoginButton = binding.clLoginButton;
               if (clLoginButton != null) {
                  clLoginButton.setNextFocusLeftId(AppResources.id.cl_login_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  // Down and right from switch-playlist point at itself here. The link check
                  // further down may route down to the mode link instead.
                  clSwitchPlaylistButton.setNextFocusDownId(AppResources.id.cl_switch_playlist_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setNextFocusRightId(AppResources.id.cl_switch_playlist_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clVpnButton = binding.clVpnButton;
               if (clVpnButton != null) {
                  clVpnButton.setNextFocusRightId(AppResources.id.cl_switch_playlist_button);
               }
            }

            // With VPN on, the down chain runs from the login button to the VPN button, and left
            // from switch-playlist also reaches the VPN button. Without VPN, down from the login
            // button goes to switch-playlist.
            if (ac.getENABLE_VPN()) {
               binding = this.binding.get();
               if (binding != null) {
                  View clLoginButton = binding.clLoginButton;
                  if (clLoginButton != null) {
                     clLoginButton.setNextFocusDownId(AppResources.id.cl_vpn_button);
                  }
               }

               binding = this.binding.get();
               if (binding != null) {
                  View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
                  if (clSwitchPlaylistButton != null) {
                     clSwitchPlaylistButton.setNextFocusLeftId(AppResources.id.cl_vpn_button);
                  }
               }

               binding = this.binding.get();
               if (binding != null) {
                  View clVpnButton = binding.clVpnButton;
                  if (clVpnButton != null) {
                     clVpnButton.setNextFocusDownId(AppResources.id.cl_vpn_button);
                  }
               }

               binding = this.binding.get();
               if (binding != null) {
                  View clVpnButton = binding.clVpnButton;
                  if (clVpnButton != null) {
                     clVpnButton.setNextFocusLeftId(AppResources.id.cl_vpn_button);
                  }
               }
            } else {
               binding = this.binding.get();
               if (binding != null) {
                  View clLoginButton = binding.clLoginButton;
                  if (clLoginButton != null) {
                     clLoginButton.setNextFocusDownId(AppResources.id.cl_switch_playlist_button);
                  }
               }

               binding = this.binding.get();
               if (binding != null) {
                  View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
                  if (clSwitchPlaylistButton != null) {
                     clSwitchPlaylistButton.setNextFocusLeftId(AppResources.id.cl_switch_playlist_button);
                  }
               }
            }

            // Restores down to the password field, id 103, which the activation-code form had
            // pointed at the activate button.
            if (this.etUsername != null) {
               this.etUsername.setNextFocusDownId(103);
            }

            binding = this.binding.get();
            if (binding != null) {
               View containerLoginWithUsername = binding.containerLoginWithUsername;
               // The container visibility was set at the start of this method from CODE_ACTIVATOR.
               // Only when the mode link is visible do the buttons route down to it, and the
               // link's own down points at itself.
               if (containerLoginWithUsername != null && containerLoginWithUsername.getVisibility() == View.VISIBLE) {
                  binding = this.binding.get();
                  if (binding != null) {
                     View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
                     if (clSwitchPlaylistButton != null) {
                        clSwitchPlaylistButton.setNextFocusDownId(AppResources.id.cl_login_with_username);
                     }
                  }

                  binding = this.binding.get();
                  if (binding != null) {
                     View clVpnButton = binding.clVpnButton;
                     if (clVpnButton != null) {
                        clVpnButton.setNextFocusDownId(AppResources.id.cl_login_with_username);
                     }
                  }

                  // With VPN off the login button's down points at itself, so the link is reached
                  // from switch-playlist rather than from the login button.
                  if (ac.getENABLE_VPN()) {
                     binding = this.binding.get();
                     if (binding != null) {
                        View clLoginButton = binding.clLoginButton;
                        if (clLoginButton != null) {
                           clLoginButton.setNextFocusDownId(AppResources.id.cl_vpn_button);
                        }
                     }
                  } else {
                     binding = this.binding.get();
                     if (binding != null) {
                        View clLoginButton = binding.clLoginButton;
                        if (clLoginButton != null) {
                           clLoginButton.setNextFocusDownId(AppResources.id.cl_login_button);
                        }
                     }
                  }

                  binding = this.binding.get();
                  if (binding != null) {
                     View clLoginWithUsername = binding.clLoginWithUsername;
                     if (clLoginWithUsername != null) {
                        clLoginWithUsername.setNextFocusDownId(AppResources.id.cl_login_with_username);
                     }
                  }
               }
            }

            // Focus starts on the playlist-name row, the first field the multi-user form checks.
            binding = this.binding.get();
            if (binding != null) {
               View clPlaylistName = binding.clPlaylistName;
               if (clPlaylistName != null) {
                  clPlaylistName.requestFocus();
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               TextView tvLoginWithUsername = binding.tvLoginWithUsername;
               if (tvLoginWithUsername != null) {
                  Context currentContext = this.context.get();
                  Resources resources;
                  String label;
                  if (currentContext != null && (resources = currentContext.getResources()) != null) {
                     label = resources.getString(AppResources.string.login_with_act_code);
                  } else {
                     label = null;
                  }

                  tvLoginWithUsername.setText(label);
               }
            }

            if (this.etUsername != null) {
               Context currentContext = this.context.get();
               this.etUsername.setHint(currentContext != null ? currentContext.getString(AppResources.string.username) : null);
            }
         } else {
            binding = this.binding.get();
            if (binding != null) {
               View containerLoginButton = binding.containerLoginButton;
               if (containerLoginButton != null) {
                  // Single-user: the login button is shown, but the switch-playlist button and
                  // playlist-name row are hidden, and checkFields skips the playlist name.
                  containerLoginButton.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clSwitchPlaylistButton = binding.clSwitchPlaylistButton;
               if (clSwitchPlaylistButton != null) {
                  clSwitchPlaylistButton.setVisibility(View.GONE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPlaylistName = binding.clPlaylistName;
               if (clPlaylistName != null) {
                  clPlaylistName.setVisibility(View.GONE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPassword = binding.clPassword;
               if (clPassword != null) {
                  clPassword.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clPasswordChild = binding.clPasswordChild;
               if (clPasswordChild != null) {
                  clPasswordChild.setVisibility(View.VISIBLE);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               TextView tvTitle = binding.tvTitle;
               if (tvTitle != null) {
                  Context currentContext = this.context.get();
                  tvTitle.setText(currentContext != null ? currentContext.getString(AppResources.string.enter_login_credentials) : null);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clLoginButton = binding.clLoginButton;
               if (clLoginButton != null) {
                  clLoginButton.setNextFocusRightId(AppResources.id.cl_login_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clLoginButton = binding.clLoginButton;
               if (clLoginButton != null) {
                  clLoginButton.setNextFocusLeftId(AppResources.id.cl_login_button);
               }
            }

            // With VPN on, down from the login button reaches the VPN button; without it, down
            // points at itself and focus stays on the login button.
            if (ac.getENABLE_VPN()) {
               binding = this.binding.get();
               if (binding != null) {
                  View clLoginButton = binding.clLoginButton;
                  if (clLoginButton != null) {
                     clLoginButton.setNextFocusDownId(AppResources.id.cl_vpn_button);
                  }
               }
            } else {
               binding = this.binding.get();
               if (binding != null) {
                  View clLoginButton = binding.clLoginButton;
                  if (clLoginButton != null) {
                     clLoginButton.setNextFocusDownId(AppResources.id.cl_login_button);
                  }
               }
            }

            if (this.etUsername != null) {
               this.etUsername.setNextFocusDownId(103);
            }

            binding = this.binding.get();
            if (binding != null) {
               TextView tvLoginWithUsername = binding.tvLoginWithUsername;
               if (tvLoginWithUsername != null) {
                  Context currentContext = this.context.get();
                  Resources resources;
                  String label;
                  if (currentContext != null && (resources = currentContext.getResources()) != null) {
                     label = resources.getString(AppResources.string.login_with_act_code);
                  } else {
                     label = null;
                  }

                  tvLoginWithUsername.setText(label);
               }
            }

            if (this.etUsername != null) {
               Context currentContext = this.context.get();
               this.etUsername.setHint(currentContext != null ? currentContext.getString(AppResources.string.username) : null);
            }

            binding = this.binding.get();
            if (binding != null) {
               View containerLoginWithUsername = binding.containerLoginWithUsername;
               // Only when the mode link is visible does down from the VPN button lead to it.
               if (containerLoginWithUsername != null && containerLoginWithUsername.getVisibility() == View.VISIBLE) {
                  binding = this.binding.get();
                  if (binding != null) {
                     View clVpnButton = binding.clVpnButton;
                     if (clVpnButton != null) {
                        clVpnButton.setNextFocusDownId(AppResources.id.cl_login_with_username);
                     }
                  }
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View clUsername = binding.clUsername;
               if (clUsername != null) {
                  // Focus starts on the username row because the playlist-name row is hidden in
                  // this form.
                  clUsername.requestFocus();
               }
            }
         }
      }

      // In every form, a visible mobile-login button gets up pointing at the login button, while
      // down, left and right point at itself. Hidden, it is left untouched.
      binding = this.binding.get();
      if (binding != null) {
         View clLoginWithMobileButton = binding.clLoginWithMobileButton;
         if (clLoginWithMobileButton != null && clLoginWithMobileButton.getVisibility() == View.VISIBLE) {
            binding = this.binding.get();
            if (binding != null) {
               View mobileButton = binding.clLoginWithMobileButton;
               if (mobileButton != null) {
                  mobileButton.setNextFocusUpId(AppResources.id.cl_login_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View mobileButton = binding.clLoginWithMobileButton;
               if (mobileButton != null) {
                  mobileButton.setNextFocusDownId(AppResources.id.cl_login_with_mobile_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View mobileButton = binding.clLoginWithMobileButton;
               if (mobileButton != null) {
                  mobileButton.setNextFocusRightId(AppResources.id.cl_login_with_mobile_button);
               }
            }

            binding = this.binding.get();
            if (binding != null) {
               View mobileButton = binding.clLoginWithMobileButton;
               if (mobileButton != null) {
                  mobileButton.setNextFocusLeftId(AppResources.id.cl_login_with_mobile_button);
               }
            }
         }
      }

   }

   /**
    * Setup entry point, run once with the activity's intent. createLayout must come before
    * setLayoutForSingleMultiUser, which sets hints and focus on the fields and skips any that are
    * still null. The VPN button's visibility is set here from ENABLE_VPN and set again by the mode
    * layout. The intent is checked last, so a notification dialog opens over the finished screen.
    */
   public final void initParams(@NotNull Intent intent) {
      Common common = Common.INSTANCE;
      Context currentContext = this.context.get();
      // The night-mode flag from Common picks between the two logo images.
      this.setLogoAsLightDarkTheme(common.getNightMode(currentContext == null ? this.ct : currentContext));
      this.setupSlider();
      ActivityLoginBinding binding = this.binding.get();
      if (binding != null) {
         View clVpnButton = binding.clVpnButton;
         if (clVpnButton != null) {
            clVpnButton.setVisibility(AppConst.INSTANCE.getENABLE_VPN() ? 0 : 8);
         }
      }

      this.createLayout();
      // The mode applied first is the one read from CODE_ACTIVATOR in the constructor.
      this.setLayoutForSingleMultiUser(this.isCodeActivationLayoutShown);
      this.setupClickListeners();
      this.checkIntentDataAndShow(intent);
   }

   public final void showShadowBehindDialog() {
      ActivityLoginBinding binding = this.binding.get();
      // Visibility is written only when it would change. The hide method uses GONE, so the hidden
      // shadow takes no layout space.
      if (binding != null && binding.viewDialogShadow.getVisibility() != View.VISIBLE) {
         binding.viewDialogShadow.setVisibility(View.VISIBLE);
      }

   }

   public final void hideShadowBehindDialog() {
      ActivityLoginBinding binding = this.binding.get();
      if (binding != null && binding.viewDialogShadow.getVisibility() != View.GONE) {
         binding.viewDialogShadow.setVisibility(View.GONE);
      }

   }

   /**
    * Keeps a stored device UUID when one exists. Only a null or empty stored value is replaced
    * with a new random UUID, so the id stays the same across logins. Failures are swallowed and
    * login goes on.
    */
   private final void setDeviceUUID() {
      try {
         Common common = Common.INSTANCE;
         Context currentContext = this.context.get();
         CharSequence deviceUUID = common.getDeviceUUID(currentContext == null ? this.ct : currentContext);
         if (deviceUUID == null || deviceUUID.length() == 0) {
            String newDeviceUUID = UUID.randomUUID().toString();
            Context uuidContext = this.context.get();
            common.setDeviceUUID(newDeviceUUID, uuidContext == null ? this.ct : uuidContext);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Builds a MultiUserDBModel from the values submit stored and picks an outcome from AppConst
    * flags: a single hardcoded server, a hardcoded list for multi-user or multi-DNS, an activation
    * code, or a DNS request. Each outcome is reported as a LoginActivityEvents event. Only an
    * empty hardcoded URL is handled here directly, by dismissing the loader and showing a toast.
    */
   private final void authenticateUser() {
      MultiUserDBModel playlist = new MultiUserDBModel();
      playlist.setUsername(this.username);
      playlist.setPassword(this.passwordGlobal);
      playlist.setName(this.playlistName);
      AppConst ac = AppConst.INSTANCE;
      if (ac.getHARDCODED()) {
         if (ac.getHARDCODED_URL().length() > 0) {
            // Single-user without multi-DNS uses exactly one server: the whole string, or its
            // first entry when it has commas.
            if (!ac.getMULTIUSER_ACTIVE() && !ac.getMULTIDNS_ACTIVE()) {
               String hardcodedUrl = ac.getHARDCODED_URL();
               // For example, "a,b" splits into ["a", "b"] and "a" is kept; a string with no comma
               // is used as it is.
               if (StringsKt.contains(hardcodedUrl, ",", false)) {
                  // Only the first of several comma-separated URLs is used
                  List urls = StringsKt.split(hardcodedUrl, new String[]{","}, false, 0);
                  if (!urls.isEmpty()) {
                     hardcodedUrl = (String) urls.get(0);
                  }

                  // The chosen URL is saved under the LOGIN_PREF_SERVER_URL_MAG key and kept in
                  // serverUrl, where getServerURL reads it.
                  SharedPreferences.Editor editor = this.loginPreferencesSharedPref.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updatedEditor = editor.putString(ac.getLOGIN_PREF_SERVER_URL_MAG(), hardcodedUrl);
                     if (updatedEditor != null) {
                        updatedEditor.apply();
                     }
                  }

                  this.serverUrl = hardcodedUrl;
               } else {
                  SharedPreferences.Editor editor = this.loginPreferencesSharedPref.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updatedEditor = editor.putString(ac.getLOGIN_PREF_SERVER_URL_MAG(), hardcodedUrl);
                     if (updatedEditor != null) {
                        updatedEditor.apply();
                     }
                  }

                  this.serverUrl = hardcodedUrl;
               }

               // LOGIN_TYPE selects the check: TYPE_API sends ValidateLogin and TYPE_ONESTREAM_API
               // sends ValidateOneStream, both with the URL set as the model's magportal. Any
               // other value sends no event.
               if (Intrinsics.areEqual(ac.getLOGIN_TYPE(), ac.getTYPE_API())) {
                  this.loggedinusing = ac.getTYPE_API();
                  playlist.setMagportal(this.serverUrl);
                  playlist.setLoggedInUsing(this.loggedinusing);
                  LoginEventsInterface eventCallback = this.eventCallback;
                  if (eventCallback != null) {
                     eventCallback.onEvent(new LoginActivityEvents.ValidateLogin(playlist));
                  }
               } else if (Intrinsics.areEqual(ac.getLOGIN_TYPE(), ac.getTYPE_ONESTREAM_API())) {
                  this.loggedinusing = ac.getTYPE_ONESTREAM_API();
                  playlist.setMagportal(this.serverUrl);
                  playlist.setLoggedInUsing(this.loggedinusing);
                  LoginEventsInterface eventCallback = this.eventCallback;
                  if (eventCallback != null) {
                     eventCallback.onEvent(new LoginActivityEvents.ValidateOneStream(playlist));
                  }
               }
            } else {
               // Multi-user or multi-DNS: the full string, commas included, is saved and sent with
               // the model in StoreServerUrls.
               SharedPreferences.Editor editor = this.loginPreferencesSharedPref.edit();
               if (editor != null) {
                  SharedPreferences.Editor updatedEditor = editor.putString(ac.getLOGIN_PREF_SERVER_URL_MAG(), ac.getHARDCODED_URL());
                  if (updatedEditor != null) {
                     updatedEditor.apply();
                  }
               }

               this.serverUrl = ac.getHARDCODED_URL();
               if (Intrinsics.areEqual(ac.getLOGIN_TYPE(), ac.getTYPE_API())) {
                  this.loggedinusing = ac.getTYPE_API();
               } else if (Intrinsics.areEqual(ac.getLOGIN_TYPE(), ac.getTYPE_ONESTREAM_API())) {
                  this.loggedinusing = ac.getTYPE_ONESTREAM_API();
               }

               playlist.setMagportal(this.serverUrl);
               playlist.setLoggedInUsing(this.loggedinusing);
               LoginEventsInterface eventCallback = this.eventCallback;
               if (eventCallback != null) {
                  eventCallback.onEvent(new LoginActivityEvents.StoreServerUrls(ac.getHARDCODED_URL(), playlist));
               }
            }
         } else {
            // An empty hardcoded URL ends the attempt here. The loader opened by submit is
            // dismissed and an invalid-URL toast is shown, but only if the context can still be
            // reached.
            Context currentContext = this.context.get();
            if (currentContext != null) {
               this.dismissProgressLoader();
               String message = currentContext.getString(AppResources.string.invalid_server_url);
               Common.INSTANCE.showToast(currentContext, message);
            }
         }
      } else if (this.isCodeActivationLayoutShown) {
         // The username field held the activation code. It is written under three preference keys
         // before ActivateCode is sent: the activation-code key, the logged-in-via key with
         // LOGGED_IN_USING_CODE, and ActCode. Each write uses its own editor and apply().
         this.activationCode = this.username;
         this.loggedinusing = ac.getTYPE_CODES();
         playlist.setLoggedInUsing(this.loggedinusing);
         playlist.setActivationCode(this.activationCode);
         SharedPreferences.Editor editor = this.loginPreferencesSharedPref.edit();
         if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putString(ac.getLOGIN_PREF_SETACTIVATIONCODE(), this.username);
            if (updatedEditor != null) {
               updatedEditor.apply();
            }
         }

         editor = this.loginPreferencesSharedPref.edit();
         if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putString(ac.getLoggedInUserVia(), ac.getLOGGED_IN_USING_CODE());
            if (updatedEditor != null) {
               updatedEditor.apply();
            }
         }

         editor = this.loginPreferencesSharedPref.edit();
         if (editor != null) {
            SharedPreferences.Editor updatedEditor = editor.putString(ac.getActCode(), this.username);
            if (updatedEditor != null) {
               updatedEditor.apply();
            }
         }

         LoginEventsInterface eventCallback = this.eventCallback;
         if (eventCallback != null) {
            eventCallback.onEvent(new LoginActivityEvents.ActivateCode(playlist));
         }
      } else {
         // Non-hardcoded username/password logins have no server URL yet. RequestDNSFromSBPPanel
         // leaves finding one to the activity, with the login type set to TYPE_API.
         this.loggedinusing = ac.getTYPE_API();
         playlist.setLoggedInUsing(this.loggedinusing);
         LoginEventsInterface eventCallback = this.eventCallback;
         if (eventCallback != null) {
            eventCallback.onEvent(new LoginActivityEvents.RequestDNSFromSBPPanel(playlist));
         }
      }

   }

   public final void showPlaylistStatusDialog(@Nullable String status) {
      // Posting to the main looper lets callers on any thread request the dialog; it is built
      // later on the UI thread.
      new Handler(Looper.getMainLooper()).post(() -> buildPlaylistStatusDialog(this, status));
   }

   /**
    * Uses the exit-app layout as an authorization-failed dialog. The exit button is hidden, and
    * the cancel button is shown, focused and set to dismiss. The status is formatted into the
    * you_account_status_is string. Any exception while building or showing is swallowed, so no
    * dialog appears.
    */
   private static final void buildPlaylistStatusDialog(LoginActivityHelper helper, String status) {
      try {
         Context currentContext = helper.context.get();
         LayoutInflater inflater = LayoutInflater.from(currentContext == null ? helper.ct : currentContext);
         View view = inflater.inflate(AppResources.layout.custom_layout_exit_app, null);
         TextView header = (TextView) view.findViewById(AppResources.id.container_top);
         if (header != null) {
            Context headerContext = helper.context.get();
            header.setText(headerContext != null ? headerContext.getString(AppResources.string.authorization_failed) : null);
         }

         TextView title = (TextView) view.findViewById(AppResources.id.title_exit_app);
         if (String.valueOf(status).length() > 0 && title != null) {
            Context titleContext = helper.context.get();
            Resources resources;
            String titleText;
            if (titleContext != null && (resources = titleContext.getResources()) != null) {
               titleText = resources.getString(AppResources.string.you_account_status_is, status);
            } else {
               titleText = null;
            }

            title.setText(titleText);
         }

         LinearLayout cancel = (LinearLayout) view.findViewById(AppResources.id.btn_cancel);
         LinearLayout exit = (LinearLayout) view.findViewById(AppResources.id.btn_exit);
         // Hiding exit leaves cancel as the only button in the layout.
         if (exit != null) {
            exit.setVisibility(View.GONE);
         }

         if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
         }

         if (cancel != null) {
            cancel.setOnClickListener(cancelView -> dismissPlaylistStatusDialog(helper, cancelView));
         }

         if (cancel != null) {
            cancel.requestFocus();
         }

         Context builderContext = helper.context.get();
         AlertDialog.Builder builder = new AlertDialog.Builder(builderContext == null ? helper.ct : builderContext);
         // Back presses and outside touches do not close the dialog, so the cancel button is the
         // way out.
         builder.setCancelable(false);
         builder.setView(view);
         // The reference is kept so the cancel handler can dismiss this dialog; a later call
         // replaces it with the newer dialog.
         helper.playlistStatusDialog = builder.create();
         helper.playlistStatusDialog.show();
      } catch (Exception e) {
      }

   }

   private static final void dismissPlaylistStatusDialog(LoginActivityHelper helper, View view) {
      Dialog playlistStatusDialog = helper.playlistStatusDialog;
      // Dismisses only a dialog that is still showing, so a second press does nothing.
      if (playlistStatusDialog.isShowing()) {
         helper.playlistStatusDialog.dismiss();
      }

   }

   /**
    * Copies the fields into username, passwordGlobal and, in multi-user mode, playlistName,
    * treating a missing field or text as empty. checkFields then tests the live field text. Only
    * when it passes are the loader shown, the device UUID ensured and authentication started, in
    * that order, so the loader is already up when any event reaches the activity.
    */
   private final void submit() {
      EditText usernameField = this.etUsername;
      Editable usernameText;
      String enteredUsername;
      if (usernameField == null || (usernameText = usernameField.getText()) == null || (enteredUsername = usernameText.toString()) == null) {
         enteredUsername = "";
      }

      this.username = enteredUsername;
      EditText passwordField = this.etPassword;
      Editable passwordText;
      String enteredPassword;
      if (passwordField == null || (passwordText = passwordField.getText()) == null || (enteredPassword = passwordText.toString()) == null) {
         enteredPassword = "";
      }

      this.passwordGlobal = enteredPassword;
      // In single-user mode the playlist-name field is not read and playlistName keeps its earlier
      // value.
      if (AppConst.INSTANCE.getMULTIUSER_ACTIVE()) {
         EditText playlistNameField = this.etPlaylistName;
         Editable playlistNameText;
         String enteredPlaylistName;
         if (playlistNameField == null || (playlistNameText = playlistNameField.getText()) == null || (enteredPlaylistName = playlistNameText.toString()) == null) {
            enteredPlaylistName = "";
         }

         this.playlistName = enteredPlaylistName;
      }

      // A failed check leaves the error on the field and starts no loader, so the user can correct
      // and press again.
      if (this.checkFields()) {
         this.showProgressLoader("");
         this.setDeviceUUID();
         this.authenticateUser();
      }

   }

   /**
    * Checks, in order, the playlist name (multi-user only), the username or activation code, and
    * the password (username form only). At the first empty one it focuses that field, sets an
    * error with the warning icon and returns false. For example, in the code form with a filled
    * playlist name and an empty code, the code field gets enter_act_code and the password is never
    * checked.
    */
   private final boolean checkFields() {
      Context currentContext = this.context.get();
      Resources r;
      // Resources come from ct when the weak context is gone, so the warning icon can still be
      // loaded.
      if (currentContext == null || (r = currentContext.getResources()) == null) {
         r = this.ct.getResources();
      }

      String errorMessage = null;
      Drawable warning = ResourcesCompat.getDrawable(r, AppResources.drawable.baseline_error_24, null);
      if (warning != null) {
         // setError with an icon needs the drawable's bounds set first; the icon's own intrinsic
         // size is used.
         warning.setBounds(0, 0, warning.getIntrinsicWidth(), warning.getIntrinsicHeight());
      }

      if (AppConst.INSTANCE.getMULTIUSER_ACTIVE()) {
         EditText playlistNameField = this.etPlaylistName;
         if (String.valueOf(playlistNameField != null ? playlistNameField.getText() : null).length() == 0) {
            if (this.etPlaylistName != null) {
               this.etPlaylistName.requestFocus();
            }

            if (this.etPlaylistName != null) {
               Context errorContext = this.context.get();
               if (errorContext != null) {
                  Resources resources = errorContext.getResources();
                  if (resources != null) {
                     errorMessage = resources.getString(AppResources.string.enter_playlist_name);
                  }
               }

               this.etPlaylistName.setError(errorMessage, warning);
            }

            return false;
         }
      }

      EditText usernameField = this.etUsername;
      if (String.valueOf(usernameField != null ? usernameField.getText() : null).length() == 0) {
         if (this.etUsername != null) {
            this.etUsername.requestFocus();
         }

         // The same field gets a different message per mode: enter_act_code in the code form,
         // enter_username_error otherwise.
         if (this.isCodeActivationLayoutShown) {
            if (this.etUsername != null) {
               Context errorContext = this.context.get();
               if (errorContext != null) {
                  Resources resources = errorContext.getResources();
                  if (resources != null) {
                     errorMessage = resources.getString(AppResources.string.enter_act_code);
                  }
               }

               this.etUsername.setError(errorMessage, warning);
            }
         } else {
            if (this.etUsername != null) {
               Context errorContext = this.context.get();
               if (errorContext != null) {
                  Resources resources = errorContext.getResources();
                  if (resources != null) {
                     errorMessage = resources.getString(AppResources.string.enter_username_error);
                  }
               }

               this.etUsername.setError(errorMessage, warning);
            }
         }

         return false;
      }

      // The password is required only in the username/password form; in the code form its row is
      // hidden and it is not checked.
      if (!this.isCodeActivationLayoutShown) {
         EditText passwordField = this.etPassword;
         if (String.valueOf(passwordField != null ? passwordField.getText() : null).length() == 0) {
            if (this.etPassword != null) {
               this.etPassword.requestFocus();
            }

            if (this.etPassword != null) {
               Context errorContext = this.context.get();
               if (errorContext != null) {
                  Resources resources = errorContext.getResources();
                  if (resources != null) {
                     errorMessage = resources.getString(AppResources.string.enter_password_error);
                  }
               }

               this.etPassword.setError(errorMessage, warning);
            }

            return false;
         }
      }

      return true;
   }

   /**
    * Creates a new loader on each call and replaces progressDialog. The context is cast to
    * LoginActivity, and any exception, including from that cast or from show, is swallowed, so no
    * loader appears. Neither touches nor back close it: it is not cancelable, and the key listener
    * reports the back key as handled.
    */
   public final void showProgressLoader(@NotNull String message) {
      try {
         Context currentContext = this.context.get();
         if (currentContext != null) {
            this.progressDialog = new CustomDialogProgressLoader((LoginActivity) currentContext, message);
            // Turning off cancel alone does not stop outside touches, so setCanceledOnTouchOutside
            // is also set to false just below.
            this.progressDialog.setCancelable(false);
            Dialog loader = this.progressDialog;
            if (loader != null) {
               loader.setCanceledOnTouchOutside(false);
            }

            loader = this.progressDialog;
            if (loader != null) {
               loader.show();
            }

            loader = this.progressDialog;
            if (loader != null) {
               loader.setOnKeyListener(new DialogInterface.OnKeyListener() {
                  @Override
                  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                     // Swallow the back key while the loader is shown
                     return keyCode == KeyEvent.KEYCODE_BACK;
                  }
               });
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Dismisses only the newest loader and only when it is showing. Exceptions during dismissal are
    * swallowed.
    */
   public final void dismissProgressLoader() {
      try {
         Dialog loader = this.progressDialog;
         if (loader != null && loader.isShowing()) {
            Dialog currentLoader = this.progressDialog;
            if (currentLoader != null) {
               currentLoader.dismiss();
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Progress dialog whose content is the custom_progress_loader layout. An empty message leaves
    * the layout's own text in progress_message. As a non-static inner class, each instance keeps a
    * reference to the helper that created it.
    */
   public final class CustomDialogProgressLoader extends Dialog {
      @NotNull
      private final String message;

      public CustomDialogProgressLoader(@NotNull Activity c, @NotNull String message) {
         super(c);
         this.message = message;
      }

      @NotNull
      public final String getMessage() {
         return this.message;
      }

      @Override
      public void onCreate(@Nullable Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.setContentView(AppResources.layout.custom_progress_loader);
         TextView progressMessage = (TextView) this.findViewById(AppResources.id.progress_message);
         // Both tests are true exactly when message is non-empty, so submit's empty message leaves
         // the text as the layout has it.
         if (this.message.length() > 0 || !Intrinsics.areEqual(this.message, "")) {
            progressMessage.setText(this.message);
         }

      }
   }

   /**
    * Adds a focus effect to the six action buttons, matched by tag. Gaining focus scales the
    * button to 1.02 on both axes over 300 ms, selects its label and, if the keyboard is up, sends
    * hideKeyboard. Losing focus scales back to 1.0 and deselects the label. The animated view is
    * read from the binding, not taken from the view argument.
    */
   public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
      private final void performScaleXAnimation(float scaleByX, View view) {
         // Given one value, ObjectAnimator animates from the property's current value to it, so a
         // quick focus change starts from wherever the last animation stopped.
         ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{scaleByX});
         animScaleX.setDuration(300L);
         animScaleX.start();
      }

      private final void performScaleYAnimation(float scaleByY, View view) {
         ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{scaleByY});
         animScaleY.setDuration(300L);
         animScaleY.start();
      }

      @Override
      public void onFocusChange(@Nullable View view, boolean hasFocus) {
         // Tags are compared in a fixed order and at most one branch runs; a view whose tag
         // matches none of the six strings gets no effect.
         if (hasFocus) {
            if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_login_button")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clLoginButton : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clLoginButton : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvLoginButton = binding.tvLoginButton;
                  if (tvLoginButton != null) {
                     tvLoginButton.setSelected(true);
                  }
               }

               // Moving focus onto a button while the soft keyboard is open asks the activity to
               // hide it, since a D-pad move off a field leaves the keyboard showing otherwise.
               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_switch_playlist_button")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clSwitchPlaylistButton : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clSwitchPlaylistButton : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvSwitchPlaylistButton = binding.tvSwitchPlaylistButton;
                  if (tvSwitchPlaylistButton != null) {
                     tvSwitchPlaylistButton.setSelected(true);
                  }
               }

               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_vpn_button")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clVpnButton : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clVpnButton : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvVpnButton = binding.tvVpnButton;
                  if (tvVpnButton != null) {
                     tvVpnButton.setSelected(true);
                  }
               }

               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_login_with_mobile_button")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clLoginWithMobileButton : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clLoginWithMobileButton : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvLoginWithMobileButton = binding.tvLoginWithMobileButton;
                  if (tvLoginWithMobileButton != null) {
                     tvLoginWithMobileButton.setSelected(true);
                  }
               }

               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_login_with_username")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clLoginWithUsername : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clLoginWithUsername : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvLoginWithUsername = binding.tvLoginWithUsername;
                  if (tvLoginWithUsername != null) {
                     tvLoginWithUsername.setSelected(true);
                  }
               }

               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_code_activation")) {
               ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
               this.performScaleXAnimation(1.02F, binding != null ? binding.clCodeActivation : null);
               binding = LoginActivityHelper.this.binding.get();
               this.performScaleYAnimation(1.02F, binding != null ? binding.clCodeActivation : null);
               binding = LoginActivityHelper.this.binding.get();
               if (binding != null) {
                  TextView tvCodeActivation = binding.tvCodeActivation;
                  if (tvCodeActivation != null) {
                     tvCodeActivation.setSelected(true);
                  }
               }

               if (LoginActivityHelper.this.isKeyboardVisible) {
                  LoginEventsInterface callback = LoginActivityHelper.this.eventCallback;
                  if (callback != null) {
                     callback.onEvent(LoginActivityEvents.hideKeyboard.INSTANCE);
                  }
               }
            }
         } else if (view != null && view.getTag() != null && Intrinsics.areEqual(view.getTag(), "cl_login_button")) {
            // On focus loss no keyboard event is sent; only the scale and label selection are
            // undone.
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clLoginButton : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clLoginButton : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvLoginButton = binding.tvLoginButton;
               if (tvLoginButton != null) {
                  tvLoginButton.setSelected(false);
               }
            }
         } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_switch_playlist_button")) {
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clSwitchPlaylistButton : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clSwitchPlaylistButton : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvSwitchPlaylistButton = binding.tvSwitchPlaylistButton;
               if (tvSwitchPlaylistButton != null) {
                  tvSwitchPlaylistButton.setSelected(false);
               }
            }
         } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_vpn_button")) {
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clVpnButton : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clVpnButton : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvVpnButton = binding.tvVpnButton;
               if (tvVpnButton != null) {
                  tvVpnButton.setSelected(false);
               }
            }
         } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_login_with_mobile_button")) {
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clLoginWithMobileButton : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clLoginWithMobileButton : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvLoginWithMobileButton = binding.tvLoginWithMobileButton;
               if (tvLoginWithMobileButton != null) {
                  tvLoginWithMobileButton.setSelected(false);
               }
            }
         } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_login_with_username")) {
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clLoginWithUsername : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clLoginWithUsername : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvLoginWithUsername = binding.tvLoginWithUsername;
               if (tvLoginWithUsername != null) {
                  tvLoginWithUsername.setSelected(false);
               }
            }
         } else if ((view != null ? view.getTag() : null) != null && Intrinsics.areEqual(view.getTag(), "cl_code_activation")) {
            ActivityLoginBinding binding = LoginActivityHelper.this.binding.get();
            this.performScaleXAnimation(1.0F, binding != null ? binding.clCodeActivation : null);
            binding = LoginActivityHelper.this.binding.get();
            this.performScaleYAnimation(1.0F, binding != null ? binding.clCodeActivation : null);
            binding = LoginActivityHelper.this.binding.get();
            if (binding != null) {
               TextView tvCodeActivation = binding.tvCodeActivation;
               if (tvCodeActivation != null) {
                  tvCodeActivation.setSelected(false);
               }
            }
         }

      }
   }
}
