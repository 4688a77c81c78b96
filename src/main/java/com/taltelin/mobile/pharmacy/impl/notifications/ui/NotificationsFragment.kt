/*
 * Renders the notifications screen with Compose, driven by the view model's state. A failure state
 * shows an error dialog, an unauthorized state shows the session-expired dialog, and any other
 * state draws `NotificationScreen`. The view model is built from an injected factory, and `init`
 * is started once the view exists. Tapping a tracking link reports the tap to the view model, then
 * tries to open the link in a browser.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.notifications.ui.NotificationsViewModel.NotificationsViewState
import com.taltelin.mobile.pharmacy.impl.notifications.ui.compose.NotificationScreen
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

class NotificationsFragment : BaseFragment() {
    /**
     * Must be injected before `viewModel` is first read, because the lazy delegate calls this
     * factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: NotificationsViewModel by viewModels { viewModelFactory }

    companion object {
        const val TAG = "NotificationsFragment"
        fun newInstance() = NotificationsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            // Each new value from the view model's state flow triggers recomposition and picks a
            // branch below.
            val state by viewModel.notificationsViewState.collectAsState()
            // The Failure and Unauthorized branches show only a dialog and draw no screen content.
            when (state) {
                is NotificationsViewState.Failure -> {
                    showErrorAlertDialog(state)
                }
                NotificationsViewState.Unauthorized -> {
                    showSessionExpiredDialog()
                }
                else -> {
                    KdsTheme {
                        NotificationScreen(
                            state,
                            ::onTrackingUrlClick
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack calls `init` again.
        viewModel.init()
    }

    private fun showErrorAlertDialog(state: NotificationsViewState) {
        // When the fragment is not attached, the context is null and no dialog is shown.
        context?.let {
            (state as NotificationsViewState.Failure).pharmacyGenericError.show(
                childFragmentManager,
                it,
                activity
            )
        }
    }

    private fun showSessionExpiredDialog() {
        PharmacySessionExpiredDialog.show(childFragmentManager)
    }

    @Suppress("TooGenericExceptionCaught")
    private fun onTrackingUrlClick(trackingUrl: String?, position: Int) {
        // Any exception thrown while reporting or opening the link is caught and its result
        // discarded, so a malformed URL simply does nothing.
        runCatching {
            // A null URL skips both the tracking call and the browser launch.
            trackingUrl?.let { trackingUrlFromDeeplink ->
                val label = getString(
                    R.string.pharmacy_prescription_history_track_package_text
                )
                // The event is sent before the launch attempt, so it is recorded even when no
                // browser can open the link.
                viewModel.fireStartNavigateScenario(
                    label,
                    trackingUrlFromDeeplink,
                    position
                )
                val uri = Uri.parse(trackingUrlFromDeeplink)
                // Passes the no-browser string to `startIntentOrShowError` as its error text.
                context?.also { context ->
                    context.startIntentOrShowError(
                        IntentUtil.buildIntentForOpeningWebpage(
                            uri.toString()
                        ),
                        getString(
                            R.string.error_no_browser_client
                        )
                    )
                }
            }
        }
    }
}
