package com.priroria.afdiffuser.util

import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.bean.WorkMode

import java.util.Calendar

/**
 * Commands to the diffuser. A request sends the code of the report it wants; a setting sends
 * that code followed by the fields of the report it changes.
 */
object CommandUtil {
    private const val SYNC_TIME: Byte = 0x01
    private const val HOME_DATA: Byte = 0x02
    private const val BT_NAME: Byte = 0x03
    private const val RUNNING_SPACE: Byte = 0x04
    private const val RESET: Byte = 0x05
    private const val WATER_RESET: Byte = 0x06
    private const val RECYCLE_RANGE: Byte = 0x09
    private const val TEST_MODE: Byte = 0x0A
    private const val PASSWORD: Byte = 0x10
    private const val CONFIG: Byte = 0x11
    private const val OPTION: Byte = 0x12

    /**
     * Frames go to SendQueue, not straight to the device.
     */
    fun send(data: ByteArray) = SendQueue.add(data)

    fun getHomeData() = send(byteArrayOf(HOME_DATA))

    fun getRunningSpace() = send(byteArrayOf(RUNNING_SPACE))

    fun getRecycleRange() = send(byteArrayOf(RECYCLE_RANGE))

    fun getPassWord() = send(byteArrayOf(PASSWORD))

    fun getConfig() = send(byteArrayOf(CONFIG))

    fun getOption() = send(byteArrayOf(OPTION))

    /** Water gear, fan gear, working status and device lock, as in the 0x12 report. */
    fun setOption() = AppContent.instance.dataCtrl.let {
        // toByte keeps the low 8 bits, so a gear of 300 would go out as 44.
        send(byteArrayOf(OPTION, it.water.toByte(), it.fan.toByte(), it.switchState.toEnable(), it.clock.toSwitch()))
    }

    /** One running space in the layout of the 0x04 report (18 bytes). */
    fun setRunningSpace(index: Int, mode: WorkMode) = send(
        byteArrayOf(
            RUNNING_SPACE, index.toByte(), mode.state.toByte(),
            mode.startHour.toByte(), mode.startMin.toByte(), mode.endHour.toByte(), mode.endMin.toByte(),
            mode.running.toByteBig(2), mode.running.toByteBig(3), mode.stop.toByteBig(2), mode.stop.toByteBig(3)
        ) + ByteArray(7) { mode.weeks[it].toEnable() }
    )

    /**
     * The password is sent as UTF-8 with no length byte, so its byte count is the frame length
     * minus the code. Non-ASCII characters take 2 to 4 bytes.
     */
    fun setPassWord(pw: String) = send(byteArrayOf(PASSWORD) + pw.toByteArray(Charsets.UTF_8))

    /**
     * Same layout as the password: the code, then the name's UTF-8 bytes.
     */
    fun setBTName(name: String) = send(byteArrayOf(BT_NAME) + name.toByteArray(Charsets.UTF_8))

    fun setReset() = send(byteArrayOf(RESET))

    fun setWaterReset() = send(byteArrayOf(WATER_RESET))

    fun setTestMode() = send(byteArrayOf(TEST_MODE))

    /** Year (2 bytes), month 1-12, day, hour, minute, second, weekday (0 = Sunday). */
    fun syncSystemTime() = Calendar.getInstance().let {
        val year = it[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so month index 2 goes out as 3. DAY_OF_WEEK is 1 for
        // Sunday, so subtracting 1 gives 0-6.
        send(
            byteArrayOf(
                SYNC_TIME, year.toByteBig(2), year.toByteBig(3), (it[Calendar.MONTH] + 1).toByte(),
                it[Calendar.DAY_OF_MONTH].toByte(), it[Calendar.HOUR_OF_DAY].toByte(), it[Calendar.MINUTE].toByte(),
                it[Calendar.SECOND].toByte(), (it[Calendar.DAY_OF_WEEK] - 1).toByte()
            )
        )
    }
}
