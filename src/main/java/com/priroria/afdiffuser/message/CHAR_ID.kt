package com.priroria.afdiffuser.message

import java.util.UUID

/**
 * GATT service and characteristics of the diffuser.
 */
object CHAR_ID {
    /**
     * UUID.fromString throws on a malformed string, which would fail this object's initialization
     * on first use.
     */
    val UUID_BLE_SERVICE: UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")

    /** The diffuser reports on this channel (notifications). */
    val UUID_NOTIFY_CHANNEL: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")

    /** The app writes its commands to this channel. */
    val UUID_WRITE_CHANNEL: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
}
