/*
 * Supplies AuthRepositoryInterface on demand by pulling an AuthRepositoryInterfaceImpl from its
 * provider and passing it through AppModule.provideAuthRepository, which returns it unchanged.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import com.rennovo.sonicsmarterstvboxapp.impl.AuthRepositoryInterfaceImpl;
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepositoryInterface> {
    /**
     * Queried once per get() call; whether it returns the same implementation each time is up to
     * the provider.
     */
    private final Provider<AuthRepositoryInterfaceImpl> authRepositoryImplProvider;

    public AppModule_ProvideAuthRepositoryFactory(Provider<AuthRepositoryInterfaceImpl> provider) {
        this.authRepositoryImplProvider = provider;
    }

  public static AppModule_ProvideAuthRepositoryFactory create(
      Provider<AuthRepositoryInterfaceImpl> provider) {
    return new AppModule_ProvideAuthRepositoryFactory(provider);
  }

  /**
   * Static entry point so callers that already hold an implementation can skip the provider. The
   * result still passes through Preconditions.checkNotNullFromProvides.
   */
  public static AuthRepositoryInterface provideAuthRepository(
      AuthRepositoryInterfaceImpl authRepositoryInterfaceImpl) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // implementation fails here rather than at the caller.
    return Preconditions.checkNotNullFromProvides(
            AppModule.INSTANCE.provideAuthRepository(authRepositoryInterfaceImpl));
  }

  @Override
  public AuthRepositoryInterface get() {
    return provideAuthRepository(authRepositoryImplProvider.get());
  }
}
