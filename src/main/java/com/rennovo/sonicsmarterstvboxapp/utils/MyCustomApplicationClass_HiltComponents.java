/*
 * Defines a tree of dependency-injection scopes that runs from the application down to single
 * views. SingletonC is the root and hands out builders for ActivityRetainedC and ServiceC.
 * ActivityRetainedC hands out ActivityC builders, ActivityC hands out FragmentC, ViewC and
 * ViewModelC builders, and FragmentC hands out ViewWithFragmentC builders. Each child is made
 * through its nested Builder: pass in the Android object or state it wraps, then call build(). The
 * BuilderModule interfaces at the end pair each nested Builder with the library builder type that
 * its parent returns.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.rennovo.sonicsmarterstvboxapp.activity.ImportDataActivity_GeneratedInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.LoginActivity_GeneratedInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.MultiUserActivity_GeneratedInjector;
import com.rennovo.sonicsmarterstvboxapp.activity.SplashActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class MyCustomApplicationClass_HiltComponents {
  /**
   * Private so the class serves only as a namespace for the nested scope types and is never
   * instantiated.
   */
  private MyCustomApplicationClass_HiltComponents() {
  }

  /**
   * Root scope; it also implements the application injector, so the application instance is filled
   * from this component.
   */
  public abstract static class SingletonC implements MyCustomApplicationClass_GeneratedInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Services branch off the root directly rather than through the activity-retained scope.
     */
    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Sits between the root and ActivityC; one instance outlives rotations of the same activity.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * Call savedStateHandleHolder first, then build(); the setter returns a builder so the calls
     * chain.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

      @Override
      ActivityRetainedComponent build();
    }
  }

  /**
   * Implements the injectors of four activities, so this one activity scope type can inject any of
   * ImportDataActivity, LoginActivity, MultiUserActivity and SplashActivity.
   */
  public abstract static class ActivityC implements ImportDataActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MultiUserActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    /**
     * Keys of the ViewModels this scope can create; the default factories use them to tell
     * injected ViewModels from plain ones.
     */
    public abstract Set getViewModelKeys();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * activity(...) binds the Activity into the new scope and must come before build().
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * HiltViewModelFactory looks up a requested ViewModel in these maps; the assisted map serves
   * ViewModels built with extra runtime arguments.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Set both savedStateHandle and viewModelLifecycle before build(), which gives each ViewModel
     * its own handle and lifecycle.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

      @Override
      ViewModelComponent build();
    }
  }

  /**
   * Declares only a builder: service(...) takes the Service, then build() creates the scope.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponentBuilder service(Service service);

      ServiceComponent build();
    }
  }

  /**
   * Child of ActivityC; it declares its own getHiltInternalFactoryFactory so fragments get
   * ViewModel factories from their own scope.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent {
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponentBuilder fragment(Fragment fragment);

      FragmentComponent build();
    }
  }

  /**
   * Views attached directly to an activity use this scope, which is made from ActivityC.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponentBuilder view(View view);

      ViewComponent build();
    }
  }

  /**
   * Views inside a fragment use this scope, which is made from FragmentC, so they can reach
   * fragment bindings.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponentBuilder view(View view);

      ViewWithFragmentComponent build();
    }
  }

  /**
   * Each bind method takes a nested Builder and returns the library builder type, linking the two
   * so a parent that asks for the library type gets that Builder.
   */
  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
