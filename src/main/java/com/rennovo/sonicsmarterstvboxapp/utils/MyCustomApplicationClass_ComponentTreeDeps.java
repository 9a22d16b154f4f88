/*
 * Final class with no fields or methods; it carries only its name.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

public final class MyCustomApplicationClass_ComponentTreeDeps {
}
