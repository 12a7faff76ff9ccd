/*
 * Holds app-wide device state as plain mutable fields: the connected Bluetooth device and its
 * name, WorkMode entries, current switch, running, stop, water, fan and error values, step sizes
 * with ranges, and capability flags.
 */
package com.priroria.afdiffuser.constant

import android.bluetooth.BluetoothDevice

import com.priroria.afdiffuser.bean.WorkMode

class GlobalData {
    var clock = false
    var deviceName: String? = null
    var connectedDevice: BluetoothDevice? = null
    var index = -1
    val modeList = mutableListOf<WorkMode>()
    var switchState = false
    var running = 0
    var stop = 0
    var water = 3
    var fan = 0
    var cycleState = 0
    var errorCode = 0
    var startHour = 0
    var startMin = 0
    var endHour = 0
    var endMin = 0

    /**
     * Cycle values default to steps of 5 between 5 and 300; stop values use steps of 5 between 5
     * and 900.
     */
    var step: Int = 5
    var cycleRangeLow: Int = 5
    var cycleRangeHigh: Int = 300
    var stopStep: Int = 5
    var stopRangeLow: Int = 5
    var stopRangeHigh: Int = 900
    var password: String = ""

    var waterTopGear : Int = 3//最大挡位
    var fanTopGear : Int = 2//风量最大挡位

    var isHasClose : Boolean = true//是否有合盖功能

    var maxCountSpace : Int = 4

    var isHasLock : Boolean = true//是否有锁功能
    var isHasReset : Boolean = true//是否有手动复位
    var isHasWaterReset : Boolean = true//是否有系统复位




    /**
     * Clears only modeList; all other fields keep their values.
     */
    fun reset() {
        modeList.clear()
    }

}
