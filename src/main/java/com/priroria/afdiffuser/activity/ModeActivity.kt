/*
 * Shows the shared work-mode list (dataCtrl.modeList) as rows and lets the user edit, enable or
 * disable, delete or add modes. Edits go through one reused AdjustModeDialog, whose save callback
 * first checks the edited mode against the others with checkTimeSpaceConflict and asks for
 * confirmation when they clash. Every change updates modeList first and then sends that slot with
 * CommandUtil.setRunningSpace, and all but adding also call getHomeData. An
 * EVENT_REFRESH_MODE_LIST message redraws the whole list.
 */
package com.priroria.afdiffuser.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.adapter.CommonAdapter
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.base.BaseActivity
import com.priroria.afdiffuser.bean.WorkMode
import com.priroria.afdiffuser.databinding.ActivityModeBinding
import com.priroria.afdiffuser.databinding.ItemModeBinding
import com.priroria.afdiffuser.dialog.AdjustModeDialog
import com.priroria.afdiffuser.message.EventMessage
import com.priroria.afdiffuser.util.ClickUtils
import com.priroria.afdiffuser.util.CommandUtil
import com.priroria.afdiffuser.util.StatusBarUtil
import com.priroria.afdiffuser.util.attachZero
import com.priroria.afdiffuser.util.toFormatString

/**
 * @Describe 工作模式下的时空
 */

