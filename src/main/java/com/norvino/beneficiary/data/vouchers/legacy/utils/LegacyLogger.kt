/*
 * A thin wrapper on android.util.Log that forwards debug, warning and error to Log.d, Log.w and
 * Log.e with the given tag.
 */
package com.norvino.beneficiary.data.vouchers.legacy.utils

import android.util.Log

/** Writes to the Android log. */
object LegacyLogger {

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun warning(tag: String, message: String, t: Throwable) {
        Log.w(tag, message, t)
    }

    fun error(tag: String, message: String, t: Throwable) {
        Log.e(tag, message, t)
    }
}
