/*
 * Holds one static method whose empty body makes any call to it have no effect.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

public abstract class NoOpHelper {

    // Intentionally empty.
    public static void noOp(){}
}
