/*
 * Supplies the Retrofit built on AppModule's fixed base URL: each get() takes an OkHttpClient from
 * the provider and wraps it with a Gson converter.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofit_LOGIN_URLFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppModule_ProvideRetrofit_LOGIN_URLFactory(Provider<OkHttpClient> provider) {
        this.okHttpClientProvider = provider;
    }

  public static AppModule_ProvideRetrofit_LOGIN_URLFactory create(
      Provider<OkHttpClient> provider) {
    return new AppModule_ProvideRetrofit_LOGIN_URLFactory(provider);
  }

  public static Retrofit provideRetrofit_LOGIN_URL(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideRetrofit_LOGIN_URL(okHttpClient));
  }

  @Override
  public Retrofit get() {
    // A new Retrofit is built on every call; nothing is cached here.
    return provideRetrofit_LOGIN_URL(okHttpClientProvider.get());
  }
}
