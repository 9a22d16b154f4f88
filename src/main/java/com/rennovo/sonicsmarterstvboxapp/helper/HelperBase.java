/*
 * Declares an empty abstract base class with no members.
 */
package com.rennovo.sonicsmarterstvboxapp.helper;

public abstract class HelperBase {
}
