/*
 * Looks up fuel points for a price entered in dollars, waits out rapid repeated input before
 * calling FuelRewardsHelper, and publishes either the rewards or an error text through two
 * separate LiveData streams. The Job field is the shared state between calls, so only the latest
 * request can reach the helper. It also forwards analytics events to GiftCardAnalyticsWrapper and
 * clears the selection state of a shared list of gift card options.
 */
package com.taltelin.mobile.giftcard.fuelrewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.giftcard.fuelrewards.analytics.GiftCardAnalyticsWrapper
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelPointsResult
import com.taltelin.mobile.giftcard.fuelrewards.manager.FuelRewardsHelper
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelRewardsRequest
import com.taltelin.mobile.giftcard.fuelrewards.model.FuelSavingsData

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftCardCalculatorViewModel @Inject constructor(
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper,
    private val fuelRewardsHelper: FuelRewardsHelper,

) : ViewModel() {
    companion object {
        /**
         * Default debounce window in milliseconds.
         */
        private const val WAIT_TIME = 500L
    }

    /**
     * Set from outside this class; resetList works on it in place and does nothing while it is
     * null.
     */
    var giftCardList: ArrayList<GiftCardOption>? = null
    private var job: Job? = null
    private val fuelPointsMutableLiveData = MutableLiveData<FuelSavingsData>()
    val fuelPointsLiveData: LiveData<FuelSavingsData> = fuelPointsMutableLiveData
    private val fuelPointsErrorMutableLiveData = MutableLiveData<String>()
    val fuelPointsErrorLiveData: LiveData<String> = fuelPointsErrorMutableLiveData

    fun getFuelPoints(priceInDollars: Int, waitTime: Long = WAIT_TIME) {
        // Debounce: a new request cancels the pending one
        job?.cancel()
        // If a second call arrives during the delay, the first job is cancelled before it reaches
        // the helper. For example, calls at 0 ms and 300 ms produce one request, at about 800 ms.
        job = viewModelScope.launch {
            delay(waitTime)
            // Scales the dollar amount by 100 before building the request, so 25 becomes 2500.
            val savedPrice = priceInDollars * 100
            // postValue lets results be published from the coroutine. Error posts a fixed message,
            // while GenericError posts the text carried in the result.
            when (
                val result =
                    fuelRewardsHelper.getFuelPoints(FuelRewardsRequest(savedPrice))
            ) {
                is FuelPointsResult.Success -> fuelPointsMutableLiveData.postValue(result.rewards)
                is FuelPointsResult.Error -> fuelPointsErrorMutableLiveData.postValue("Something went wrong")
                is FuelPointsResult.GenericError -> fuelPointsErrorMutableLiveData.postValue(result.exception)
            }
        }
    }

    fun sendStartNavigateEvent(
        pageName: AppPageName,
        componentName: ComponentName,
        usageContext: String,
        url: String? = null
    ) {
        giftCardAnalyticsWrapper.sendStartNavigateEvent(
            pageName = pageName, componentName = componentName,
            usageContext = usageContext, url = url
        )
    }

    fun sendToggleItEvent(toggleItState: ToggleIt.ToggledState) {
        giftCardAnalyticsWrapper.toggleItEvent(toggleItState)
    }

    fun resetList() {
        // Mutates every option in place; the list returned by map is not used.
        giftCardList?.map {
            it.cost = 0
            it.isSelected = false
        }
    }
}
