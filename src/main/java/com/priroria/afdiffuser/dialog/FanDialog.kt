/*
 * Shows a centered dialog 95% of the display wide that lists fan gear names from
 * AppContent.instance.fanGearList and marks the row whose one-based position equals
 * AppContent.instance.dataCtrl.fan. Tapping a row dismisses the dialog and then passes that
 * one-based gear to the callback stored by setCallback; if no callback was set, the tap only
 * dismisses. onResume reapplies the sizing, gravity and back-key handler, and it reads the binding
 * that onCreateView inflated.
 */
package com.priroria.afdiffuser.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.adapter.CommonAdapter
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.databinding.DialogFanBinding
import com.priroria.afdiffuser.databinding.ItemFanBinding

class FanDialog : DialogFragment() {

    private var callback: ((fan : Int) -> Unit)? = null
    private lateinit var binding: DialogFanBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_fan,
            container,
            false
        )
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            val windowManager = it.windowManager
            val display = windowManager.defaultDisplay
            val params = binding.root.layoutParams
            // For example, a display 1080 pixels wide gives a width of 1026, and the height wraps
            // its content.
            params.width = (display.width * 0.95f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.dialogTimeSelectLayout.layoutParams = params
            dialog!!.window!!.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Returning true for KEYCODE_BACK consumes the key, so the back key does not close the
            // dialog.
            dialog!!.setOnKeyListener { _, keyCode, _ ->
                keyCode == KeyEvent.KEYCODE_BACK
            }
            val windowParams = dialog!!.window!!.attributes
            windowParams.gravity = Gravity.CENTER
            dialog!!.window!!.attributes = windowParams
        }
    }

    private fun initView() {
        binding.listFan.layoutManager = LinearLayoutManager(activity)
        binding.listFan.adapter = object : CommonAdapter<String, ItemFanBinding>(requireActivity(), AppContent.instance.fanGearList){

            override fun getViewBinding(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemFanBinding {
                return ItemFanBinding.inflate(inflater,parent, false)
            }

            override fun convert(v: ItemFanBinding, t: String, position: Int) {
                v.tv.text = t
                // The row at position 0 is checked when fan is 1.
                if(AppContent.instance.dataCtrl.fan == position+1) {
                    v.iv.visibility = View.VISIBLE
                }else {
                    v.iv.visibility = View.GONE
                }
                v.layout.setOnClickListener {
                    // Dismisses first, so the callback runs after the dismiss request.
                    dismiss()
                    callback?.invoke(position+1)
                }

            }
        }
    }

    fun setCallback(call : ((index : Int) -> Unit)) {
        this.callback = call
    }

    override fun dismiss() {
        // Outside the added-and-resumed state, the call is silently ignored.
        if (isAdded && isResumed)
            super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Does nothing if the dialog is already added or resumed, or once the manager has saved
        // its state, so a repeated show or a show after onSaveInstanceState is dropped.
        if (!this.isAdded && !this.isResumed &&
            !manager.isStateSaved
        ) super.show(manager, tag)
    }

    fun isShowing() : Boolean {
        // Returns false before the dialog exists.
        return dialog != null && dialog!!.isShowing
    }

}
