package com.priroria.afdiffuser.util

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.priroria.afdiffuser.R

/**
 * Each call builds and shows a new dialog; the returned AlertDialog lets the caller dismiss it.
 */
object DialogUtils {

    /** Shows the "Bluetooth disconnected" notice with a single confirm button; it cannot be cancelled. */
    fun showKnowDialog(context: Context, listener: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.tips)
            .setMessage(R.string.bt_disconnected)
            .setPositiveButton(R.string.confirm, listener)
            .setCancelable(false)
            .show()
}