class ModeActivity: BaseActivity<ActivityModeBinding>() {
    override fun getLayoutID() =  R.layout.activity_mode
    /**
     * Set in initView before the adapter binds any row; every row shows this same instance with
     * its own position and save callback.
     */
    lateinit var modeDialog: AdjustModeDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        initView()
    }

    /**
     * Only the refresh action is handled; other actions are ignored.
     */
    override fun handleMessage(message: EventMessage){
        when(message.action){
            "EVENT_REFRESH_MODE_LIST" -> {
                binding.listMode.adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun initView(){
        // Reuses a dialog the fragment manager has already restored after the screen was
        // recreated, so an open dialog stays linked to this screen; a new one is made only when
        // none exists.
        modeDialog = supportFragmentManager.fragments.filterIsInstance<AdjustModeDialog>().firstOrNull() ?: AdjustModeDialog()
        ClickUtils.applyGlobalDebouncing(binding.back){ finish() }
        binding.listMode.run {
            layoutManager = LinearLayoutManager(this@ModeActivity)
            val listData = AppContent.instance.dataCtrl.modeList
            adapter = object : CommonAdapter<WorkMode, ItemModeBinding>(this@ModeActivity, listData){
                override fun getViewBinding(
                    inflater: LayoutInflater,
                    root: ViewGroup,
                    viewType: Int
                ) = ItemModeBinding.inflate(inflater, root, false)

                override fun convert(v: ItemModeBinding, t: WorkMode, position: Int) {
                    // Rows are named by position, not by WorkMode.index: the third row shows
                    // mode_name formatted with "3".
                    v.tvName.text = toFormatString(R.string.mode_name, (position+1).toString())
                    v.tvTime.text = "${attachZero(t.startHour)}:${attachZero(t.startMin)}-${attachZero(t.endHour)}:${attachZero(t.endMin)}"
                    v.tvRunning.text = "${t.running}S"
                    v.tvStop.text = "${t.stop}S"
                    // weeks needs at least seven entries, which map in order to the seven weekday
                    // views.
                    v.week1.isSelected = t.weeks[0]
                    v.week2.isSelected = t.weeks[1]
                    v.week3.isSelected = t.weeks[2]
                    v.week4.isSelected = t.weeks[3]
                    v.week5.isSelected = t.weeks[4]
                    v.week6.isSelected = t.weeks[5]
                    v.week7.isSelected = t.weeks[6]
                    // State 1 means enabled; the checkbox handler writes 1 or 2, and delete writes
                    // 0.
                    v.cb.isChecked = t.state == 1
                    v.swipeMenuLayout.isSwipeEnable = false
                    // The dialog calls this with the edited mode. Either branch replaces the entry
                    // at this row's bound position, sends it to the device, requests home data and
                    // closes the dialog; a conflict only adds a confirmation step first.
                    val save: (AdjustModeDialog, Int, WorkMode) -> Unit = { dialog, _, workMode ->
                        if (checkTimeSpaceConflict(workMode)){
                            AlertDialog.Builder(this@ModeActivity)
                                .setTitle(R.string.time_error)
                                .setMessage(R.string.time_conflict)
                                .setNegativeButton(R.string.cancel) { di, _ ->di.dismiss() }
                                .setPositiveButton(R.string.confirm) { di, _ ->
                                    AppContent.instance.dataCtrl.modeList[position] = workMode
                                    CommandUtil.setRunningSpace(position, workMode)
                                    CommandUtil.getHomeData()
                                    notifyItemChanged(position)
                                    di.dismiss()
                                    dialog.dismiss()
                                }
                                .show()
                        } else {
                            notifyItemChanged(position)
                            AppContent.instance.dataCtrl.modeList[position] = workMode
                            CommandUtil.setRunningSpace(position, AppContent.instance.dataCtrl.modeList[position])
                            CommandUtil.getHomeData()
                            dialog.dismiss()
                        }

                    }
                    // A dialog restored with the recreated screen lost its callback; its row sets it
                    // again.
                    if (modeDialog.isAdded && modeDialog.index == position) modeDialog.setCallback(save)
                    v.layout.setOnClickListener {
                        // The dialog is shown for this position before the callback is set, so
                        // saving writes into the row that opened it.
                        modeDialog.show(supportFragmentManager, position)
                        modeDialog.setCallback(save)
                    }
                    v.delete.setOnClickListener {
                        // The disabled state is sent for this slot before the entry is removed.
                        // notifyDataSetChanged then rebinds every row so later positions and names
                        // shift down: deleting row 2 of 4 makes the old row 3 show as mode 2.
                        val item = AppContent.instance.dataCtrl.modeList[position]
                        item.state = 0
                        CommandUtil.setRunningSpace(position, item)
                        CommandUtil.getHomeData()
                        AppContent.instance.dataCtrl.modeList.removeAt(position)
                        notifyDataSetChanged()
                    }
                    v.cb.setOnClickListener {
                        val item = AppContent.instance.dataCtrl.modeList[position]
                        // isChecked already holds the toggled value at this point, so a checked
                        // box stores 1 and an unchecked one stores 2.
                        item.state = if(v.cb.isChecked) 1 else 2
                        CommandUtil.setRunningSpace(position, item)
                        CommandUtil.getHomeData()
                    }
                }

            }
        }
        ClickUtils.applyGlobalDebouncing(binding.addMode){
            // Adding stops at maxCountSpace; the toast shows mode_name formatted with that
            // maximum.
            if (AppContent.instance.dataCtrl.modeList.size >= AppContent.instance.dataCtrl.maxCountSpace) {
                AppContent.instance.toast.show(toFormatString(R.string.mode_name, AppContent.instance.dataCtrl.maxCountSpace.toString()))
                return@applyGlobalDebouncing
            }
            // The new mode's index equals its list position, so with 2 modes the new one gets
            // index 2, which checkTimeSpaceConflict uses to skip it.
            AppContent.instance.dataCtrl.modeList.add(WorkMode(index = AppContent.instance.dataCtrl.modeList.size))
            AppContent.instance.dataCtrl.let {
                CommandUtil.setRunningSpace(it.modeList.size-1, it.modeList.get(it.modeList.size-1))
            }
            binding.listMode.adapter?.notifyItemInserted(AppContent.instance.dataCtrl.modeList.size - 1)
        }
    }

    /** 判断是否空间冲突
     * workMode: 修改或新增的数据
     */
    fun checkTimeSpaceConflict(workMode: WorkMode): Boolean{
        // Times are compared as minutes since midnight, so 8:30 becomes 510. Every other entry,
        // enabled or not, is checked, except the one whose position equals workMode.index and any
        // whose start is not before its end.
        val listData = AppContent.instance.dataCtrl.modeList
        val start = workMode.startHour*60+workMode.startMin
        val end = workMode.endHour*60+workMode.endMin
        for (j in listData.indices){
            val item = listData[j]
            val t1 = item.startHour*60+item.startMin
            val t2 = item.endHour*60+item.endMin
            if (j == workMode.index || t1 >= t2) continue
            var repeat = false
            // 判断星期是否有交集
            for (i in item.weeks.indices){
                if (item.weeks[i] && workMode.weeks[i]) repeat = true
            }
            // A conflict needs a shared weekday and ranges that are not fully apart, and a
            // touching boundary counts: 09:00-10:00 against 10:00-11:00 gives start 540 and end
            // 600 against t1 600, so neither side is strictly outside and true is returned.
            if(repeat && !((start < t1 && end <t1) || (start > t2 && end > t2) ) ) return true
            else continue
        }
        return false
    }
}
