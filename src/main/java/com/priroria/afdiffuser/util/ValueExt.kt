/*
 * Small conversion helpers: zero-padding, scaling by the system display density, mapping booleans
 * and bytes to byte or hex values, and fetching or formatting string resources through
 * AppContent.instance. The plain functions near the end forward to the extensions under separate
 * JVM names.
 */
package com.priroria.afdiffuser.util

import android.content.res.Resources

import com.priroria.afdiffuser.base.AppContent

/**
 * 0~9时补零
 */
fun Int.attachZero(): String = if (this in 0..9) "0$this" else this.toString()

fun Float.toDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds positive results to the nearest int: 10f at density 2.75
    // gives 27.5 + 0.5 = 28.
    return (this * density + 0.5f).toInt()
}

fun Int.toPx(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return this / density
}

fun Boolean.toSwitch(): Byte = if (this) 0X01 else 0X02

fun Boolean.toEnable(): Byte = if (this) 0X01 else 0X00

/**
 * Masking with 0xFF yields the unsigned value 0..255, so byte -1 becomes 255.
 */
fun Byte.toIntE() = this.toInt() and 0xFF

/**
 * For negative bytes the hex form wraps around 256, so -1 prints as "FF".
 */
fun Byte.toHex(): String = String.format("%02X", this)

fun Int.toByteBig(index: Int): Byte = ByteUtil.bigEndian(this)[index]

fun Int.toResString(): String {
    return AppContent.instance.getString(this)
}

fun Int.toFormatString(vararg content: String): String {
    val string = AppContent.instance.getString(this)
    return String.format(string, *content)
}

// Plain-function forms; renamed on the JVM where they would clash with the extensions.
@JvmName("resString") fun toResString(id: Int): String = id.toResString()

@JvmName("formatString") fun toFormatString(id: Int, vararg content: String): String = id.toFormatString(*content)

@JvmName("zeroAttached") fun attachZero(n: Int): String = n.attachZero()

fun Int.isRange(min: Int, max: Int): Boolean {
    return this in min..max
}
