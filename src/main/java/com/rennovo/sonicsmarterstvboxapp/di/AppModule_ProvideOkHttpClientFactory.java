/*
 * Supplies the general OkHttpClient: each get() fetches a BaseUrlInterceptor from the provider and
 * passes it to AppModule.provideOkHttpClient.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseUrlInterceptor;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<BaseUrlInterceptor> baseUrlInterceptorProvider;

    public AppModule_ProvideOkHttpClientFactory(Provider<BaseUrlInterceptor> provider) {
        this.baseUrlInterceptorProvider = provider;
    }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<BaseUrlInterceptor> provider) {
    return new AppModule_ProvideOkHttpClientFactory(provider);
  }

  public static OkHttpClient provideOkHttpClient(BaseUrlInterceptor baseUrlInterceptor) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideOkHttpClient(baseUrlInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so every call builds a separate OkHttpClient, and each new builder
    // gives it its own connection pool and dispatcher.
    return provideOkHttpClient(baseUrlInterceptorProvider.get());
  }
}
