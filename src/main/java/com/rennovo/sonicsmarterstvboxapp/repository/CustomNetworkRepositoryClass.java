/*
 * Declares a final class with no fields or methods, so its instances hold no state.
 */
package com.rennovo.sonicsmarterstvboxapp.repository;

public final class CustomNetworkRepositoryClass {
}
