/*
 * Holds one reusable composable that draws SellerHeader with a fixed seller name and the
 * ineligible seller message passed as a string Resource.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.runtime.Composable
import com.taltelin.mobile.returns.impl.R
import com.taltelin.stringresult.Resource

object `ComposableSingletons$SellerHeaderKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
        SellerHeader(
            sellerName = "Al's Toy Barn",
            statusMessage = Resource(R.string.ineligible_seller_message)
        )
    }
}
