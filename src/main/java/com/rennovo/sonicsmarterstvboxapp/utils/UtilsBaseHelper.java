/*
 * Abstract base class with no members; subclasses inherit only the type from it.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

public abstract class UtilsBaseHelper {
}
