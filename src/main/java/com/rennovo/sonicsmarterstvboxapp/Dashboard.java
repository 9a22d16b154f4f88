/*
 * An empty final class with no members, so it holds no state.
 */
package com.rennovo.sonicsmarterstvboxapp;

public final class Dashboard {
}
