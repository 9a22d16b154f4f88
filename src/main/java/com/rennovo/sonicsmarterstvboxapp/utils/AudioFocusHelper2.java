/*
 * Returns a new AudioFocusRequest.Builder seeded with the given focus gain value; callers still
 * set options and build it.
 */
package com.rennovo.sonicsmarterstvboxapp.utils;

import android.media.AudioFocusRequest;

public abstract class AudioFocusHelper2 {

    public static AudioFocusRequest.Builder createFocusRequestBuilder(int audioFocus) {
        return new AudioFocusRequest.Builder(audioFocus);
    }
}
