/*
 * Asks for the password and lets the caller continue only when the entry matches the password held
 * by AppContent's dataCtrl. onCreateView builds the binding and wires confirm, and onResume sizes,
 * centers and locks the window. The back key, cancellation and outside touches are all disabled,
 * and within this class dismiss is called only after a matching entry, so the dialog stays open
 * until the right password is typed. A match is saved under "KEY_PASSWORD" before the no-argument
 * callback runs.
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

class PWDialog : DialogFragment() {
    /**
     * Stays null unless setCallback is called; a matching entry then just closes the dialog.
     */
    private var callback: (() -> Unit)? = null
    private lateinit var binding: DialogPasswordBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
        // For example, a 720 px wide display gives a 612 px dialog.
        params.width = (display!!.width * 0.85f).toInt()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.dialogTimeSelectLayout.layoutParams = params
        dialog!!.window!!.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Consuming the back key keeps the dialog open when back is pressed.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            //设置key监听
            keyCode == KeyEvent.KEYCODE_BACK
        }
        val layoutParams = dialog!!.window!!.attributes
        layoutParams.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = layoutParams
        // Set in onResume, so it is applied again each time the fragment resumes; together with
        // the next line no cancel path closes the dialog.
        this.isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initView() {
        ClickUtils.applyGlobalDebouncing(binding.confirm) {
            val text: String = binding.edPw.text.toString()
            if (TextUtils.isEmpty(text)) {
                AppContent.getInstance().toast.show(R.string.tips_empty_pwd)
                return@applyGlobalDebouncing
            }
            // TextUtils.equals treats two nulls as equal and otherwise compares content, so an
            // exact, case-sensitive match is required.
            if (!TextUtils.equals(text,AppContent.getInstance().dataCtrl.password)) {
                AppContent.getInstance().toast.show(R.string.tips_pwd_error)
                return@applyGlobalDebouncing
            }

            dismiss()
            // The value written is the same as the password it was just compared with.
            AppContent.getInstance().saveData("KEY_PASSWORD",text)
            if (null != callback) {
                callback!!()
            }
        }

    }

    fun setCallback(call: () -> Unit) {
        this.callback = call
    }

    override fun dismiss() {
        // When the fragment is not resumed this is skipped and the locked dialog stays on screen.
        if(isAdded && isResumed){
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Guarded the same way as the other dialogs, so calling show twice adds the fragment once.
        if (!isAdded && !isResumed && !manager.isStateSaved) super.show(manager, tag)
    }

    fun isShowing(): Boolean {
        return (dialog != null && dialog!!.isShowing)
    }

}
