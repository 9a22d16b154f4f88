/*
 * Supplies the Retrofit whose base URL is read from AppConst: each get() takes an OkHttpClient
 * from the provider and builds a new Retrofit with a Gson converter.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory(
            Provider<OkHttpClient> provider) {
        this.okHttpClientProvider = provider;
    }

  public static AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory create(
      Provider<OkHttpClient> provider) {
    return new AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory(provider);
  }

  public static Retrofit provideRetrofit_SBP_PANEL_BASE_URL(OkHttpClient okHttpClient) {
    // An invalid base URL makes Retrofit throw IllegalArgumentException before this check; a null
    // result would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideRetrofit_SBP_PANEL_BASE_URL(okHttpClient));
  }

  @Override
  public Retrofit get() {
    return provideRetrofit_SBP_PANEL_BASE_URL(okHttpClientProvider.get());
  }
}
