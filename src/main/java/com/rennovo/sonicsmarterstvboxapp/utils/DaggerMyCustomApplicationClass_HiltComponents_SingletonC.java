/*
 * Builds the app's dependency graph as a root component, created once from an application context
 * module, plus child components for activity-retained, activity, fragment, view,
 * view-with-fragment, view-model and service scopes. Each child keeps references to its parents
 * and reaches shared objects through the root's providers. The root wraps each of its providers in
 * DoubleCheck, so each preferences store, HTTP client, Retrofit instance, API object and
 * repository is built on first get() and then reused. Activities receive two SharedPreferences
 * fields, and view models are built on request from a map keyed by class name. Components are
 * created top-down: root, then retained, then activity, then fragment or view.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity;
import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity_MembersInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity;
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity_MembersInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity;
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity_MembersInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideAuthRepositoryFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideLoginApiFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideLoginSharedPreferencesFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideMyCustomRepositoryClassObjFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideOkHttpClientFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideOkHttpClientSBPPanelFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideRetrofit_LOGIN_URLFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideSBPPanelApiFactory;
import com.rennovo.sonicsmarterstvboxapp.di.AppModule_ProvideSettingsSharedPreferencesFactory;
import com.rennovo.sonicsmarterstvboxapp.impl.AuthRepositoryInterfaceImpl;
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseURLInterceptorSBP;
import com.rennovo.sonicsmarterstvboxapp.interceptor.BaseUrlInterceptor;
import com.rennovo.sonicsmarterstvboxapp.interfaces.AuthRepositoryInterface;
import com.rennovo.sonicsmarterstvboxapp.network.AuthAPI;
import com.rennovo.sonicsmarterstvboxapp.repository.ImportDataRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository;
import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass;
import com.rennovo.sonicsmarterstvboxapp.repository.UserRepository;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel_HiltModules_KeyModule_ProvideFactory;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel;
import com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the static entry point and all nested component and builder classes; the private
 * constructor means no instance of this outer class is ever made.
 */
public final class DaggerMyCustomApplicationClass_HiltComponents_SingletonC {
  private DaggerMyCustomApplicationClass_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty builder; applicationContextModule must be set on it before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until the setter runs; build() checks this.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws at once on null, so a missing module fails at the setter rather than
      // later inside a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyCustomApplicationClass_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set. Each successful build() makes a
      // separate root with its own set of memoized objects, so two roots built from one builder
      // share none of their singletons.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Obtained from FragmentCImpl.viewWithFragmentComponentBuilder(); it carries all four ancestor
   * components so the component it builds can reach every scope above it.
   */
  public static final class ViewWithFragmentCBuilder implements MyCustomApplicationClass_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view must be non-null; a null argument throws here instead of at build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ViewWithFragmentC build() {
      // build() without a prior view(...) call throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Obtained from ActivityCImpl.viewComponentBuilder(); unlike the view-with-fragment builder it
   * has no fragment parent, only root, retained and activity.
   */
  public static final class ViewCBuilder implements MyCustomApplicationClass_HiltComponents.ViewC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ViewC build() {
      // Same rule as the other builders: the view must be set first, and every build() returns a
      // new ViewCImpl.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder(); several activity components
   * built from one retained parent share that parent's single lifecycle object.
   */
  public static final class ActivityCBuilder implements MyCustomApplicationClass_HiltComponents.ActivityC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity(...) was not called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Obtained from ActivityCImpl.fragmentComponentBuilder(); the fragment component it builds can
   * in turn hand out view-with-fragment builders.
   */
  public static final class FragmentCBuilder implements MyCustomApplicationClass_HiltComponents.FragmentC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.FragmentC build() {
      // Requires fragment(...) to have been called with a non-null fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle; its only parents are the root and the
   * retained component, so view models cannot depend on activity- or fragment-level objects.
   */
  public static final class ViewModelCBuilder implements MyCustomApplicationClass_HiltComponents.ViewModelC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ViewModelC build() {
      // The handle is checked before the lifecycle, so when both are missing the error reports
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() gives a fresh ViewModelCImpl with its own four view-model providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Obtained from the root's serviceComponentBuilder(); a service component has only the root as
   * parent.
   */
  public static final class ServiceCBuilder implements MyCustomApplicationClass_HiltComponents.ServiceC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ServiceC build() {
      // Throws IllegalStateException unless service(...) was called with a non-null service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Obtained from the root's retainedComponentBuilder(); the retained component it builds is the
   * parent of activity and view-model components.
   */
  public static final class ActivityRetainedCBuilder implements MyCustomApplicationClass_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyCustomApplicationClass_HiltComponents.ActivityRetainedC build() {
      // The holder must be set before build(), or IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Stores its four ancestors and defines no injection methods or providers of its own in this
   * class.
   */
  public static final class ViewWithFragmentCImpl extends MyCustomApplicationClass_HiltComponents.ViewWithFragmentC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

