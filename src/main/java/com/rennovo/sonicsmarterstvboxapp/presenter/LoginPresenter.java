/*
 * Sends login requests for several account types through a Retrofit service and turns each outcome
 * into a call on a LoginInterface listener. Every public method builds a fresh Retrofit object
 * through Common, enqueues one asynchronous call, and reports one of four outcomes to the
 * listener: success, an HTTP error, a transport failure, or a Retrofit object that could not be
 * built. Message text comes from the Context's string resources. For the two username/password
 * login methods, a 301 or 302 reply is followed by hand: the Location header is cut at the player
 * API path, the base that remains is saved to private SharedPreferences, and the same method is
 * called again with the same arguments. The preference fields are the only mutable state and are
 * written only inside those redirect branches.
 */
package com.rennovo.sonicsmarterstvboxapp.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.text.Regex;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.R;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallback;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStream;
import com.rennovo.sonicsmarterstvboxapp.callback.LoginCallbackOneStreamAuthToken;
import com.rennovo.sonicsmarterstvboxapp.interfaces.LoginInterface;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;
import com.rennovo.sonicsmarterstvboxapp.utils.Common;
import com.rennovo.sonicsmarterstvboxapp.webrequest.RetrofitPost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

/**
 * Keeps no network state between calls, and each call is independent. Apart from the
 * unavailable-Retrofit case, which is reported before the method returns, results arrive later
 * through Retrofit callbacks.
 */
public final class LoginPresenter {

    /**
     * Listener for every outcome. When it is null, all results are dropped silently because each
     * callback checks it before use.
     */
    @Nullable
    private final LoginInterface loginInteface;
    /**
     * Source of localized messages and of the SharedPreferences. When it is null, the ternaries
     * below send a null message instead of a resource string.
     */
    @Nullable
    private final Context        context;


    /**
     * Preference file opened when a redirect arrives. It is reassigned on every 301/302 reply
     * rather than kept across calls.
     */
    @Nullable
    private SharedPreferences        loginPreferencesServerURl;

    /**
     * Editor taken from the preference file above on each redirect, used for one putString
     * followed by apply.
     */
    @Nullable
    private SharedPreferences.Editor loginPreferencesServerURlPut;

