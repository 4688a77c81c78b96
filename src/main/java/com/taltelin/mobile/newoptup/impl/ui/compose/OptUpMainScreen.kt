/*
 * Composes the opt-up screen. OptUpMainScreen gets an OptUpViewModel from the given factory, reads
 * its view state and navigation state, and passes each to its own handler. HandleViewState draws
 * content only for Success. HandleNavigation turns navigation events into side effects (opening a
 * browser, a PDP or the sign-in screen) or into dialog flags that LoadingComponent and
 * ShowErrorDialog read. The dialog flags live in remembered local state inside HandleNavigation.
 * init runs once on first composition and again whenever the sign-in activity returns with a
 * result code other than 1.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.stringResult
import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.model.OptUpSurvey
import com.taltelin.mobile.newoptup.impl.model.RatingFilters
import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper
import com.taltelin.mobile.newoptup.impl.ui.OptUpViewModel
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil

/**
 * This runs on every recomposition with the current navigation value. One-shot actions (browser,
 * PDP, sign-in) are therefore followed by resetNavigation, or they would fire again on each
 * recomposition. The dialog flags are remembered, so they persist until a Reset, ShowLoadingDialog
 * or ShowErrorDialog event changes them.
 */
@Composable
private fun HandleNavigation(
    navigation: OptUpViewModel.Navigation,
    resetNavigation: () -> Unit,
    finishActivity: () -> Unit,
    navigateToSignIn: () -> Unit,
    openPdp: (String) -> Unit,
    fireCustomerFacingError: (errorMessage: String, responseCode: Int?, endPoint: String?) -> Unit
) {
    var showLoadingDialog by remember {
        mutableStateOf(false)
    }
    var showErrorDialog by remember {
        mutableStateOf(false)
    }
    // Keeps the event that raised the error dialog, so its message and finishActivity flag are
    // still available while later navigation values that leave the flags untouched, such as
    // OpenPdp, are handled.
    var showErrorDialogNavigation by remember {
        mutableStateOf<OptUpViewModel.Navigation.ShowErrorDialog?>(null)
    }

    when (navigation) {
        is OptUpViewModel.Navigation.NavigateToUrl -> {
            // If no app can open the webpage intent, startIntentOrShowError is given the
            // no-browser message. resetNavigation is called right after, so the URL is opened only
            // once.
            val context = LocalContext.current
            val intent = IntentUtil.buildIntentForOpeningWebpage(navigation.url)
            context.startIntentOrShowError(intent, context.getString(R.string.error_no_browser_client))
            resetNavigation()
        }
        is OptUpViewModel.Navigation.OpenPdp -> openPdp(navigation.upc)
        // Hides both dialogs and drops the stored error event, so ShowErrorDialog's null check
        // also fails.
        OptUpViewModel.Navigation.Reset -> {
            showErrorDialog = false
            showLoadingDialog = false
            showErrorDialogNavigation = null
        }
        // The loading dialog replaces any open error dialog; the two are never shown at once by
        // these branches.
        OptUpViewModel.Navigation.ShowLoadingDialog -> {
            showErrorDialogNavigation = null
            showLoadingDialog = true
            showErrorDialog = false
        }
        // The sign-in screen is started through the activity-result launcher, whose result decides
        // whether the screen closes or reloads.
        OptUpViewModel.Navigation.Unauthorized -> {
            navigateToSignIn()
            resetNavigation()
        }
        is OptUpViewModel.Navigation.ShowErrorDialog -> {
            showLoadingDialog = false
            showErrorDialogNavigation = navigation
            showErrorDialog = true

            // The LaunchedEffect keyed on the event sends the error report once per distinct
            // ShowErrorDialog value, not on each recomposition. The message is resolved beforehand
            // and captured by the effect.
            val errorMessage = navigation.errorMessage.stringResult()
            LaunchedEffect(navigation) {
                fireCustomerFacingError(errorMessage, navigation.responseCode, navigation.endPoint)
            }
        }
    }

    // The dialogs are drawn after the when, so they reflect the flags just set in this pass.
    LoadingComponent(showLoadingDialog)

    ShowErrorDialog(
        showErrorDialog = showErrorDialog,
        dialog = showErrorDialogNavigation,
        closeDialog = resetNavigation,
        finishActivity = finishActivity
    )
}

/**
 * Shows only when both the flag and the stored event are present. Back press or an outside tap
 * calls closeDialog. The OK text finishes the activity when the event's finishActivity is true and
 * otherwise calls closeDialog.
 */
@Composable
internal fun ShowErrorDialog(
    showErrorDialog: Boolean,
    dialog: OptUpViewModel.Navigation.ShowErrorDialog?,
    closeDialog: () -> Unit,
    finishActivity: () -> Unit
) {
    if (showErrorDialog && dialog != null) {
        AlertDialog(
            onDismissRequest = closeDialog,
            confirmButton = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        modifier = Modifier
                            .padding(16.dp)
                            .clickable {
                                if (dialog.finishActivity) {
                                    finishActivity()
                                } else {
                                    closeDialog()
                                }
                            },
                        text = stringResource(id = R.string.common_ok),
                        textAlign = TextAlign.End,
                        color = KdsTheme.colors.accentLessProminent
                    )
                }
            },
            text = {
                Text(
                    text = dialog.errorMessage.stringResult(),
                    color = KdsTheme.colors.textColorPrimary,
                    style = KdsTheme.typography.bodySmall
                )
            }
        )
    }
}

