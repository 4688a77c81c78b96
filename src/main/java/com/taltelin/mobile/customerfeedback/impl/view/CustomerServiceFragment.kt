/*
 * Builds the customer service screen in Compose and wires its three actions to a view model shared
 * at activity scope, so the activity's other screens see its navigation requests. Email and live
 * chat only ask the view model to navigate, and live chat first sends its start scenario. A call
 * first checks the support centre hours. When the centre is open, it records the click and opens
 * the dialer with the support phone; when it is closed, it shows the returned message in an alert.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.domain.CustomerServiceView
import com.taltelin.mobile.customerfeedback.impl.ui.CustomerServiceScreen
import com.taltelin.mobile.customerfeedback.impl.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

val customerServiceScreenWithChat = @Composable {
	CustomerServiceScreen(
		showChat = true
	)
}

/**
 * The ways to reach customer service: live chat (when enabled), a comment by email (the contact us
 * form) and a call, which goes through while the support centre is open and otherwise shows its
 * hours.
 */
class CustomerServiceFragment : BaseFragment() {

	@Inject
	internal lateinit var viewModelFactory: ViewModelProvider.Factory

	/**
	 * The view model is created lazily with the injected factory on first access inside
	 * setContent, so injection must happen before onCreateView.
	 */
	private val viewModel: CustomerServiceViewModel by activityViewModels { viewModelFactory }

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		ComposeView(requireContext()).apply {
			setContent {
				KdsTheme {
					CustomerServiceScreen(
						showChat = viewModel.isLiveChatEnabled(),
						onCallClick = ::call,
						onEmailClick = { viewModel.navigateTo(CustomerServiceView.ContactUs) },
						onLiveChatClick = {
							viewModel.sendStartChatScenario()
							viewModel.navigateTo(CustomerServiceView.LiveChat)
						},
					)
				}
			}
		}

	private fun call() {
		// The check runs in the view lifecycle scope, so it is cancelled if the view is destroyed
		// before the hours arrive.
		viewLifecycleOwner.lifecycleScope.launch {
			// first() suspends until the hours flow emits and then takes only that value. The pair
			// splits into the open flag and the message shown when the centre is closed.
			val (open, closedMessage) = viewModel.checkSupportCenterHours().first()
			if (open) {
				viewModel.sendClickToCallScenario()
				// ACTION_DIAL only prefills the dialer, and the user still places the call.
				startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.getSupportPhone()}")))
			} else {
				AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), closedMessage)
					.build().showIn(requireActivity())
			}
		}
	}
}
