/*
 * Builds the returns flow screen for a returnable order: a scaffold with the returns toolbar on
 * top and the returns navigation host as its content. Two composable observers read the view
 * model's state and dialog holders during composition, so a change to either recomposes them.
 * State changes become route navigation or calls to the caller's exit callbacks, and dialog
 * messages become alert dialogs. A null order renders nothing and calls none of the callbacks.
 */
package com.taltelin.mobile.returns.impl.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.taltelin.mobile.compose.ComposeAlertDialog
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.ReturnsViewModel.DialogMessage
import com.taltelin.mobile.returns.impl.view.toolbar.ReturnsToolbar
import com.taltelin.mobile.returns.model.ReturnableOrder

/**
 * The main refunds container, showing the returns toolbar above the returns navigation host
 */
@Composable
internal fun RefundsContainer(
    order: ReturnableOrder?,
    viewModel: ReturnsViewModel,
    navigateToCustomerSupport: () -> Unit,
    navigateToSurveyLink: () -> Unit,
    onScreenLoaded: () -> Unit,
    onBackPressed: () -> Unit,
    onFinish: () -> Unit
) {
    val navController = rememberNavController()
    order?.let {
        // The order is handed to the view model each time this block composes, before any child
        // reads its state.
        viewModel.setOrder(order)

        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ReturnsToolbar(
                    viewModel.state,
                    onBackPressed,
                    viewModel::cancelRefund
                )
            },
            content = {
                ReturnsNavHost(
                    viewModel,
                    navController
                )

                setupStateObserver(
                    viewModel.state,
                    navigateByRoute = { route -> navController.navigate(route) },
                    navigateToCustomerSupport,
                    navigateToSurveyLink,
                    finish = onFinish
                )

                setupDialogObservers(
                    viewModel.dialog,
                    onDismiss = viewModel::resetDialog,
                    onFinish
                )
            }
        )

        // This is called directly in composition, so it runs again on every recomposition of this
        // block, not just once.
        onScreenLoaded()
    }
}

@Composable
private fun setupStateObserver(
    state: State<ReturnsState>,
    navigateByRoute: (route: String) -> Unit,
    navigateToCustomerSupport: () -> Unit,
    navigateToSurveyLink: () -> Unit,
    finish: () -> Unit
) {
    // Reading state.value subscribes this composable, so each new state re-runs the mapping. Three
    // states leave through callbacks, and any other state navigates to its own pageRoute string.
    when (state.value) {
        ReturnsState.CustomerSupport -> navigateToCustomerSupport()
        ReturnsState.PurchaseDetails -> finish()
        ReturnsState.Survey -> navigateToSurveyLink()
        else -> navigateByRoute(state.value.pageRoute)
    }
}

@Composable
private fun setupDialogObservers(
    dialog: State<DialogMessage?>,
    onDismiss: () -> Unit,
    finish: () -> Unit
) {
    dialog.value?.run {
        when (this) {
            DialogMessage.Cancel -> {
                // Confirming the cancel ends the flow through finish, while dismissing clears the
                // dialog through onDismiss.
                ComposeAlertDialog(
                    titleID = R.string.cancel_refund_alert_title,
                    messageID = R.string.cancel_refund_alert_message,
                    positiveTextID = R.string.common_delete,
                    positiveAction = { finish() },
                    negativeTextID = R.string.common_cancel,
                    onDismiss = onDismiss
                )
            }
            DialogMessage.SubmissionFailed -> {
                // No positive action is passed, so the only callback here is onDismiss, which
                // leaves the user in the flow.
                ComposeAlertDialog(
                    titleID = R.string.common_technical_difficulties,
                    messageID = R.string.http_response_error_try_again,
                    positiveTextID = R.string.common_ok,
                    onDismiss = onDismiss
                )
            }
            else -> { /* NO-OP: other dialog messages show nothing here */
            }
        }
    }
}

@Composable
private fun showStartupErrorDialog(finish: () -> Unit) {
    // Confirming and dismissing both call finish, so this dialog can only end the flow.
    ComposeAlertDialog(
        messageID = R.string.common_generic_error_message,
        positiveAction = { finish() },
        onDismiss = { finish() }
    )
}
