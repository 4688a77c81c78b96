/*
 * Shows the feedback survey in a web view, but only when the device is online and the user has
 * acknowledged that feedback is anonymous. With no connection, the web view shows a local HTML
 * message and no dialog appears. Clicking the notice's button configures the web view. It also
 * attaches a client that routes tel: links back to the host activity and loads the URL built from
 * the injected builder. The hosting activity passes back presses to onBackPressed, so the web
 * view's own history is used first.
 */
package com.taltelin.mobile.customerfeedback.impl.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.customerfeedback.FeedbackUrlBuilder
import com.taltelin.mobile.customerfeedback.impl.R
import com.taltelin.mobile.customerfeedback.impl.databinding.AppFeedbackBinding
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.NetworkUtil
import javax.inject.Inject

/**
 * Contains WebViews with Qualtrics feedback forms.
 */
class AppFeedbackFragment : ViewBindingFragment<AppFeedbackBinding>(AppFeedbackBinding::inflate) {

	@Inject
	lateinit var banner: TaltelinBanner

	@Inject
	lateinit var lafSelectors: LAFSelectors

	/**
	 * Supplies the survey URL. Its with calls set the form-factor flag and the referrer before
	 * build.
	 */
	@Inject
	lateinit var feedbackUrlBuilder: FeedbackUrlBuilder

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		if (NetworkUtil.isConnected(requireContext())) {
			alertMessageView()
		} else {
			// The offline message string resource is rendered as UTF-8 HTML directly in the web
			// view, so no page is requested.
			binding.appFeedbackWebview.loadData(
				getString(R.string.web_view_no_active_network),
				"text/html; charset=UTF-8",
				null
			)
		}
	}

	private fun alertMessageView() {
		// Because the dialog cannot be cancelled, the only way past the notice is its button. The
		// listener ignores which button was pressed, so any click sets up and loads the web view.
		AlertDialogFragment.alertDialogFragment(
			getString(R.string.common_ok),
			getString(R.string.your_feedback_is_anonymous)
		).withCancelable(false)
			.withClickListener({ _, _ ->
				setupWebView()
			}, 0).build().showIn(requireActivity())
	}

	private fun setupWebView() {
		binding.appFeedbackWebview.settings.apply {
			// The settings enable DOM storage, a database path and an app cache of 8 * 1024 * 1024
			// = 8,388,608 bytes under the app's data directory, and they also turn on JavaScript.
			domStorageEnabled = true
			databaseEnabled = true
			databasePath = "/data/data/${requireContext().packageName}/databases/"
			setAppCacheMaxSize(8 * 1024 * 1024)
			setAppCachePath("/data/data/${requireContext().packageName}/cache/")
			setAppCacheEnabled(true)
			@SuppressLint("SetJavaScriptEnabled")
			javaScriptEnabled = true
		}

		// Passing true also clears the disk cache files, so each setup fetches the survey again.
		binding.appFeedbackWebview.clearCache(true)
		binding.appFeedbackWebview.webChromeClient = WebChromeClient()
		// The context is cast to the host interface, so this fragment must sit in an activity that
		// implements QualtricsFeedbackFragmentHost, as AppFeedbackActivity does. Otherwise the
		// cast throws ClassCastException.
		binding.appFeedbackWebview.webViewClient = AppFeedbackWebViewClient(
			context = requireContext(),
			host = requireContext() as QualtricsFeedbackFragmentHost
		)
		val url = buildUrl()
		binding.appFeedbackWebview.loadUrl(url)
	}

	private fun buildUrl(): String {
		// The small-device flag is read from the activity, and the referrer comes from a string
		// resource.
		return feedbackUrlBuilder
			.withIsFormFactorSmall(LayoutTypeSpecifications.isThisDeviceSmall(requireActivity()))
			.withReferrer(resources.getString(R.string.faq_referrer_side_nav))
			.build()
	}

	fun onBackPressed(): Boolean {
		// Returns true after stepping back one web page. False tells the activity to run its
		// default back handling.
		val status = if (binding.appFeedbackWebview.canGoBack()) {
			binding.appFeedbackWebview.goBack()
			true
		} else {
			false
		}
		return status
	}

	/**
	 * Used to host appFeedbackFragment to use the [startDialIntent] method.
	 */
	interface QualtricsFeedbackFragmentHost {
		/**
		 * start intent
		 *
		 * @param hasTelephony True if device has a telephony system built in.
		 * @param phoneNum Valid phone number.
		 */
		fun startDialIntent(
			hasTelephony: Boolean,
			phoneNum: String
		)

		/**
		 * start dialog
		 *
		 * @param phoneNumber Valid phone number.
		 */
		fun startDialog(
			phoneNumber: String
		)
	}
}