/**
 * Everything sits inside KdsTheme, so the colors and typography that the dialogs and the content
 * read from KdsTheme resolve within it.
 */
@Composable
internal fun OptUpMainScreen(
    viewModelFactory: ViewModelProvider.Factory,
    optUpNavigationHelper: OptUpNavigationHelper,
    finishActivity: () -> Unit
) {
    KdsTheme {
        val viewModel: OptUpViewModel = viewModel(factory = viewModelFactory)
        val viewState by viewModel.viewState
        val navigation by viewModel.navigation
        // Kept as a State rather than unwrapped with by, so the value is read further down in
        // OptUpContentScreen.
        val isRefreshLoading = viewModel.isRefreshing
        val context = LocalContext.current
        // The launcher is created during composition, before navigateToSignIn can use it.
        // HandleNavigation reaches it only through that lambda.
        val unAuthorizedActivity =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult(),
                onResult = { result ->
                    // Result code 1 closes the screen; any other result reloads it
                    when (result.resultCode) {
                        1 ->
                            finishActivity()
                        else -> viewModel.init()
                    }
                }
            )

        // Most callbacks forward straight to viewModel methods. The FAQ and help callbacks read
        // their URL and label from resources with the captured context at click time, then go
        // through navigateToExternalUrl.
        HandleViewState(
            state = viewState,
            getPreviousMonth = viewModel::getPreviousMonth,
            getNextMonth = viewModel::getNextMonth,
            isRefreshing = isRefreshLoading,
            fetchOptUpScores = viewModel::fetchOptUpScores,
            filterProducts = viewModel::setFilterRange,
            navigateToPdp = { upc, screenPosition ->
                viewModel.navigateToPdp(upc, screenPosition)
            },
            fireToggleIt = { scanned, screenPosition ->
                viewModel.fireToggleIt(scanned, screenPosition)
            },
            submitFeedback = { click, surveyResponse ->
                viewModel.submitFeedback(click, surveyResponse)
            },
            faqClicked = {
                viewModel.navigateToExternalUrl(
                    context.getString(R.string.url_optup_faq),
                    context.getString(R.string.faq_label)
                )
            },
            getMoreInfoClick = {
                viewModel.navigateToExternalUrl(
                    context.getString(R.string.url_optup_get_more_help),
                    context.getString(R.string.get_more_help_label)
                )
            }
        )

        HandleNavigation(
            navigation = navigation,
            resetNavigation = viewModel::resetNavigation,
            finishActivity = finishActivity,
            navigateToSignIn = {
                unAuthorizedActivity.launch(
                    optUpNavigationHelper.navigateToUnauthorizedScreen(context)
                )
            },
            openPdp = {
                context.startActivity(
                    optUpNavigationHelper.navigateToPdp(context, it)
                )
                viewModel.resetNavigation()
            },
            fireCustomerFacingError = { errorMessage, responseCode, endPoint ->
                viewModel.fireCustomerFacingServiceError(errorMessage, responseCode, endPoint)
            }
        )

        // The constant key makes init run only when this composable first enters composition, not
        // on recomposition. Reloads after sign-in come from the launcher result instead.
        LaunchedEffect("Key") {
            viewModel.init()
        }
    }
}

@Composable
private fun HandleViewState(
    state: OptUpViewModel.ViewState,
    getPreviousMonth: () -> Unit,
    getNextMonth: () -> Unit,
    isRefreshing: State<Boolean>,
    fetchOptUpScores: (isPullToRefresh: Boolean) -> Unit,
    filterProducts: (categoryRange: RatingFilters) -> Unit,
    navigateToPdp: (upc: String, screenPosition: Int) -> Unit,
    fireToggleIt: (scanned: Boolean, screenPosition: Int) -> Unit,
    submitFeedback: (positiveFeedback: Boolean, surveyTaken: OptUpSurvey) -> Unit,
    faqClicked: () -> Unit,
    getMoreInfoClick: () -> Unit
) {
    when (state) {
        // Loading draws nothing here. The spinner comes only from the ShowLoadingDialog navigation
        // event, not from this view state.
        OptUpViewModel.ViewState.Loading -> Unit
        is OptUpViewModel.ViewState.Success -> OptUpContentScreen(
            successState = state,
            isRefreshing = isRefreshing,
            fetch = fetchOptUpScores,
            getPreviousMonth = getPreviousMonth,
            getNextMonth = getNextMonth,
            filterProducts = filterProducts,
            navigateToPdp = navigateToPdp,
            fireToggleIt = fireToggleIt,
            submitFeedback = submitFeedback,
            faqClicked = faqClicked,
            getMoreInfoClick = getMoreInfoClick
        )
    }
}

@Composable
fun LoadingComponent(showLoadingDialog: Boolean) {
    // The dialog ignores dismiss requests and turns off back-press and outside-tap dismissal. It
    // therefore stays until showLoadingDialog becomes false through a Reset or ShowErrorDialog
    // event.
    if (showLoadingDialog) Dialog(
        onDismissRequest = {},
        DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        content = {
            CircularProgressIndicator()
        }
    )
}
