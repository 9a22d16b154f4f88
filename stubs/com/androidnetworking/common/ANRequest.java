// Stand-in for Fast Android Networking (com.androidnetworking): a form POST handed to OkHttp, its answer delivered on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.OkHttpResponseListener;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    private final Executor executor;

    private ANRequest(Request request, Executor executor) {
        this.request = request;
        this.executor = executor == null ? DEFAULT_EXECUTOR : executor;
    }

    public void getAsOkHttpResponse(OkHttpResponseListener listener) {
        // In this stub, the executor from setExecutor runs the request and the answer always goes
        // to the main thread. In the library, the request runs on its own threads and that
        // executor is where the answer is delivered.
        executor.execute(() -> {
            try {
                Response response = AndroidNetworking.getClient().newCall(request).execute();
                if (response.code() >= 400) {
                    ANError error = new ANError("responseFromServerError");
                    error.setErrorCode(response.code());
                    error.setErrorDetail("responseFromServerError");
                    ResponseBody body = response.body();
                    error.setErrorBody(body == null ? null : body.string());
                    response.close();
                    MAIN.post(() -> listener.onError(error));
                } else {
                    MAIN.post(() -> listener.onResponse(response));
                }
            } catch (IOException e) {
                ANError error = new ANError(e);
                error.setErrorDetail("connectionError");
                MAIN.post(() -> listener.onError(error));
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private final FormBody.Builder form = new FormBody.Builder();
        private final Request.Builder headers = new Request.Builder();
        private Executor executor;
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            form.add(key, value);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            // One request at a time per executor here, so the priority orders nothing.
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public PostRequestBuilder setUserAgent(String userAgent) {
            headers.header("User-Agent", userAgent);
            return this;
        }

        public PostRequestBuilder setExecutor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public ANRequest build() {
            Request request = headers.url(url).post(form.build()).tag(tag).build();
            return new ANRequest(request, executor);
        }
    }
}
