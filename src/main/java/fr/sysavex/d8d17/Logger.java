/*
 * Writes error messages to the Android log under one fixed tag.
 */
package fr.sysavex.d8d17;

import android.util.Log;

public final class Logger {

    private static final String TAG = "d8d17";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
