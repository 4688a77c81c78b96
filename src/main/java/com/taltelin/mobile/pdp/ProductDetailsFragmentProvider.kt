package com.taltelin.mobile.pdp

import androidx.fragment.app.Fragment

/**
 * PDP Fragment Provider, returns the fragment for the given configuration.
 */
interface ProductDetailsFragmentProvider {

    fun getPdpFragment(configuration: ProductDetailsPageConfiguration): Fragment

    companion object {
        /**
         * Shared tag string; any lookup by tag must use this exact value.
         */
        const val TAG = "PRODUCT_DETAILS_TAG"
    }
}
