/*
 * Supplies an AuthAPI by taking a Retrofit from its provider on each get() and letting
 * AppModule.provideLoginApi create the proxy; the base URL depends entirely on which Retrofit the
 * provider yields.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import retrofit2.Retrofit;

import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginApiFactory implements Factory<AuthAPI> {
    private final Provider<Retrofit> retrofitProvider;

    public AppModule_ProvideLoginApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

  public static AppModule_ProvideLoginApiFactory create(Provider<Retrofit> provider) {
    return new AppModule_ProvideLoginApiFactory(provider);
  }

  public static AuthAPI provideLoginApi(Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginApi(retrofit));
  }

  @Override
  public AuthAPI get() {
    return provideLoginApi(retrofitProvider.get());
  }
}
