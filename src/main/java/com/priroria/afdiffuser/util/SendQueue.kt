package com.priroria.afdiffuser.util

import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.message.CHAR_ID

import java.util.LinkedList

/**
 * Writes commands one at a time: the next one goes out only after the previous write is
 * confirmed (notifySend from onCharacteristicWrite).
 */
object SendQueue {
    /**
     * Guarded by this object's monitor, together with sending; only the write itself runs outside
     * the lock.
     */
    private val queue = LinkedList<ByteArray>()
    private var sending = false

    /** Queues data and writes it at once when no write is in flight. */
    fun add(data: ByteArray) {
        synchronized(this) { queue.add(data) }
        sendNext()
    }

    /** The write in flight is done: write the next one. */
    fun notifySend() {
        synchronized(this) { sending = false }
        sendNext()
    }

    /** Drops everything queued, e.g. when the link changes. */
    fun reset() {
        synchronized(this) {
            queue.clear()
            sending = false
        }
    }

    private fun sendNext() {
        // The flag is set before writing, because the write may confirm (and so call notifySend)
        // before writeCharacteristic returns.
        val data = synchronized(this) {
            if (sending) return
            val next = queue.poll() ?: return
            sending = true
            next
        }
        // Written outside the lock, so a slow write does not hold up add and notifySend on other
        // threads.
        AppContent.instance.sccCommunication.writeCharacteristic(CHAR_ID.UUID_WRITE_CHANNEL, data)
    }
}
