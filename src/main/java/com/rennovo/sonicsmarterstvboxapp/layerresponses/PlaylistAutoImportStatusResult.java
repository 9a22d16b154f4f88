/*
 * Closed set of three outcomes for a playlist auto-import status check: proceed to import, proceed
 * to dashboard, or no content downloaded. The base constructor is private, so only the nested
 * classes can extend it. Each nested class also has a private constructor and exposes one shared
 * INSTANCE, so callers compare against or switch on these singletons.
 */
package com.rennovo.sonicsmarterstvboxapp.layerresponses;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PlaylistAutoImportStatusResult {
    /**
     * Private, so subclasses can only be declared inside this class, which keeps the set of
     * results fixed at three.
     */
    private PlaylistAutoImportStatusResult() { }

    public static final class ProceedToImport extends PlaylistAutoImportStatusResult {
        @NotNull public static final ProceedToImport INSTANCE = new ProceedToImport();

        private ProceedToImport() { }

        @NotNull
        @Override
        public String toString() {
            return "ProceedToImport";
        }
        @Override
        public int hashCode() {
            // Fixed constant: every ProceedToImport equals every other, so all of them must share
            // one hash code to keep the equals/hashCode contract.
            return 1353896660;
        }
        @Override
        public boolean equals(@Nullable Object another) {
            // The same object returns true at once; otherwise equality goes by type alone, since
            // the class has no fields.
            if (this != another) {
                if (!(another instanceof ProceedToImport)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class ProceedToDashboard extends PlaylistAutoImportStatusResult {
        @NotNull public static final ProceedToDashboard INSTANCE = new ProceedToDashboard();

        private ProceedToDashboard() { }

        @NotNull
        @Override
        public String toString() {
            return "ProceedToDashboard";
        }
        @Override
        public int hashCode() {
            return -941717243;
        }
        @Override
        public boolean equals(@Nullable Object another) {
            // Type-only equality as in ProceedToImport; null fails the instanceof check, so
            // equals(null) returns false.
            if (this != another) {
                if (!(another instanceof ProceedToDashboard)) {
                    return false;
                }
            }
            return true;
        }
    }

    public static final class NoContentDownloadedInPlaylist extends PlaylistAutoImportStatusResult {
        @NotNull public static final NoContentDownloadedInPlaylist INSTANCE = new NoContentDownloadedInPlaylist();

        private NoContentDownloadedInPlaylist() { }

        @NotNull
        @Override
        public String toString() {
            return "NoContentDownloadedInPlaylist";
        }
        @Override
        public int hashCode() {
            // Constant for the same reason as the other two results: equality here depends only on
            // the type.
            return 712203196;
        }
        @Override
        public boolean equals(@Nullable Object another) {
            if (this != another) {
                if (!(another instanceof NoContentDownloadedInPlaylist)) {
                    return false;
                }
            }
            return true;
        }
    }
}
