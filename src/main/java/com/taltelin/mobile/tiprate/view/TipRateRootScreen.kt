/*
 * Composes the tip-and-rate flow as a Scaffold with an app bar above a NavHost, where each
 * destination renders one step of the survey. The order summary sets the app bar title and the
 * confirmation figures. The view model's network state picks the first real screen by navigating
 * each time a new state arrives. Each destination collects only the view-model flows it shows and
 * passes view-model method references as callbacks, so survey state lives in the view model while
 * screens move between steps through the shared navController. Reaching the thank-you destination
 * submits the feedback.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState

import com.taltelin.design.compose.extensions.getAppBackground
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.tiprate.model.FeedbackItems
import com.taltelin.mobile.tiprate.model.SurveyVersion
import com.taltelin.mobile.tiprate.model.TipRateGetOrderState
import com.taltelin.mobile.tiprate.model.TipRateNavRoute
import com.taltelin.mobile.tiprate.model.hasSubs

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * navController must be the same controller the NavHost below is built on, since the effect and
 * the screens navigate through it. exit is passed unchanged to both the app bar and the thank-you
 * screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TipRateRoot(
    viewModel: TipRateViewModel,
    openSurveyLink: () -> Unit,
    navController: NavHostController,
    exit: (showPrompt: Boolean) -> Unit
) {
    // Collected at the root, so a new order summary recomposes the title and every destination
    // that reads order, including the confirmation totals.
    val order by viewModel.summarizedOrder.collectAsState()
    // This is null until the NavHost has set its graph. It gates the navigation effect and gives
    // the app bar its current route.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Delivery surveys get the delivery title, everything else the pickup title
    val titleResource by remember(order.surveyVersion) {
        // Keyed on surveyVersion, so the title resource is only re-chosen when the version
        // changes, not on every recomposition.
        mutableStateOf(
            if (order.surveyVersion == SurveyVersion.INSTACART_DELIVERY ||
                order.surveyVersion == SurveyVersion.OCADO_DELIVERY
            ) {
                R.string.tip_rate_delivery_title
            } else {
                R.string.tip_rate_pickup_title
            }
        )
    }

    // The constant key starts this effect once and keeps it across recompositions. It is cancelled
    // only when TipRateRoot leaves composition, which also stops the networkState collection tied
    // to its scope. It starts once the NavHost below has set its graph (the Scaffold composes its
    // content after this point), since navigating before that throws.
    if (navBackStackEntry != null) LaunchedEffect("navigation") {
        // Maps each network state to a route. For Success, the isInstacart check comes before
        // hasSubs, so a state that satisfies both goes to confirmation. Only a success with
        // neither goes straight to star rating.
        viewModel.networkState.onEach { state ->
            val route = when (state) {
                is TipRateGetOrderState.Success -> when {
                    state.isInstacart -> TipRateNavRoute.CONFIRMATION
                    state.hasSubs -> TipRateNavRoute.SUBSTITUTION
                    else -> TipRateNavRoute.STAR_RATING
                }
                is TipRateGetOrderState.Failure -> TipRateNavRoute.ERROR
                is TipRateGetOrderState.Loading -> TipRateNavRoute.LOADING
            }
            // navigate without options pushes a new back stack entry and pops nothing. After
            // Loading then Success, the loading screen therefore stays on the back stack beneath
            // the result screen.
            navController.navigate(route.id)
        }.launchIn(this)
    }

    Scaffold(
        topBar = {
            TipRateAppBar(
                title = stringResource(titleResource),
                currentRoute = TipRateNavRoute.fromBackStackEntry(navBackStackEntry),
                exit = exit
            )
        },
        backgroundColor = KdsTheme.colors.getAppBackground(),
        content = {
            Column(modifier = Modifier
                .padding(horizontal = 12.dp)
            ) {
                // Starting at LOADING means the loading screen shows before the network state has
                // produced anything.
                NavHost(navController = navController, startDestination = TipRateNavRoute.LOADING.id) {
                    composable(TipRateNavRoute.LOADING.id) {
                        LoadingScreen()
                    }

                    composable(TipRateNavRoute.ERROR.id) {
                        ErrorScreen()
                    }

                    composable(TipRateNavRoute.CONFIRMATION.id) {
                        // These are collected inside the destination, so calling onUpdateTip goes
                        // through viewModel.updateTip, changes tipAmount, and recomposes this
                        // block with new totals.
                        val tipAmount by viewModel.tipAmount.collectAsState()
                        val tipTagOptions by viewModel.tipTagOptions.collectAsState()

                        // The tip is expressed as a percentage of the pre-tip order total. It is
                        // recomputed on each recomposition, like the two totals below it.
                        val tipPercent = tipAmount / order.total * 100
                        val total = order.total
                        val totalWithTip = order.total + tipAmount
                        val tipWithPercent = tipAmount
                        // Besides the figures, the screen gets the gratuity cap from the order and
                        // order.hasSubs(). It navigates onward itself through navController.
                        TipConfirmationScreen(
                            navController = navController,
                            orderTotalWithoutTip = total,
                            orderTotalWithTip = totalWithTip,
                            tipAmount = tipWithPercent,
                            tipPercentage = tipPercent,
                            tipTagOptions = tipTagOptions,
                            onUpdateTip = { viewModel.updateTip(it) },
                            maxGratuityAmount =  order.gratuity.maxGratuityAmount,
                            hasSubs = order.hasSubs()
                        )
                    }

                    // Each approval change is reported through updateSubstitutionRating. The list
                    // shown comes back through the substitutions flow.
                    composable(TipRateNavRoute.SUBSTITUTION.id) {
                        val substitutions by viewModel.substitutions.collectAsState()
                        SubstitutionsScreen(
                            navController = navController,
                            substitutions = substitutions,
                            updateSubApproval = viewModel::updateSubstitutionRating
                        )
                    }

                    composable(TipRateNavRoute.STAR_RATING.id) {
                        // This reads the same surveyOtherComments flow that the survey destination
                        // shows as its other comments. Edits here, however, go through
                        // updateStarRatingComments rather than updateOtherComments.
                        val starRatingComment by viewModel.surveyOtherComments.collectAsState()
                        val rating by viewModel.rating.collectAsState()
                        StarRatingScreen(
                            navController = navController,
                            starRatingComments = starRatingComment,
                            rating = rating,
                            updateFeedback = viewModel::updateStarRatingComments,
                            updateRating = viewModel::updateRating
                        )
                    }

                    composable(TipRateNavRoute.SURVEY.id) {
                        val tipRateViewItems by viewModel.tipRateItems.collectAsState()
                        val damagedViewItems by viewModel.damagedItems.collectAsState()
                        val missingViewItems by viewModel.missingItems.collectAsState()
                        val wrongViewItems by viewModel.wrongItems.collectAsState()
                        val surveyOtherComments by viewModel.surveyOtherComments.collectAsState()

                        val serviceIssues by viewModel.serviceIssues.collectAsState()
                        val surveyVersion = order.surveyVersion

                        // Rebuilt from the five collected flows on every recomposition. Item edits
                        // go back through onFeedbackItemsUpdate, and onCancelItemListEdit is
                        // called when an item list edit is cancelled.
                        val feedbackList = FeedbackItems(
                            items = tipRateViewItems,
                            damagedItems = damagedViewItems,
                            missingItems = missingViewItems,
                            wrongItems = wrongViewItems,
                            otherComments = surveyOtherComments
                        )

                        // surveyVersion is taken from the order rather than a flow, so the survey
                        // screen follows whatever summary is currently collected.
                        SurveyScreen(
                            navController = navController,
                            feedbackItems = feedbackList,
                            onFeedbackItemsUpdate = viewModel::onFeedbackItemsUpdate,
                            onCancelItemListEdit = viewModel::onCancelItemListEdit,
                            onUpdateComments = viewModel::updateOtherComments,
                            surveyVersion = surveyVersion,
                            serviceIssues = serviceIssues,
                            onUpdateSelectedServiceIssues = viewModel::onUpdateSelectedServiceIssues
                        )
                    }

                    composable(TipRateNavRoute.NET_PROMOTER.id) {
                        // The score is read back from the view model, so a tapped number reaches
                        // the screen only after updateNetPromoterScore changes this flow.
                        val netPromoterScore by viewModel.netPromoterScore.collectAsState()
                        NetPromoterScreen(
                            navController = navController,
                            netPromoterScore = netPromoterScore,
                            onClickNumber = viewModel::updateNetPromoterScore
                        )
                    }

                    // The Unit key runs the submit once each time this destination enters
                    // composition. Recompositions caused by the flows below do not restart it.
                    composable(TipRateNavRoute.THANK_YOU.id) {
                        // Finishing the survey (the last screen's footer) sends it.
                        LaunchedEffect(Unit) { viewModel.submitFeedback() }
                        // These are re-collected here so the thank-you screen shows the tip and
                        // star rating as they were last set on earlier screens.
                        val tipAmount by viewModel.tipAmount.collectAsState()
                        val rating by viewModel.rating.collectAsState()
                        val surveyVersion = order.surveyVersion
                        // bannerName is read directly from the view model rather than collected.
                        // exit is passed as the way back.
                        ThankYouScreen(
                            tipAmount = tipAmount,
                            starRating = rating,
                            surveyVersion = surveyVersion,
                            bannerName = viewModel.bannerName,
                            openSurveyLink = openSurveyLink,
                            backToBanner = exit,
                        )
                    }
                }
            }
        }
    )
}
