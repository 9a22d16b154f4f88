/*
 * Supplies the app's networking and storage objects: two OkHttpClients differing only in the
 * interceptor they add, two Retrofit instances on different base URLs, AuthAPI proxies, and two
 * private SharedPreferences files. Each network step takes the previous one as a parameter
 * (interceptor, then client, then Retrofit, then AuthAPI), so the caller chooses which client
 * pairs with which Retrofit. The class holds no state and builds a new object on every call except
 * provideAuthRepository.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.impl.AuthRepositoryInterfaceImpl;
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseURLInterceptorSBP;
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseUrlInterceptor;
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI;
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass;
import com.rennovo.sonicsmarterstvboxapp.utils.AppConst;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class AppModule {
    /**
     * Sole instance; the private constructor blocks other instances, and every factory in this
     * package calls through it.
     */
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    public final MyCustomRepositoryClass provideMyCustomRepositoryClassObj() {
        return new MyCustomRepositoryClass();
    }

    /**
     * Connect, write and read timeouts are 60 seconds each, and retryOnConnectionFailure lets
     * OkHttp retry some failed connections instead of failing at once.
     */
    public final OkHttpClient provideOkHttpClientSBPPanel(BaseURLInterceptorSBP baseUrlInterceptor) {
        return new OkHttpClient.Builder()
                .addInterceptor(baseUrlInterceptor)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

  /**
   * Same settings as the SBP panel client; only the interceptor type differs.
   */
  public final OkHttpClient provideOkHttpClient(BaseUrlInterceptor baseUrlInterceptor) {
    return new OkHttpClient.Builder()
        .addInterceptor(baseUrlInterceptor)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build();
  }

    public final Retrofit provideRetrofit_LOGIN_URL(OkHttpClient okHttpClient) {
        Retrofit build = new Retrofit.Builder()
                .baseUrl("http://placeholder.com/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return build;
    }

    @NotNull
    public final Retrofit provideRetrofit_SBP_PANEL_BASE_URL(@NotNull OkHttpClient okHttpClient) {
        Retrofit build = new Retrofit.Builder()
                .baseUrl(AppConst.INSTANCE.getSBP_PANEL_BASE_URL())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return build;
    }

    public final AuthAPI provideLoginApi(Retrofit retrofit) {
        // Identical to provideSBPPanelApi; the Retrofit argument alone decides the base URL and
        // client used.
        Object create = retrofit.create(AuthAPI.class);
        return (AuthAPI) create;
    }

    public final AuthAPI provideSBPPanelApi(Retrofit retrofit) {
        Object create = retrofit.create(AuthAPI.class);
        return (AuthAPI) create;
    }

    @NotNull
    public final AuthRepositoryInterface provideAuthRepository(
            @NotNull AuthRepositoryInterfaceImpl authRepositoryImpl) {
        // Returns the argument unchanged, binding the interface to that implementation.
        return authRepositoryImpl;
    }

    @NotNull
    public final SharedPreferences provideLoginSharedPreferences(@NotNull Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConst.INSTANCE.getLOGIN_SHARED_PREFERENCE(), 0);
        return sharedPreferences;
    }

    @NotNull
    public final SharedPreferences provideSettingsSharedPreferences(@NotNull Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(AppConst.INSTANCE.getSETTINGS_SHARED_PREFERENCE(), 0);
        return sharedPreferences;
    }
}
