package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Service errors that the customer did not see.
 */
data class NonCustomerFacingServiceErrorScenario(
    @JvmField val errors: List<ErrorObject.NonCustomerFacingError>
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}

/**
 * Service errors shown to the customer on a component of a page.
 */
data class CustomerFacingServiceErrorScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val errors: List<ErrorObject.CustomerFacingError>
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}

/**
 * Requests the customer could not make, on a component of a page.
 */
data class UserConstraintErrorScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val errors: List<ErrorObject.UserConstraint>
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
