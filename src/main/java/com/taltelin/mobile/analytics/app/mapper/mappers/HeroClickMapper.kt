/*
 * Translates a HeroClick event into a HeroClickScenario for the base BehavioralAnalyticsMapper. It
 * converts the page name, maps the component enum case by case, and passes the usage context and
 * exit link through.
 */
package com.taltelin.mobile.analytics.app.mapper.mappers

import com.taltelin.analytics.scenarios.HeroClick
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.HeroClickComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.HeroClickScenario

object HeroClickMapper : BehavioralAnalyticsMapper<HeroClickScenario, HeroClick>(
    scenarioClass = HeroClickScenario::class,
    scenarioDataClass = HeroClick::class
) {

    /**
     * pageName is forced non-null, so an event without a page name throws NullPointerException
     * here. itemIndex is narrowed with toInt.
     */
    override fun HeroClick.toV0() = HeroClickScenario(
        pageName = pageName!!.getAnalyticsPageName(),
        componentName = when (componentName) {
            // The when is used as an expression with no else branch, so it must cover every
            // HeroClick.ComponentName case. Adding a case there fails compilation until it is also
            // mapped here.
            HeroClick.ComponentName.HomeHero -> HeroClickComponentName.HomeHero
            HeroClick.ComponentName.TopicHero -> HeroClickComponentName.TopicHero
            HeroClick.ComponentName.BrandHero -> HeroClickComponentName.BrandHero
            HeroClick.ComponentName.NewItemsHero -> HeroClickComponentName.NewItemsHero
            HeroClick.ComponentName.DepartmentHero -> HeroClickComponentName.DepartmentHero
            HeroClick.ComponentName.LittleClinicHero -> HeroClickComponentName.LittleClinicHero
            HeroClick.ComponentName.AmpHero -> HeroClickComponentName.AmpHero
            HeroClick.ComponentName.WineHero -> HeroClickComponentName.WineHero
            // This is the one case whose source and target names are spelled differently.
            HeroClick.ComponentName.GiftCardsForEveryOccassion ->
                HeroClickComponentName.GiftCardsForEveryOccasion
        },
        usageContext = usageContext,
        itemIndex = itemIndex.toInt(),
        exitLink = exitLink
    )
}