    /**
     * Either argument may be null. Nothing is checked here; the null checks happen when results
     * are reported.
     */
    public LoginPresenter(@Nullable LoginInterface loginInterface, @Nullable Context context) {
        loginInteface = loginInterface;
        this.context  = context;
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    @Nullable
    public final LoginInterface getLoginInteface() {
        return this.loginInteface;
    }

    /**
     * Checks a username and password against the current server. The result comes back
     * asynchronously through the listener's validateLogin, magFailedtoLogin or stopLoader.
     */
    public final void validateLogin(@Nullable final String username, @Nullable final String password) {

        Retrofit retrofit=null;

        // Any exception while building the Retrofit object is treated the same as a null result
        // and goes to the stopLoader branch below.
        try {
           retrofit = Common.INSTANCE.retrofitObject(this.context);

        } catch (Exception e) {
            retrofit=null;
        }

        if (retrofit!=null) {
            Object service = retrofit.create(RetrofitPost.class);
            // A null Call means nothing is sent, and the listener gets no report at all.
            Call<LoginCallback> call = ((RetrofitPost) service).validateLogin(AppConst.INSTANCE.getCONTENT_TYPE(), username, password);
            if (call != null) {
                call.enqueue(new Callback<LoginCallback>() {

                    // Called for transport-level failures such as no connectivity or a timeout.
                    // These are reported as a connection error, not as bad credentials.
                    @Override
                    public void onFailure(Call<LoginCallback> call1, Throwable t) {
                        LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                        if (loginInteface != null) {
                            Context context1 = LoginPresenter.this.getContext();
                            loginInteface.magFailedtoLogin(context1 != null && context1.getResources() != null ? context1.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }

                    // Branches are tested in order: 2xx, then 404, then 301/302, then a missing
                    // body. The first branch that matches returns.
                    @Override
                    public void onResponse(Call<LoginCallback> call, Response<LoginCallback> response) {
                        // Any 2xx code counts as success. The body is forwarded as it is, even if
                        // null, together with the VALIDATE_LOGIN tag.
                        if (response.isSuccessful()) {
                            LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                            if (loginInteface != null) {
                                loginInteface.validateLogin((LoginCallback) response.body(), AppConst.INSTANCE.getVALIDATE_LOGIN());
                                return;
                            }
                            return;
                        }
                        // A 404 is taken to mean the server address is wrong, so the
                        // invalid-server-URL message is used.
                        if (response.code() == 404) {
                            LoginInterface loginInteface2 = LoginPresenter.this.getLoginInteface();
                            if (loginInteface2 != null) {
                                Context context2 = LoginPresenter.this.getContext();
                                loginInteface2.magFailedtoLogin(context2 != null && context2.getResources() != null ? context2.getResources().getString(R.string.invalid_server_url) : null);
                                return;
                            }
                            return;
                        }
                        // Only these two redirect codes are followed. Other 3xx codes fall through
                        // to the body check below.
                        if (response.code() == 301 || response.code() == 302) {
                            // store the redirect target's base URL and retry the login against it
                            List urls = new Regex("/player_api.php").split(String.valueOf(response.raw().header("Location", null)), 0);
                            // drop trailing empty segments
                            Collection parts = CollectionsKt.emptyList();
                            if (!urls.isEmpty()) {
                                ListIterator iterator = urls.listIterator(urls.size());
                                while (iterator.hasPrevious()) {
                                    if (((String) iterator.previous()).length() != 0) {
                                        // After previous() returns the element at index i,
                                        // nextIndex() equals i, so taking i + 1 items keeps
                                        // everything up to the last non-empty segment.
                                        parts = CollectionsKt.take((Iterable) urls, iterator.nextIndex() + 1);
                                        break;
                                    }
                                }
                            }
                            String[] segments = (String[]) parts.toArray(new String[0]);
                            LoginPresenter presenter = LoginPresenter.this;
                            Context context = presenter.getContext();
                            // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this
                            // app.
                            presenter.loginPreferencesServerURl = context.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE_SERVER_URL(), 0);
                            LoginPresenter presenter2 = LoginPresenter.this;
                            SharedPreferences preferences = presenter2.loginPreferencesServerURl;
                            // The editor stays null only if no preference file was obtained; in
                            // that case nothing is written.
                            presenter2.loginPreferencesServerURlPut = preferences != null ? preferences.edit() : null;
                            SharedPreferences.Editor editor = LoginPresenter.this.loginPreferencesServerURlPut;
                            if (editor != null) {
                                // Only the base URL before the first match is saved. Later
                                // segments, such as the query string, are discarded.
                                editor.putString(AppConst.INSTANCE.getLOGIN_PREF_SERVER_URL_MAG(), segments[0]);
                            }
                            SharedPreferences.Editor editor2 = LoginPresenter.this.loginPreferencesServerURlPut;
                            if (editor2 != null) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so the new value is already visible when
                                // the retry below starts.
                                editor2.apply();
                            }
                            try {
                                // keeps the IOException handler below reachable for the compiler
                                if (false) {
                                    throw new IOException();
                                }
                                // Re-enters this method with the same credentials, which builds a
                                // new Retrofit object and sends a new request. Each further
                                // redirect repeats this cycle; no counter limits it.
                                LoginPresenter.this.validateLogin(username, password);
                                return;
                            } catch (IOException e) {
                                // This path reports the redirect as a network error, prefixed with
                                // the status codes, instead of retrying.
                                e.printStackTrace();
                                LoginInterface loginInteface3 = LoginPresenter.this.getLoginInteface();
                                if (loginInteface3 != null) {
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("ERROR Code 301 || 302: ");
                                    sb.append(AppConst.INSTANCE.getNETWORK_ERROR_OCCURED());
                                    loginInteface3.magFailedtoLogin(sb.toString());
                                    return;
                                }
                                return;
                            }
                        } else if (response.body() == null) {
                            // Reached for a non-2xx code other than 404, 301 and 302 that has no
                            // body. The listener gets an empty message.
                            LoginInterface loginInteface4 = LoginPresenter.this.getLoginInteface();
                            if (loginInteface4 != null) {
                                loginInteface4.magFailedtoLogin("");
                                return;
                            }
                            return;
                        } else {
                            // Unsuccessful replies that carry a body end here without any listener
                            // call.
                            return;
                        }
                    }
                });
            }
        }else{

            // Retrofit could not be created, so the listener is told through stopLoader that the
            // URL is not working. This branch reports synchronously, before the method returns.
            LoginInterface loginInteface;
            loginInteface = this.loginInteface;
            if (loginInteface!=null){

                Context context;
                context = this.context;
                loginInteface.stopLoader( context!=null && context.getResources()!=null ? context.getResources().getString(R.string.url_not_working):null);
            }
        }


    }

    /**
     * Same flow as validateLogin, but the urls list is handed back unchanged in every listener
     * call, including success and the redirect retry.
     */
    public final void validateLoginMultiDns(@Nullable final String username, @Nullable final String password, @Nullable final ArrayList<String> urls) {
        Retrofit retrofit1=null;

        try {
            retrofit1 = Common.INSTANCE.retrofitObject(this.context);

        } catch (Exception e) {
            retrofit1=null;
        }

        if (retrofit1!=null) {

            Object service = retrofit1.create(RetrofitPost.class);
            Call<LoginCallback> call = ((RetrofitPost) service).validateLogin(AppConst.INSTANCE.getCONTENT_TYPE(), username, password);
            if (call != null) {
                call.enqueue(new Callback<LoginCallback>() {
                    @Override
                    public void onFailure(Call<LoginCallback> call1, Throwable t) {
                        LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                        if (loginInteface != null) {
                            // Passes on the list it was given; this method never adds to or
                            // removes from it.
                            ArrayList<String> urlList = urls;
                            Context context1 = LoginPresenter.this.getContext();
                            loginInteface.magFailedtoLoginMultiDNS(urlList, context1 != null && context1.getResources() != null ? context1.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }


                    @Override
                    public void onResponse(Call<LoginCallback> call, Response<LoginCallback> response) {
                        if (response.isSuccessful()) {
                            LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                            if (loginInteface != null) {
                                // Success goes to validateloginMultiDNS with the body, the
                                // VALIDATE_LOGIN tag and the urls list.
                                loginInteface.validateloginMultiDNS((LoginCallback) response.body(), AppConst.INSTANCE.getVALIDATE_LOGIN(), urls);
                                return;
                            }
                            return;
                        }
                        // As in validateLogin, a 404 is treated as a wrong server address.
                        if (response.code() == 404) {
                            LoginInterface loginInteface2 = LoginPresenter.this.getLoginInteface();
                            if (loginInteface2 != null) {
                                ArrayList<String> urlList2 = urls;
                                Context context2 = LoginPresenter.this.getContext();
                                loginInteface2.magFailedtoLoginMultiDNS(urlList2, context2 != null && context2.getResources() != null ? context2.getResources().getString(R.string.invalid_server_url) : null);
                                return;
                            }
                            return;
                        }
                        if (response.code() == 301 || response.code() == 302) {
                            // store the redirect target's base URL and retry the login against it
                            List urls1 = new Regex("/player_api.php").split(String.valueOf(response.raw().header("Location", null)), 0);
                            // drop trailing empty segments
                            Collection parts = CollectionsKt.emptyList();
                            // Trims trailing empty segments the same way as validateLogin. The
                            // base URL goes to the same preference key, so both methods overwrite
                            // one shared value.
                            if (!urls1.isEmpty()) {
                                ListIterator iterator = urls1.listIterator(urls1.size());
                                while (iterator.hasPrevious()) {
                                    if (((String) iterator.previous()).length() != 0) {
                                        parts = CollectionsKt.take((Iterable) urls1, iterator.nextIndex() + 1);
                                        break;
                                    }
                                }
                            }
                            String[] segments = (String[]) parts.toArray(new String[0]);
                            LoginPresenter presenter = LoginPresenter.this;
                            Context context = presenter.getContext();
                            presenter.loginPreferencesServerURl = context.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE_SERVER_URL(), 0);
                            LoginPresenter presenter2 = LoginPresenter.this;
                            SharedPreferences preferences = presenter2.loginPreferencesServerURl;
                            presenter2.loginPreferencesServerURlPut = preferences != null ? preferences.edit() : null;
                            SharedPreferences.Editor editor = LoginPresenter.this.loginPreferencesServerURlPut;
                            if (editor != null) {
                                editor.putString(AppConst.INSTANCE.getLOGIN_PREF_SERVER_URL_MAG(), segments[0]);
                            }
                            SharedPreferences.Editor editor2 = LoginPresenter.this.loginPreferencesServerURlPut;
                            if (editor2 != null) {
                                editor2.apply();
                            }
                            try {
                                // keeps the IOException handler below reachable for the compiler
                                if (false) {
                                    throw new IOException();
                                }
                                // Retries with the same credentials and the same urls list once
                                // the base URL has been saved.
                                LoginPresenter.this.validateLoginMultiDns(username, password, urls);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                LoginInterface loginInteface3 = LoginPresenter.this.getLoginInteface();
                                if (loginInteface3 != null) {
                                    ArrayList<String> urlList3 = urls;
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("ERROR Code 301 || 302: ");
                                    sb.append(AppConst.INSTANCE.getNETWORK_ERROR_OCCURED());
                                    loginInteface3.magFailedtoLoginMultiDNS(urlList3, sb.toString());
                                    return;
                                }
                                return;
                            }
                        } else if (response.body() == null) {
                            LoginInterface loginInteface4 = LoginPresenter.this.getLoginInteface();
                            if (loginInteface4 != null) {
                                // Unlike validateLogin, this branch sends a fixed message text
                                // rather than an empty one.
                                loginInteface4.magFailedtoLoginMultiDNS(urls, "No Response from server");
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                });
                return;
            }
            return;
        }else{

            // The listener is notified here only when the context is non-null. With a null
            // context, the failure to build Retrofit is not reported.
            Context context;
            LoginInterface loginInteface;
            context = this.context;
            if (context!=null){
                loginInteface = this.loginInteface;
                if (loginInteface!=null){
                    loginInteface.stopLoaderMultiDNS(urls,context.getResources().getString(R.string.url_not_working));
                }
            }
        }

    }

    /**
     * Logs in with a single uuid against the OneStream endpoint. Any result other than a 2xx reply
     * is reported as a connection error through magFailedtoLogin.
     */
    public final void validateLoginOneStream(@Nullable final String uuid) {

        Retrofit retrofit=null;
        try {
            retrofit = Common.INSTANCE.retrofitObject(this.context);

        } catch (Exception e) {
           retrofit=null;
        }

        if (retrofit!=null) {

            Object service = retrofit.create(RetrofitPost.class);
            // No redirect handling here: a 301 or 302 falls into the generic failure branch below.
            Call<LoginCallbackOneStream> call = ((RetrofitPost) service).validateLoginOneStream(uuid);
            if (call != null) {
                call.enqueue(new Callback<LoginCallbackOneStream>() {
                    @Override
                    public void onFailure(Call<LoginCallbackOneStream> call1, Throwable t) {
                        LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                        if (loginInteface != null) {
                            Context context1 = LoginPresenter.this.getContext();
                            loginInteface.magFailedtoLogin(context1 != null && context1.getResources() != null ? context1.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }

                    @Override
                    public void onResponse(Call<LoginCallbackOneStream> call, Response<LoginCallbackOneStream> response) {
                        if (response.isSuccessful()) {
                            LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                            if (loginInteface != null) {
                                // The body is passed through without a null check.
                                loginInteface.validateLoginOneStreamAPI((LoginCallbackOneStream) response.body());
                                return;
                            }
                            return;
                        }
                        // Every non-2xx status, including 404, gets the same network-error text as
                        // a transport failure.
                        LoginInterface loginInteface2 = LoginPresenter.this.getLoginInteface();
                        if (loginInteface2 != null) {
                            Context context2 = LoginPresenter.this.getContext();
                            loginInteface2.magFailedtoLogin(context2 != null && context2.getResources() != null ? context2.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }
                });
                return;
            }
            return;

        }else{

            // Handles an unavailable Retrofit object the same way as validateLogin: stopLoader
            // with the url-not-working message, sent synchronously.
            LoginInterface loginInteface;
            loginInteface = this.loginInteface;
            if (loginInteface!=null){

                Context context;
                context = this.context;
                loginInteface.stopLoader( context!=null && context.getResources()!=null ? context.getResources().getString(R.string.url_not_working):null);
            }
        }
    }

    /**
     * Requests an auth token with a username and password. Failures carry the urls list back to
     * validateOneStreamAuthTokenFailed, while success delivers only the body.
     */
    public final void validateAndGetAuthTokenOneStream(@Nullable final String username, @Nullable final String password, @Nullable final ArrayList<String> urls) {

        Retrofit retrofit1=null;
        try {
            retrofit1 = Common.INSTANCE.retrofitObject(this.context);

        } catch (Exception e) {
            retrofit1=null;
        }

        if (retrofit1!=null) {

            Object service = retrofit1.create(RetrofitPost.class);
            // Uses the same service call as the two-argument overload; only the failure reporting
            // differs.
            Call<LoginCallbackOneStreamAuthToken> call = ((RetrofitPost) service).validateAndGetAuthTokenOneStream(username, password);
            if (call != null) {
                call.enqueue(new Callback<LoginCallbackOneStreamAuthToken>() {
                    @Override
                    public void onFailure(Call<LoginCallbackOneStreamAuthToken> call, Throwable t) {
                        LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                        if (loginInteface != null) {
                            Context context1 = LoginPresenter.this.getContext();
                            // Transport failures and non-2xx statuses are both reported with the
                            // network-error text and the unchanged urls list.
                            loginInteface.validateOneStreamAuthTokenFailed(context1 != null && context1.getResources() != null ? context1.getResources().getString(R.string.network_error_connection) : null, urls);
                        }
                    }

                    @Override
                    public void onResponse(Call<LoginCallbackOneStreamAuthToken> call, Response<LoginCallbackOneStreamAuthToken> response) {
                        if (response.isSuccessful()) {
                            LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                            if (loginInteface != null) {
                                loginInteface.validateOneStreamAuthTokenSuccess((LoginCallbackOneStreamAuthToken) response.body());
                                return;
                            }
                            return;
                        }
                        // There is no status-specific handling, so redirects and 404 also take
                        // this path.
                        LoginInterface loginInteface2 = LoginPresenter.this.getLoginInteface();
                        if (loginInteface2 != null) {
                            Context context2 = LoginPresenter.this.getContext();
                            loginInteface2.validateOneStreamAuthTokenFailed(context2 != null && context2.getResources() != null ? context2.getResources().getString(R.string.network_error_connection) : null, urls);
                        }
                    }
                });
                return;
            }
            return;
        }else{
            // Reported through stopLoader, which receives no urls list, unlike the other failure
            // paths of this method.
            LoginInterface loginInteface;
            loginInteface = this.loginInteface;
            if (loginInteface!=null){

                Context context;
                context = this.context;
                loginInteface.stopLoader( context!=null && context.getResources()!=null ? context.getResources().getString(R.string.url_not_working):null);
            }
        }

    }

    /**
     * Same token request as the overload above but without a urls list, so failures use the
     * single-argument validateOneStreamAuthTokenFailed.
     */
    public final void validateAndGetAuthTokenOneStream(@Nullable final String username, @Nullable final String password) {


        Retrofit retrofit1=null;
        try {
            retrofit1 = Common.INSTANCE.retrofitObject(this.context);

        } catch (Exception e) {
            retrofit1=null;
        }

        if (retrofit1!=null) {

            Object service = retrofit1.create(RetrofitPost.class);
            Call<LoginCallbackOneStreamAuthToken> call = ((RetrofitPost) service).validateAndGetAuthTokenOneStream(username, password);
            if (call != null) {
                call.enqueue(new Callback<LoginCallbackOneStreamAuthToken>() {
                    @Override
                    public void onFailure(Call<LoginCallbackOneStreamAuthToken> call, Throwable t) {
                        LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                        if (loginInteface != null) {
                            Context context1 = LoginPresenter.this.getContext();
                            // Sends the connection-error text, or null when the context or its
                            // resources are missing.
                            loginInteface.validateOneStreamAuthTokenFailed(context1 != null && context1.getResources() != null ? context1.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }

                    @Override
                    public void onResponse(Call<LoginCallbackOneStreamAuthToken> call, Response<LoginCallbackOneStreamAuthToken> response) {
                        if (response.isSuccessful()) {
                            LoginInterface loginInteface = LoginPresenter.this.getLoginInteface();
                            if (loginInteface != null) {
                                loginInteface.validateOneStreamAuthTokenSuccess((LoginCallbackOneStreamAuthToken) response.body());
                                return;
                            }
                            return;
                        }
                        // Any non-2xx status, including 404 and redirects, gets the same
                        // connection-error report as a transport failure.
                        LoginInterface loginInteface2 = LoginPresenter.this.getLoginInteface();
                        if (loginInteface2 != null) {
                            Context context2 = LoginPresenter.this.getContext();
                            loginInteface2.validateOneStreamAuthTokenFailed(context2 != null && context2.getResources() != null ? context2.getResources().getString(R.string.network_error_connection) : null);
                        }
                    }
                });
                return;
            }
            return;
        }else{
            // An unavailable Retrofit object is reported through stopLoader with the
            // url-not-working message before this method returns.
            LoginInterface loginInteface;
            loginInteface = this.loginInteface;
            if (loginInteface!=null){

                Context context;
                context = this.context;
                loginInteface.stopLoader( context!=null && context.getResources()!=null ? context.getResources().getString(R.string.url_not_working):null);
            }
        }

    }
}
