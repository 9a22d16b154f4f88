/*
 * Supplies the AuthAPI for the SBP panel by taking a Retrofit from its provider on each get() and
 * passing it to AppModule.provideSBPPanelApi; the code path matches the login API factory, so only
 * the injected Retrofit tells them apart.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import retrofit2.Retrofit;

import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSBPPanelApiFactory implements Factory<AuthAPI> {
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideSBPPanelApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

  public static AppModule_ProvideSBPPanelApiFactory create(Provider<Retrofit> provider) {
    return new AppModule_ProvideSBPPanelApiFactory(provider);
  }

  public static AuthAPI provideSBPPanelApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSBPPanelApi(retrofit));
  }

  @Override
  public AuthAPI get() {
    return provideSBPPanelApi(retrofitProvider.get());
  }
}
