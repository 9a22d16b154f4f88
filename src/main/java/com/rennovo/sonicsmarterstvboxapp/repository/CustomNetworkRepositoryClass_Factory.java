/*
 * Supplies CustomNetworkRepositoryClass instances to the dagger graph through one shared factory
 * object, which create() returns. Each get() call builds a fresh instance through newInstance(),
 * so no instance is cached or shared.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

import dagger.internal.Factory;

public final class CustomNetworkRepositoryClass_Factory implements Factory<CustomNetworkRepositoryClass> {

    /**
     * Holds the single factory, and the nested class delays creating it until its first use.
     */
    public static final class InstanceHolder {
        private static final CustomNetworkRepositoryClass_Factory INSTANCE = new CustomNetworkRepositoryClass_Factory();

        public static CustomNetworkRepositoryClass_Factory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }

    public static CustomNetworkRepositoryClass_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static CustomNetworkRepositoryClass newInstance() {
        return new CustomNetworkRepositoryClass();
    }

    @Override // javax.inject.Provider
    public CustomNetworkRepositoryClass get() {
        return newInstance();
    }
}