    /**
     * Points back at this instance, mirroring the self-reference that other components pass to
     * their children.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Stores root, retained and activity parents; it defines no providers or injection methods of
   * its own.
   */
  public static final class ViewCImpl extends MyCustomApplicationClass_HiltComponents.ViewC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Injects activity fields, hands out fragment and view builders, and supplies the factory used
   * to create view models for this activity.
   */
  public static final class ActivityCImpl extends MyCustomApplicationClass_HiltComponents.ActivityC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * SplashActivity receives no field values here; its dependencies come only through
     * SplashViewModel.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    /**
     * Delegates to the private helper, which writes both preference fields.
     */
    @Override
    public void injectImportDataActivity(ImportDataActivity importDataActivity) {
      injectImportDataActivity2(importDataActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectMultiUserActivity(MultiUserActivity multiUserActivity) {
      injectMultiUserActivity2(multiUserActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder on every call, tied to this activity component and its parents.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the allowed view-model keys with a new ViewModelCBuilder; each call builds a new
      // factory object, and every view-model component it makes has this activity's retained
      // component as parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time; callers must still set the handle and lifecycle before
      // build().
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Writes login preferences first, then settings preferences, through the members injector;
     * both come from the root's memoized providers, so every activity holds the same two
     * SharedPreferences objects.
     */
    private ImportDataActivity injectImportDataActivity2(ImportDataActivity instance) {
      ImportDataActivity_MembersInjector.injectLoginSharedPrefs(instance, singletonCImpl.provideLoginSharedPreferencesProvider.get());
      ImportDataActivity_MembersInjector.injectSettingsSharedPrefs(instance, singletonCImpl.provideSettingsSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Same two fields as the import activity; if one of these calls were dropped, that field would
     * stay unset after injection.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLoginSharedPrefs(instance, singletonCImpl.provideLoginSharedPreferencesProvider.get());
      LoginActivity_MembersInjector.injectSettingsSharedPrefs(instance, singletonCImpl.provideSettingsSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Same pattern for the multi-user activity: two shared preference stores from the root, set
     * before the activity uses them.
     */
    private MultiUserActivity injectMultiUserActivity2(MultiUserActivity instance) {
      MultiUserActivity_MembersInjector.injectLoginSharedPrefs(instance, singletonCImpl.provideLoginSharedPreferencesProvider.get());
      MultiUserActivity_MembersInjector.injectSettingsSharedPrefs(instance, singletonCImpl.provideSettingsSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Lists the four view models the factory may create; it is built anew on every call and must
     * name the same four view models as the map in ViewModelCImpl.getHiltViewModelMap().
     */
    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of(ImportDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MultiUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
  }

  /**
   * Child of an activity component; it adds no bindings of its own and reuses the activity's
   * view-model factory.
   */
  public static final class FragmentCImpl extends MyCustomApplicationClass_HiltComponents.FragmentC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so views built from here can reach the fragment
      // scope too.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so that fragments and their host activity use the same key set and the same
      // retained parent for view models.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Holds one provider per view model and exposes them as a map keyed by class name.
   */
  public static final class ViewModelCImpl extends MyCustomApplicationClass_HiltComponents.ViewModelC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These four providers are not wrapped in DoubleCheck, so each get() constructs a new view
     * model.
     */
    private Provider<ImportDataViewModel> importDataViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MultiUserViewModel> multiUserViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private ViewModelCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Fills the four provider fields before the constructor returns, so getHiltViewModelMap()
      // never sees nulls.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each id must match a case in SwitchingProvider.get(): 0 import, 1 login, 2 multi-user, 3
      // splash. A wrong id would build the wrong type or hit the AssertionError default.
      this.importDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.multiUserViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty: none of the four view models is registered for creation with assisted
      // arguments.
      return ImmutableMap.<String, Object>of();
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names; a lookup with any other string finds nothing. The
      // raw Provider casts let each typed provider be stored where a javax.inject.Provider of
      // ViewModel is expected.
      return ImmutableMap.<String, javax.inject.Provider<ViewModel>>of("com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel", (Provider) importDataViewModelProvider, "com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel", (Provider) loginViewModelProvider, "com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel", (Provider) multiUserViewModelProvider, "com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel", (Provider) splashViewModelProvider);
    }

    /**
     * Picks what to construct by the id fixed at creation, so one class serves all four view-model
     * providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          DaggerMyCustomApplicationClass_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each case reads the root's providers at call time, so the root must be fully initialized
        // before any view model is requested.
        switch (id) {
          case 0: // com.rennovo.sonicsmarterstvboxapp.viewmodel.ImportDataViewModel 
          // Takes six inputs: the two preference stores and three repositories are shared root
          // singletons, while authRepositoryInterface() builds a new repository object on each
          // call.
          return (T) new ImportDataViewModel(singletonCImpl.provideLoginSharedPreferencesProvider.get(), singletonCImpl.provideSettingsSharedPreferencesProvider.get(), singletonCImpl.authRepositoryInterface(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.importDataRepositoryProvider.get(), singletonCImpl.loginValidationRepositoryProvider.get());

          case 1: // com.rennovo.sonicsmarterstvboxapp.viewmodel.LoginViewModel 
          // Example for id 1: login prefs come from root id 0, settings prefs from id 1, and
          // authRepositoryInterface() pulls the login API (id 2), which needs Retrofit (id 3),
          // which needs the client (id 4) built with BaseUrlInterceptor.
          return (T) new LoginViewModel(singletonCImpl.provideLoginSharedPreferencesProvider.get(), singletonCImpl.provideSettingsSharedPreferencesProvider.get(), singletonCImpl.authRepositoryInterface(), singletonCImpl.loginValidationRepositoryProvider.get());

          case 2: // com.rennovo.sonicsmarterstvboxapp.viewmodel.MultiUserViewModel 
          // Gets no auth repository directly; it reaches auth only through UserRepository and
          // LoginValidationRepository, which each got their own auth repository when first built.
          return (T) new MultiUserViewModel(singletonCImpl.provideLoginSharedPreferencesProvider.get(), singletonCImpl.provideSettingsSharedPreferencesProvider.get(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.loginValidationRepositoryProvider.get());

          case 3: // com.rennovo.sonicsmarterstvboxapp.viewmodel.SplashViewModel 
          // Same inputs as the import view model minus ImportDataRepository.
          return (T) new SplashViewModel(singletonCImpl.provideLoginSharedPreferencesProvider.get(), singletonCImpl.provideSettingsSharedPreferencesProvider.get(), singletonCImpl.authRepositoryInterface(), singletonCImpl.userRepositoryProvider.get(), singletonCImpl.loginValidationRepositoryProvider.get());

          // Any id other than 0 to 3 throws AssertionError with the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of activity and view-model components; it owns one memoized ActivityRetainedLifecycle.
   */
  public static final class ActivityRetainedCImpl extends MyCustomApplicationClass_HiltComponents.ActivityRetainedC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Must run in the constructor so getActivityRetainedLifecycle() finds a non-null provider.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a single instance for this retained component, shared by
      // every activity built beneath it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same lifecycle object on every call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 is defined; any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child of the root only; it stores the root and defines no injection methods of its own.
   */
  public static final class ServiceCImpl extends MyCustomApplicationClass_HiltComponents.ServiceC {
    private final DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerMyCustomApplicationClass_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
        Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component: owns the application context module and every app-wide memoized object.
   */
  public static final class SingletonCImpl extends MyCustomApplicationClass_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Login preferences, id 0; many other objects read it, including both interceptors, the auth
     * repository and LoginValidationRepository.
     */
    private Provider<SharedPreferences> provideLoginSharedPreferencesProvider;

    /**
     * Settings preferences, id 1; same type as the login store, so the two are told apart only by
     * which field is read.
     */
    private Provider<SharedPreferences> provideSettingsSharedPreferencesProvider;

    /**
     * Client for the login Retrofit, built with BaseUrlInterceptor (id 4).
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofit_LOGIN_URLProvider;

    private Provider<AuthAPI> provideLoginApiProvider;

    /**
     * Second client, for the panel Retrofit, built with BaseURLInterceptorSBP (id 7).
     */
    private Provider<OkHttpClient> provideOkHttpClientSBPPanelProvider;

    private Provider<Retrofit> provideRetrofit_SBP_PANEL_BASE_URLProvider;

    /**
     * A second AuthAPI built on the panel Retrofit; it has the same type as the login API, so
     * swapping the two fields would compile but point calls at the other backend.
     */
    private Provider<AuthAPI> provideSBPPanelApiProvider;

    private Provider<MyCustomRepositoryClass> provideMyCustomRepositoryClassObjProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ImportDataRepository> importDataRepositoryProvider;

    private Provider<LoginValidationRepository> loginValidationRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Assigns every provider field; no provider's get() may be called before this returns.
      initialize(applicationContextModuleParam);

    }

    /**
     * New interceptor on each call; it is called only from case 7, whose result is memoized, so
     * one client holds it.
     */
    private BaseURLInterceptorSBP baseURLInterceptorSBP() {
      return new BaseURLInterceptorSBP(provideLoginSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * New instance per call, but its login API, panel API and login preferences are shared
     * memoized objects.
     */
    private AuthRepositoryInterfaceImpl authRepositoryInterfaceImpl() {
      return new AuthRepositoryInterfaceImpl(provideLoginApiProvider.get(), provideSBPPanelApiProvider.get(), provideLoginSharedPreferencesProvider.get());
    }

    private AuthRepositoryInterface authRepositoryInterface() {
      // Passes the fresh implementation through the module's factory; callers receive it typed as
      // the interface.
      return AppModule_ProvideAuthRepositoryFactory.provideAuthRepository(authRepositoryInterfaceImpl());
    }

    private BaseUrlInterceptor baseUrlInterceptor() {
      // Only case 4 calls this, and that result is memoized, so the login client keeps the
      // interceptor built on first use.
      return new BaseUrlInterceptor(provideLoginSharedPreferencesProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Assignment order differs from the id numbers; this is fine because each SwitchingProvider
      // reads sibling fields only inside get(), after all twelve are set.
      this.provideLoginSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 0));
      this.provideSettingsSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideRetrofit_LOGIN_URLProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideLoginApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthAPI>(singletonCImpl, 2));
      this.provideOkHttpClientSBPPanelProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 7));
      this.provideRetrofit_SBP_PANEL_BASE_URLProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 6));
      this.provideSBPPanelApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthAPI>(singletonCImpl, 5));
      // The repository object (id 9) is built once and shared by the user, import-data and
      // login-validation repositories.
      this.provideMyCustomRepositoryClassObjProvider = DoubleCheck.provider(new SwitchingProvider<MyCustomRepositoryClass>(singletonCImpl, 9));
      this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 8));
      this.importDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImportDataRepository>(singletonCImpl, 10));
      this.loginValidationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginValidationRepository>(singletonCImpl, 11));
    }

