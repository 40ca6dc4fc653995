/*
 * Hosts the home screen: a looping windmill animation and an add-video button that opens a video
 * picker once the needed permissions are granted. The animation is built during initView and then
 * started or stopped by onResume and onHiddenChanged. A tap on the button is debounced and goes
 * through onClick, which asks the host MainActivity first for all-files storage access, then for
 * write-settings and fine-location permission. Only when both checks pass does openPickPhoto
 * launch VideoPickerActivity.
 */
package com.aldavia.compression.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.aldavia.cloud.ui.base.BaseBindingFragment
import com.aldavia.compression.MainActivity
import com.aldavia.compression.R
import com.aldavia.compression.databinding.FragmentHomeBinding
import com.aldavia.compression.util.DebouncedUtils
import com.aldavia.compression.util.Logger
import droidninja.filepicker.FilePickerBuilder
import java.util.ArrayList

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), View.OnClickListener {
    /**
     * Handed to the picker builder as the set of already-selected files.
     */
    private var photoPaths = ArrayList<Uri>()

    private var initFragment = false

    /**
     * Stays null until initAnimation runs, so the safe-call start and stop calls in onResume and
     * onHiddenChanged do nothing before initView.
     */
    var windmillAnim: AnimationDrawable? = null

    override fun initView() {
        initListener()
        initAnimation()
        initFragment = true
    }


    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onResume() {
        super.onResume()
        windmillAnim?.start()
    }

    /**
     * Fires when the fragment is hidden or shown by a fragment transaction, which onResume does
     * not cover, so the animation pauses while another tab is in front and resumes when this one
     * returns.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            windmillAnim?.stop()
        } else {
            windmillAnim?.start()
        }
    }

    /**
     * Twelve frames at 100 ms each give one 1200 ms turn of the windmill, repeated because
     * isOneShot is false.
     */
    private fun initAnimation() {
        val animationDrawable = AnimationDrawable()
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00000), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00002), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00004), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00006), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00008), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00010), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00012), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00014), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00016), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00018), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00020), 100)
        animationDrawable.addFrame(resources.getDrawable(R.drawable.windmill_00022), 100)
        animationDrawable.isOneShot = false
        mBinding.ivWindmill.setImageDrawable(animationDrawable)
        windmillAnim = animationDrawable
    }

    private fun initListener() {
        // The with block brings the setDebouncedClickListener extension into scope; debounced taps
        // are forwarded to onClick.
        with(DebouncedUtils) {
            mBinding.btnAddVideo.setDebouncedClickListener { onClick(it) }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_video -> {
                // check MANAGE_EXTERNAL_STORAGE permission
                if (activity is MainActivity) {
                    // Storage access is checked first. If it is missing, the grant callback only
                    // initialises Logger and starts the media service, and the early return means
                    // the picker does not open on this tap, so the user must tap again.
                    if (!XXPermissions.isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
                        (activity as MainActivity).requestFilePermission {
                            Logger.init(requireContext())
                            (activity as MainActivity).startZLMedia()
                        }
                        return
                    }
                    // Both permissions must be granted to skip the request; otherwise the picker
                    // opens from the grant callback.
                    if (!XXPermissions.isGranted(requireContext(), Permission.WRITE_SETTINGS, Permission.ACCESS_FINE_LOCATION)) {
                        (activity as MainActivity).requestWifiPermission {
                            openPickPhoto()
                        }
                    } else {
                        openPickPhoto()
                    }
                }
            }
        }

    }

    /**
     * Sets the shared FilePickerBuilder instance to up to 10 videos with images, folders,
     * documents and GIFs turned off, then starts VideoPickerActivity directly with a picker-type
     * extra.
     */
    private fun openPickPhoto() {
        FilePickerBuilder.instance
            .setMaxCount(10)
            .setSelectedFiles(photoPaths)
            .setActivityTitle("选择视频")
            .setActivityTheme(R.style.AppTheme)
            .enableVideoPicker(true)
            .enableImagePicker(false)
            .showFolderView(false)
            .enableDocSupport(false)
            .showGifs(false)
        val intent = Intent(requireContext(), VideoPickerActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("EXTRA_PICKER_TYPE", 17)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * Turns Wi-Fi on only when it is currently off, using the application context to get the
     * WifiManager.
     */
    private fun openWifi() {
        val context = requireActivity().applicationContext
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
    }

    fun showUnConnect(status: Boolean) {
        if (isDetached) {
            return
        }
    }


}
