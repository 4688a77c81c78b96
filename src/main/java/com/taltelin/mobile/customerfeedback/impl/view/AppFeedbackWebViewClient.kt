/*
 * Intercepts web view navigation and takes over only tel: links, handing the number to the host.
 * Every other URL returns false, so the web view loads it itself. Both the request-based and the
 * deprecated string-based callbacks lead into one private method, so both platform paths behave
 * alike.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.StringUtil

/**
 * Handles telephone links
 */
class AppFeedbackWebViewClient(
	val context: Context,
	val host: AppFeedbackFragment.QualtricsFeedbackFragmentHost
) : WebViewClient() {

	override fun shouldOverrideUrlLoading(
		view: WebView,
		request: WebResourceRequest
	): Boolean {
		val url = request.url.toString()
		return shouldOverrideUrlLoading(url)
	}

	@Suppress("OverridingDeprecatedMember")
	override fun shouldOverrideUrlLoading(
		view: WebView,
		url: String
	): Boolean = shouldOverrideUrlLoading(url)

	private fun shouldOverrideUrlLoading(url: String): Boolean = when {
		// The number is whatever follows the four-character tel: prefix, e.g. tel:555-1234 gives
		// 555-1234. Small devices go to the dial path, and larger devices always get the dialog.
		url.startsWith("tel:") -> {
			if (LayoutTypeSpecifications.isThisDeviceSmall(context)) {
				// phone. try and start an intent.
				val phoneNumber = url.substring(4)
				// The number must contain at least one digit, so a bare tel: or tel:abc is dropped
				// silently.
				if (StringUtil.isNotEmpty(phoneNumber) && phoneNumber.contains("\\d".toRegex())) {
					val hasTelephony =
						context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
					host.startDialIntent(
						hasTelephony = hasTelephony,
						phoneNum = url.substring(4)
					)
				}
			} else {
				// Display a dialog for the tel link
				host.startDialog(url.substring(4))
			}
			// Returning true stops the web view from navigating to the tel: URL in every branch.
			true
		}
		else -> false
	}
}
