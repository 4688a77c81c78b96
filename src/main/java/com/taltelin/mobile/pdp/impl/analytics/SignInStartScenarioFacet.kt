/*
 * Produces the legacy sign-in start scenario for the product details page, the older counterpart
 * of SignInStartFacet.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario

internal object SignInStartScenarioFacet : () -> Scenario {
    /**
     * Uses the typed ComponentName.ProductDetails and the page's analyticsPageName string, and
     * creates a new instance on each invocation.
     */
    override fun invoke(): Scenario =
        SignInStartScenario(
            pageName = AppPageName.ProductsDetail.analyticsPageName,
            componentName = ComponentName.ProductDetails
        )
}
