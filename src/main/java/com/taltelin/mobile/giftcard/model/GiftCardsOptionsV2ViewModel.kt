/*
 * Keeps a fixed list of five gift card categories, each starting unselected, whose isSelected
 * flags callers change in place through the list returned by getGiftCardOptions. The validity
 * check, the selected subset and the filter analytics event all read that same list.
 */
package com.taltelin.mobile.giftcard.model

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper
import javax.inject.Inject

class GiftCardsOptionsV2ViewModel @Inject constructor(
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper
) : ViewModel() {

    /**
     * Built once per view model instance, so selections last for as long as the view model lives.
     */
    private val giftCardOptions = listOf(
        GiftCardOption("Gifting", false),
        GiftCardOption("Dining & Entertainment", false),
        GiftCardOption("Home & Hobbies", false),
        GiftCardOption("Gaming", false),
        GiftCardOption("Travel", false)
    )

    fun getGiftCardOptions() = giftCardOptions

    /**
     * True once at least one category is selected, so an all-unselected list is invalid.
     */
    fun isValidOptions() = giftCardOptions.any { it.isSelected }

    fun getSelectedList() = giftCardOptions.filter { it.isSelected }

    /**
     * Sends the selected names alongside all names, so the event records what was chosen out of
     * what was offered.
     */
    fun logFilterItemsEvent() {
        giftCardAnalyticsWrapper.filterItems(
            getSelectedList().map { it.name },
            giftCardOptions.map { it.name },
            AnalyticsPageName.Menubar.GiftCardMallGiftCardsAndFuelSavings,
            AppPageName.GiftcardmallGiftCardsAndFuelSavings,
            ComponentName.GiftCardsAndFuelSavingsCalculator
        )
    }
}
