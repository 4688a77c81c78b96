/*
 * Maps each product details page section to its layout settings and its composable, and picks
 * which sections a page shows. A caller turns a ProductDetailsPageConfiguration into a list with
 * getFeaturesBasedOnConfiguration, then calls GetComposable on each entry, passing the shared view
 * model factory, navigation helper and scroll callback. The order field sets the on-screen
 * sequence for every configuration except Custom, whose list keeps the order in which its flags
 * are checked.
 */
package com.taltelin.mobile.pdp.impl.ui.main

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.PDPCarouselsShutoff
import com.taltelin.mobile.pdp.impl.PDPFeaturesToggle
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.pdp.impl.ui.basic.BasicInfoComponent
import com.taltelin.mobile.pdp.impl.ui.coupon.ProductCouponComponent
import com.taltelin.mobile.pdp.impl.ui.espot.ProductDetailsEspotComponent
import com.taltelin.mobile.pdp.impl.ui.headingtostore.HeadingToStoreComponent
import com.taltelin.mobile.pdp.impl.ui.instoreitemdetails.InStoreComponent
import com.taltelin.mobile.pdp.impl.ui.itemdetails.ItemDescriptionComponent
import com.taltelin.mobile.pdp.impl.ui.optup.OptUpComponent
import com.taltelin.mobile.pdp.impl.ui.rating.RatingReviewComponent
import com.taltelin.mobile.pdp.impl.ui.sellerinfo.SellerInfoComponent
import com.taltelin.mobile.pdp.impl.ui.similaritems.SimilarItemsComponent
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductRatingSectionComponent
import com.taltelin.mobile.pdp.impl.ui.topsection.ProductTopSectionComponent
import com.taltelin.mobile.pdp.impl.ui.variants.ProductVariantsComponent

/**
 * order is the sort key for page position, and showInGeneric only controls whether an entry
 * appears in the Generic list. The padding defaults are 12 horizontal and 6 vertical, and toggle
 * defaults to NoToggle.
 */
