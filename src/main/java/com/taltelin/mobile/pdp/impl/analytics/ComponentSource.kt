/*
 * Maps each PDP component that can trigger an analytics scenario to the name each scenario type
 * expects. getComponentName returns plain strings from the companion, while the legacy methods
 * return typed ComponentName, AddToListComponentName and ViewProductComponent values. Any entry
 * without its own case falls back to the product-details name. includeSearchInfo separately flags
 * which source carries search data.
 */
package com.taltelin.mobile.pdp.impl.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent

/**
 * This is a map to a component name that is used in scenarios. This is basically a way to relate a scenario to what
 * part of the PDP triggered it.
 */
enum class ComponentSource {
    ModalityDrawer,
    Complements,
    SimilarItems,
    BetterForYou,
    HeadingToStore,
    InStoreTopSection,
    Variants;

    /**
     * Only Complements, SimilarItems, BetterForYou and Variants get their own string; for example,
     * HeadingToStore returns "product details".
     */
    fun getComponentName(): String {
        return when (this) {
            Complements -> Complements_ComponentName
            SimilarItems -> SimilarItems_ComponentName
            BetterForYou -> BetterForYou_ComponentName
            Variants -> Variants_ComponentName
            else -> ProductDetail_ComponentName
        }
    }

    /**
     * Variants has no case here, so it reports ProductDetails, even though getComponentName gives
     * "variant selection".
     */
    fun getLegacyComponentName(): ComponentName {
        return when (this) {
            Complements -> ComponentName.RecommendedItemCarousel
            SimilarItems -> ComponentName.SimilarItemCarousel
            BetterForYou -> ComponentName.BetterForYouOptions
            else -> ComponentName.ProductDetails
        }
    }

    fun getLegacyAddToListComponentName(): AddToListComponentName {
        return when (this) {
            Complements -> AddToListComponentName.RecommendedItemCarousel
            SimilarItems -> AddToListComponentName.SimilarItemCarousel
            // BetterForYou has no fixed add-to-list entry, so its name string is wrapped in the
            // dynamic variant.
            BetterForYou -> AddToListComponentName.DynamicAddToListComponentName(BetterForYou_ComponentName)
            else -> AddToListComponentName.ProductDetails
        }
    }

    /**
     * itemIndex passes through unchanged into each result; for example, Variants at index 2 gives
     * DynamicCategoryTitle("variant selection", 2).
     */
    fun getLegacyViewProductComponentName(itemIndex: Int): ViewProductComponent {
        return when (this) {
            Complements -> ViewProductComponent.RecommendedItemCarousel(itemIndex)
            SimilarItems -> ViewProductComponent.SimilarItemCarousel(itemIndex)
            BetterForYou -> ViewProductComponent.DynamicCategoryTitle(BetterForYou_ComponentName, itemIndex)
            Variants -> ViewProductComponent.DynamicCategoryTitle(Variants_ComponentName, itemIndex)
            else -> ViewProductComponent.ProductDetails(itemIndex)
        }
    }

    /**
     * Should the search information be included in the scenario that uses this component source?
     */
    fun includeSearchInfo(): Boolean {
        // Only ModalityDrawer returns true.
        return when (this) {
            ModalityDrawer -> true
            else -> false
        }
    }

    companion object {
        private const val Complements_ComponentName = "recommended item carousel"
        private const val SimilarItems_ComponentName = "similar item carousel"
        private const val BetterForYou_ComponentName = "better for you options"
        /**
         * Public so SignInStartFacet can reuse it as its component name.
         */
        const val ProductDetail_ComponentName = "product details"
        private const val Variants_ComponentName = "variant selection"
    }
}
