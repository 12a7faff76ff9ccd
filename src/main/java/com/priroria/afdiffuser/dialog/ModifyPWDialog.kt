/*
 * Shows a password-change dialog that is pre-filled with the stored password and saves the edited
 * value once it passes two checks. onCreateView inflates the layout and wires the confirm button,
 * and onResume then sizes and centers the window, so binding must already exist when onResume
 * runs. A valid entry closes the dialog, is saved under "KEY_PASSWORD" and is handed to the
 * callback given to setCallback. show and dismiss are guarded so they act only in fragment states
 * where a transaction can be committed.
 */
package com.priroria.afdiffuser.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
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
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.databinding.DialogPasswordBinding
import com.priroria.afdiffuser.util.ClickUtils

class ModifyPWDialog : DialogFragment() {
    /**
     * Null until setCallback is called; a confirm without a callback still saves the password.
     */
    private var callback: ((text : String) -> Unit)? = null
    private lateinit var binding: DialogPasswordBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The window background is made transparent so only the inflated layout's own drawing
        // shows.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_password, container, false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val wm : WindowManager? = activity?.windowManager
        val display : Display? = wm?.defaultDisplay
        val params = binding.root.layoutParams
        // Width is 85% of the display width, truncated, e.g. 1080 px gives 918; display!! throws
        // if the fragment has no activity.
        params.width = (display!!.width * 0.85f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.dialogTimeSelectLayout.layoutParams = params
        dialog!!.window!!.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Returning true for the back key marks the event as handled, so back does not close this
        // dialog; other keys return false and get normal handling.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            //设置key监听
            keyCode == KeyEvent.KEYCODE_BACK
        }
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = layoutParams
    }

    private fun initView() {
        binding.title.setText(R.string.modify_pwd)
        binding.edPw.setText(AppContent.getInstance().getString("KEY_PASSWORD",""))
        ClickUtils.applyGlobalDebouncing(binding.confirm) {
            val text: String = binding.edPw.text.toString()
            if (TextUtils.isEmpty(text)) {
                AppContent.getInstance().toast.show(R.string.tips_empty_pwd)
                return@applyGlobalDebouncing
            }
            // Only length is checked: "abc" is rejected and "abcd" is accepted.
            if (text.length < 4) {
                AppContent.getInstance().toast.show(R.string.tips_pwd_too_short)
                return@applyGlobalDebouncing
            }

            // dismiss is guarded, so the save and the callback below still run even when the
            // fragment is not resumed and the dialog stays open.
            dismiss()
            AppContent.getInstance().saveData("KEY_PASSWORD",text)
            if (null != callback) {
                callback!!(text)
            }
        }

    }

    fun setCallback(call: (text : String) -> Unit) {
        this.callback = call
    }

    override fun dismiss() {
        // Skipped unless the fragment is attached and resumed, so a call while paused or detached
        // does nothing.
        if(isAdded && isResumed){
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing if this instance is already added or resumed, so a second show is ignored,
        // or if the manager has saved its state, where committing would throw
        // IllegalStateException.
        if (!isAdded && !isResumed && !manager.isStateSaved) super.show(manager, tag)
    }

    fun isShowing(): Boolean {
        // False before the dialog exists or after it is released.
        return (dialog != null && dialog!!.isShowing)
    }

}
