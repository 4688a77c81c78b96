/*
 * Drives a monthly score screen by loading one month at a time through the manager and publishing
 * it as Compose state. It remembers the last month received and the chosen rating filter, so
 * either can change and the visible Success state is rebuilt from both. init checks sign-in before
 * the first fetch, while previous and next reuse the stored month's neighbour ids. Every load
 * result passes through handleMonthResult, which records analytics, refilters, sets navigation and
 * clears the refresh indicator. Navigation keeps its value until replaced, and resetNavigation
 * returns it to Reset once the UI has acted.
 */
package com.taltelin.mobile.newoptup.impl.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.analytics.OptUpAnalyticsManager
import com.taltelin.mobile.newoptup.impl.model.MonthlyScore
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.mobile.newoptup.impl.util.OptUpManager
import com.taltelin.mobile.newoptup.impl.util.OptUpManager.MonthResult
import com.taltelin.mobile.newoptup.impl.util.OptUpManager.MonthResult.Failure
import com.taltelin.mobile.newoptup.impl.util.OptUpManager.MonthResult.Month
import com.taltelin.mobile.newoptup.impl.util.OptUpManager.MonthResult.NoCache
import com.taltelin.mobile.newoptup.impl.util.OptUpSurveyHelper
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class OptUpViewModel @Inject constructor(
    private val manager: OptUpManager,
    private val userManager: TaltelinUserManagerComponent,
    private val surveyHelper: OptUpSurveyHelper,
    private val banner: TaltelinBanner,
    private val analyticsManager: OptUpAnalyticsManager
) : ViewModel() {

    /**
     * Loading stays until the first month arrives. Success carries everything the screen draws,
     * including button flags derived from the neighbour month ids.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Success(
            val month: MonthlyScore,
            val enablePreviousButton: Boolean,
            val enableNextButton: Boolean,
            val filtersList: List<RatingFilters>,
            val selectedFilter: RatingFilters?,
            val survey: OptUpSurvey?,
            val isCurrentMonth: Boolean
        ) : ViewState()
    }

    /**
     * One-shot screen events. ShowErrorDialog's finishActivity tells the UI whether the screen
     * should close after the error.
     */
    sealed class Navigation {
        object Reset : Navigation()
        object ShowLoadingDialog : Navigation()
        object Unauthorized : Navigation()
        data class ShowErrorDialog(
            val errorMessage: StringResult,
            val responseCode: Int?,
            val endPoint: String?,
            val finishActivity: Boolean
        ) : Navigation()
        data class NavigateToUrl(val url: String) : Navigation()
        data class OpenPdp(val upc: String) : Navigation()
    }

    /**
     * Holds the last successful month, or null before any load. A refresh passes its id so the
     * month on screen is reloaded rather than a default one.
     */
    private var currentMonthlyScore: Month? = null
    /**
     * Null means no filter, and then every product is kept.
     */
    private var currentFilterRating: RatingFilters? = null

    private val _viewState = mutableStateOf<ViewState>(ViewState.Loading)
    internal val viewState: State<ViewState> = _viewState

    private val _navigation = mutableStateOf<Navigation>(Navigation.Reset)
    internal val navigation: State<Navigation> = _navigation

    private val _isRefreshing = mutableStateOf<Boolean>(false)
    internal val isRefreshing: State<Boolean> = _isRefreshing

    fun init() {
        if (userManager.isAuthenticated()) {
            fetchOptUpScores(false)
        } else {
            _navigation.value = Navigation.Unauthorized
        }
    }

    /**
     * A pull-to-refresh shows only the refresh indicator, while other loads show a loading dialog.
     * Either is cleared when handleMonthResult sets a new navigation value.
     */
    fun fetchOptUpScores(swipeToRefresh: Boolean) {
        if (swipeToRefresh) {
            _isRefreshing.value = true
        } else {
            _navigation.value = Navigation.ShowLoadingDialog
        }
        viewModelScope.launch {
            // Every emitted result is handled in turn, with analytics reported as an initial app
            // event.
            manager.fetchOptUpScores(currentMonthlyScore?.monthlyScore?.id).collect {
                handleMonthResult(it, true)
            }
        }
    }

    /**
     * Does nothing when no month is loaded or the loaded month has no previous id; the same holds
     * for getNextMonth.
     */
    fun getPreviousMonth() {
        currentMonthlyScore?.previousMonthId?.let(::getMonthlyScore)
    }

    fun getNextMonth() {
        currentMonthlyScore?.nextMonthId?.let(::getMonthlyScore)
    }

    fun resetNavigation() {
        _navigation.value = Navigation.Reset
    }

    /**
     * Month switches report a view-info event rather than the init event, because
     * handleMonthResult receives false here.
     */
    private fun getMonthlyScore(monthId: String) {
        _navigation.value = Navigation.ShowLoadingDialog
        viewModelScope.launch {
            manager.getOptUpScore(monthId).collect {
                handleMonthResult(it, false)
            }
        }
    }

    /**
     * Internal so it can be driven directly with a MonthResult. The when covers Failure, Month and
     * NoCache.
     */
    internal fun handleMonthResult(monthResult: MonthResult, fireInitAppEvent: Boolean) {
        when (monthResult) {
            Failure -> _navigation.value = Navigation.ShowErrorDialog(
                Resource(R.string.opt_up_failure_error), null, null, true
            )
            is Month -> {
                // Stored before filtering, because filterProducts reads this field rather than the
                // argument.
                currentMonthlyScore = monthResult
                filterProducts()
                if (fireInitAppEvent) {
                    analyticsManager.fireInitAppEvent(monthResult.monthlyScore)
                } else {
                    analyticsManager.fireViewInfoEvent(monthResult.monthlyScore)
                }
                // Partial failures still show the month, but with an error dialog that keeps the
                // screen open. That dialog reports only the first failure's code and endpoint.
                _navigation.value = if (monthResult.failures.isNotEmpty()) {
                    Navigation.ShowErrorDialog(
                        Resource(R.string.opt_up_network_error), monthResult.failures.first().responseCode,
                        monthResult.failures.first().endPoint, false
                    )
                } else {
                    Navigation.Reset
                }
            }
            is NoCache -> _navigation.value = Navigation.ShowErrorDialog(
                Resource(R.string.opt_up_empty_cache), monthResult.failures.firstOrNull()?.responseCode,
                monthResult.failures.firstOrNull()?.endPoint, true)
        }
        // Runs after every branch, so the refresh indicator stops even on failure.
        _isRefreshing.value = false
    }

    fun setFilterRange(range: RatingFilters) {
        // Analytics fire only when the filter changes, but the state is rebuilt either way.
        if (range != currentFilterRating) {
            analyticsManager.fireFilterEvent(range)
        }
        currentFilterRating = range
        filterProducts()
    }

    /**
     * The analytics event and navigation are set inside one coroutine, so the event is recorded
     * before OpenPdp is posted.
     */
    fun navigateToPdp(upc: String, position: Int) {
        viewModelScope.launch {
            analyticsManager.fireViewProductEvent(upc, position)
            _navigation.value = Navigation.OpenPdp(upc)
        }
    }

    fun fireToggleIt(isExpanded: Boolean, position: Int) {
        analyticsManager.fireCollapseExpandEvent(isExpanded, position)
    }

    /**
     * The same bannerized URL is both logged and navigated to.
     */
    fun navigateToExternalUrl(url: String, usageContext: String) {
        val bannerizedUrl = banner.bannerizeUrl(url)
        analyticsManager.fireExternalNavigationEvent(bannerizedUrl, usageContext, null)
        _navigation.value = Navigation.NavigateToUrl(bannerizedUrl)
    }

    fun submitFeedback(positive: Boolean, survey: OptUpSurvey) {
        viewModelScope.launch {
            surveyHelper.submitSurveyResult(positive, survey)
        }
    }

    fun fireCustomerFacingServiceError(errorMessage: String, responseCode: Int?, endPoint: String?) {
        analyticsManager.fireCustomerFacingServiceError(errorMessage, responseCode, endPoint)
    }

    /**
     * Filters products inside each order while keeping every order, even one left empty. For
     * example, a range of 3..5 keeps ratings 3, 4 and 5 and drops a product rated 2.
     */
    private fun filterProducts() {
        val monthResult = currentMonthlyScore
        if (monthResult != null) {
            val filteredScore = currentFilterRating?.let { filterRating ->
                monthResult.monthlyScore.copy(orders = monthResult.monthlyScore.orders.map { order ->
                    order.copy(products = order.products.filter {
                        filterRating.range.first <= it.nutritionalRating && it.nutritionalRating <= filterRating.range.last
                    })
                })
            }
            // Without a filter the unfiltered score is posted.
            postSuccessState(filteredScore ?: monthResult.monthlyScore, monthResult.previousMonthId, monthResult.nextMonthId)
        }
    }

    /**
     * A neighbour id that is null or blank disables its button. The filter list always offers
     * every RatingFilters value, and the survey result is read inside the launched coroutine.
     */
    private fun postSuccessState(monthlyScore: MonthlyScore, previousMonthId: String?, nextMonthId: String?) {
        viewModelScope.launch {
            _viewState.value = ViewState.Success(
                monthlyScore,
                !previousMonthId.isNullOrBlank(),
                !nextMonthId.isNullOrBlank(),
                RatingFilters.values().toList(),
                currentFilterRating,
                surveyHelper.getSurveyResult().optUpSurvey,
                isCurrentMonth(monthlyScore.month)
            )
        }
    }

    /**
     * Compares the current month with the month of this monthly score to see if it is the same.
     */
    private fun isCurrentMonth(month: Int): Boolean {
        // LocalDate.now uses the system clock in the default time zone.
        val current = LocalDate.now()
        return current.monthValue == month
    }
}
