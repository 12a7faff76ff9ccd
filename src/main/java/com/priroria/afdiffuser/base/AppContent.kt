/*
 * Application subclass that publishes itself through the companion instance on startup, sets up
 * toasts and activity-stack tracking, and binds the SCCCommunication service, whose connection
 * callback stores and initializes sccCommunication. It also wraps one private SharedPreferences
 * file named after the package with typed save and read helpers. Finally it builds a two-entry fan
 * gear list from string resources.
 */
package com.priroria.afdiffuser.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder

import com.hjq.toast.ToastUtils
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.constant.GlobalData
import com.priroria.afdiffuser.service.SCCCommunication
import com.priroria.afdiffuser.stack.ActivityStackManager
import com.priroria.afdiffuser.util.CustomToast

/**
 * @description: 全局上下文管理
 */
class AppContent : Application() {
    /** SharedPreferences 数据 */
    private lateinit var preferences: SharedPreferences

    /**
     * Assigned only in onServiceConnected, so reading it before the bind completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sccCommunication: SCCCommunication

    lateinit var dataCtrl: GlobalData

    lateinit var toast: CustomToast

    /**
     * Holds the high and low gear labels in that order, both added in onCreate.
     */
    var fanGearList: MutableList<String> = mutableListOf()

    private val bluetoothConnect = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            sccCommunication = (service as SCCCommunication.CommBinder).getCommunicationService()
            sccCommunication.initialize(this@AppContent)
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    @SuppressLint("CommitPrefEdits")
    override fun onCreate() {
        super.onCreate()
        // Set first, so anything that reaches AppContent.instance during the rest of onCreate
        // finds it.
        instance = this
        ToastUtils.init(this)
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        dataCtrl = GlobalData()
        toast = CustomToast(this)

        preferences = getSharedPreferences(packageName, MODE_PRIVATE)

        //绑定服务
        bindService(Intent(this, SCCCommunication::class.java), bluetoothConnect, BIND_AUTO_CREATE)

        fanGearList.add(resources.getString(R.string.gear_high))
        fanGearList.add(resources.getString(R.string.gear_low))
    }

    /**
     * 保存数据
     */
    fun saveData(key: String, o: Any) {
        val editor = preferences.edit()
        // Dispatches on runtime type. Any other type falls through and is stored as its string
        // form; for example, a Double 2.5 is saved as the string "2.5" and must be read back with
        // getString.
        if (o is Int) {
            editor.putInt(key, o)
        } else if (o is String) {
            editor.putString(key, o)
        } else if (o is Long) {
            editor.putLong(key, o)
        } else if (o is Boolean) {
            editor.putBoolean(key, o)
        } else if (o is Float) {
            editor.putFloat(key, o)
        } else {
            editor.putString(key, o.toString())
        }
        // apply writes in the background and reports no failure.
        editor.apply()
    }

    fun removeData(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * 得到保存数据的方法
     */
    fun getString(key: String, defValue: String = ""): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    /**
     * 得到保存数据的方法
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    /**
     * 得到保存数据的方法
     */
    fun getInt(key: String, defValue: Int = 0): Int {
        return preferences.getInt(key, defValue)
    }

    /**
     * 得到保存数据的方法
     */
    fun getFloat(key: String, defValue: Int = 0): Float {
        // The default is taken as an Int and widened, so getFloat(key) returns 0.0f when the key
        // is absent.
        return preferences.getFloat(key, defValue.toFloat())
    }

    fun getLong(key: String, defValue: Long = 0): Long {
        return preferences.getLong(key, defValue)
    }

    fun isHas(key: String): Boolean {
        return preferences.contains(key)
    }


    companion object {
        const val APP_KEY="YOUR_APP_KEY"
        const val APP_ID="YOUR_APP_ID"
        /**
         * Set in onCreate; reading it before the Application is created throws.
         */
        lateinit var instance: AppContent

        // Renamed on the JVM: the property's getter already takes the name getInstance there.
        @JvmStatic @JvmName("obtainInstance") fun getInstance() = instance
    }
}
