/*
 * Single no-argument callback signalling that the user check should proceed.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

public interface SplashEventListener {
    void onCheckUserAndProceed();
}
