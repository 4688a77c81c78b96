/*
 * Supplies the pharmacy feature's launch Intent through the PharmacyEntryPoint interface, which
 * Dagger binds to this class; every call opens the pharmacy menu.
 */
package com.taltelin.mobile.pharmacy.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.pharmacy.PharmacyEntryPoint
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import javax.inject.Inject

class PharmacyEntryPointImpl @Inject constructor() : PharmacyEntryPoint {

    override fun getPharmacyIntent(context: Context): Intent {
        return PharmacyMenuActivity.buildPharmacyMenuActivity(context)
    }
}
