/*
 * Defines the telemetry events for a targeted onsite ad: a click, the start of a view when it
 * loads, and the end of a view with its duration. Each event is an immutable data class under one
 * sealed parent, and its `facets` getter turns its fields into two facets: one wraps a legacy
 * scenario object and the other wraps the behavioral analytics object. Two extension functions
 * translate new-schema click values into legacy ones, and only the click event's legacy scenario
 * uses them. The getters rebuild their list on every read, so events share no state and need no
 * call order.
 */
package com.taltelin.mobile.monetization.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.EspotClickMonetization
import com.taltelin.analytics.definitions.MakeAGoodImpressionMonetization
import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.scenarios.MakeAGoodImpression
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotUsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Because the class is sealed, these three subclasses are the only ToaEvent kinds. The conversion
 * helpers are members, so they can only be called inside this class's scope.
 */
sealed class ToaEvent : Event {
    data class ToaClickEvent(
        val toa: TargetedOnsiteAd,
        val pageName: AppPageName,
        val componentName: ComponentName,
        val toaItemIndex: Int,
        val usageContext: EspotClick.UsageContext
    ) : ToaEvent() {
        // Each event is reported both as a legacy scenario and as a behavioral analytics scenario
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // The legacy click always sets isMonetized to true. Its monetization carries
                    // only id and impressionId, while slotId goes only to the new-schema facet.
                    // Page and component names go through their legacy conversions first.
                    EspotClickScenario(
                        pageName = pageName.analyticsPageName,
                        componentName = componentName.toLegacyEspotComponentName(),
                        toaItemIndex = toaItemIndex,
                        usageContext = usageContext.toLegacyEspotUsageContext(),
                        isMonetized = true,
                        toaDetails = toa.name,
                        monetization = MonetizationValueBuilder.EspotMonetization(
                            id = toa.id,
                            impressionId = toa.impressionId
                        )
                    )
                },
                BehavioralAnalyticsFacet {
                    // The ad name fills both componentDetails and toaDetails. The Int index is
                    // widened to the schema's Long position, so index 2 becomes 2L. usageContext
                    // is passed unconverted, unlike in the legacy scenario above.
                    EspotClick(
                        componentName = componentName.value,
                        componentDetails = toa.name,
                        pageName = pageName,
                        toaDetails = toa.name,
                        position = toaItemIndex.toLong(),
                        monetization = EspotClickMonetization(
                            id = toa.id,
                            impressionId = toa.impressionId,
                            slotId = toa.slotId
                        ),
                        dataClassification = EspotClick.DataClassification.HighlyPrivateLinkedPersonalInformation,
                        usageContext = usageContext
                    )
                }
            )
    }

    /**
     * Has no component or usage fields: both facets hard-code the Espot component. The view status
     * is Start, which matches the End status sent by ToaEndEvent.
     */
    data class ToaLoadEvent(
        val toa: TargetedOnsiteAd,
        val pageName: AppPageName,
        val toaItemIndex: Int
    ) : ToaEvent() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // The MAGIKpm.True wrapper holds a one-element monetization list, so each load
                    // event reports exactly one ad.
                    MakeAGoodImpressionScenario(
                        pageName = pageName.analyticsPageName,
                        componentName = MakeAGoodImpressionComponent.Espot,
                        isMAGIkpm = MAGIKpm.True(
                            monetization = listOf(
                                MonetizationValueBuilder.MAGIMonetization(
                                    id = toa.id,
                                    name = toa.name,
                                    impressionId = toa.impressionId,
                                    viewStatus = AnalyticsObject.ViewStatus.Start
                                )
                            )
                        ),
                        position = toaItemIndex
                    )
                },
                BehavioralAnalyticsFacet {
                    // The component name comes from ComponentName.Espot.value rather than a field.
                    // slotId sits at the top level here, whereas the click event puts it inside
                    // its monetization object.
                    MakeAGoodImpression(
                        componentName = ComponentName.Espot.value,
                        componentDetails = toa.name,
                        pageName = pageName,
                        position = toaItemIndex.toLong(),
                        monetization = MakeAGoodImpressionMonetization(
                            id = toa.id,
                            impressionId = toa.impressionId,
                            status = MakeAGoodImpressionMonetization.ViewStatus.Start
                        ),
                        slotId = toa.slotId,
                        dataClassification = MakeAGoodImpression.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * duration is carried unchanged into both facets. Its unit is whatever the caller measured,
     * because nothing here converts it.
     */
    data class ToaEndEvent(
        val toa: TargetedOnsiteAd,
        val pageName: AppPageName,
        val duration: Int,
        val toaItemIndex: Int
    ) : ToaEvent() {
        override val facets: List<Facet>
            get() = listOf(
                BehavioralAnalyticsFacet.Scenario {
                    // Same shape as the load scenario, except that the view status is End and
                    // carries the duration as an Int.
                    MakeAGoodImpressionScenario(
                        pageName = pageName.analyticsPageName,
                        componentName = MakeAGoodImpressionComponent.Espot,
                        isMAGIkpm = MAGIKpm.True(
                            monetization = listOf(
                                MonetizationValueBuilder.MAGIMonetization(
                                    id = toa.id,
                                    name = toa.name,
                                    impressionId = toa.impressionId,
                                    viewStatus = AnalyticsObject.ViewStatus.End(
                                        duration = duration
                                    )
                                )
                            )
                        ),
                        position = toaItemIndex
                    )
                },
                BehavioralAnalyticsFacet {
                    // The new schema takes the duration as a Double viewDelta, so 1500 becomes
                    // 1500.0. The status End holds no value of its own.
                    MakeAGoodImpression(
                        componentName = ComponentName.Espot.value,
                        componentDetails = toa.name,
                        pageName = pageName,
                        position = toaItemIndex.toLong(),
                        monetization = MakeAGoodImpressionMonetization(
                            id = toa.id,
                            impressionId = toa.impressionId,
                            status = MakeAGoodImpressionMonetization.ViewStatus.End,
                            viewDelta = duration.toDouble()
                        ),
                        slotId = toa.slotId,
                        dataClassification = MakeAGoodImpression.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
    }

    /**
     * Maps each new-schema click usage context one-to-one onto the legacy enum value of the same
     * name.
     */
    internal fun EspotClick.UsageContext.toLegacyEspotUsageContext(): EspotUsageContext {
        // Used as an expression with no else branch, so adding a UsageContext value stops
        // compilation until a mapping is added here.
        return when (this) {
            EspotClick.UsageContext.StartMyCart -> EspotUsageContext.StartMyCart
            EspotClick.UsageContext.StartMyList -> EspotUsageContext.StartMyList
            EspotClick.UsageContext.EspotClick -> EspotUsageContext.EspotClick
        }
    }

    /**
     * Maps the three known Espot component names to their legacy constants. Any other name falls
     * through to a custom legacy component.
     */
    internal fun ComponentName.toLegacyEspotComponentName(): EspotComponent {
        // Unlike the usage-context mapping, this `when` needs an else branch, so new ComponentName
        // values compile without a change here.
        return when (this) {
            ComponentName.Espot -> EspotComponent.Espot
            ComponentName.EspotCarousel -> EspotComponent.EspotCarousel
            // For example, a component other than Espot, EspotCarousel or DynamicEspot becomes
            // CustomComponentName carrying that component's raw value string.
            ComponentName.DynamicEspot -> EspotComponent.DynamicEspot
            else -> EspotComponent.CustomComponentName(componentName = value)
        }
    }
}
