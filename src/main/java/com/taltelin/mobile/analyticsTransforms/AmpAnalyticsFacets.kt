/*
 * Turns AMP interaction facets (navigation, call, espot click, hero, impression, list toggle,
 * quick link) into lists of behavioral analytics facets, each built inside a lambda given to
 * BehavioralAnalyticsFacet. Every resolver reads the incoming facet's own fields plus its
 * analyticsContext, whose userInfo gives the page name through the appPageName extension and whose
 * index gives the position. The espot, impression and toggle resolvers return two entries: one
 * from the analytics.scenarios types and one wrapped in BehavioralAnalyticsFacet.Scenario from the
 * usageanalytics scenario types. Most resolvers treat a zero index as absent and send null; the
 * hero resolver sends 1 instead, and the impression resolver uses the facet's own index unchanged.
 */
package com.taltelin.mobile.analyticsTransforms

import com.taltelin.amp.analytics.AmpCallFacet
import com.taltelin.amp.analytics.AmpImpressionFacet
import com.taltelin.amp.analytics.AmpNavigationFacet
import com.taltelin.amp.analytics.AmpToggleFacet
import com.taltelin.amp.analytics.AnalyticsContext
import com.taltelin.amp.analytics.ViewStatus
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.definitions.EspotClickMonetization
import com.taltelin.analytics.definitions.MakeAGoodImpressionMonetization
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.scenarios.HeroClick
import com.taltelin.analytics.scenarios.MakeAGoodImpression
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotClickScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotUsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MAGIKpm
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.telemetry.facet.Facet

/**
 * Holds no state, so the resolvers are independent and can be called in any order or repeatedly
 * for the same facet.
 */
object AmpAnalyticsFacets {

    /**
     * Resolves the page name from userInfo["PAGE_NAME"] each time it is read, so every scenario
     * built from one context gets the same value.
     */
    val AnalyticsContext.appPageName: AppPageName
        get() {
            val pageNameValue = this.userInfo["PAGE_NAME"]
            // An AppPageName stored in userInfo is used as is, and a String is wrapped in
            // NativeAmpScreenPage. A missing key or any other type, for example the Int 42,
            // becomes NativeAmpScreenPage("unknown").
            return when (pageNameValue) {
                is AppPageName -> pageNameValue
                else -> AppPageName.NativeAmpScreenPage(pageNameValue as? String ?: "unknown")
            }
        }

