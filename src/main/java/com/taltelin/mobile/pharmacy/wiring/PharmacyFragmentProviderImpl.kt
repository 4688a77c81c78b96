/*
 * Hands out the pharmacy home widget through PharmacyFragmentProvider, returning whatever
 * HomePharmacyFragment.newInstance gives.
 */
package com.taltelin.mobile.pharmacy.wiring

import com.taltelin.mobile.pharmacy.PharmacyFragmentProvider
import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyFragment
import javax.inject.Inject

class PharmacyFragmentProviderImpl @Inject constructor() : PharmacyFragmentProvider {
    override fun getPharmacyHomeWidget(): HomePharmacyFragment = HomePharmacyFragment.newInstance()
}
