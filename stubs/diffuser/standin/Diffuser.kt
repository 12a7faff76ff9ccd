package standin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import com.priroria.afdiffuser.message.CHAR_ID
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.Random
import java.util.UUID

/**
 * Stand-in for the aroma diffuser, a device that no machine here has. It plays the device through
 * Robolectric's Bluetooth shadows: it advertises under its name, takes the GATT connection that
 * connectGatt makes (service, notify and write channels of CHAR_ID), answers the handshake, keeps
 * its own state laid out as the reports that it sends, answers each request from that state and
 * applies each setting. Everything the app writes is kept in [received]; reports reach the app
 * through its own BluetoothGattCallback on the main looper.
 */
class Diffuser(var name: String = "AF-Diffuser", address: String = "00:11:22:33:44:55") {
    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)
    /** When false the diffuser takes no connection, so a connect gets no answer. */
    var answers = true
    /** When true the handshake reply carries a wrong check byte. */
    var wrongCheck = false
    var password = "1234"
    var testMode = false
    /** The last time the app synced: year, month, day, hour, minute, second, weekday. */
    var time: ByteArray? = null
    val received = mutableListOf<ByteArray>()

    // State, laid out as the reports: home 0x02, option 0x12, config 0x11, recycle range 0x09.
    var home = bytes(0x02, 0, 0, 2, 8, 0, 22, 0, 0, 30, 0, 120)
    var option = bytes(0x12, 3, 1, 1, 2)
    var config = bytes(0x11, 4, 2, 1, 4, 1, 1, 1)
    var range = bytes(0x09, 5, 0, 5, 1, 44, 5, 0, 5, 3, 132)
    /** Running spaces by slot, each laid out as its 0x04 report; null is an empty slot. */
    val spaces = arrayOfNulls<ByteArray>(config[4].toInt())
    private val factory = listOf(home.copyOf(), option.copyOf())
    private val firstSpace = bytes(0x04, 0, 1, 8, 0, 22, 0, 0, 30, 0, 120, 1, 1, 1, 1, 1, 0, 0)

    private val main = Handler(Looper.getMainLooper())
    private val service = BluetoothGattService(CHAR_ID.UUID_BLE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val notify = BluetoothGattCharacteristic(CHAR_ID.UUID_NOTIFY_CHANNEL,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private var expected: Byte = 0
    private var verified = false

    init {
        spaces[0] = firstSpace
        notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(CHAR_ID.UUID_WRITE_CHANNEL,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { connected -> if (answers) accept(connected) }
    }

    /** Turns Bluetooth on and advertises, so that a scan finds this diffuser. */
    fun advertise() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0L))
    }

    /** The diffuser drops the link. */
    fun dropLink() {
        main.post { gatt?.let { shadowOf(it).notifyDisconnection(device.address) } }
    }

    /** Sends the report [code] from the diffuser's state (0x04: one report a running space). */
    fun report(code: Int) {
        when (code) {
            0x02 -> send(home)
            0x04 -> spaces.filterNotNull().forEach { send(it) }
            0x09 -> send(range)
            0x10 -> send(bytes(0x10) + password.toByteArray())
            0x11 -> send(config)
            0x12 -> send(option)
        }
    }

    private fun accept(connected: BluetoothGatt) {
        gatt = connected
        verified = false
        val shadow = shadowOf(connected)
        shadow.addDiscoverableService(service)
        shadow.allowCharacteristicNotification(notify)
        app = shadow.gattCallback
        shadow.gattCallback = Link(shadow.gattCallback)
        main.post { shadow.notifyConnection(device.address) }
    }

    private fun receive(data: ByteArray) {
        received.add(data)
        val code = data[0].toInt() and 0xFF
        if (code == 0x07) return handshake(data)
        if (code == 0x08) {
            verified = data.size > 4 && data[4] == expected
            if (!verified) dropLink()
            return
        }
        if (!verified) return
        if (data.size == 1 && code != 0x05 && code != 0x06 && code != 0x0A) return report(code)
        when (code) {
            0x01 -> time = data.copyOfRange(1, data.size)
            0x03 -> {
                name = String(data, 1, data.size - 1)
                shadowOf(device).setName(name)
            }
            0x04 -> spaces[data[1].toInt()] = if (data[2].toInt() == 0) null else data.copyOf()
            0x05 -> {
                home = factory[0].copyOf()
                option = factory[1].copyOf()
                spaces.fill(null)
                spaces[0] = firstSpace
            }
            0x06 -> option[1] = config[1]
            0x0A -> testMode = true
            0x10 -> password = String(data, 1, data.size - 1)
            0x12 -> option = data.copyOf()
        }
    }

    /** Answers the app's challenge with its check at byte 4 and keeps the check of its own reply. */
    private fun handshake(data: ByteArray) {
        val reply = ByteArray(7).also { Random().nextBytes(it) }
        reply[0] = 0x07
        reply[4] = (check(data) + if (wrongCheck) 1 else 0).toByte()
        expected = check(reply).toByte()
        send(reply)
    }

    /** The low byte of the sum of a message's bytes after its code. */
    private fun check(data: ByteArray) = data.drop(1).sumOf { it.toInt() and 0xFF }

    private fun send(data: ByteArray) {
        main.post {
            val target = gatt ?: return@post
            notify.value = data.copyOf()
            app?.onCharacteristicChanged(target, notify)
        }
    }

    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    /** Hands the stack's callbacks on to the app's, and what the app writes to the diffuser. */
    private inner class Link(private val to: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            to.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = to.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) =
            to.onDescriptorWrite(gatt, descriptor, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val data = characteristic.value.copyOf()
            to.onCharacteristicWrite(gatt, characteristic, status)
            main.post { receive(data) }
        }
    }
}
