// Stand-in for SafeDK's Logger: the wrappers SafeDK writes around startActivity log through it.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {

    public static void d(String msg) {
        Log.d("SafeDK", msg);
    }
}
