package com.rennovo.sonicsmarterstvboxapp;

import G5.DefaultConstructorMarker;

import android.os.StrictMode;
import android.util.Log;

import b2.AndroidNetworking;

import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import d2.Priority;

import f2.ANError;

import g2.OkHttpResponseListener;

import java.util.concurrent.Executors;

import m6.Response;
import m6.ResponseBody;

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

    public final void postRequest( @NotNull String data1, @NotNull JSONObject data, @NotNull IRequestListener listener) {
        AndroidNetworking.b(AppConst.INSTANCE.getACTIVATION_URL1())
                .s("json", this.runXOR(data.toString()))
                .setPriority(Priority.HIGH)
                .w("Android")
                .setExecutor(Executors.newSingleThreadExecutor()).t()
                .getAsOkHttpResponse((OkHttpResponseListener)(new OkHttpResponseListener() {
                    public void onError(@NotNull ANError anError) {
                        String it = anError.a();
                        Log.e("ERROR: ", it == null ? "Unknown error" : it);
                        listener.onError(anError);
                    }

                    public void onResponse(@NotNull Response response) {
                        try {
                            ResponseBody body = response.b();
                            String res = body != null ? body.z() : null;
                            String result = runXOR(res == null ? "" : res);
                            listener.onResponse(new JSONObject(result != null ? O5.g_2.L0(result).toString() : null));
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            ANError e = new ANError();
                            e.d(exception.getMessage());
                            e.f(exception.getMessage());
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
        StrictMode.ThreadPolicy threadPolicy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
    }

    public Requests(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    public static final class Companion {
        @NotNull
        public final Requests getInstance() {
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
