/*
 * Provides the product details fragment to hosts that embed it, building it from the page
 * configuration through the fragment's factory method.
 */
package com.taltelin.mobile.pdp.wiring

import androidx.fragment.app.Fragment
import com.taltelin.mobile.pdp.ProductDetailsFragmentProvider
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsFragment
import javax.inject.Inject

/**
 * Product Details implementation of {@link ProductDetailsFragmentProvider}.
 */
class ProductDetailsFragmentProviderImpl @Inject constructor() : ProductDetailsFragmentProvider {

    override fun getPdpFragment(configuration: ProductDetailsPageConfiguration): Fragment {
        // A new fragment is created on every call; the provider keeps no reference to it.
        return ProductDetailsFragment.newInstance(configuration)
    }
}
