package com.priroria.afdiffuser.util

/**
 * An empty array gives "", the same as null.
 */
object Hex {

    /** Uppercase hex pairs separated by spaces, e.g. "07 A1 FF"; null gives "". */
    fun byte2HexStr(data: ByteArray?): String = data?.joinToString(" ") { it.toHex() } ?: ""
}
