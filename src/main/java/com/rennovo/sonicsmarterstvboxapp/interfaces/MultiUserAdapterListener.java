/*
 * Callbacks the multi-user adapter calls on its host for loaders, toasts and the dialog shadow.
 * The host also handles navigation to the import or login screen, storing the selected playlist,
 * and long clicks, which come with the adapter's ViewHolder and position.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import android.view.View;

import com.rennovo.sonicsmarterstvboxapp.adapter.MultiUserAdapter;
import com.rennovo.sonicsmarterstvboxapp.model.MultiUserDBModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MultiUserAdapterListener {
    void showProgressLoader(@NotNull String message);
    void dismissProgressLoader();
    /**
     * Takes an int resource id rather than text, so the host resolves the string itself.
     */
    void showToastMessage(int resId);
    void setCurrentlySelectedPlaylistIDAndType(@NotNull MultiUserDBModel userDB, @NotNull String defaultView);
    void proceedToImportScreen();
    void proceedToLoginScreen();
    void showShadowBehindDialog();
    void hideShadowBehindDialog();
    void OnLongClickPerformed(@NotNull MultiUserDBModel multiUserDBModel, @NotNull String displayType, @NotNull MultiUserAdapter.ViewHolder holder, int position, @Nullable View view);
}
