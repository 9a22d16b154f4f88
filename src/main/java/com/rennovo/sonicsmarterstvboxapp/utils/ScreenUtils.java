/*
 * Declares an abstract class with no members; nothing can instantiate it directly.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

public abstract class ScreenUtils {
}