    @Override
    public void injectMyCustomApplicationClass(MyCustomApplicationClass myCustomApplicationClass) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always empty, so no value for this setting is contributed from this component.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call; each retained component it builds gets its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder each time; the service must still be supplied before build().
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Builds each root-level object by id; every result is cached by the DoubleCheck wrapper that
     * holds this provider.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // android.content.SharedPreferences 
          // Both preference cases build from the application context taken out of the module
          // stored on the root.
          return (T) AppModule_ProvideLoginSharedPreferencesFactory.provideLoginSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // android.content.SharedPreferences 
          return (T) AppModule_ProvideSettingsSharedPreferencesFactory.provideSettingsSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.rennovo.sonicsmarterstvboxapp.network.AuthAPI 
          // Login API chain: id 2 asks id 3 for Retrofit, which asks id 4 for the client, which
          // builds BaseUrlInterceptor from login prefs and context.
          return (T) AppModule_ProvideLoginApiFactory.provideLoginApi(singletonCImpl.provideRetrofit_LOGIN_URLProvider.get());

          case 3: // retrofit2.Retrofit 
          return (T) AppModule_ProvideRetrofit_LOGIN_URLFactory.provideRetrofit_LOGIN_URL(singletonCImpl.provideOkHttpClientProvider.get());

