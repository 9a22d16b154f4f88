/*
 * Hands MyCustomRepositoryClass objects to dagger: create() always returns the one lazily held
 * factory, and every get() call constructs a new instance that takes no arguments.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

import dagger.internal.Factory;

public final class MyCustomRepositoryClass_Factory implements Factory<MyCustomRepositoryClass> {

    public static final class InstanceHolder {
        private static final MyCustomRepositoryClass_Factory INSTANCE = new MyCustomRepositoryClass_Factory();

        public static MyCustomRepositoryClass_Factory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static MyCustomRepositoryClass_Factory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * A static entry point, so generated code can build the class without going through the
     * factory.
     */
    public static MyCustomRepositoryClass newInstance() {
        return new MyCustomRepositoryClass();
    }

    @Override // javax.inject.Provider
    public MyCustomRepositoryClass get() {
        return newInstance();
    }
}
