/*
 * Implements the entry point by handing intent creation to ProductDetailsActivity, so callers
 * depend only on the interface and not on the activity class.
 */
package com.taltelin.mobile.pdp.wiring

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.pdp.ProductDetailsEntryPoint
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import javax.inject.Inject

/**
 * Product Details implementation of {@link ProductDetailsEntryPoint}.
 */
class ProductDetailsEntryPointImpl @Inject constructor() : ProductDetailsEntryPoint {

    override fun getPdpIntent(
        context: Context,
        configuration: ProductDetailsPageConfiguration
    ): Intent {
        // The configuration goes straight to the activity's builder; this class adds nothing to
        // the intent.
        return ProductDetailsActivity.build(context, configuration)
    }
}
