/*
 * Runs a bound Android service that owns one Bluetooth LE GATT client. connect opens it, and the
 * callback object walks it through service discovery, enabling notifications on the notify
 * characteristic, and a random-challenge handshake. Incoming notification frames are parsed by
 * their first byte into fields of the shared AppContent dataCtrl object and its mode list, after
 * which EventBus events tell listeners what to refresh. Outgoing commands go through CommandUtil
 * and SendQueue, and each completed characteristic write releases the queue for the next packet. A
 * five-second timer guards the setup and is cancelled by the descriptor write result or by a
 * disconnect.
 */
package com.priroria.afdiffuser.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.bean.WorkMode
import com.priroria.afdiffuser.message.CHAR_ID
import com.priroria.afdiffuser.message.EventMessage
import com.priroria.afdiffuser.util.ByteUtil
import com.priroria.afdiffuser.util.CommandUtil
import com.priroria.afdiffuser.util.Hex
import com.priroria.afdiffuser.util.SendQueue
import com.priroria.afdiffuser.util.toIntE

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.ArrayList
import java.util.Random
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Clients get this instance through CommBinder and call initialize, connect, writeCharacteristic
 * and disConnectDevice directly on it.
 */
class SCCCommunication : Service() {

    private val mBinder = CommBinder()
    private lateinit var mBluetoothAdapter: BluetoothAdapter
    private lateinit var localBroadcast: LocalBroadcastManager

    /**
     * Current GATT handle; it is null until the first connect and is replaced by each later
     * connect call, and writes and disconnects act on it.
     */
    private var mGatt: BluetoothGatt? = null
    /**
     * Connection timer started by connect; it is disposed when the descriptor write completes, on
     * a disconnected state change, or by disConnectDevice.
     */
    private var timeoutDisposable: Disposable? = null
    /**
     * Checksum of the last random challenge sent by sendVerify; a 0x07 reply must carry the same
     * byte at index 4.
     */
    private var verify: Byte = 0

    override fun onBind(intent: Intent): CommBinder {
        return mBinder
    }

    /**
     * Must run before anything reads mBluetoothAdapter or localBroadcast, because both are
     * lateinit and throw if read while unset.
     */
    fun initialize(context: Context) {
        mBluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        localBroadcast = LocalBroadcastManager.getInstance(context)
    }

    inner class CommBinder : Binder() {
        fun getCommunicationService(): SCCCommunication {
            return this@SCCCommunication
        }
    }

