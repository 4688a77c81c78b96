/*
 * Contract for building an Intent that opens the pharmacy feature from a given Context.
 */
package com.taltelin.mobile.pharmacy

import android.content.Context
import android.content.Intent

interface PharmacyEntryPoint {
    fun getPharmacyIntent(context: Context): Intent
}
