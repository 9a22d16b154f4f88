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

public final class BaseURLInterceptorSBP implements Interceptor {

    @NotNull
    private final SharedPreferences sharedPreferences;
    @NotNull
    private final Context context;

    public BaseURLInterceptorSBP(@NotNull SharedPreferences sharedPreferences, @NotNull Context context) {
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
        // For an app name "Box" this yields " TV - (Box)", with a leading space.
        String USER_AGENT_TITLE = " TV" + " - " + "(" + app_name + ")";

        Request request = chain.request();
        HttpUrl originalHttpUrl = request.url();


        AppConst appConst = AppConst.INSTANCE;
        String serverURL = appConst.getSBP_PANEL_BASE_URL();

        String rawUrl = serverURL;
        Locale locale = Locale.getDefault();
        String sp_buff = rawUrl.toLowerCase(locale);

        if (!StringsKt.startsWith(sp_buff, "http://", false) && !StringsKt.startsWith(sp_buff, "https://", false)) {
            sp_buff = "http://" + sp_buff;
        }

        if (!StringsKt.endsWith(sp_buff, "/", false)) {
            sp_buff = sp_buff + "/";
        }

        String base_url = sp_buff;

        if (rawUrl.length() == 0) {
            base_url = "http://abc.com/";
        }

        // parse returns null for text it cannot read as an HTTP URL, and builtURL then stays null.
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
                    // original port is always replaced.
                    HttpUrl.Builder portBuilder = hostBuilder.port(newBaseUrl.port());
                    if (portBuilder != null) {
                        builtURL = portBuilder.build();
                    }
                }
            }
        }

        // header() replaces any User-Agent already on the request.
        Request.Builder requestBuilder = request.newBuilder().header("User-Agent", USER_AGENT_TITLE);
        // Throws NullPointerException when the base URL could not be parsed, so the request fails
        // before it is sent.
        Intrinsics.checkNotNull(builtURL);
        Request newRequest = requestBuilder.url(builtURL).build();
        return chain.proceed(newRequest);
    }
}
