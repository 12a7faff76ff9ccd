package com.priroria.afdiffuser.util

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarUtil {

    /** Dark status bar icons when dark is true, light ones otherwise (API 23+). */
    fun darkMode(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        // Other flags already on the decor view are kept; only the light-status-bar bit changes.
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
