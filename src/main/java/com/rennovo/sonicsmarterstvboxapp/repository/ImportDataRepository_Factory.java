/*
 * Builds ImportDataRepository objects for dagger from four providers: a MyCustomRepositoryClass,
 * an AuthRepositoryInterface, a UserRepository and an Android Context. The providers are stored at
 * construction and are queried only when get() runs. Each get() asks every provider again and
 * passes the results, in that fixed order, to newInstance(), which calls the constructor.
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
public final class ImportDataRepository_Factory implements Factory<ImportDataRepository> {
    private final Provider<MyCustomRepositoryClass> repoProvider;
    private final Provider<AuthRepositoryInterface> authRepoProvider;
    private final Provider<UserRepository> userRepoProvider;
    private final Provider<Context>  contextProvider;

    public ImportDataRepository_Factory(Provider<MyCustomRepositoryClass> repoProvider,
                                        Provider<AuthRepositoryInterface> authRepoProvider,
                                        Provider<UserRepository> userRepoProvider,Provider<Context> contextProvider) {
        this.repoProvider = repoProvider;
        this.authRepoProvider = authRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.contextProvider = contextProvider;
    }

    public static ImportDataRepository_Factory create(Provider<MyCustomRepositoryClass> repoProvider,
                                                      Provider<AuthRepositoryInterface> authRepoProvider,
                                                      Provider<UserRepository> userRepoProvider,Provider<Context> contextProvider) {
        return new ImportDataRepository_Factory(repoProvider, authRepoProvider, userRepoProvider,contextProvider);
    }

    // Builds the repository directly from values that are already resolved; the argument order
    // must match the ImportDataRepository constructor, and get() relies on it.
    public static ImportDataRepository newInstance(MyCustomRepositoryClass repo,
                                                   AuthRepositoryInterface authRepo,
                                                   UserRepository userRepo, Context context) {
        return new ImportDataRepository(repo, authRepo, userRepo,context);
    }

    @Override
    public ImportDataRepository get() {
        // Providers are read in declaration order, so providers with side effects run in the order
        // repo, auth, user, then context.
        return newInstance(
                repoProvider.get(),
                authRepoProvider.get(),
                userRepoProvider.get(),
                contextProvider.get()
        );
    }

}
