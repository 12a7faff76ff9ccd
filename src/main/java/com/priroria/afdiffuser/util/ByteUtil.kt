package com.priroria.afdiffuser.util

/**
 * Byte conversions and checksums of the diffuser's protocol.
 */
object ByteUtil {

    /** The 4 bytes of value, most significant first. */
    fun bigEndian(value: Int): ByteArray = byteArrayOf(
        (value shr 24).toByte(), (value shr 16).toByte(), (value shr 8).toByte(), value.toByte()
    )

    /** Reads the first 4 bytes of data, most significant first, each byte unsigned. */
    fun bigEndian(data: ByteArray): Int =
        (data[0].toIntE() shl 24) or (data[1].toIntE() shl 16) or (data[2].toIntE() shl 8) or data[3].toIntE()

    /** Low byte of the sum of the bytes read unsigned: the check of a handshake challenge. */
    fun getVerify(data: ByteArray): Byte = data.fold(0) { sum, b -> sum + b.toIntE() }.toByte()

    /** The check of a reply without its first (code) byte. */
    fun responseVerify(data: ByteArray): Byte = getVerify(data.copyOfRange(minOf(1, data.size), data.size))
}
