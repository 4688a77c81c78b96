/*
 * Shows the card-entry modal and reports its outcome to a FisListener. Each public constructor
 * registers the GetFisCard contract on an activity or fragment and keeps the launcher.
 * addPaymentPopover then launches it with a configuration, and the callback calls onAddClicked
 * with a returned card or onDismiss when none comes back.
 */
package com.alronex.fis.sdk

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alronex.fis.sdk.model.FisCard
import com.alronex.fis.sdk.model.FisConfiguration
import com.alronex.fis.sdk.util.FisListener

class FisSdkImpl private constructor(
    private val addCardLauncher: ActivityResultLauncher<FisConfiguration>
) : FisSdk {

    /**
     * AndroidX requires registerForActivityResult before the owner reaches STARTED, so construct
     * this early in the owner's lifecycle.
     */
    constructor(activity: FragmentActivity, fisListener: FisListener) : this(
        addCardLauncher = activity.registerForActivityResult(GetFisCard()) { card ->
            if (card != null) {
                fisListener.onAddClicked(card)
            } else {
                fisListener.onDismiss()
            }
        })

    constructor(fragment: Fragment, fisListener: FisListener) : this(addCardLauncher = fragment.registerForActivityResult(
        GetFisCard()
    ) { card ->
        if (card != null) {
            fisListener.onAddClicked(card)
        } else {
            fisListener.onDismiss()
        }
    })

    override fun addPaymentPopover(config: FisConfiguration) {
        addCardLauncher.launch(config)
    }
}
