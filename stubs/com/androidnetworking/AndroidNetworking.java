// Stand-in for Fast Android Networking (com.androidnetworking): starts requests that OkHttp carries out.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
    private static OkHttpClient client = new OkHttpClient();

    private AndroidNetworking() {
    }

    /**
     * Empty in this stub, while the library sets up its request queue and caching client here.
     */
    public static void initialize(Context context) {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
