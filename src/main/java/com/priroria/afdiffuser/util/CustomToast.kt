/*
 * Shows short toasts from the held context, given either literal text or a string resource id.
 */
package com.priroria.afdiffuser.util

import android.content.Context
import android.widget.Toast

/**
 * Short toasts on the given context.
 */
class CustomToast(private val context: Context) {

    fun show(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    fun show(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
