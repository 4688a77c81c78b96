/*
 * Shows an alert dialog listing the device details that a customer service comment can share. The
 * details are read from a CustomerFeedbackDeviceInformation built with the injected app version.
 * build() creates the fragment, and showIn adds it to an activity.
 */
package com.taltelin.mobile.customerfeedback.impl.domain

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.Build
import com.taltelin.mobile.communications.domain.CustomerFeedbackDeviceInformation
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Shows which device information a comment to customer service shares when the shopper ticks the
 * share box: platform, OS version, model and app version.
 */
class DeviceInfoAlertDialogFragment : BaseDialogFragment() {

    /**
     * Must be injected before onCreateDialog runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var build: Build

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the app version is passed in. Platform, OS version and model are read back from the
        // object and fill the string's placeholders in that order.
        val info = CustomerFeedbackDeviceInformation(appVersion = build.versionName())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.feedback_device_information_title)
            .setMessage(getString(R.string.feedback_device_information, info.platform, info.osVersion, info.model, info.appVersion))
            .setPositiveButton(R.string.common_ok, null)
            .create()
    }

    /**
     * Every instance shows under the same tag, so the fragment manager can find it by that tag.
     */
    fun showIn(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    companion object {
        private const val TAG = "DeviceInfoAlertDialogFragment"

        fun build() = DeviceInfoAlertDialogFragment()
    }
}
