/*
 * Hosts the pharmacy locator list in one of two modes: picking a pharmacy, or browsing the list.
 * The mode comes from a boolean extra, which the companion builders set. On creation, the activity
 * reads that extra, picks the matching screen title and puts the list fragment, told the same
 * mode, into `content_container`.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListFragment

class PharmacyLocatorActivity : BasePharmacyActivity<MenuFragmentContainerPharmacyBinding>(MenuFragmentContainerPharmacyBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPharmacyLocatorList()
    }

    private fun loadPharmacyLocatorList() {

        // A null intent or a missing extra falls back to listing mode, so only an intent from
        // `buildForSelection` opens the picker.
        val isSelectorOnly = intent?.getBooleanExtra(EXTRA_SELECTOR_MODE, false) ?: false
        val resource = if (isSelectorOnly) {
            R.string.select_pharmacy_title
        } else {
            R.string.pharmacy_home_menu_locator_text
        }
        setTitle(resource)

        // After recreation, the fragment manager restores the earlier fragment under this tag. The
        // check stops a second `replace` from discarding it and creating a new list.
        if (supportFragmentManager.findFragmentByTag("PharmacyLocatorListFragment") == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.content_container, PharmacyLocatorListFragment.newInstance(isSelectorOnly), "PharmacyLocatorListFragment")
                commit()
            }
        }
    }

    companion object {
        const val PICK_STORE_REQUEST = 2

        private const val EXTRA_SELECTOR_MODE = "EXTRA_SELECTOR_MODE"

        @JvmStatic
        fun buildForSelection(context: Context) = Intent(
            context,
            PharmacyLocatorActivity::class.java
        ).apply { putExtra(EXTRA_SELECTOR_MODE, true) }

        fun buildForListing(context: Context) = Intent(
            context,
            PharmacyLocatorActivity::class.java
        ).apply { putExtra(EXTRA_SELECTOR_MODE, false) }
    }
}
