/*
 * Base application class that sets up a Hilt singleton component and injects the application when
 * it is created. The component manager holds a supplier that builds the component with an
 * application context module bound to this instance; generatedComponent returns the manager's
 * component. hiltInternalInject casts that component to the generated injector and injects this
 * object as a MyCustomApplicationClass.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyCustomApplicationClass extends Application implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return DaggerMyCustomApplicationClass_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_MyCustomApplicationClass.this)).build();
                }
            });

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    /**
     * Flag that ensures injection happens only once, even if hiltInternalInject is called again.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManagerInternal() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public void hiltInternalInject() {
        if (!injected) {
            // The flag is set before injecting, so a repeat call returns at once; the cast
            // requires this object to be a MyCustomApplicationClass.
            injected = true;
            ((MyCustomApplicationClass_GeneratedInjector) generatedComponent())
                    .injectMyCustomApplicationClass((MyCustomApplicationClass) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before any subclass
        // code that follows its own call to super.onCreate.
        hiltInternalInject();
        super.onCreate();
    }
}
