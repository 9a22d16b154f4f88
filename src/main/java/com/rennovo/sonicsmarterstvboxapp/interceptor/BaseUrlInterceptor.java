/*
 * OkHttp interceptor that sends every request to the server URL stored in SharedPreferences. It
 * keeps the request's path and query, takes the scheme, host and port from the stored URL, and
 * sets a User-Agent from the app name. The preference is read and normalized on every call, so a
 * changed value applies to the next request. The normalized URL is also published through
 * AppConst.setSERVER_URL_FOR_MULTI_USER on each request.
 */
package com.rennovo.sonicsmarterstvboxapp.interceptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.AppResources;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class BaseUrlInterceptor implements Interceptor {

    @NotNull
    private final SharedPreferences sharedPreferences;
    @NotNull
    private final Context context;

    public BaseUrlInterceptor(@NotNull SharedPreferences sharedPreferences, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");
        this.sharedPreferences = sharedPreferences;
        this.context = context;
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        String app_name = context.getString(AppResources.string.app_name);
        String USER_AGENT_TITLE = " TV" + " - " + "(" + app_name + ")";

        Request request = chain.request();
        HttpUrl originalHttpUrl = request.url();

        // A missing key yields the "" default, and a stored null is also turned into "", so the
        // code below always has a string.
        String storedUrl = sharedPreferences.getString(AppConst.INSTANCE.getLOGIN_PREF_SERVER_URL_MAG(), "");
        if (storedUrl == null) {
            storedUrl = "";
        }


        String sp_buff;
        String rawUrl = storedUrl;
        Locale locale = Locale.getDefault();
        sp_buff = rawUrl.toLowerCase(locale);

        if (!StringsKt.startsWith(sp_buff, "http://", false) && !StringsKt.startsWith(sp_buff, "https://", false)) {
            sp_buff = "http://" + sp_buff;
        }

        if (!StringsKt.endsWith(sp_buff, "/", false)) {
            sp_buff = sp_buff + "/";
        }

        AppConst.INSTANCE.setSERVER_URL_FOR_MULTI_USER(sp_buff);
        String base_url = sp_buff;

        // The test uses the raw value because the normalized one is never empty.
        if (rawUrl.length() == 0) {
            base_url = "http://abc.com/";
        }

        HttpUrl newBaseUrl = HttpUrl.Companion.parse(base_url);
        HttpUrl builtURL = null;
        if (newBaseUrl != null) {
            HttpUrl.Builder urlBuilder = originalHttpUrl.newBuilder().scheme(newBaseUrl.scheme());
            if (urlBuilder != null) {
                // The scheme, host and port come from the base URL; the path and query stay the
                // original request's.
                HttpUrl.Builder hostBuilder = urlBuilder.host(newBaseUrl.host());
                if (hostBuilder != null) {
                    // Without an explicit port this is the scheme's default (80 or 443), so the
                    // request's original port is always replaced.
                    HttpUrl.Builder portBuilder = hostBuilder.port(newBaseUrl.port());
                    if (portBuilder != null) {
                        builtURL = portBuilder.build();
                    }
                }
            }
        }

        Request.Builder requestBuilder = request.newBuilder().header("User-Agent", USER_AGENT_TITLE);
        // Throws NullPointerException when the stored URL could not be parsed, failing the call
        // before anything is sent.
        Intrinsics.checkNotNull(builtURL);
        Request newRequest = requestBuilder.url(builtURL).build();
        return chain.proceed(newRequest);
    }
}
