package com.taltelin.mobile.pdp

import android.content.Context
import android.content.Intent

/**
 * EntryPoint for PDPs to accept configuration and return PDP Intent.
 */
@Suppress("SpreadOperator")
public interface ProductDetailsEntryPoint {
    /**
     * Intent to launch the product details page
     */
    public fun getPdpIntent(
        context: Context,
        configuration: ProductDetailsPageConfiguration
    ): Intent
}
