/*
 * Asks the user to confirm dropping the device Wi-Fi connection. The message depends on whether an
 * update is involved and whether a compression task is running. The answer goes to an optional
 * Boolean callback before the dialog dismisses.
 */
package com.aldavia.compression.dialog

import com.aldavia.compression.R
import com.aldavia.compression.databinding.DialogWifiDisconnectTipBinding
import com.aldavia.compression.util.DebouncedUtils

class WifiTipDialog(
    ///是否有task
    val hasRunTask: Boolean = false,
    val isUpdate: Boolean = false,    //是否更新
    private val cancelAble: Boolean = true,
    val call: ((Boolean) -> Unit)? = null
) :
    BaseDialogFragment<DialogWifiDisconnectTipBinding>() {

    override fun initView() {
        mBinding.tvDialogTitle.text = "温馨提示"
        // There are four cases. For example, isUpdate=false with hasRunTask=true picks the third
        // message, which warns that the running task will fail, and both false fall through to the
        // sharing message.
        mBinding.tvDialogContent.text = when {
            isUpdate && hasRunTask -> "检测升级需断开设备WI-FI, 检测到存在压缩任务,断开连接压缩任务会失败,是否继续?"
            isUpdate && !hasRunTask -> "升级需断开设备WI-FI连接 是否继续?"
            !isUpdate && hasRunTask -> "当前存在压缩任务,断开WI-FI连接会导致任务失败,是否继续?"
            else -> "分享需断开设备WI-FI连接 是否继续?"
        }
        // Cancel reports false and confirm reports true, and both then dismiss.
        DebouncedUtils.setDebouncedClickListener(mBinding.dialogCancel) {
            call?.invoke(false)
            this.dismiss()
        }
        DebouncedUtils.setDebouncedClickListener(mBinding.dialogConfirm) {
            call?.invoke(true)
            this.dismiss()
        }

    }

    override val layoutId: Int get() {
        return R.layout.dialog_wifi_disconnect_tip
    }

}
