/*
 * Supplies MyCustomRepositoryClass, which needs no dependencies, so one factory instance is shared
 * through a holder class while each get() still builds a new repository object.
 */
package com.rennovo.sonicsmarterstvboxapp.di;

import com.rennovo.sonicsmarterstvboxapp.repository.MyCustomRepositoryClass;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMyCustomRepositoryClassObjFactory implements Factory<MyCustomRepositoryClass> {

  @Override
  public MyCustomRepositoryClass get() {
    return provideMyCustomRepositoryClassObj();
  }

  public static AppModule_ProvideMyCustomRepositoryClassObjFactory create() {
    return InstanceHolder.getInstance();
  }

  public static MyCustomRepositoryClass provideMyCustomRepositoryClassObj() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMyCustomRepositoryClassObj());
  }

  /**
   * The JVM initialises this holder class on first use of getInstance, so the shared factory is
   * created once, lazily, without explicit locking.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideMyCustomRepositoryClassObjFactory INSTANCE =
        new AppModule_ProvideMyCustomRepositoryClassObjFactory();

    public static AppModule_ProvideMyCustomRepositoryClassObjFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
