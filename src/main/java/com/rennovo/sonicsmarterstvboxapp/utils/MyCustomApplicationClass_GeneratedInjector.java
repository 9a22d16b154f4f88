/*
 * One-method interface taking the application instance; SingletonC below implements it, so the
 * root scope can inject that object.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

public interface MyCustomApplicationClass_GeneratedInjector {
  void injectMyCustomApplicationClass(MyCustomApplicationClass myCustomApplicationClass);
}
