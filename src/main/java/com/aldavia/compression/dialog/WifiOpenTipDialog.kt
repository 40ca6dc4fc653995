/*
 * Shows a Wi-Fi prompt from its layout and reports the choice through an optional callback, false
 * for cancel and true for confirm, dismissing after either.
 */
package com.aldavia.compression.dialog

import com.aldavia.compression.R
import com.aldavia.compression.databinding.DialogWifiOpenTipBinding
import com.aldavia.compression.util.DebouncedUtils

/**
 * When call is null, both buttons still dismiss the dialog.
 */
class WifiOpenTipDialog(val call: ((Boolean) -> Unit)? = null) :
    BaseDialogFragment<DialogWifiOpenTipBinding>() {

    override fun initView() {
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
        return R.layout.dialog_wifi_open_tip
    }

}
