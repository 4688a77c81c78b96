/*
 * Contract supplying the pharmacy home widget as a Fragment, plus a shared tag string constant.
 */
package com.taltelin.mobile.pharmacy

import androidx.fragment.app.Fragment

interface PharmacyFragmentProvider {

    fun getPharmacyHomeWidget(): Fragment

    companion object {
        const val HOME_WIDGET_TAG = "HOME_WIDGET_TAG"
    }
}