          case 4: // okhttp3.OkHttpClient 
          // Calls the root's interceptor method directly, so the interceptor itself is not cached
          // apart from this client.
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.baseUrlInterceptor());

          case 5: // com.rennovo.sonicsmarterstvboxapp.network.AuthAPI 
          // Panel chain mirrors the login chain: id 5 needs Retrofit id 6, which needs client id 7
          // with BaseURLInterceptorSBP.
          return (T) AppModule_ProvideSBPPanelApiFactory.provideSBPPanelApi(singletonCImpl.provideRetrofit_SBP_PANEL_BASE_URLProvider.get());

          case 6: // retrofit2.Retrofit 
          return (T) AppModule_ProvideRetrofit_SBP_PANEL_BASE_URLFactory.provideRetrofit_SBP_PANEL_BASE_URL(singletonCImpl.provideOkHttpClientSBPPanelProvider.get());

          case 7: // okhttp3.OkHttpClient 
          return (T) AppModule_ProvideOkHttpClientSBPPanelFactory.provideOkHttpClientSBPPanel(singletonCImpl.baseURLInterceptorSBP());

          case 8: // com.rennovo.sonicsmarterstvboxapp.repository.UserRepository 
          // UserRepository gets the shared repository object, a new auth repository and the
          // application context; once built it is cached and reused by ImportDataRepository.
          return (T) new UserRepository(singletonCImpl.provideMyCustomRepositoryClassObjProvider.get(), singletonCImpl.authRepositoryInterface(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass 
          // Built with no inputs from the graph.
          return (T) AppModule_ProvideMyCustomRepositoryClassObjFactory.provideMyCustomRepositoryClassObj();

          case 10: // com.rennovo.sonicsmarterstvboxapp.repository.ImportDataRepository 
          // Depends on UserRepository (id 8), so requesting it first also builds and caches the
          // user repository.
          return (T) new ImportDataRepository(singletonCImpl.provideMyCustomRepositoryClassObjProvider.get(), singletonCImpl.authRepositoryInterface(), singletonCImpl.userRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.rennovo.sonicsmarterstvboxapp.repository.LoginValidationRepository 
          // Takes five inputs, including both preference stores, which are the same objects the
          // activities and view models receive.
          return (T) new LoginValidationRepository(singletonCImpl.provideMyCustomRepositoryClassObjProvider.get(), singletonCImpl.authRepositoryInterface(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoginSharedPreferencesProvider.get(), singletonCImpl.provideSettingsSharedPreferencesProvider.get());

          // Ids outside 0 to 11 throw AssertionError naming the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