    /**
     * Builds one StartNavigate. A missing title becomes "unknown" and a missing usage context
     * becomes "no relevant value". The destination is passed through unchanged, and index 3 is
     * sent as 3L while index 0 is sent as null.
     */
    fun resolveNavigationFacet(facet: AmpNavigationFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                StartNavigate(
                    componentName = facet.analyticsTitle ?: "unknown",
                    usageContext = facet.usageContext ?: "no relevant value",
                    destination = facet.destination,
                    pageName = facet.analyticsContext.appPageName,
                    itemIndex = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Same mapping as resolveNavigationFacet, except that the component name is always the literal
     * "txnmy", so the facet's analyticsTitle is not used.
     */
    fun resolveImageNavigationFacet(facet: AmpNavigationFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                StartNavigate(
                    componentName = "txnmy",
                    usageContext = facet.usageContext ?: "no relevant value",
                    destination = facet.destination,
                    pageName = facet.analyticsContext.appPageName,
                    itemIndex = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Builds one ClickToCall with no index or usage context. A missing phone number is replaced by
     * the fixed string "000-000-0000", so the scenario always gets a non-null number.
     */
    fun resolveCallFacet(facet: AmpCallFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                ClickToCall(
                    componentName = facet.analyticsTitle ?: "unknown",
                    pageName = facet.analyticsContext.appPageName,
                    phoneNumber = facet.phoneNumber ?: "000-000-0000",
                    dataClassification = ClickToCall.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Returns List<Facet> rather than a typed list because it mixes a plain
     * BehavioralAnalyticsFacet with a BehavioralAnalyticsFacet.Scenario entry.
     */
    fun resolveEspotFacet(facet: AmpNavigationFacet): List<Facet> {
        // Monetization is only reported when at least one of the ids is present
        val monetization = if (facet.espotId.isNullOrEmpty() && facet.impressionId.isNullOrEmpty()) {
            null
        } else {
            // A null id becomes an empty string. For example, espotId "e1" with a null
            // impressionId gives espotID "e1" and impressionID "". The slotId is passed as
            // creativeID unchanged, including when it is null.
            EspotClickMonetization(
                espotID = facet.espotId ?: "",
                impressionID = facet.impressionId ?: "",
                creativeID = facet.slotId
            )
        }

        // Derived from monetization so both facets agree: both are null or both carry the same two
        // ids. The creativeID is not carried into this value.
        val scenarioMonetization = monetization?.let {
            MonetizationValueBuilder.EspotMonetization(
                espotID = it.espotID,
                impressionID = it.impressionID
            )
        }

        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                // A zero index gives a null position, and a missing title goes to componentDetails
                // as "unknown".
                EspotClick(
                    componentName = ComponentName.Espot.value,
                    componentDetails = facet.analyticsTitle ?: "unknown",
                    usageContext = EspotClick.UsageContext.EspotClick,
                    monetization = monetization,
                    position = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    pageName = facet.analyticsContext.appPageName,
                    dataClassification = EspotClick.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // isMonetized is true only when scenarioMonetization exists, that is, when at
                // least one id was non-empty. toaItemIndex stays an Int, with 0 mapped to null.
                // The page name is passed through getAnalyticsPageName rather than as an
                // AppPageName.
                EspotClickScenario(
                    pageName = facet.analyticsContext.appPageName.getAnalyticsPageName(),
                    componentName = EspotComponent.Espot,
                    usageContext = EspotUsageContext.EspotClick,
                    isMonetized = scenarioMonetization != null,
                    toaItemIndex = facet.analyticsContext.index.let { if (it == 0) null else it },
                    toaDetails = facet.analyticsTitle ?: "unknown",
                    monetization = scenarioMonetization
                )
            }
        )
    }

    /**
     * Builds one HeroClick with a fixed component name. The facet's title is sent as the usage
     * context, falling back to "no relevant value".
     */
    fun resolveHeroFacet(facet: AmpNavigationFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                HeroClick(
                    componentName = HeroClick.ComponentName.AmpHero,
                    // A missing (zero) index is reported as the first position
                    itemIndex = facet.analyticsContext.index.toLong().let { if (it == 0L) 1L else it },
                    usageContext = facet.analyticsTitle ?: "no relevant value",
                    pageName = facet.analyticsContext.appPageName,
                    dataClassification = HeroClick.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Emits nothing unless both ids are non-null. Only null is checked here, so an empty-string id
     * still passes, unlike the isNullOrEmpty test in resolveEspotFacet.
     */
    fun resolveImpressionFacet(facet: AmpImpressionFacet): List<Facet> {
        facet.impressionId ?: return emptyList()
        facet.espotId ?: return emptyList()

        // Any view status other than START, including one added later to ViewStatus, is reported
        // as End.
        val maigViewStatus = if (facet.viewStatus == ViewStatus.START) {
            MakeAGoodImpressionMonetization.ViewStatus.Start
        } else {
            MakeAGoodImpressionMonetization.ViewStatus.End
        }

        // A second status is built because the usageanalytics scenario needs
        // AnalyticsObject.ViewStatus, and its End variant also carries the duration.
        val magiViewStatus = if (facet.viewStatus == ViewStatus.START) {
            AnalyticsObject.ViewStatus.Start
        } else {
            // The duration is converted with toInt, and a missing duration is sent as -1.
            AnalyticsObject.ViewStatus.End(facet.viewDuration?.toInt() ?: -1)
        }

        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                // The position comes from facet.index, not the analytics context, with no
                // zero-to-null mapping, so a null index stays null. viewDelta is the duration as a
                // Double, or null if it is absent.
                MakeAGoodImpression(
                    componentName = ComponentName.Espot.value,
                    componentDetails = facet.analyticsTitle.orEmpty(),
                    position = facet.index?.toLong(),
                    monetization = MakeAGoodImpressionMonetization(
                        id = facet.espotId ?: "",
                        impressionId = facet.impressionId ?: "",
                        status = maigViewStatus,
                        viewDelta = facet.viewDuration?.toDouble()
                    ),
                    pageName = facet.analyticsContext.appPageName,
                    slotId = facet.slotId,
                    dataClassification = MakeAGoodImpression.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },

            BehavioralAnalyticsFacet.Scenario {
                // Wraps a single-element monetization list in MAGIKpm.True. A missing title
                // becomes "", matching the orEmpty fallback used for componentDetails above.
                MakeAGoodImpressionScenario(
                    pageName = facet.analyticsContext.appPageName.getAnalyticsPageName(),
                    componentName = MakeAGoodImpressionComponent.Espot,
                    isMAGIkpm = MAGIKpm.True(
                        monetization = listOf(
                            MonetizationValueBuilder.MAGIMonetization(
                                name = facet.analyticsTitle ?: "",
                                id = facet.espotId ?: "",
                                impressionId = facet.impressionId ?: "",
                                viewStatus = magiViewStatus
                            )
                        )
                    ),
                    position = facet.index
                )
            }
        )
    }

    /**
     * The return type is widened to out Any so that the Scenario entry fits beside the
     * ScenarioData entry.
     */
    fun resolveListItemFacet(facet: AmpToggleFacet): List<BehavioralAnalyticsFacet<out Any>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                // Only the exact string "Open" maps to Open; anything else, including "open" or
                // null, is reported as Closed. viewName carries the title even when it is null.
                ToggleIt(
                    componentName = ComponentName.List.value,
                    pageName = facet.analyticsContext.appPageName,
                    position = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    toggledState = if (facet.toggleState == "Open") ToggleIt.ToggledState.Open else ToggleIt.ToggledState.Closed,
                    viewName = facet.analyticsTitle,
                    dataClassification = ToggleIt.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Uses ComponentName.Custom("list toggle") rather than the ComponentName.List
                // value sent in ToggleIt, and keeps the index as an Int with 0 mapped to null.
                ToggleItScenario(
                    pageName = facet.analyticsContext.appPageName.getAnalyticsPageName(),
                    componentName = ComponentName.Custom("list toggle"),
                    index = facet.analyticsContext.index.let { if (it == 0) null else it },
                    state = if (facet.toggleState == "Open") AnalyticsObject.ToggledState.Open else AnalyticsObject.ToggledState.Closed,
                    viewName = facet.analyticsTitle
                )
            }
        )
    }

    /**
     * Produces the same StartNavigate mapping as resolveNavigationFacet, field for field.
     */
    fun resolveListItemNavigationFacet(facet: AmpNavigationFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                StartNavigate(
                    componentName = facet.analyticsTitle ?: "unknown",
                    usageContext = facet.usageContext ?: "no relevant value",
                    destination = facet.destination,
                    pageName = facet.analyticsContext.appPageName,
                    itemIndex = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }

    /**
     * Same mapping as resolveNavigationFacet, but the component name is always "quicklink button"
     * and the title is ignored.
     */
    fun resolveQuickLinkFacet(facet: AmpNavigationFacet): List<BehavioralAnalyticsFacet<ScenarioData>> {
        return listOf(
            BehavioralAnalyticsFacet<ScenarioData> {
                StartNavigate(
                    componentName = "quicklink button",
                    usageContext = facet.usageContext ?: "no relevant value",
                    destination = facet.destination,
                    pageName = facet.analyticsContext.appPageName,
                    itemIndex = facet.analyticsContext.index.toLong().let { if (it == 0L) null else it },
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}
