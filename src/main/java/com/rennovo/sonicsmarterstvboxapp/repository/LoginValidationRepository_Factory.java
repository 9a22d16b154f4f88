/*
 * Creates LoginValidationRepository objects for dagger from five providers, two of which supply
 * SharedPreferences: one for login data and one for settings. Nothing is resolved when the factory
 * is built. Each get() calls every provider once and hands the values to newInstance() in the
 * order repo, auth, context, login prefs, settings prefs.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class LoginValidationRepository_Factory implements Factory<LoginValidationRepository> {
    private final Provider<MyCustomRepositoryClass> repoProvider;
    private final Provider<AuthRepositoryInterface> authRepoProvider;
    private final Provider<Context> contextProvider;
    // The two SharedPreferences providers have the same type, so the compiler cannot catch them
    // being swapped. The login one must stay the fourth argument and the settings one the fifth in
    // create(), in the constructor and in newInstance().
    private final Provider<SharedPreferences> loginSharedPrefsProvider;
    private final Provider<SharedPreferences> settingsSharedPrefsProvider;


    public LoginValidationRepository_Factory(Provider<MyCustomRepositoryClass> repoProvider, Provider<AuthRepositoryInterface> authRepoProvider, Provider<Context> contextProvider, Provider<SharedPreferences> loginSharedPrefsProvider, Provider<SharedPreferences> settingsSharedPrefsProvider) {
        this.repoProvider = repoProvider;
        this.authRepoProvider = authRepoProvider;
        this.contextProvider = contextProvider;
        this.loginSharedPrefsProvider = loginSharedPrefsProvider;
        this.settingsSharedPrefsProvider = settingsSharedPrefsProvider;
    }

    public static LoginValidationRepository_Factory create(Provider<MyCustomRepositoryClass> repoProvider,
                                                           Provider<AuthRepositoryInterface> authRepoProvider,
                                                           Provider<Context> contextProvider, Provider<SharedPreferences> loginSharedPrefsProvider,
                                                           Provider<SharedPreferences> settingsSharedPrefsProvider) {
        return new LoginValidationRepository_Factory(repoProvider,
                authRepoProvider,
                contextProvider,
                loginSharedPrefsProvider, settingsSharedPrefsProvider);
    }

    // Lets callers build the repository from values that are already resolved, without providers;
    // it keeps the argument order of the LoginValidationRepository constructor.
    public static LoginValidationRepository newInstance(MyCustomRepositoryClass repo,
                                                        AuthRepositoryInterface authRepo,
                                                        Context context,
                                                        SharedPreferences loginPrefs, SharedPreferences settingsPrefs) {
        return new LoginValidationRepository(repo,
                authRepo,
                context,
                loginPrefs, settingsPrefs);
    }

    @Override
    public LoginValidationRepository get() {
        // A new repository object is built on every call; whether the providers themselves return
        // shared instances depends on how they were bound.
        return newInstance(
                repoProvider.get(),
                authRepoProvider.get(),
                contextProvider.get(),
                loginSharedPrefsProvider.get(),
                settingsSharedPrefsProvider.get()
        );

    }
}
