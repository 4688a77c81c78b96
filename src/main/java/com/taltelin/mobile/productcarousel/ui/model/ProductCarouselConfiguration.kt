package com.taltelin.mobile.productcarousel.ui.model

import com.taltelin.mobile.modality.ModalityType
import com.taltelin.stringresult.StringResult

/**
 * Properties are as follows:
 *  - [showListBadge] whether or not to display list badge to product cards
 *  - [isFromList] whether or not this represents a list being shown
 *  - [isFromModify] whether or not the carousel is shown from modify
 *  - [showProductVariants] whether or not product variants area should be shown
 *  - [showNutritionRatingLevels] whether or not product variants area includes Nutrition Ratings
 *  - [showWaysToShop] whether or not ways to shop area should be shown
 *  - [modalityType] defines which modality the carousel is being
 *  viewed in
 *  - [customActionButton] allows for a custom action button text
 *  - [toaConfiguration] used as configuration to help build TOA Ads
 *  - [shouldShowDepartment] whether or not the product cards show their department
 */
public data class ProductCarouselConfiguration(
    public val modalityType: ModalityType?,
    public val isFromList: Boolean,
    public val isFromModify: Boolean,
    public val showListBadge: Boolean,
    public val showProductVariants: Boolean,
    public val showWaysToShop: Boolean,
    public val showNutritionRatingLevels: Boolean,
    public val customActionButton: StringResult?,
    public val toaConfiguration: CarouselToaConfiguration?,
    public val shouldShowDepartment: Boolean = false
) {
    public fun calculateProductCarouselHeight(): Int {
        // Nutrition ratings raise the base height from 333 to 373 regardless of variants. Variants
        // add 32 more, so both flags give 373 + 32 = 405, and neither gives 333.
        var height = if (showNutritionRatingLevels) 373 else 333
        if (showProductVariants) height += 32

        return height
    }

    /**
     * Every setter returns this so calls can be chained before build().
     */
    public class Builder {
        private var modalityType: ModalityType? = null
        private var isFromModify: Boolean = false
        private var isFromList: Boolean = false
        /**
         * The list badge is the only flag that starts on. It can only be turned off, through
         * hideListBadge().
         */
        private var showListBadge: Boolean = true
        private var showProductVariants: Boolean = false
        private var showNutritionRatingLevels: Boolean = false
        private var showWaysToShop: Boolean = false
        private var customActionButton: StringResult? = null
        /**
         * The modality, custom button and ad configuration stay null unless their setter is
         * called.
         */
        private var toaConfiguration: CarouselToaConfiguration? = null

        public fun withModalityType(modalityType: ModalityType): Builder {
            this.modalityType = modalityType
            return this
        }

        public fun isFromModify(isFromModify: Boolean): Builder {
            this.isFromModify = isFromModify
            return this
        }

        public fun isFromList(fromList: Boolean): Builder {
            this.isFromList = fromList
            return this
        }

        public fun hideListBadge(): Builder {
            this.showListBadge = false
            return this
        }

        /**
         * The show* setters only switch their flag on. Once called, a builder cannot switch it
         * back off.
         */
        public fun showProductVariants(): Builder {
            this.showProductVariants = true
            return this
        }

        public fun showNutritionRatingLevels(): Builder {
            this.showNutritionRatingLevels = true
            return this
        }

        public fun showWaysToShop(): Builder {
            this.showWaysToShop = true
            return this
        }

        public fun setCustomActionButton(buttonTxt: StringResult): Builder {
            this.customActionButton = buttonTxt
            return this
        }

        public fun withTargetedOnsiteAds(toaConfiguration: CarouselToaConfiguration): Builder {
            this.toaConfiguration = toaConfiguration
            return this
        }

        /**
         * Each call copies the current values into a new configuration, so later setter calls do
         * not change configurations already built.
         */
        public fun build(): ProductCarouselConfiguration {
            return ProductCarouselConfiguration(
                modalityType = modalityType,
                isFromList = isFromList,
                isFromModify = isFromModify,
                showListBadge = showListBadge,
                showProductVariants = showProductVariants,
                showWaysToShop = showWaysToShop,
                showNutritionRatingLevels = showNutritionRatingLevels,
                customActionButton = customActionButton,
                toaConfiguration = toaConfiguration
            )
        }
    }
}
