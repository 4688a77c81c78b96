/*
 * Shows the prescription history screen. On creation the activity places a
 * PrescriptionHistoryFragment into the content container of the binding that the constructor
 * reference hands to BasePharmacyActivity. The companion's build method makes the Intent that
 * launches it.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history.PrescriptionHistoryFragment

/**
 *
 * This Class represents the "Prescription History"
 *
 */

class PrescriptionHistoryActivity :
    BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the base activity's setup is done before the fragment
        // transaction starts.
        loadPresHistoryFragment()
    }

    /*
   *   Method will replace the fragment in activity, for prescription history
   */
    private fun loadPresHistoryFragment() {
        // FragmentManager restores tagged fragments after recreation, so this check stops a second
        // copy being added. The tag must match the one passed to replace below.
        if (supportFragmentManager.findFragmentByTag("PrescriptionHistoryFragment") == null) {
            // commit is asynchronous, so the fragment attaches after onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    PrescriptionHistoryFragment.newInstance(),
                    "PrescriptionHistoryFragment"
                ).commit()
        }
    }

    companion object {
        /**
         * @param context [Context]
         * @return pharmacy prescription history activity intent
         */
        fun build(context: Context): Intent {
            // This is an explicit intent with no extras.
            return Intent(context, PrescriptionHistoryActivity::class.java)
        }
    }
}
