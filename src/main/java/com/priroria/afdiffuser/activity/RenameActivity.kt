/*
 * Renames the device's Bluetooth name. The field shows the current name as a hint, and confirming
 * validates the new name, sends it with CommandUtil.setBTName, stores it in dataCtrl.deviceName
 * and closes the screen.
 */
package com.priroria.afdiffuser.activity

import android.os.Bundle
import android.text.TextUtils
import com.priroria.afdiffuser.R
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.base.BaseActivity
import com.priroria.afdiffuser.databinding.ActivityRenameBinding
import com.priroria.afdiffuser.util.ClickUtils
import com.priroria.afdiffuser.util.CommandUtil
import java.nio.charset.Charset

/**
 * @Describe 设置设备蓝牙名称
 */

class RenameActivity : BaseActivity<ActivityRenameBinding>(){
    override fun getLayoutID() = R.layout.activity_rename

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    private fun initView(){

        // This is only a hint, so an untouched field is empty and fails validation instead of
        // resubmitting the old name.
        binding.edName.hint = AppContent.instance.dataCtrl.deviceName
        ClickUtils.applyGlobalDebouncing(binding.confirm){
            val name = binding.edName.text.toString()
            if (verifyName(name)) {
                CommandUtil.setBTName(name)
                AppContent.instance.dataCtrl.deviceName = name
                finish()
            }
        }
        ClickUtils.applyGlobalDebouncing(binding.back){
            finish()
        }
    }

    private fun verifyName(name: String):Boolean{
        if (TextUtils.isEmpty(name)){
            AppContent.instance.toast.show(R.string.tips_empty_name)
            return false
        } else {
            // The limit counts UTF-8 bytes, not characters: 19 ASCII letters pass, but seven
            // three-byte characters (21 bytes) are rejected.
            val encoded = name.toByteArray(Charset.forName("utf-8"))
            if (encoded.size > 19){
                AppContent.instance.toast.show(R.string.tips_name_too_long)
                return false
            }
            return true
        }
    }
}
