/*
 * Edits one entry of the mode list held by AppContent's dataCtrl, picked by index. show(manager,
 * index) stores the index before the fragment is shown. onCreateView inflates the layout, and
 * initView fills the hour, minute, running and stop pickers and sets them, with the weekday
 * toggles, from the stored entry. On confirm, currentMode builds a copy of that entry from the
 * pickers; if the start is before the end, the copy and the index go to the callback given to
 * setCallback. The back key is consumed, so cancel or the callback's own handling closes the
 * dialog.
 */
package com.priroria.afdiffuser.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.bean.WorkMode
import com.priroria.afdiffuser.databinding.DialogAdjustModeBinding
import com.priroria.afdiffuser.util.attachZero

class AdjustModeDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clearing the window's default background leaves only the inflated layout's own drawing
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_adjust_mode,
            container, false
        )
        // initView needs binding, so it must run after the inflate. It also reads modeList[index],
        // so index must already be set by show(manager, index) or restored in onCreate.
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.apply {
            val display = windowManager.defaultDisplay
            val params = binding.root.layoutParams
            params.width = (display.width * 0.95f).toInt() //设置宽度为屏幕的0.95
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            // The same params object, 95% of the display width with wrapped height, is applied to
            // dialogTimeSelectLayout. For example, a 1080 px wide display gives 1026 px.
            binding.dialogTimeSelectLayout.layoutParams = params
            dialog!!.window!!.setLayout(params.width, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // Returning true for the back key consumes it, so back never dismisses the dialog.
            // Other keys return false and are handled normally.
            dialog!!.setOnKeyListener { _, keyCode, _ ->
                return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
            }
            val layoutParams = dialog!!.window!!.attributes
            layoutParams.gravity = Gravity.CENTER
            dialog!!.window!!.attributes = layoutParams
        }
    }

    private lateinit var binding: DialogAdjustModeBinding
    private var callback: ((AdjustModeDialog, Int, WorkMode) -> Unit)? = null
    /**
     * Position in modeList of the entry being edited. An index outside the list throws when
     * initView reads it.
     */
    var index = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog recreated with its screen keeps the mode it shows; its screen sets the callback
        // again.
        savedInstanceState?.let { index = it.getInt("index") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("index", index)
    }

    private fun initView() {
        //时
        val hours: MutableList<String> = ArrayList()
        for (i in 0..23) {
            hours.add(i.attachZero())
        }
        binding.pkStartHour.refreshByNewDisplayedValues(hours.toTypedArray())
        binding.pkEndHour.refreshByNewDisplayedValues(hours.toTypedArray())
        // The labels start at 0 with step 1, so a picker value equals the hour itself. That is why
        // the stored hours and minutes can be assigned directly to value.
        binding.pkStartHour.maxValue = hours.size - 1
        binding.pkEndHour.maxValue = hours.size - 1

        //分
        val mins: MutableList<String> = ArrayList()
        for (i in 0..59) {
            mins.add(i.attachZero())
        }
        binding.pkStartMin.refreshByNewDisplayedValues(mins.toTypedArray())
        binding.pkEndMin.refreshByNewDisplayedValues(mins.toTypedArray())
        binding.pkStartMin.maxValue = mins.size - 1
        binding.pkEndMin.maxValue = mins.size - 1

        //运行时间
        val running: MutableList<String> = ArrayList()
        val begin = AppContent.instance.dataCtrl.cycleRangeLow
        val end = AppContent.instance.dataCtrl.cycleRangeHigh
        val step = AppContent.instance.dataCtrl.step
        // A picker value is an index into this list, not the number itself. For example, begin 10,
        // end 60, step 10 gives six labels and maxValue 5. A step that is not positive makes the
        // progression throw IllegalArgumentException.
        for (i in begin..end step step) {
            running.add(i.attachZero())
        }
        binding.pkRunning.refreshByNewDisplayedValues(running.toTypedArray())
        binding.pkRunning.maxValue = running.size - 1

        //停止时间
        val stop: MutableList<String> = ArrayList()
        val stopBegin = AppContent.instance.dataCtrl.stopRangeLow
        val stopEnd = AppContent.instance.dataCtrl.stopRangeHigh
        val stopStep = AppContent.instance.dataCtrl.stopStep
        for (j in stopBegin..stopEnd step stopStep) {
            stop.add(j.attachZero())
        }
        binding.pkStop.refreshByNewDisplayedValues(stop.toTypedArray())
        binding.pkStop.maxValue = stop.size - 1

        // Each weekday view flips its selected state on tap. currentMode later reads isSelected.
        binding.week1.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week2.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week3.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week4.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week5.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week6.setOnClickListener { it.isSelected = !it.isSelected }
        binding.week7.setOnClickListener { it.isSelected = !it.isSelected }


        val mode = AppContent.instance.dataCtrl.modeList[index]
        //时
        binding.pkStartHour.value = mode.startHour
        binding.pkStartMin.value = mode.startMin
        binding.pkEndHour.value = mode.endHour
        binding.pkEndMin.value = mode.endMin
        //运行时间
        for (x in running.indices) {
            if (mode.running == running[x].toInt()) {
                binding.pkRunning.value = x
            }
        }
        //停止时间
        for (x in stop.indices) {
            if (mode.stop == stop[x].toInt()) {
                binding.pkStop.value = x
            }
        }
        //days
        binding.week1.isSelected = mode.weeks[0]
        binding.week2.isSelected = mode.weeks[1]
        binding.week3.isSelected = mode.weeks[2]
        binding.week4.isSelected = mode.weeks[3]
        binding.week5.isSelected = mode.weeks[4]
        binding.week6.isSelected = mode.weeks[5]
        binding.week7.isSelected = mode.weeks[6]

        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            val editMode = currentMode
            // Both times are compared as minutes since midnight. For example, 08:30 to 08:30 gives
            // 510 >= 510 and is rejected, so a range crossing midnight is refused too.
            if (editMode.startHour * 60 + editMode.startMin >= editMode.endHour * 60 + editMode.endMin) {
                ToastUtils.show(R.string.timer_check_error)
            } else {
                // The dialog stays open here; the callback receives this dialog and can dismiss
                // it.
                saveWorkMode()
            }
        }
    }

    fun setCallback(call: (AdjustModeDialog, Int, WorkMode) -> Unit) {
        callback = call
    }

    private val currentMode: WorkMode
        get() {
            // weeks is copied as well as the entry, so setting the toggles below never writes into
            // the stored entry's array.
            val mode = AppContent.instance.dataCtrl.modeList[index].let { it.copy(weeks = it.weeks.copyOf()) }
            mode.startHour = binding.pkStartHour.value
            mode.startMin = binding.pkStartMin.value
            mode.endHour = binding.pkEndHour.value
            mode.endMin = binding.pkEndMin.value
            // The label at the picker's index is turned back into the number it shows.
            mode.running = binding.pkRunning.displayedValues[binding.pkRunning.value].toInt()
            mode.stop = binding.pkStop.displayedValues[binding.pkStop.value].toInt()
            mode.weeks[0] = binding.week1.isSelected
            mode.weeks[1] = binding.week2.isSelected
            mode.weeks[2] = binding.week3.isSelected
            mode.weeks[3] = binding.week4.isSelected
            mode.weeks[4] = binding.week5.isSelected
            mode.weeks[5] = binding.week6.isSelected
            mode.weeks[6] = binding.week7.isSelected
            return mode
        }

    private fun saveWorkMode() {
        if (callback != null) {
            // With no callback set, confirming a valid range does nothing.
            callback!!.invoke(this, index, currentMode)
        }
    }

    override fun dismiss() {
        // Outside the added and resumed state the call is ignored, for example while the fragment
        // is paused.
        if (isAdded && isResumed) {
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    fun show(manager: FragmentManager, index: Int) {
        this.index = index
        show(manager, "")
    }

    val isShowing: Boolean
        get() = dialog != null && dialog!!.isShowing

}
