/*
 * Sends a JSON payload as an XOR-encoded form field to an activation URL and hands the decoded
 * JSON reply to a caller's listener. Callers get one shared instance through
 * Companion.getInstance, which creates it lazily; its constructor sets a permit-all StrictMode
 * thread policy. postRequest runs the request on a separate executor. On success it reads the
 * body, decodes it with runXOR, trims it and parses it as a JSONObject. Network errors and any
 * failure while reading or parsing both reach the listener's onError, the latter wrapped in a new
 * ANError.
 */
package com.rennovo.sonicsmarterstvboxapp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.StrictMode;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import com.androidnetworking.common.Priority;

import com.androidnetworking.error.ANError;

import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.util.concurrent.Executors;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class Requests {
    @NotNull
    private String mac = "01:02:03:04:05:06";
    @NotNull
    private String sn = "010203040506";
    @NotNull
    private String code = "12345678910";
    @Nullable
    private static Requests instance;
    @NotNull
    private static final String XOR_KEY = "YOUR_XOR_KEY";

    @NotNull
    public static final Requests.Companion Companion = new Requests.Companion((DefaultConstructorMarker)null);

    /**
     * The JSON is turned into a string, encoded with runXOR and posted as the single form field
     * "json".
     */
    public final void postRequest( @NotNull String data1, @NotNull JSONObject data, @NotNull IRequestListener listener) {
        AndroidNetworking.post(AppConst.INSTANCE.getACTIVATION_URL1())
                .addBodyParameter("json", this.runXOR(data.toString()))
                .setPriority(Priority.HIGH)
                .setUserAgent("Android")
                .setExecutor(Executors.newSingleThreadExecutor()).build()
                .getAsOkHttpResponse((OkHttpResponseListener)(new OkHttpResponseListener() {
                    public void onError(@NotNull ANError anError) {
                        String it = anError.getErrorBody();
                        // Logs the server's error body when there is one, otherwise a fixed
                        // message, and then forwards the original error unchanged.
                        Log.e("ERROR: ", it == null ? "Unknown error" : it);
                        listener.onError(anError);
                    }

                    public void onResponse(@NotNull Response response) {
                        try {
                            ResponseBody body = response.body();
                            // A missing body becomes an empty string, which decodes to empty and
                            // then fails JSON parsing, landing in the catch below.
                            String res = body != null ? body.string() : null;
                            String result = runXOR(res == null ? "" : res);
                            listener.onResponse(new JSONObject(result != null ? kotlin.text.StringsKt.trim((CharSequence) result).toString() : null));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            // Failures while reading, decoding or parsing all take this path, with
                            // the exception message set as both the error body and the detail.
                            ANError e = new ANError();
                            e.setErrorBody(exception.getMessage());
                            e.setErrorDetail(exception.getMessage());
                            listener.onError(e);
                        }

                    }
                }));
    }

    @Nullable
    public final String runXOR(@Nullable String input) {
        try {
            if (input == null) {
                return null;
            } else {
                char[] key = "YOUR_XOR_KEY".toCharArray();
                char[] inputChars = input.toCharArray();
                char[] stringBuilder = new char[inputChars.length];

                // Each char is XORed with the key char at i % key length, so the key repeats: with
                // a key of length k, position k reuses key char 0. Output length always equals
                // input length, and empty input gives an empty string.
                for(int i = 0; i < stringBuilder.length; ++i) {
                    stringBuilder[i] = (char)(inputChars[i] ^ key[i % key.length]);
                }

                return new String(stringBuilder);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public interface IArrayRequestListener {
         void onResponse(@NotNull JSONArray response);

         void onError(@NotNull ANError anError);
    }

    public interface IRequestListener {
         void onResponse(@NotNull JSONObject response);

         void onError(@NotNull ANError error);
    }

    private Requests() {
        // The constructor runs on the thread that first calls getInstance, so that is the thread
        // whose policy is replaced.
        StrictMode.ThreadPolicy threadPolicy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
    }

    /**
     * Takes the Kotlin marker and only delegates to the private constructor; getInstance passes
     * null for it.
     */
    public Requests(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Companion {
        @NotNull
        public final Requests getInstance() {
            // The instance is created on the first call and returned unchanged on every later one.
            if (Requests.instance == null) {
                Requests.instance = new Requests((DefaultConstructorMarker)null);
            }

            Requests requests = Requests.instance;
            return requests;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
