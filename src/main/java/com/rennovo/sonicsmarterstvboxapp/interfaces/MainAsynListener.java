/*
 * Generic result listener: onPostSuccess gets the typed bean, the request code and a flag, while
 * onPostError gets only the request code.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

public interface MainAsynListener<T> {

    void onPostSuccess(T bean, int requestCode, boolean disguise);

    void onPostError(int requestCode);

}
