/*
 * Asks the user to confirm a reset and runs the caller's callback only when confirm is pressed.
 * The layout has a cancel and a confirm button, and both close the dialog. Since onResume disables
 * the back key, cancellation and outside touches, within this class those two buttons are the only
 * way it closes. Sizing, centering and the guarded show and dismiss follow the same rules as the
 * password dialogs.
 */
package com.priroria.afdiffuser.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.databinding.DialogResetBinding
import com.priroria.afdiffuser.util.ClickUtils

class ResetDialog : DialogFragment() {
    /**
     * Null until setCallback; without it confirm only closes the dialog.
     */
    private var callback: (() -> Unit)? = null
    private lateinit var binding: DialogResetBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_reset, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val wm : WindowManager? = activity?.windowManager
        val display : Display? = wm?.defaultDisplay
        val params = binding.root.layoutParams
        // Same 85% rule, e.g. 1440 px becomes 1224.
        params.width = (display!!.width * 0.85f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.dialogTimeSelectLayout.layoutParams = params
        dialog!!.window!!.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            //设置key监听
            keyCode == KeyEvent.KEYCODE_BACK
        }
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = layoutParams
        // Makes the choice explicit: the user has to press one of the two buttons.
        this.isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        ClickUtils.applyGlobalDebouncing(binding.cancel) {
            // Cancel closes the dialog without calling the callback.
            dismiss()
        }
        ClickUtils.applyGlobalDebouncing(binding.confirm) {
            // Unlike the password dialogs, the callback runs before dismiss, while the dialog is
            // still on screen.
            if (null != callback) {
                callback!!()
            }
            dismiss()
        }

    }

    fun setCallback(call: () -> Unit) {
        this.callback = call
    }

    override fun dismiss() {
        // If the fragment is not resumed the dialog is left open, even after the callback has
        // already run.
        if(isAdded && isResumed){
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Repeated calls while the dialog is added are ignored.
        if (!isAdded && !isResumed && !manager.isStateSaved) super.show(manager, tag)
    }

    fun isShowing(): Boolean {
        return (dialog != null && dialog!!.isShowing)
    }

}
