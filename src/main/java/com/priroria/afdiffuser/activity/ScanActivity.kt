/*
 * Runs a Bluetooth LE scan only while the screen is resumed, and lists each device the first time
 * its address is seen. Tapping a row stops the scan and passes the device to the shared
 * sccCommunication object. EventMessage actions then show or dismiss PWDialog and toast connection
 * news. When the dialog's callback runs, a set of CommandUtil requests is sent and MainActivity is
 * started. Scanning needs Bluetooth on and the runtime permissions for the running Android
 * version; missing permissions are requested, and the scan resumes from the permission result.
 */
package com.priroria.afdiffuser.activity

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.adapter.CommonAdapter
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.base.BaseActivity
import com.priroria.afdiffuser.databinding.ActivityScanBinding
import com.priroria.afdiffuser.databinding.ItemScanBinding
import com.priroria.afdiffuser.dialog.PWDialog
import com.priroria.afdiffuser.message.EventMessage
import com.priroria.afdiffuser.util.ClickUtils
import com.priroria.afdiffuser.util.CommandUtil

/**
 * The launcher: lists the diffusers that advertise, connects to the one tapped, asks its password
 * and then opens the home screen.
 */
class ScanActivity : BaseActivity<ActivityScanBinding>() {
    /**
     * Written by scanCallback and read by the list adapter, which is handed this list as its rows.
     */
    private val devices = mutableListOf<BluetoothDevice>()
    // Taken up again when restored with the recreated screen, so the callback set in onCreate reaches it.
    private val pwDialog by lazy { supportFragmentManager.fragments.filterIsInstance<PWDialog>().firstOrNull() ?: PWDialog() }
    /**
     * From API 31 the scan and connect permissions are checked; before that, LE scanning is gated
     * on fine location.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Results repeat for the same device, so only a new address is added; with three rows,
            // a fourth device goes to index 3 and only that row is notified.
            if (devices.none { it.address == result.device.address }) {
                devices.add(result.device)
                binding.listScan.adapter?.notifyItemInserted(devices.size - 1)
            }
        }
    }

    override fun getLayoutID() = R.layout.activity_scan

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.listScan.layoutManager = LinearLayoutManager(this)
        binding.listScan.adapter = object : CommonAdapter<BluetoothDevice, ItemScanBinding>(this, devices) {
            override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
                ItemScanBinding.inflate(inflater, parent, false)

            override fun convert(v: ItemScanBinding, t: BluetoothDevice, position: Int) {
                // A device without a known name shows its address instead.
                v.tvName.text = t.name ?: t.address
                ClickUtils.applyGlobalDebouncing(v.layout) {
                    // The scan stops before connecting, so the list no longer grows once a device
                    // is picked.
                    stopScan()
                    AppContent.getInstance().sccCommunication.connect(t)
                }
            }
        }
        // Set on each creation, so a dialog restored with the screen also sends these requests
        // before MainActivity starts.
        pwDialog.setCallback {
            CommandUtil.getHomeData()
            CommandUtil.getConfig()
            CommandUtil.getOption()
            CommandUtil.getRecycleRange()
            CommandUtil.getRunningSpace()
            CommandUtil.syncSystemTime()
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        startScan()
    }

    override fun onPause() {
        super.onPause()
        stopScan()
    }

    override fun handleMessage(message: EventMessage) {
        // Any other action is ignored.
        when (message.action) {
            "EVENT_REFRESH_PASSWORD" -> pwDialog.show(supportFragmentManager, "")
            "EVENT_CONNECTED" -> AppContent.getInstance().toast.show(message.detail)
            "EVENT_DISCONNECTED" -> {
                pwDialog.dismiss()
                AppContent.getInstance().toast.show(message.detail)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // all() is true on an empty array, as from a cancelled request, so the isNotEmpty check
        // keeps that case from scanning; the request code is not checked.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) startScan()
    }

    private fun startScan() {
        val adapter = adapter()
        // With no adapter or with Bluetooth off, only a hint shows and no permission is requested;
        // the next onResume tries again.
        if (adapter == null || !adapter.isEnabled) {
            AppContent.getInstance().toast.show(R.string.tips_open_bt)
        } else if (!granted()) {
            // Scanning then starts from onRequestPermissionsResult once every permission is
            // granted.
            ActivityCompat.requestPermissions(this, permissions, 1)
        } else {
            adapter.bluetoothLeScanner?.startScan(scanCallback)
        }
    }

    private fun stopScan() {
        // Does nothing when Bluetooth is off or permissions are missing, which are the cases in
        // which startScan never started the scanner.
        adapter()?.takeIf { it.isEnabled && granted() }?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * Null when the device has no Bluetooth, so both callers test for it.
     */
    private fun adapter() = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun granted() = permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}
