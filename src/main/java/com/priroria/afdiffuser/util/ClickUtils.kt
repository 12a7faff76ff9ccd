package com.priroria.afdiffuser.util

import android.os.SystemClock
import android.view.View

/**
 * Debounced clicks with one gate for all views: after a click is handed on, clicks on any
 * debounced view are dropped for its duration.
 */
object ClickUtils {
    private const val DEFAULT_DURATION = 500L

    /** Time (elapsedRealtime) from which the next click is allowed. */
    private var nextAllowed = 0L

    fun applyGlobalDebouncing(view: View, listener: View.OnClickListener) =
        applyGlobalDebouncing(view, DEFAULT_DURATION, listener)

    fun applyGlobalDebouncing(view: View, duration: Long, listener: View.OnClickListener) {
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            // There is one gate for all views: a click anywhere within duration of the last
            // accepted one is dropped. elapsedRealtime ignores wall-clock changes.
            if (now >= nextAllowed) {
                nextAllowed = now + duration
                listener.onClick(v)
            }
        }
    }
}