    /**
     * The connection sequence runs through these callbacks in order: connected, then service
     * discovery, then the notification descriptor write, then the handshake challenge, then the
     * 0x07 reply, then EVENT_CONNECTED.
     */
    private val mGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)

            // Every state change, whether connect or disconnect, clears the send queue and the
            // shared device data, so nothing from an earlier session survives.
            SendQueue.reset()
            AppContent.getInstance().dataCtrl.reset()
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    timeoutDisposable?.dispose()
                    // The handle is closed here because disConnectDevice(false) only disconnects
                    // and leaves the closing to this callback.
                    mGatt?.close()
                    AppContent.getInstance().dataCtrl.connectedDevice = null
                    AppContent.getInstance().dataCtrl.deviceName = ""
                    EventBus.getDefault().post(EventMessage("EVENT_DISCONNECTED", "连接断开"))
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            // Only a successful discovery goes on to enable notifications; otherwise nothing
            // happens here and the running timer ends the attempt.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                setNotificationDefault(gatt)
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Log.e("TAG", "数据发送成功: ${characteristic.uuid}-->${Hex.byte2HexStr(characteristic.value)}")
            // Releases the send queue for its next packet whatever the write status was.
            SendQueue.notifySend()
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            super.onCharacteristicChanged(gatt, characteristic)
            handleReceiveData(characteristic)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // Any descriptor write result, success or failure, stops the connection timer.
            timeoutDisposable?.dispose()
            if (status == BluetoothGatt.GATT_SUCCESS) {
                AppContent.getInstance().dataCtrl.connectedDevice = gatt.device
                // The device is recorded as connected before the handshake; a failed 0x07 check
                // clears it again through disConnectDevice.
                AppContent.getInstance().dataCtrl.deviceName = gatt.device.name
                sendVerify()
            } else {
                Log.e("TAG", "打开服务通道失败，连接失败")
                disConnectDevice(true, "打开服务通道失败，连接失败")
            }
        }
    }

    fun connect(device: BluetoothDevice) {
        mGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            device.connectGatt(this, false, mGattCallback, BluetoothDevice.TRANSPORT_LE)
        } else {
            device.connectGatt(this, false, mGattCallback)
        }
        // Give up if the notification descriptor is not written within 5 seconds
        timeoutDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribe({}, {}, {
                // Runs when the timer completes after five seconds, unless it was disposed first.
                Log.e("tag", "连接超时")
                disConnectDevice(true, "连接超时")
            })
    }

    fun disConnectDevice(isSendEvent: Boolean, detail: String = "") {
        // Disconnects first, then stops the timer and clears the shared device fields; the handle
        // is closed and EVENT_DISCONNECTED posted only when isSendEvent is true.
        mGatt?.disconnect()
        timeoutDisposable?.dispose()
        AppContent.getInstance().dataCtrl.connectedDevice = null
        AppContent.getInstance().dataCtrl.deviceName = ""
        if (isSendEvent) {
            mGatt?.close()
            EventBus.getDefault().post(EventMessage("EVENT_DISCONNECTED", detail))
        }
    }

    private fun setNotificationDefault(gatt: BluetoothGatt) {
        // Does nothing if the service or notify characteristic is missing, or if enabling
        // notification locally fails; the connection timer then ends the attempt.
        gatt.getService(CHAR_ID.UUID_BLE_SERVICE)?.let { service ->
            service.getCharacteristic(CHAR_ID.UUID_NOTIFY_CHANNEL)?.let { characteristic ->
                if (gatt.setCharacteristicNotification(characteristic, true)) {
                    // Writes the enable-notification value into every descriptor of the notify
                    // characteristic; each completed write reaches onDescriptorWrite.
                    characteristic.descriptors.forEach { descriptor ->
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        gatt.writeDescriptor(descriptor)
                    }
                }
            }
        }
    }

    /**
     * Writes only to characteristics of UUID_BLE_SERVICE, and nothing is sent before connect has
     * set mGatt; completion arrives in onCharacteristicWrite, which advances SendQueue.
     */
    fun writeCharacteristic(sendUUID: UUID?, data: ByteArray?) {
        mGatt?.let { gatt ->
            val characteristic = gatt.getService(CHAR_ID.UUID_BLE_SERVICE).getCharacteristic(sendUUID)
            if ((characteristic.properties or BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                characteristic.value = data
                gatt.writeCharacteristic(characteristic)
            }
        }
    }


    /**
     * Dispatches on byte 0 as the frame type; most branches first check the length their highest
     * index needs and drop shorter frames, and unknown types are ignored.
     */
    private fun handleReceiveData(characteristic: BluetoothGattCharacteristic) {
        val uuid = characteristic.uuid.toString()
        Log.e("TAG", "通道：${uuid},Value:${String(characteristic.value)},origin:${Hex.byte2HexStr(characteristic.value)}")

        // Empty or null frames are dropped before byte 0 is read.
        if (characteristic.value == null || characteristic.value.isEmpty()) return

        when (characteristic.value[0].toIntE()) {
            0x02 -> {
                // Status frame: bytes 1 to 11 are read, so it needs 12 bytes at minimum.
                if (characteristic.value.size < 12) return
                AppContent.getInstance().dataCtrl.errorCode = characteristic.value[1].toIntE()
                val index = characteristic.value[2].toIntE()
                // A value of 255 in byte 2 means there is no current index and is stored as -1;
                // any other value, such as 3, is stored unchanged.
                AppContent.getInstance().dataCtrl.index = if (index == 255) -1 else index
                AppContent.getInstance().dataCtrl.cycleState = characteristic.value[3].toIntE()
                AppContent.getInstance().dataCtrl.startHour = characteristic.value[4].toIntE()
                AppContent.getInstance().dataCtrl.startMin = characteristic.value[5].toIntE()
                AppContent.getInstance().dataCtrl.endHour = characteristic.value[6].toIntE()
                AppContent.getInstance().dataCtrl.endMin = characteristic.value[7].toIntE()
                // Each two-byte field is padded with two leading zero bytes to fill the four-byte
                // array that ByteUtil.bigEndian takes; bytes 8 and 9 give running, and bytes 10
                // and 11 give stop.
                AppContent.getInstance().dataCtrl.running = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[8], characteristic.value[9]))
                AppContent.getInstance().dataCtrl.stop = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[10], characteristic.value[11]))
                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_HOME_TOP"))
            }
            0x04 -> {
                // Mode frame: bytes 1 to 17 are read, so it needs 18 bytes at minimum.
                if (characteristic.value.size < 18) return
                val index = characteristic.value[1].toIntE()
                // Matches on the mode index in byte 1. If several entries share that index, the
                // last one is updated; an unknown index appends a new WorkMode, so a repeated
                // frame updates an entry rather than adding a duplicate.
                var mode = AppContent.getInstance().dataCtrl.modeList.findLast { it.index == index }
                if (null == mode) {
                    mode = WorkMode()
                    AppContent.getInstance().dataCtrl.modeList.add(mode)
                }
                mode.index = characteristic.value[1].toIntE()
                mode.state = characteristic.value[2].toIntE()
                mode.startHour = characteristic.value[3].toIntE()
                mode.startMin = characteristic.value[4].toIntE()
                mode.endHour = characteristic.value[5].toIntE()
                mode.endMin = characteristic.value[6].toIntE()
                mode.running = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[7], characteristic.value[8]))
                mode.stop = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[9], characteristic.value[10]))

                // Bytes 11 to 17 fill weeks[0] to weeks[6]; only a value of exactly 1 sets a day,
                // and any other value clears it.
                mode.weeks[0] = characteristic.value[11].toIntE() == 1
                mode.weeks[1] = characteristic.value[12].toIntE() == 1
                mode.weeks[2] = characteristic.value[13].toIntE() == 1
                mode.weeks[3] = characteristic.value[14].toIntE() == 1
                mode.weeks[4] = characteristic.value[15].toIntE() == 1
                mode.weeks[5] = characteristic.value[16].toIntE() == 1
                mode.weeks[6] = characteristic.value[17].toIntE() == 1

                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_MODE_LIST"))
            }
            0x07 -> {
                // Handshake reply must carry the checksum of our random challenge at byte 4
                if (characteristic.value.size > 4 && characteristic.value[4] == verify) {
                    // Passes the whole reply so responseVerify can derive its answer byte from it;
                    // EVENT_CONNECTED is posted only after responseVerify returns.
                    responseVerify(characteristic.value)
                    EventBus.getDefault().post(EventMessage("EVENT_CONNECTED", "连接成功"))
                } else {
                    // A reply of four bytes or fewer, or one with a wrong byte 4, ends the
                    // connection and closes the handle.
                    disConnectDevice(true, "连接断开，握手校验失败")
                }
            }
            0x09 -> {
                // Range frame: bytes 1 to 10 are read, so it needs 11 bytes at minimum; this
                // branch posts no event.
                if (characteristic.value.size < 11) return
                AppContent.getInstance().dataCtrl.step = characteristic.value[1].toIntE()
                AppContent.getInstance().dataCtrl.cycleRangeLow = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[2], characteristic.value[3]))
                AppContent.getInstance().dataCtrl.cycleRangeHigh = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[4], characteristic.value[5]))
                AppContent.getInstance().dataCtrl.stopStep = characteristic.value[6].toIntE()
                AppContent.getInstance().dataCtrl.stopRangeLow = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[7], characteristic.value[8]))
                AppContent.getInstance().dataCtrl.stopRangeHigh = ByteUtil.bigEndian(byteArrayOf(0, 0, characteristic.value[9], characteristic.value[10]))
            }
            0x10 -> {
                // Every byte after the type byte is decoded as UTF-8 text; a one-byte frame yields
                // an empty password.
                AppContent.getInstance().dataCtrl.password = String(characteristic.value.toList().subList(1, characteristic.value.size).toByteArray())
                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_PASSWORD"))
            }
            0x11 -> {
                // Capability frame: bytes 1 to 7 are read, so it needs 8 bytes at minimum; each
                // flag is true for any nonzero byte, and no event is posted.
                if (characteristic.value.size < 8) return
                AppContent.getInstance().dataCtrl.waterTopGear = characteristic.value[1].toIntE()
                AppContent.getInstance().dataCtrl.fanTopGear = characteristic.value[2].toIntE()
                AppContent.getInstance().dataCtrl.isHasClose = characteristic.value[3].toIntE() != 0
                AppContent.getInstance().dataCtrl.maxCountSpace = characteristic.value[4].toIntE()
                AppContent.getInstance().dataCtrl.isHasLock = characteristic.value[5].toIntE() != 0
                AppContent.getInstance().dataCtrl.isHasReset = characteristic.value[6].toIntE() != 0
                AppContent.getInstance().dataCtrl.isHasWaterReset = characteristic.value[7].toIntE() != 0
            }
            0x12 -> {
                // Live-state frame: bytes 1 to 4 are read, so it needs 5 bytes at minimum;
                // switchState accepts any nonzero byte, but clock needs exactly 1.
                if (characteristic.value.size < 5) return
                AppContent.getInstance().dataCtrl.water = characteristic.value[1].toIntE()
                AppContent.getInstance().dataCtrl.fan = characteristic.value[2].toIntE()
                AppContent.getInstance().dataCtrl.switchState = characteristic.value[3].toIntE() != 0
                AppContent.getInstance().dataCtrl.clock = characteristic.value[4].toIntE() == 1
                EventBus.getDefault().post(EventMessage("EVENT_REFRESH_HOME_BOTTOM"))
            }
        }
    }

    /**
     * Builds a 7-byte challenge of 0x07 followed by 6 random bytes; verify holds the checksum of
     * the 6 random bytes only, not of the type byte.
     */
    private fun sendVerify() {
        val list = ArrayList<Byte>()
        list.add(0x07.toByte())
        ByteArray(6).apply {
            Random().nextBytes(this)
            verify = ByteUtil.getVerify(this)
            list.addAll(this.toTypedArray())
        }
        // Sent from onDescriptorWrite each time a descriptor write succeeds.
        CommandUtil.send(list.toByteArray())
    }

    /**
     * Builds a 7-byte answer of 0x08 plus 6 random bytes, then overwrites index 4, the fourth
     * random byte, with ByteUtil.responseVerify of the device's reply.
     */
    private fun responseVerify(data: ByteArray) {
        val list = ArrayList<Byte>()
        list.add(0x08.toByte())
        ByteArray(6).apply {
            Random().nextBytes(this)
            list.addAll(this.toTypedArray())
        }
        list[4] = ByteUtil.responseVerify(data)
        CommandUtil.send(list.toByteArray())
        // The password request follows the answer within the same call.
        CommandUtil.getPassWord()
    }
}
