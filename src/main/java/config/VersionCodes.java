/*
 * Holds one shared list built by Collections.emptyList, which is immutable. Adding to it throws
 * UnsupportedOperationException, and contains always returns false.
 */
package config;

import java.util.Collections;
import java.util.List;

/**
 * Version codes of the app (written from its caller, the home screen's start-up): a stored
 * version code listed in skipWhatsNew is moved to the current one without the what's-new dialog.
 * The tree names no such version, so the list is empty.
 */
public final class VersionCodes {
    public static final List<Integer> skipWhatsNew = Collections.emptyList();

    private VersionCodes() {
    }
}
