/*
 * Base for data-bound activities. onCreate inflates the layout from getLayoutID into binding and
 * registers with EventBus until onDestroy, so subclasses override handleMessage to receive
 * EventMessage posts on the main thread. It also pins font scale to 1.0 in the attached context.
 * Subclasses choose the back-key behavior and the closing transition through protected fields.
 */
package com.priroria.afdiffuser.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.priroria.afdiffuser.message.EventMessage
import com.priroria.afdiffuser.util.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: Activity基类
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    protected val TAG:String = "TAG-A"
    protected lateinit var binding: T
    protected var isOpenKeyListener = false
    protected var closeEnterAnim = 0
    protected var closeExitAnim = 0
    private var mExitTimer: Long = 0

    abstract fun getLayoutID(): Int


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to T is unchecked, and binding is usable only after this line runs.
        binding = DataBindingUtil.setContentView(this, getLayoutID()) as T
        StatusBarUtil.darkMode(this, false)
        EventBus.getDefault().register(this)//注册eventBus
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)//解绑eventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleMessage(message: EventMessage) {
    }



    fun getMineColor(resId: Int): Int {
        return ContextCompat.getColor(this, resId)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(getConfigurationContext(base))
    }

    private fun getConfigurationContext(context: Context?): Context? {
        var context = context ?: return null
        val configuration = context.resources.configuration
        // Setting fontScale before createConfigurationContext keeps text sizes fixed whatever the
        // system font setting is.
        configuration.fontScale = 1.0f
        context = context.createConfigurationContext(configuration)
        return context
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When true, the back key sends the whole task to the background instead of closing
            // this activity; either way the key is consumed.
            if (isOpenKeyListener) {
                moveTaskToBack(true)
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun finish() {
        super.finish()
        // Both animation resources must be set; if either is left at 0, the default transition is
        // kept.
        if (closeEnterAnim != 0 && closeExitAnim != 0) {
            overridePendingTransition(closeEnterAnim, closeExitAnim)
        }
    }


}
