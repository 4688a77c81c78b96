/*
 * Backs a gift card and fuel savings calculator screen. It turns a dollar amount into a fuel
 * points request and publishes the outcome through LiveData. For signed-in users, it also looks up
 * the current month's fuel points balance from the loyalty rewards summaries. The UI observes
 * fuelPoints, fuelPointsError and monthFuelPoints, while giftCardList is assigned from outside and
 * then read by logGiftCardFormSubmitEvent and resetList. It also builds the banner-specific gift
 * card mall link and forwards analytics events.
 */
package com.taltelin.mobile.giftcard.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelPointsResult
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsData
import com.taltelin.mobile.productrecommendations.network.dagger.KPFGiftCardRewardsLink
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GiftCardCalculatorV2ViewModel @Inject constructor(
    private val fuelRewardsHelper: FuelRewardsHelper,
    private val configurationManager: ConfigurationManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    internal val loyaltyRewardsManager: LoyaltyRewardsServiceManager,
    internal val taltelinBanner: TaltelinBanner,
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper
) : ViewModel() {

    /**
     * Holds the in-flight fuel points request so that a new call can cancel the previous one.
     */
    private var job: Job? = null

    /**
     * Fixed when the view model is created, so the month label and the summary matching keep using
     * that month even if the screen stays open past a month change.
     */
    private val currentMonth: YearMonth = YearMonth.now()

    private val _fuelPoints = MutableLiveData<FuelSavingsData>()
    val fuelPoints: LiveData<FuelSavingsData> = _fuelPoints

    private val _fuelPointsError = MutableLiveData<String>()
    val fuelPointsError: LiveData<String> = _fuelPointsError

    private val _monthFuelPoints = MutableLiveData<Pair<String, Int>>()
    val monthFuelPoints: MutableLiveData<Pair<String, Int>> = _monthFuelPoints

    /**
     * Year-month-day pattern used to parse each summary's startEarnDate string.
     */
    private val inputFormat: DateTimeFormatter by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }

    var fuelSavingData: FuelSavingsData? = null
    var giftCardList: ArrayList<GiftCardOption>? = null

    fun isAuthenticated(): Boolean {
        return userManagerComponent.isAuthenticated()
    }

    /**
     * Cancels any earlier request so only the latest amount's result gets posted. The amount is
     * sent in cents, so 25 dollars becomes 2500.
     */
    fun getFuelPoints(priceInDollars: Int) {
        job?.cancel()
        job = viewModelScope.launch {
            val response = fuelRewardsHelper.getFuelPoints(
                FuelRewardsRequest(priceInDollars * 100)
            )
            when (response) {
                is FuelPointsResult.Success -> {
                    _fuelPoints.postValue(response.rewards)
                }
                is FuelPointsResult.Error -> {
                    // Error supplies no message here, so fixed text is posted, while GenericError
                    // posts its exception value as given.
                    _fuelPointsError.postValue("Something went wrong")
                }
                is FuelPointsResult.GenericError -> _fuelPointsError.postValue(response.exception)
            }
        }
    }

    /**
     * Returns the launched Job. Unauthenticated users get no update at all, so monthFuelPoints
     * keeps its previous value. The rewards call runs on the IO dispatcher, and the result is set
     * back in the view model scope with value rather than postValue.
     */
    fun loadRewardsSummaries() = viewModelScope.launch {
        if (!isAuthenticated()) return@launch
        val rewards = withContext(Dispatchers.IO) {
            loyaltyRewardsManager.getRewardsProgramSummaries(taltelinBanner.bannerKey)
        }
        // A failed response gives null from rightOrNull, which still posts the month paired with 0
        // points.
        _monthFuelPoints.value = getMonthFuelPointsPair(rewards.rightOrNull())
    }

    /**
     * Falls back to 0 points when summaries are null or when no fuel summary starts in the current
     * month.
     */
    private fun getMonthFuelPointsPair(summaries: List<RewardsProgramSummary>?): Pair<String, Int> {
        val fuelPoints = summaries?.filterFuelMonth(currentMonth)

        return Pair(getMonth(), fuelPoints?.pointsBalance ?: 0)
    }

    /**
     * Short month name in the default locale, built from the stored month rather than today's
     * date.
     */
    fun getMonth(): String {
        return currentMonth.format(DateTimeFormatter.ofPattern("MMM"))
    }

    // First fuel summary whose earning period starts in the given month
    private fun List<RewardsProgramSummary>.filterFuelMonth(targetYearMonth: YearMonth) =
        find {
            // Category match ignores case. Each startEarnDate checked must match inputFormat, or
            // parse throws.
            it.categoryDescription.equals("fuel", true) &&
                    YearMonth.from(inputFormat.parse(it.startEarnDate)) == targetYearMonth
        }

    fun getGiftCardMallUrl(): String {
        val urlStr =
            configurationManager.getConfiguration(KPFGiftCardRewardsLink).value
        // A missing configuration value becomes an empty string before it is bannerized.
        return BannerizeHelper.bannerize((urlStr as String?) ?: "", taltelinBanner)
    }

    /**
     * Joins costs and names with underscores in list order and sums the costs. For example, costs
     * 25 and 50 give "25_50" and a total of 75. A null or empty list leaves both strings empty and
     * the total at 0.
     */
    fun logGiftCardFormSubmitEvent() {
        var giftValAmount = ""
        var giftValNames = ""
        var cost = 0
        giftCardList?.forEachIndexed { i, s ->
            if (i == 0) {
                giftValAmount = s.cost.toString()
                giftValNames = s.name
            } else {
                giftValAmount = giftValAmount + "_" + s.cost
                giftValNames += "_" + s.name
            }
            cost += s.cost
        }
        // Replaces ampersands, so "Dining & Entertainment" is logged as "Dining and
        // Entertainment".
        giftValNames = giftValNames.replace("&", "and")
        giftCardAnalyticsWrapper.giftCardFormSubmitEvent(giftValAmount, giftValNames, cost)
    }

    fun sendStartNavigateEvent(pageName: AppPageName, componentName: ComponentName,
                               usageContext: String, url: String? = null) {
        giftCardAnalyticsWrapper.sendStartNavigateEvent(
            pageName,
            componentName,
            usageContext,
            url = url
        )
    }

    /**
     * Clears the selection and cost in place on the same option objects that giftCardList holds.
     */
    fun resetList() {
        giftCardList?.forEach {
            it.isSelected = false
            it.cost = 0
        }
    }
}
