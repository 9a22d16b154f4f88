/*
 * Produces UserRepository objects for dagger from three providers: a MyCustomRepositoryClass, an
 * AuthRepositoryInterface and a Context. create() only stores the providers. The dependencies are
 * fetched each time get() runs and are passed to newInstance() in that fixed order.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

import android.content.Context;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<MyCustomRepositoryClass> repoProvider;
    private final Provider<AuthRepositoryInterface> authRepoProvider;
    private final Provider<Context> contextProvider;

    public UserRepository_Factory(Provider<MyCustomRepositoryClass> repoProvider,
                                  Provider<AuthRepositoryInterface> authRepoProvider,
                                  Provider<Context> contextProvider ) {
        this.repoProvider = repoProvider;
        this.authRepoProvider = authRepoProvider;
        this.contextProvider = contextProvider;
    }

    public static UserRepository_Factory create(Provider<MyCustomRepositoryClass> repoProvider,
                                                Provider<AuthRepositoryInterface> authRepoProvider,
                                                Provider<Context> contextProvider ) {
        return new UserRepository_Factory(repoProvider, authRepoProvider,  contextProvider);
    }

    // Builds a UserRepository from resolved values; the parameter order must stay in step with the
    // UserRepository constructor and with get().
    public static UserRepository newInstance(MyCustomRepositoryClass repo,
                                             AuthRepositoryInterface authRepo,
                                             Context context
    ) {
        return new UserRepository(repo, authRepo, context);
    }

    @Override
    public UserRepository get() {
        // Each call asks all three providers again and returns a new repository, so nothing is
        // cached here.
        return newInstance(
                repoProvider.get(),
                authRepoProvider.get(),
                contextProvider.get()
        );
    }
}