public enum class ProductDetailsFeatures(
    public val order: Int,
    public val showInGeneric: Boolean = true,
    public val horizontalPadding: Int = 12,
    public val verticalPadding: Int = 6,
    public val toggle: PDPFeaturesToggle = PDPFeaturesToggle.NoToggle
) {
    /**
     * The first five entries, from ProductEspotSection through ProductVariants, set both paddings
     * to zero, while Coupons through BasicInfo keep the 12 and 6 defaults.
     */
    ProductEspotSection(0, horizontalPadding = 0, verticalPadding = 0),
    ProductTopSection(1, horizontalPadding = 0, verticalPadding = 0),
    /**
     * Shares order 1 with ProductTopSection. No fixed list holds both, and showInGeneric false
     * keeps it out of Generic, so the tie never has to be broken there.
     */
    InStoreTopSection(1, false, horizontalPadding = 0, verticalPadding = 0),
    ProductRatings(2, horizontalPadding = 0, verticalPadding = 0),
    ProductVariants(3, horizontalPadding = 0, verticalPadding = 0),
    Coupons(4),
    HeadingToStore(5),
    ItemDescription(6),
    OptUpNutrition(7),
    SellerInfo(8),
    ProductRatingAndReviews(9),
    /**
     * This is the only entry whose toggle is not NoToggle. It zeroes only horizontal padding, so
     * its vertical padding stays at the default 6.
     */
    SimilarItems(order = 10, horizontalPadding = 0, toggle = PDPFeaturesToggle.Toggle(PDPCarouselsShutoff, true)),
    /**
     * Order 20 is the highest value, so BasicInfo sorts last in every list that is ordered by
     * order.
     */
    BasicInfo(20);

    /**
     * Renders the component for this entry. Every component gets the view model factory, but only
     * the espot, coupon and heading-to-store components also receive the navigation helper.
     */
    @Composable
    public fun GetComposable(
        viewModelFactory: ViewModelProvider.Factory,
        pdpNavigationHelper: PdpNavigationHelper,
        scrollToFeature: (ProductDetailsFeatures) -> Unit
    ) {
        when (this) {
            ProductEspotSection -> ProductDetailsEspotComponent(viewModelFactory, pdpNavigationHelper)
            ProductTopSection -> ProductTopSectionComponent(viewModelFactory)
            InStoreTopSection -> InStoreComponent(viewModelFactory)
            // The rating section is the only component handed scrollToFeature, which lets it ask
            // the page to scroll to a given section.
            ProductRatings -> ProductRatingSectionComponent(viewModelFactory, scrollToFeature)
            ProductVariants -> ProductVariantsComponent(viewModelFactory)
            Coupons -> ProductCouponComponent(viewModelFactory, pdpNavigationHelper)
            HeadingToStore -> HeadingToStoreComponent(viewModelFactory, pdpNavigationHelper)
            ItemDescription -> ItemDescriptionComponent(viewModelFactory)
            OptUpNutrition -> OptUpComponent(viewModelFactory)
            SellerInfo -> SellerInfoComponent(viewModelFactory)
            ProductRatingAndReviews -> RatingReviewComponent(viewModelFactory)
            SimilarItems -> SimilarItemsComponent(viewModelFactory)
            BasicInfo -> BasicInfoComponent(viewModelFactory)
        }
    }

    public companion object {
        /**
         * The filter drops only InStoreTopSection, leaving twelve entries sorted from
         * ProductEspotSection (0) to BasicInfo (20).
         */
        private fun getAllFeatures() = values().filter { it.showInGeneric }.sortedBy { it.order }

        @Suppress("LongMethod")
        public fun getFeaturesBasedOnConfiguration(
            configuration: ProductDetailsPageConfiguration
        ): List<ProductDetailsFeatures> {
            // The trailing sortedBy reorders the fixed lists, so the order they are written in
            // does not matter. For example, FromInStore lists ProductRatings after SimilarItems,
            // yet sorting moves it to third place, right after InStoreTopSection (1). In
            // FromModify, ProductRatingAndReviews (9) moves ahead of SimilarItems (10). sortedBy
            // is stable, so entries with equal order keep their list order.
            return when (configuration) {
                is ProductDetailsPageConfiguration.Generic -> getAllFeatures()
                is ProductDetailsPageConfiguration.FromModify -> listOf(
                    ProductEspotSection,
                    ProductTopSection,
                    ProductRatings,
                    ProductVariants,
                    Coupons,
                    ItemDescription,
                    OptUpNutrition,
                    SellerInfo,
                    SimilarItems,
                    ProductRatingAndReviews,
                    BasicInfo
                )
                is ProductDetailsPageConfiguration.FromInStore -> listOf(
                    ProductEspotSection,
                    InStoreTopSection,
                    Coupons,
                    ItemDescription,
                    OptUpNutrition,
                    SimilarItems,
                    ProductRatings,
                    ProductRatingAndReviews,
                    BasicInfo
                )
                is ProductDetailsPageConfiguration.FromCheckout -> listOf(
                    ProductTopSection,
                    ProductRatings,
                    Coupons,
                    HeadingToStore,
                    ItemDescription,
                    OptUpNutrition,
                    SellerInfo,
                    ProductRatingAndReviews,
                    BasicInfo
                )
                is ProductDetailsPageConfiguration.Custom -> {
                    // Custom configurations are returned as built, without sorting by order
                    val features = mutableListOf<ProductDetailsFeatures>()
                    // Flags are checked in ascending order value, from ProductEspotSection (0) to
                    // BasicInfo (20), so the unsorted result still matches the sorted sequence. A
                    // new flag check has to go at its order position to keep that true. If every
                    // flag is false, the page gets an empty list.
                    if (configuration.showEspotToa) {
                        features.add(ProductEspotSection)
                    }
                    if (configuration.showProductTopSection) {
                        features.add(ProductTopSection)
                    }
                    if (configuration.showProductRatingsSection) {
                        features.add(ProductRatings)
                    }
                    if (configuration.showProductVariantsSection) {
                        features.add(ProductVariants)
                    }
                    if (configuration.showCouponSection) {
                        features.add(Coupons)
                    }
                    if (configuration.showHeadingToStoreSection) {
                        features.add(HeadingToStore)
                    }
                    if (configuration.showItemDescriptionSection) {
                        features.add(ItemDescription)
                    }
                    if (configuration.showOptupNutrition) {
                        features.add(OptUpNutrition)
                    }
                    if (configuration.showSellerInfoSection) {
                        features.add(SellerInfo)
                    }
                    if (configuration.showProductReviewsSection) {
                        features.add(ProductRatingAndReviews)
                    }
                    if (configuration.showProductCarouselsSection) {
                        features.add(SimilarItems)
                    }
                    if (configuration.showBasicInfoSection) {
                        features.add(BasicInfo)
                    }
                    return features
                }
            }.sortedBy { it.order }
        }
    }
}
