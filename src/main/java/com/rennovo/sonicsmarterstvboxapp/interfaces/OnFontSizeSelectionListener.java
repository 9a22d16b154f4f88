/*
 * Receives the chosen font size as a non-null String rather than a number.
 */
package com.rennovo.sonicsmarterstvboxapp.interfaces;

import org.jetbrains.annotations.NotNull;

public interface OnFontSizeSelectionListener {
    void onSelectedFontSize(@NotNull String fontSize);
}
