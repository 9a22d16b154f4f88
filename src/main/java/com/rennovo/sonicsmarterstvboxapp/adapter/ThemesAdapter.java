/*
 * Drives the theme picker list, where each row shows a theme's name and colour swatch and a tick
 * on the row that is currently selected. A row click opens a confirmation dialog hosted by the
 * given activity; when the user confirms, the dialog shows a progress loader, stores the chosen
 * theme through Common, closes both dialogs and restarts the dashboard one second later. The
 * adapter holds the one progress-loader reference that the dialog's click handler and the dismiss
 * method share, so only the most recently shown loader can be dismissed. D-pad focus changes
 * recolour row titles, ticks and dialog button labels between white and the theme's text colour.
 * While either dialog is open, the back key is swallowed.
 */
package com.rennovo.sonicsmarterstvboxapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.activity.SettingsActivity;
import com.rennovo.sonicsmarterstvboxapp.model.ThemeModel;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;

import com.rennovo.sonicsmarterstvboxapp.R;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter over a list of ThemeModel items that is never modified here. It works the
 * same when the list is null; the list then simply has no rows.
 */
public final class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
    /**
     * Adapter position of the row that shows the tick; this is fixed for the adapter's lifetime,
     * so a new adapter is needed to move the tick.
     */
    private final int positionToSelect;
    /**
     * The latest loader created by showProgressLoader; it stays null until the first call, and
     * every later call replaces it.
     */
    @Nullable
    private CustomDialogProgressLoader progressDialog;
    /**
     * Context used for string and colour resources and for the SettingsActivity checks that toggle
     * the dialog shadow and allow the theme switch.
     */
    @NotNull
    private final Context contextt;
    /**
     * Activity that hosts the confirmation dialog; it is kept apart from contextt, which supplies
     * strings, colours and the SettingsActivity checks.
     */
    @NotNull
    private final FragmentActivity requireActivity;
    /**
     * Source of each row's title and colour; a null list yields zero rows and no bindings.
     */
    @Nullable
    private final ArrayList<ThemeModel> itemsList;

    /**
     * Stores the arguments only; no views or dialogs are created until the RecyclerView binds rows
     * or a row is clicked.
     */
    public ThemesAdapter(@NotNull Context contextt, @Nullable ArrayList<ThemeModel> itemsList, int positionToSelect, @NotNull FragmentActivity requireActivity) {
        super();
        this.contextt = contextt;
        this.itemsList = itemsList;
        this.positionToSelect = positionToSelect;
        this.requireActivity = requireActivity;
    }

    /**
     * Closes the loader only when one exists and is on screen; the field keeps its reference
     * afterwards, and any exception from dismiss is swallowed.
     */
    public final void dismissProgressLoader() {
        try {
            Dialog dialog;
            if (this.progressDialog != null) {
                Dialog currentDialog = this.progressDialog;
                if (currentDialog != null && currentDialog.isShowing() && (dialog = this.progressDialog) != null) {
                    dialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @NotNull
    public final Context getContextt() {
        return this.contextt;
    }

    /**
     * Returns 0 rather than throwing when the list is null, so the RecyclerView just renders
     * nothing.
     */
    @Override
    public int getItemCount() {
        ArrayList<ThemeModel> items = this.itemsList;
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Nullable
    public final CustomDialogProgressLoader getProgressDialog() {
        return this.progressDialog;
    }


    /**
     * Replaces the tracked loader without showing or dismissing either the old or the new one.
     */
    public final void setProgressDialog(@Nullable CustomDialogProgressLoader customDialogProgressLoader) {
        this.progressDialog = customDialogProgressLoader;
    }

    /**
     * Opens a restart confirmation for the given theme name and dims the settings screen behind it
     * for as long as the dialog is open.
     */
    public final void showConfirmationDialog(@Nullable String themeName) {
        // A fresh dialog is built on each call, so repeated clicks can stack dialogs; the theme
        // name is captured now and used when the user confirms.
        CustomDialogConfirmation dialogConfirmation = new CustomDialogConfirmation(this.requireActivity, themeName);
        dialogConfirmation.show();
        // The shadow is drawn only when contextt is a SettingsActivity; any other context leaves
        // the screen undimmed, and errors are ignored.
        try {
            Context context = this.contextt;
            SettingsActivity settingsActivity = context instanceof SettingsActivity ? (SettingsActivity) context : null;
            if (settingsActivity != null) {
                settingsActivity.showDialogShadow();
            }
        } catch (Exception ignored) {
        }
        // Consume the back key so the dialog stays open
        dialogConfirmation.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the back key is consumed; every other key returns false, so D-pad
                // navigation between the dialog buttons still reaches the views.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Registered after show() but still runs on any later dismissal, whether from the cancel
        // button or from the confirm path, and removes the shadow added above.
        dialogConfirmation.setOnDismissListener(dialogInterface -> {
            try {
                Context context = contextt;
                SettingsActivity settingsActivity = context instanceof SettingsActivity ? (SettingsActivity) context : null;
                if (settingsActivity != null) {
                    settingsActivity.hideDialogShadow();
                }
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Creates and shows a new non-cancellable loader and records it in progressDialog so that
     * dismissProgressLoader can close it later; any earlier loader is just overwritten here, not
     * dismissed.
     */
    public final void showProgressLoader(@NotNull Activity activity, @NotNull String message) {
        try {
            // Assigning the field before showing means that dismissProgressLoader reaches this
            // loader even if a later step throws.
            this.progressDialog = new CustomDialogProgressLoader(activity, message);
            Dialog cancelableDialog = this.progressDialog;
            if (cancelableDialog != null) {
                // Non-cancellable plus no touch-outside cancel means the loader can only be closed
                // by code, in this class through dismissProgressLoader.
                cancelableDialog.setCancelable(false);
            }
            Dialog touchDialog = this.progressDialog;
            if (touchDialog != null) {
                touchDialog.setCanceledOnTouchOutside(false);
            }
            Dialog shownDialog = this.progressDialog;
            if (shownDialog != null) {
                // show() runs the dialog's onCreate, which inflates the loader layout and sets the
                // message text.
                shownDialog.show();
            }
            Dialog keyDialog = this.progressDialog;
            if (keyDialog != null) {
                // Consume the back key while the loader is showing
                keyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                        // The back key is swallowed as well, on top of setCancelable(false), so
                        // back events never reach the dialog's default handling.
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Fills one recycled row: title, swatch colour, tick visibility, click and focus listeners.
     * Any exception abandons the rest of the row; for example, a colour string that
     * Color.parseColor rejects, or a null one, leaves the tick state and both listeners unset for
     * that row.
     */
    @Override
    public void onBindViewHolder(@NotNull ViewHolder viewHolder, int position) {
        try {
            ArrayList<ThemeModel> items = this.itemsList;
            String str = null;
            // themeName is read once here so that the click lambda below captures the name for
            // this position rather than reading the list later.
            ThemeModel themeModel = items != null ? items.get(position) : null;
            String themeName = themeModel != null ? themeModel.getThemeName() : null;
            TextView tvTitle = viewHolder.getTvTitle();
            if (tvTitle != null) {
                ArrayList<ThemeModel> titleItems = this.itemsList;
                ThemeModel titleModel = titleItems != null ? titleItems.get(position) : null;
                // String.valueOf turns a missing model or a null name into the text "null" instead
                // of throwing.
                tvTitle.setText(String.valueOf(titleModel != null ? titleModel.getThemeName() : null));
            }
            View container = viewHolder.getContainer();
            if (container != null) {
                ArrayList<ThemeModel> colorItems = this.itemsList;
                if (colorItems != null) {
                    ThemeModel colorModel = colorItems.get(position);
                    if (colorModel != null) {
                        str = colorModel.getThemeColor();
                    }
                }
                // Colour strings follow Color.parseColor's format, such as "#RRGGBB" or
                // "#AARRGGBB" or a named colour; a null str is reached when the list or model is
                // null.
                container.setBackgroundColor(Color.parseColor(str));
            }
            // Both branches set visibility because holders are reused; with positionToSelect 2,
            // row 2 shows the tick and rows 0, 1 and 3 hide it, even if their holder last showed
            // row 2.
            if (position == this.positionToSelect) {
                ImageView ivTick = viewHolder.getIvTick();
                if (ivTick != null) {
                    ivTick.setVisibility(View.VISIBLE);
                }
            } else {
                ImageView hiddenTick = viewHolder.getIvTick();
                if (hiddenTick != null) {
                    // INVISIBLE rather than GONE keeps the tick's space, so titles line up on
                    // every row.
                    hiddenTick.setVisibility(View.INVISIBLE);
                }
            }
            ConstraintLayout llCcontainer = viewHolder.getLlCcontainer();
            if (llCcontainer != null) {
                // Each bind replaces the previous listener, so a recycled holder opens the dialog
                // for its current theme, not the one it showed before.
                llCcontainer.setOnClickListener(view -> showConfirmationDialog(themeName));
            }
            ConstraintLayout focusContainer = viewHolder.getLlCcontainer();
            if (focusContainer != null) {
                // A new listener is bound to this holder on every bind; it only recolours this
                // holder's title and tick.
                focusContainer.setOnFocusChangeListener(new OnFocusChangeAccountListener(viewHolder, position));
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Inflates a row without attaching it to the parent, as RecyclerView requires; the holder
     * looks up its child views once here.
     */
    @Override
    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The parent's layout params apply because the parent is passed along with attachToRoot
        // false.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(AppResources.layout.layout_themes_adapter, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Restart confirmation built on the exit-app layout with its texts replaced; confirming
     * applies the chosen theme and restarts the dashboard, and cancelling just closes the dialog.
     * It is an inner class because it reads the adapter's contextt and calls the adapter's loader
     * methods.
     */
    public final class CustomDialogConfirmation extends Dialog {
        @NotNull
        private final Activity activity;
        /**
         * Button and text views stay null until onCreate runs, which happens on the first show().
         */
        @Nullable
        private LinearLayout btnCancel;
        @Nullable
        private LinearLayout btnExit;
        @Nullable
        private TextView tvMessage;
        @Nullable
        private TextView tvNegativeButton;
        @Nullable
        private TextView tvPositiveButton;
        @Nullable
        private TextView tvTitle;
        /**
         * Name captured when the dialog was built; it selects the style in the confirm handler and
         * fills the message text.
         */
        @Nullable
        private final String themeName;

        /**
         * Only stores the arguments; views are bound later in onCreate.
         */
        public CustomDialogConfirmation(@NotNull Activity activity, @Nullable String themeName) {
            super(activity);
            this.activity = activity;
            this.themeName = themeName;
        }

        @Nullable
        public final LinearLayout getBtnCancel() {
            return this.btnCancel;
        }

        @Nullable
        public final LinearLayout getBtnExit() {
            return this.btnExit;
        }

        @Nullable
        public final TextView getTvMessage() {
            return this.tvMessage;
        }

        @Nullable
        public final TextView getTvNegativeButton() {
            return this.tvNegativeButton;
        }

        @Nullable
        public final TextView getTvPositiveButton() {
            return this.tvPositiveButton;
        }

        @Nullable
        public final TextView getTvTitle() {
            return this.tvTitle;
        }


        /**
         * Runs once when the dialog first shows: binds the views, sets the restart texts, moves
         * focus to the confirm button and wires both buttons.
         */
        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);

            // The exit-app layout is reused, so its title, message and positive label are replaced
            // below with restart texts.
            setContentView(AppResources.layout.custom_layout_exit_app);
            this.btnExit = (LinearLayout) findViewById(AppResources.id.btn_exit);
            this.btnCancel = (LinearLayout) findViewById(AppResources.id.btn_cancel);
            this.tvTitle = (TextView) findViewById(AppResources.id.container_top);
            this.tvMessage = (TextView) findViewById(AppResources.id.title_exit_app);
            this.tvPositiveButton = (TextView) findViewById(AppResources.id.tv_positive_button);
            this.tvNegativeButton = (TextView) findViewById(AppResources.id.tv_negative_button);

            // Both buttons use this dialog's own no-argument focus listener, which resolves to the
            // nested class below and not to the adapter's two-argument one.
            View exitView = this.btnExit;
            if (exitView != null) {
                exitView.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }
            View cancelView = this.btnCancel;
            if (cancelView != null) {
                cancelView.setOnFocusChangeListener(new OnFocusChangeAccountListener());
            }

            // All three texts come from contextt, the adapter's context, rather than the dialog's
            // context.
            TextView positiveText = this.tvPositiveButton;
            if (positiveText != null) {
                positiveText.setText(contextt.getString(AppResources.string.restart));
            }
            TextView titleText = this.tvTitle;
            if (titleText != null) {
                titleText.setText(contextt.getString(AppResources.string.restart_app));
            }
            TextView messageText = this.tvMessage;
            if (messageText != null) {
                // The theme name fills the format argument of the message string; a null name is
                // passed through as null.
                messageText.setText(contextt.getString(AppResources.string.app_needs_a_restart_to_load_theme, themeName));
            }
            // Initial focus goes to the confirm button, so on a D-pad device pressing select right
            // away confirms the switch.
            View focusView = this.btnExit;
            if (focusView != null) {
                focusView.requestFocus();
            }
            View exitClickView = this.btnExit;
            if (exitClickView != null) {
                // Confirm handler: show the loader, store the theme, close the loader and the
                // dialog, then restart the dashboard after a delay. Exceptions from storing the
                // theme are logged; others are ignored.
                exitClickView.setOnClickListener(view -> {
                    try {
                        Context context = contextt;
                        // Only a SettingsActivity context switches themes; from any other context
                        // the click does nothing and the dialog stays open.
                        if (context instanceof SettingsActivity) {
                            Activity activity = (Activity) contextt;
                            String string = getContext().getString(AppResources.string.switching_theme);
                            // Loader text comes from the dialog's context; the loader is shown
                            // before the theme is stored so that it is visible during the write.
                            showProgressLoader(activity, string);
                            try {
                                // Each known name maps to one style resource and the same name
                                // string passed to Common.setTheme; matching is exact and
                                // case-sensitive, so "blue" matches nothing here.
                                if (Objects.equals(themeName, "Default")) {
                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme, "Default");
                                } else {
                                    if (Objects.equals(themeName, "Green")) {
                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Green, "Green");
                                    } else {
                                        if (Objects.equals(themeName, "Purple")) {
                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Purple, "Purple");
                                        } else {
                                            if (Objects.equals(themeName, "Mustard")) {
                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Mustard, "Mustard");
                                            } else {
                                                if (Objects.equals(themeName, "Pink")) {
                                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Pink, "Pink");
                                                } else {
                                                    if (Objects.equals(themeName, "Blue")) {
                                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_FacebookBlue, "Blue");
                                                    } else {
                                                        if (Objects.equals(themeName, "Red")) {
                                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Red, "Red");
                                                        } else {
                                                            if (Objects.equals(themeName, "Orange")) {
                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Orange, "Orange");
                                                            } else {
                                                                if (Objects.equals(themeName, "Seagreen")) {
                                                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_SeaGreen, "Seagreen");
                                                                } else {
                                                                    if (Objects.equals(themeName, "Parrot Green")) {
                                                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_ParrotGreen, "Parrot Green");
                                                                    } else {
                                                                        if (Objects.equals(themeName, "Rose Gold")) {
                                                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_RoseGold, "Rose Gold");
                                                                        } else {
                                                                            if (Objects.equals(themeName, "Olive Green")) {
                                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_OliveGreen, "Olive Green");
                                                                            } else {
                                                                                if (Objects.equals(themeName, "Brown")) {
                                                                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Brown, "Brown");
                                                                                } else {
                                                                                    if (Objects.equals(themeName, "Peacock Blue")) {
                                                                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_PeacockBlue, "Peacock Blue");
                                                                                    } else {
                                                                                        if (Objects.equals(themeName, "Onion")) {
                                                                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Onion, "Onion");
                                                                                        } else {
                                                                                            if (Objects.equals(themeName, "Bittersweet")) {
                                                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_BitterSweet, "Bittersweet");
                                                                                            } else {
                                                                                                if (Objects.equals(themeName, "Slate Green")) {
                                                                                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_SlateGreen, "Slate Green");
                                                                                                } else {
                                                                                                    if (Objects.equals(themeName, "Midnight Indigo")) {
                                                                                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_MidnightIndigo, "Midnight Indigo");
                                                                                                    } else {
                                                                                                        if (Objects.equals(themeName, "Rustic Bronze")) {
                                                                                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_RusticBronze, "Rustic Bronze");
                                                                                                        } else {
                                                                                                            if (Objects.equals(themeName, "Maroon")) {
                                                                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Maroon, "Maroon");
                                                                                                            } else {
                                                                                                                if (Objects.equals(themeName, "Salmon")) {
                                                                                                                    Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Salmon, "Salmon");
                                                                                                                } else {
                                                                                                                    if (Objects.equals(themeName, "Navy Blue")) {
                                                                                                                        Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_NavyBlue, "Navy Blue");
                                                                                                                    } else {
                                                                                                                        if (Objects.equals(themeName, "French Rose")) {
                                                                                                                            Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_FrenchRose, "French Rose");
                                                                                                                        } else {
                                                                                                                            if (Objects.equals(themeName, "Pavlova")) {
                                                                                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme_Pavlova, "Pavlova");
                                                                                                                            } else {
                                                                                                                                // Any name not matched above, null included, falls
                                                                                                                                // back to the base AppTheme stored as "Default".
                                                                                                                                Common.INSTANCE.setTheme(contextt, AppResources.style.AppTheme, "Default");
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // The loader and the dialog are closed before the restart is
                                // posted, so neither is showing when the dashboard is recreated.
                                dismissProgressLoader();
                                // Dismissing here fires the dismiss listener set in
                                // showConfirmationDialog, which removes the settings shadow.
                                dismiss();
                                // Restart the dashboard shortly after so the new theme is applied
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    try {
                                        // Posted to the main looper with a 1000 ms delay;
                                        // getContext() is still the dialog's context even after
                                        // dismiss.
                                        Common.INSTANCE.startDashboardAsFreshInstance(getContext(), true);
                                    } catch (Exception exception) {
                                        Log.e("exceptioninswitch", String.valueOf(exception.getMessage()));
                                    }
                                }, (long) 1000);
                            } catch (Exception themeException) {
                                // Reached when storing the theme or showing the loader throws; the
                                // loader and dialog are then left as they were, and no restart is
                                // posted.
                                Log.e("exceptioninswitch 2", String.valueOf(themeException.getMessage()));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                });
            }
            // Cancel only closes the dialog; no theme is stored, and the dismiss listener removes
            // the shadow.
            View cancelClickView = this.btnCancel;
            if (cancelClickView != null) {
                cancelClickView.setOnClickListener(view -> dismiss());
            }
        }

        public final void setBtnCancel(@Nullable LinearLayout linearLayout) {
            this.btnCancel = linearLayout;
        }

        public final void setBtnExit(@Nullable LinearLayout linearLayout) {
            this.btnExit = linearLayout;
        }

        public final void setTvMessage(@Nullable TextView textView) {
            this.tvMessage = textView;
        }

        public final void setTvNegativeButton(@Nullable TextView textView) {
            this.tvNegativeButton = textView;
        }

        public final void setTvPositiveButton(@Nullable TextView textView) {
            this.tvPositiveButton = textView;
        }


        public final void setTvTitle(@Nullable TextView textView) {
            this.tvTitle = textView;
        }

        /**
         * Recolours a dialog button's label: white when the button gains focus, the theme's text
         * colour when it loses focus. The focused view is matched by its tag, so the buttons must
         * carry the tags "btn_exit" or "btn_cancel"; any other tag changes nothing.
         */
        public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
            public OnFocusChangeAccountListener() {
            }

            @Override
            public void onFocusChange(@Nullable View view, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        // The tag on the focused layout picks which label to recolour, for example
                        // "btn_exit" recolours the positive label.
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            TextView tvPositiveButton = getTvPositiveButton();
                            if (tvPositiveButton != null) {
                                tvPositiveButton.setTextColor(ResourcesCompat.getColor(contextt.getResources(), AppResources.color.white, null));
                            }
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            TextView tvNegativeButton = getTvNegativeButton();
                            if (tvNegativeButton != null) {
                                tvNegativeButton.setTextColor(ResourcesCompat.getColor(contextt.getResources(), AppResources.color.white, null));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    try {
                        // The theme colour is looked up before the tag check, once per focus loss,
                        // and is resolved from contextt's theme attribute textColor.
                        int accordingToTheme = Common.INSTANCE.getColorAccordingToTheme(contextt, R.attr.textColor);
                        if (view != null && Objects.equals(view.getTag(), "btn_exit")) {
                            TextView tvPositiveButton = getTvPositiveButton();
                            if (tvPositiveButton != null) {
                                tvPositiveButton.setTextColor(accordingToTheme);
                            }
                        } else if (view != null && Objects.equals(view.getTag(), "btn_cancel")) {
                            TextView tvNegativeButton = getTvNegativeButton();
                            if (tvNegativeButton != null) {
                                tvNegativeButton.setTextColor(accordingToTheme);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * Modal loader that only shows a message; it is static because it needs nothing from the
     * adapter, and it is created, shown and dismissed through the adapter's loader methods.
     */
    public static final class CustomDialogProgressLoader extends Dialog {
        @NotNull
        private final String message;

        public CustomDialogProgressLoader(@NotNull Activity activity, @NotNull String message) {
            super(activity);
            this.message = message;
        }

        @NotNull
        public final String getMessage() {
            return this.message;
        }

        @Override
        public void onCreate(@Nullable Bundle bundle) {
            super.onCreate(bundle);
            setContentView(AppResources.layout.custom_progress_loader);
            TextView progress_message = (TextView) findViewById(AppResources.id.progress_message);
            // Both tests are true exactly for a non-empty message, so an empty message leaves the
            // layout's own text in place.
            if (this.message.length() > 0 || !Objects.equals(this.message, "")) {
                progress_message.setText(this.message);
            }
        }
    }

    /**
     * Per-row focus handler: when focus is gained it tints the tick and title white, and when
     * focus is lost it restores the theme's text colour on both.
     */
    public final class OnFocusChangeAccountListener implements View.OnFocusChangeListener {
        @Nullable
        private final ViewHolder holder;
        private int position;

        /**
         * The holder is the one bound at creation; a recycled holder gets a new listener on each
         * bind, so the tint always applies to the view that fired.
         */
        public OnFocusChangeAccountListener(@Nullable ViewHolder viewHolder, int position) {
            this.holder = viewHolder;
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(@NotNull View view, boolean hasFocus) {
            // Gaining focus tints the tick with SRC_IN, so the drawable takes the white colour
            // only where it has pixels.
            if (hasFocus) {
                try {
                    ViewHolder viewHolder = this.holder;
                    if (viewHolder != null) {
                        ImageView ivTick = viewHolder.getIvTick();
                        if (ivTick != null) {
                            // White is read from resources with a null theme, so it does not
                            // change with the chosen app theme.
                            ivTick.setColorFilter(ResourcesCompat.getColor(contextt.getResources(), AppResources.color.white, null), PorterDuff.Mode.SRC_IN);
                        }
                    }
                    ViewHolder titleHolder = this.holder;
                    if (titleHolder != null) {
                        TextView tvTitle = titleHolder.getTvTitle();
                        if (tvTitle != null) {
                            tvTitle.setTextColor(ResourcesCompat.getColor(contextt.getResources(), AppResources.color.white, null));
                        }
                    }
                } catch (Exception ignored) {
                }
            } else {
                // Losing focus uses the theme's textColor attribute, so unfocused rows follow the
                // current theme.
                int accordingToTheme = Common.INSTANCE.getColorAccordingToTheme(contextt, R.attr.textColor);
                ViewHolder titleHolder = this.holder;
                if (titleHolder != null) {
                    TextView tvTitle = titleHolder.getTvTitle();
                    if (tvTitle != null) {
                        tvTitle.setTextColor(accordingToTheme);
                    }
                }
                ViewHolder tickHolder = this.holder;
                if (tickHolder != null) {
                    ImageView ivTick = tickHolder.getIvTick();
                    if (ivTick != null) {
                        // The single-argument setColorFilter uses SRC_ATOP, not the SRC_IN used
                        // when focus was gained.
                        ivTick.setColorFilter(accordingToTheme);
                    }
                }
            }
        }

        public final void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Caches the four row views found in the inflated layout; each may be null if the layout lacks
     * that id, which is why the bind and focus code checks every one.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private View container;
        @Nullable
        private ImageView ivTick;
        @Nullable
        private ConstraintLayout llCcontainer;
        @Nullable
        private TextView tvTitle;

        /**
         * Looks each view up once per holder, so binding a recycled row does not search the view
         * tree again.
         */
        public ViewHolder(@NotNull View view) {
            super(view);
            this.ivTick = (ImageView) view.findViewById(AppResources.id.iv_tick);
            this.tvTitle = (TextView) view.findViewById(AppResources.id.tv_title);
            this.container = view.findViewById(AppResources.id.container);
            this.llCcontainer = (ConstraintLayout) view.findViewById(AppResources.id.ll_container);
        }

        @Nullable
        public final View getContainer() {
            return this.container;
        }

        @Nullable
        public final ImageView getIvTick() {
            return this.ivTick;
        }

        @Nullable
        public final ConstraintLayout getLlCcontainer() {
            return this.llCcontainer;
        }

        @Nullable
        public final TextView getTvTitle() {
            return this.tvTitle;
        }

        public final void setContainer(@Nullable View view) {
            this.container = view;
        }

        public final void setIvTick(@Nullable ImageView imageView) {
            this.ivTick = imageView;
        }

        public final void setLlCcontainer(@Nullable ConstraintLayout constraintLayout) {
            this.llCcontainer = constraintLayout;
        }

        public final void setTvTitle(@Nullable TextView textView) {
            this.tvTitle = textView;
        }
    }
}
