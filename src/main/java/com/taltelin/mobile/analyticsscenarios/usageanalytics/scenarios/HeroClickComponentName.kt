/*
 * Lists the hero banners a tap can come from, each fixed to a custom ComponentName label.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The hero click component name values of legacy usage analytics.
 */
sealed class HeroClickComponentName(val value: ComponentName) {
    // Delegates to the wrapped ComponentName's toString.
    override fun toString(): String = value.toString()

    // Each case is a singleton object, so == and identity comparisons agree and no per-use state
    // is held. The ComponentName.Custom inside is created once, when the object initializes.
    object HomeHero : HeroClickComponentName(ComponentName.Custom("home hero"))

    object TopicHero : HeroClickComponentName(ComponentName.Custom("topic hero"))

    object BrandHero : HeroClickComponentName(ComponentName.Custom("brand hero"))

    object NewItemsHero : HeroClickComponentName(ComponentName.Custom("new items hero"))

    object DepartmentHero : HeroClickComponentName(ComponentName.Custom("department hero"))

    object LittleClinicHero : HeroClickComponentName(ComponentName.Custom("little clinic hero"))

    object AmpHero : HeroClickComponentName(ComponentName.Custom("amp hero"))

    object WineHero : HeroClickComponentName(ComponentName.Custom("wine hero"))

    object GiftCardsForEveryOccasion : HeroClickComponentName(ComponentName.Custom("gift cards for every occasion"))
}
