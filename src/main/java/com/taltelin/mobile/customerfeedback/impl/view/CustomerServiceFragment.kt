package com.taltelin.mobile.customerfeedback.impl.view

import androidx.compose.runtime.Composable
import com.taltelin.mobile.customerfeedback.impl.ui.CustomerServiceScreen

/**
 * Shows the customer service screen with CSR messaging always enabled.
 */
val customerServiceScreenLambda = @Composable {
	CustomerServiceScreen(
		enableCSRMessaging = true
	)
}
