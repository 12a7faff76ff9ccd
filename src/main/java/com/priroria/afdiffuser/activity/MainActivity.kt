/*
 * Home screen for a connected device: it shows the shared state in AppContent's dataCtrl and turns
 * user actions into CommandUtil calls. Each control follows the same path: it writes the new value
 * into dataCtrl, redraws everything through refreshHomeData, then calls CommandUtil. Device
 * updates come in through handleMessage, which also ends in refreshHomeData. A one-second RxJava
 * timer keeps the weekday and clock labels current until onDestroy disposes it. The fan checkbox,
 * the fan dialog and device refreshes share tempFan.
 */
package com.priroria.afdiffuser.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.base.BaseActivity
import com.priroria.afdiffuser.databinding.ActivityMainBinding
import com.priroria.afdiffuser.dialog.FanDialog
import com.priroria.afdiffuser.dialog.ModifyPWDialog
import com.priroria.afdiffuser.dialog.ResetDialog
import com.priroria.afdiffuser.message.EventMessage
import com.priroria.afdiffuser.util.ClickUtils
import com.priroria.afdiffuser.util.CommandUtil
import com.priroria.afdiffuser.util.DialogUtils
import com.priroria.afdiffuser.util.StatusBarUtil
import com.priroria.afdiffuser.util.attachZero
import com.priroria.afdiffuser.util.toFormatString
import com.priroria.afdiffuser.util.toResString
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Gear the fan checkbox turns back on. It starts at 1, so checking the box before any device
     * report or dialog pick selects gear 1.
     */
    var tempFan = 1
    private lateinit var modifyPWDialog: ModifyPWDialog
    private lateinit var resetDialog: ResetDialog
    private lateinit var fanDialog: FanDialog
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, false)
        initView()
        // Observable.interval first emits one second after subscribing, so the weekday and clock
        // labels keep their layout text until the first tick. It ticks on RxJava's computation
        // scheduler, and observeOn moves each tick to the main thread before the views are
        // touched.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                refreshRealTime()
            }, {
                it.printStackTrace()
            })
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun handleMessage(message: EventMessage) {
        when (message.action) {
            "EVENT_REFRESH_HOME_TOP",
            "EVENT_REFRESH_HOME_BOTTOM" -> {
                // A refresh from the device overwrites tempFan with the reported gear, unless it
                // reports 0 (off): checking the fan box then restores the last gear, not 0.
                AppContent.getInstance().dataCtrl.fan.let { if (it != 0) tempFan = it }
                refreshHomeData()
            }
            "EVENT_DISCONNECTED" -> {
                // When the link drops, the screen stays open only until the user dismisses the
                // dialog, which then finishes the activity.
                DialogUtils.showKnowDialog(this) { dialog, _ ->
                    dialog.dismiss()
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The name and the home data are read again each time the screen returns to the front, for
        // example after RenameActivity or ModeActivity closes.
        binding.tvDeviceName.text = AppContent.getInstance().dataCtrl.deviceName
        refreshHomeData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so it no longer writes into this activity's views after it is destroyed.
        disposable?.dispose()
    }

    private fun initView() {
        // A dialog restored with the recreated screen is taken up again, so the callbacks set
        // here reach it too.
        modifyPWDialog = supportFragmentManager.fragments.filterIsInstance<ModifyPWDialog>().firstOrNull() ?: ModifyPWDialog()
        resetDialog = supportFragmentManager.fragments.filterIsInstance<ResetDialog>().firstOrNull() ?: ResetDialog()
        fanDialog = supportFragmentManager.fragments.filterIsInstance<FanDialog>().firstOrNull() ?: FanDialog()
        // A picked gear becomes both the current fan value and the value the checkbox restores
        // later.
        fanDialog.setCallback {
            tempFan = it
            AppContent.getInstance().dataCtrl.fan = it
            refreshHomeData()
            CommandUtil.setOption()
        }
        modifyPWDialog.setCallback {
            CommandUtil.setPassWord(it)
        }
        // The reset command goes out and the local data is cleared before any of the get calls
        // run.
        resetDialog.setCallback {
            CommandUtil.setReset()
            AppContent.getInstance().dataCtrl.reset() // the spaces are listed anew from the 0x04 reports
            CommandUtil.getHomeData()
            CommandUtil.getConfig()
            CommandUtil.getOption()
            CommandUtil.getRecycleRange()
            CommandUtil.getRunningSpace()
            CommandUtil.syncSystemTime()
        }

        // By the time the debounced handler runs, the click has already toggled the box, so
        // isChecked is the new state. Checking writes tempFan into fan, and unchecking writes 0.
        // refreshHomeData then sets the box again from fan != 0.
        ClickUtils.applyGlobalDebouncing(binding.cbFan, 100L) {
            if (binding.cbFan.isChecked) {
                AppContent.getInstance().dataCtrl.fan = tempFan
            } else {
                AppContent.getInstance().dataCtrl.fan = 0
            }
            refreshHomeData()
            CommandUtil.setOption()
        }
        ClickUtils.applyGlobalDebouncing(binding.layoutFan) {
            // The dialog opens only when at least two gears exist. The row is visible whenever
            // fanTopGear is not 0, so with exactly one gear the row shows but only its checkbox
            // does anything.
            if (AppContent.getInstance().dataCtrl.fanTopGear <= 1)
                return@applyGlobalDebouncing
            fanDialog.show(supportFragmentManager, "")
        }
        ClickUtils.applyGlobalDebouncing(binding.cbStartup, 100L) {
            AppContent.getInstance().dataCtrl.switchState = binding.cbStartup.isChecked
            refreshHomeData()
            CommandUtil.setOption()
        }
        ClickUtils.applyGlobalDebouncing(binding.cbClock, 100L) {
            AppContent.getInstance().dataCtrl.clock = binding.cbClock.isChecked
            refreshHomeData()
            CommandUtil.setOption()
        }
        binding.tvDeviceName.text = AppContent.getInstance().dataCtrl.deviceName
        ClickUtils.applyGlobalDebouncing(binding.layoutRename) {
            startActivity(Intent(this, RenameActivity::class.java))
        }
        ClickUtils.applyGlobalDebouncing(binding.tvDisconnected) {
            AppContent.getInstance().sccCommunication.disConnectDevice(false)
        }
        ClickUtils.applyGlobalDebouncing(binding.back) {
            finish()
        }
        ClickUtils.applyGlobalDebouncing(binding.layoutWorkMode) {
            startActivity(Intent(this, ModeActivity::class.java))
        }
        ClickUtils.applyGlobalDebouncing(binding.layoutModifyPwd) {
            modifyPWDialog.show(supportFragmentManager, "")
        }
        ClickUtils.applyGlobalDebouncing(binding.layoutReset) {
            resetDialog.show(supportFragmentManager, "")
        }
        ClickUtils.applyGlobalDebouncing(binding.tvWaterRest) {
            CommandUtil.setWaterReset()
        }
        // Test mode is sent only after the user confirms. Cancel just closes the dialog.
        ClickUtils.applyGlobalDebouncing(binding.layoutTestMode) {
            AlertDialog.Builder(this)
                .setTitle(R.string.test_mode)
                .setMessage(R.string.test_mode_tips)
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }.setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog.dismiss()
                    CommandUtil.setTestMode()
                }
                .show()
        }
        refreshHomeData()
    }

    private fun refreshRealTime() {
        val calendar = Calendar.getInstance()
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so week_array needs seven
        // entries starting with Sunday. A Wednesday, value 4, picks index 3.
        binding.tvWeek.text = resources.getStringArray(R.array.week_array)[calendar.get(Calendar.DAY_OF_WEEK) - 1]
        binding.tvRealTime.text = "${calendar[Calendar.HOUR_OF_DAY].attachZero()}:${calendar[Calendar.MINUTE].attachZero()}"

    }

    /**
     * Rebuilds every home-screen view from dataCtrl, so any caller can change several fields and
     * redraw once. Rows the device does not support are hidden through its capability flags and
     * top-gear values.
     */
    fun refreshHomeData() {
        val dataCtrl = AppContent.getInstance().dataCtrl
        binding.tvRunning.text = "${AppContent.getInstance().dataCtrl.running}s"
        binding.tvStop.text = "${AppContent.getInstance().dataCtrl.stop}s"
        // cycleState 1 shows the close text and 2 the open text. Every other value, including 0,
        // shows the disabled text.
        binding.tvState.text =
            when (AppContent.getInstance().dataCtrl.cycleState) {
                1 -> toResString(R.string.work_state_close)
                2 -> toResString(R.string.work_state_open)
                else -> toResString(R.string.work_state_disable)
            }
        binding.tvTime.text =
            "${dataCtrl.startHour.attachZero()}:${dataCtrl.startMin.attachZero()}-${dataCtrl.endHour.attachZero()}:${dataCtrl.endMin.attachZero()}"
        binding.cbFan.isChecked = dataCtrl.fan != 0
        // Fall back to the first gear name when the gear is outside the known list
        binding.tvFan.text =
            if (dataCtrl.fan == 0) toResString(R.string.fan_close) else if (dataCtrl.fan - 1 >= AppContent.getInstance().fanGearList.size) AppContent.getInstance().fanGearList[0] else AppContent.getInstance().fanGearList[dataCtrl.fan - 1]
        if (dataCtrl.isHasClose) {
            binding.layoutStartup.visibility = View.VISIBLE
        } else {
            binding.layoutStartup.visibility = View.GONE
        }
        binding.cbStartup.isChecked = dataCtrl.switchState
        binding.tvCbStartup.text =
            if (dataCtrl.switchState) toResString(R.string.working_status_enable) else toResString(
                R.string.working_status_disable
            )
        if (dataCtrl.isHasLock) {
            binding.layoutLock.visibility = View.VISIBLE
        } else {
            binding.layoutLock.visibility = View.GONE
        }
        binding.cbClock.isChecked = dataCtrl.clock
        binding.tvClock.text =
            if (dataCtrl.clock) toResString(R.string.device_lock_enable) else toResString(R.string.device_lock_disable)
        // index -1 means no work mode. Otherwise the shown gear is one-based, so index 0 appears
        // as 1.
        binding.tvWorkMode.text =
            if (dataCtrl.index == -1) toResString(R.string.work_mode_disable) else toFormatString(
                R.string.work_mode_gear,
                (dataCtrl.index + 1).toString()
            )
        val water = dataCtrl.water
        val waterTopGear = dataCtrl.waterTopGear
        // A top gear of 0 means the device has no water level. The bottle is then drawn full and
        // the percentage is hidden, which also avoids dividing by zero below.
        if (waterTopGear == 0) {
            binding.bottleView.setProgress(100)
            binding.tvBottleProgress.visibility = View.GONE
            Log.e(TAG, "refreshHomeData: 无功能")
        } else {
            // The division is done in float, because integer division would give 0 for any level
            // below the top. For example, water 3 of top gear 10 gives 0.3 × 100 = 30%, shown in
            // white. Water 1 of 10 gives 10%, which is at or under the threshold and turns red.
            val progress = (water.toFloat() / waterTopGear * 100).toInt()
            binding.bottleView.setProgress(progress)
            binding.tvBottleProgress.visibility = View.VISIBLE
            binding.tvBottleProgress.text = "$progress%"
            if (progress <= 10) {
                binding.tvBottleProgress.setTextColor(Color.RED)
            } else {
                binding.tvBottleProgress.setTextColor(Color.WHITE)
            }
            Log.e(TAG, "refreshHomeData: $progress")
        }
        if (dataCtrl.isHasReset) {
            binding.layoutReset.visibility = View.VISIBLE
        } else {
            binding.layoutReset.visibility = View.GONE
        }
        // The fan row is hidden only when the device reports no fan gears at all.
        if (dataCtrl.fanTopGear == 0) {
            binding.layoutFan.visibility = View.GONE
        } else {
            binding.layoutFan.visibility = View.VISIBLE
        }
        if (dataCtrl.isHasWaterReset) {
            binding.tvWaterRest.visibility = View.VISIBLE
        } else {
            binding.tvWaterRest.visibility = View.GONE
        }
    }
}
