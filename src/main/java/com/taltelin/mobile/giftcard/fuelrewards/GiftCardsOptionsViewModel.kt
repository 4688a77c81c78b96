package com.taltelin.mobile.giftcard.fuelrewards

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper
import javax.inject.Inject

/**
 * Display options for Purchase GiftCards
 */
internal class GiftCardsOptionsViewModel @Inject constructor(
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper
) : ViewModel() {

    /**
     * isValidOptions and selectedList read isSelected from these same instances, so selection must
     * be recorded on them. The list order is also the filterList order sent to analytics.
     */
    val giftCardOptions = listOf(
        GiftCardOption(
            name = "Gifting",
            isSelected = false
        ),GiftCardOption(
            name = "Dining & Entertainment",
            isSelected = false
        ),GiftCardOption(
            name = "Home & Hobbies",
            isSelected = false
        ),GiftCardOption(
            name = "Gaming",
            isSelected = false
        ),GiftCardOption(
            name = "Travel",
            isSelected = false
        )
    )

    /**
     * return true if the user has selected at least one gift card option, else false.
     */
    fun isValidOptions(): Boolean = giftCardOptions.any { it.isSelected }

    /**
     * return the list of selected options.
     */
    val selectedList: List<GiftCardOption> get() = giftCardOptions.filter { it.isSelected }

    /**
     * Logs the filter items analytics event with the names of
     * all options and of the selected options
     *
     */
    fun logFilterItemsEvent() {
        val filterList = giftCardOptions.map { it.name }
        // For example, with Gaming and Travel selected, selection is ["Gaming", "Travel"], while
        // filterList holds all five names.
        val selection = selectedList.map { it.name }
        giftCardAnalyticsWrapper.filterItems(
            filterChoices = selection,
            filterOptions = filterList,
            analyticsPageName = AnalyticsPageName.Menubar.GiftCardMallGiftCardsAndFuelSavings,
            appPageName = AppPageName.GiftcardmallGiftCardsAndFuelSavings,
            componentName = ComponentName.GiftCardsAndFuelSavingsCalculator
        )
    }
}
