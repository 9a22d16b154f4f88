/*
 * Login result callbacks on top of BaseInterface. They cover username/password login, activation,
 * OneStream login and auth-token outcomes, and MultiDNS variants that also carry the candidate DNS
 * list as an ArrayList of strings.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface LoginInterface extends BaseInterface {
    void validateLogin(@Nullable LoginCallback s, @Nullable String panelAccountStatus);

    void validateLoginActivation(@Nullable String url, @Nullable String key);

    void validateLoginActivationFailed(@Nullable String message);

    void validateLoginOneStreamAPI(@Nullable LoginCallbackOneStream s);

    void validateOneStreamAuthTokenSuccess(@Nullable LoginCallbackOneStreamAuthToken s);

    void validateOneStreamAuthTokenFailed(@Nullable String message);

    void stopLoader(@Nullable String password);


    void stopLoaderMultiDNS(@Nullable ArrayList<String> dnsList, @Nullable String url);

    void validateloginMultiDNS(@Nullable LoginCallback callback, @Nullable String error, @Nullable ArrayList<String> dnsList);

    /**
     * Besides the nullable callback and text, this carries an int and a DNS list; the int is
     * primitive, so it cannot be null.
     */
    void reValidateLogin(@Nullable LoginCallback callback, @Nullable String s, int e, @Nullable ArrayList<String> list);

    void magFailedtoLogin(@Nullable String s);

    void magFailedtoLoginMultiDNS(@Nullable ArrayList<String> s, @Nullable String password);

    /**
     * Overloads the single-argument validateOneStreamAuthTokenFailed by adding the DNS list, so a
     * call with one String argument resolves to the other version.
     */
    void validateOneStreamAuthTokenFailed(@Nullable String message, @Nullable ArrayList<String> dnsList);
}
