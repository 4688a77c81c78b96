package com.alronex.fis.sdk

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.util.FisListener

/**
 * Opens the card-entry sheet; results reach the [FisListener] given to [getInstance].
 */
interface FisSdk {
    fun addPaymentPopover(config: FisConfiguration)

    companion object {
        fun getInstance(activity: FragmentActivity, fisListener: FisListener): FisSdk =
            FisSdkImpl(activity, fisListener)

        fun getInstance(fragment: Fragment, fisListener: FisListener): FisSdk =
            FisSdkImpl(fragment, fisListener)
    }
}
