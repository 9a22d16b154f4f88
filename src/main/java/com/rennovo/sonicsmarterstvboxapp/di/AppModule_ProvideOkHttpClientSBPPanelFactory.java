/*
 * Supplies the OkHttpClient for the SBP panel: each get() takes a BaseURLInterceptorSBP from the
 * provider and passes it to AppModule.provideOkHttpClientSBPPanel, which applies the same
 * 60-second timeouts as the general client.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseURLInterceptorSBP;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOkHttpClientSBPPanelFactory implements Factory<OkHttpClient> {
    /**
     * Holds the SBP interceptor type, not BaseUrlInterceptor, despite the field name.
     */
    private final Provider<BaseURLInterceptorSBP> baseUrlInterceptorProvider;

    public AppModule_ProvideOkHttpClientSBPPanelFactory(
            Provider<BaseURLInterceptorSBP> provider) {
        this.baseUrlInterceptorProvider = provider;
    }

  public static AppModule_ProvideOkHttpClientSBPPanelFactory create(
      Provider<BaseURLInterceptorSBP> provider) {
    return new AppModule_ProvideOkHttpClientSBPPanelFactory(provider);
  }

  public static OkHttpClient provideOkHttpClientSBPPanel(
      BaseURLInterceptorSBP baseURLInterceptorSBP) {
    // A null client from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideOkHttpClientSBPPanel(baseURLInterceptorSBP));
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClientSBPPanel(baseUrlInterceptorProvider.get());
  }
}
