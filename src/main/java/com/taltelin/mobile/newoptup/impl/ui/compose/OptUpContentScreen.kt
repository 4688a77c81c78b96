/*
 * Renders the monthly screen inside a swipe-to-refresh container as one lazy column: month
 * navigation, score, a filterable list of expandable orders, an optional survey and an about
 * section. All displayed data comes from a single Success view state, and every user action is
 * passed on to a caller-supplied lambda. Local UI state (which orders are expanded and whether the
 * survey is shown) is remembered here. Keyed effects reset that state when the month or survey id
 * changes.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.taltelin.design.compose.components.KdsDropdownMenu
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel

@Composable
internal fun OptUpContentScreen(
    successState: OptUpViewModel.ViewState.Success,
    isRefreshing: State<Boolean>,
    fetch: (Boolean) -> Unit,
    getPreviousMonth: () -> Unit,
    getNextMonth: () -> Unit,
    filterProducts: (RatingFilters) -> Unit,
    navigateToPdp: (String, Int) -> Unit,
    fireToggleIt: (Boolean, Int) -> Unit,
    submitFeedback: (Boolean, OptUpSurvey) -> Unit,
    faqClicked: () -> Unit,
    getMoreInfoClick: () -> Unit,
) {
    // Reading isRefreshing.value here makes this composable recompose when the caller's flag
    // changes, so the refresh indicator follows it.
    val refreshState: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing.value)
    SwipeRefresh(state = refreshState,
        onRefresh = { fetch(true) }) {
        // Expansion flags keyed by order id; an id with no entry reads as collapsed. Because this
        // is a snapshot state map, each write recomposes the affected rows.
        val expandMap = remember { mutableStateMapOf<String, Boolean>() }
        // Starts visible; the survey's dismiss callback sets it to false, and the effect below
        // sets it back to true for a new survey id.
        var showSurvey = remember { mutableStateOf(true) }
        // Collapse all orders whenever the displayed month changes
        LaunchedEffect(key1 = successState.month.id) {
            expandMap.clear()
        }
        // Show the survey again whenever a different survey arrives
        LaunchedEffect(key1 = successState.survey?.id) {
            showSurvey.value = true
        }
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
            }
            item {
                MonthController(
                    successState.month.monthlyDisplayText,
                    successState.month.ordersCount,
                    successState.enablePreviousButton,
                    successState.enableNextButton,
                    getPreviousMonth,
                    getNextMonth
                )
            }
            item {
                OptUpScoreComponent(
                    isMonthEmpty = successState.month.emptyMonth,
                    monthId = successState.month.id,
                    overAllScore = successState.month.scores.overallScore,
                    isCurrentMonth = successState.isCurrentMonth,
                    faqClicked
                )
            }
            // The order header, the filter dropdown and the order rows are built only when the
            // month has at least one order.
            if (successState.month.orders.isNotEmpty()) {
                item {
                    OrderDetailsHeader()
                    KdsDropdownMenu(
                        items = successState.filtersList,
                        currentItem = successState.selectedFilter,
                        hint = stringResource(R.string.filter_hint),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        onItemSelected = { filter ->
                            filterProducts(filter)
                        })
                }
                // Keying rows by order id keeps each row's identity when filtering or refreshing
                // changes the list. changeState gets the row's current flag and stores its
                // inverse: a collapsed row (false) stores true and calls fireToggleIt(true,
                // index), where index is the row's position in the current list.
                itemsIndexed(
                    successState.month.orders,
                    key = { _, item -> item.id }) { index, order ->
                    OrderComponent(
                        orderId = order.id,
                        orderDate = order.orderDate,
                        productsCount = order.itemCount,
                        orderScore = order.optUpScoresWrapper,
                        isExpanded = expandMap.getOrDefault(order.id, false),
                        filters = successState.selectedFilter,
                        changeState = { id, isExpanded ->
                            expandMap[id] = !isExpanded
                            fireToggleIt(!isExpanded, index)
                        },
                        products = order.products,
                        navigateToPdp = navigateToPdp
                    )
                }
            }
            // The survey needs both a non-null survey and no dismissal since the last survey id
            // change.
            if (showSurvey.value && successState.survey != null) {
                item {
                    OptUpSurveyComponent(successState.survey, submitFeedback, {
                        showSurvey.value = false
                    })
                }
            }
            // The about section is added on every recomposition, after the orders and the survey.
            item {
                OptUpAboutSection(getMoreInfoClick)
            }
            item {
            }
        }
    }
}
