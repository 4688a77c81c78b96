/*
 * Builds the sign-in start scenario for the product details page, tagged with the product-details
 * component name and the highly private linked personal information classification.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.values.AppPageName

internal object SignInStartFacet : () -> ScenarioData {

    /**
     * Builds a new scenario on each call.
     */
    override fun invoke(): ScenarioData =
        SignInStart(
            ComponentSource.ProductDetail_ComponentName,
            AppPageName.ProductsDetail,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
}
