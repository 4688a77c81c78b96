package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import kotlin.jvm.JvmField

/**
 * Scenario class for an update of a payment method.
 * @param componentName - *required*
 * @param pageName - optional
 * @param usageContext - defaults to [UsageContext.UpdatePaymentMethod]
 * @param updateType - *required* - the update type
 * @param paymentMethod - *required* - the updated payment method
 */
public data class UpdatePaymentMethodScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName?,
    @JvmField val usageContext: UsageContext = UsageContext.UpdatePaymentMethod,
    @JvmField val updateType: AnalyticsObject.UpdateType,
    @JvmField val paymentMethod: AnalyticsObject.PaymentMethod
) : Scenario {
    /**
     * The schema version is fixed per class, not a constructor parameter. So it is left out of
     * equals, hashCode, toString and copy.
     */
    @JvmField
    public val version: AnalyticsKey.SchemaVersion = AnalyticsKey.SchemaVersion("1.0.3")
    @JvmField
    public val event: EventName.UpdatePaymentMethod = EventName.UpdatePaymentMethod
}
