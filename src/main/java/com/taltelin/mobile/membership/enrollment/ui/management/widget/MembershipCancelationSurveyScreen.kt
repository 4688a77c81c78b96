/*
 * Hosts a WebView above a full-width submit button. The WebView is built once per survey URL and
 * kept across recompositions. Pressing the button runs the state's form-submission script in the
 * page, then calls the state's dismissPostCancel.
 */
package com.taltelin.mobile.membership.enrollment.ui.management.widget

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.mobile.membership.enrollment.R
import com.taltelin.mobile.membership.enrollment.model.management.MembershipCancelationState

/**
 * The survey shown once the membership is canceled: the survey page in a web view, and a button
 * that submits its form and leaves the flow.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun MembershipCancelationSurveyScreen(
    membershipCancelationState: MembershipCancelationState.CancelSurvey
) {
    val context = LocalContext.current
    // Keyed on the URL: a new surveyUrl builds and loads a fresh WebView, while recomposition with
    // the same URL reuses the loaded page.
    val webView = remember(membershipCancelationState.surveyUrl) {
        WebView(context).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // The submit step loads script into the page, which runs only with JavaScript on.
            settings.javaScriptEnabled = true
            loadUrl(membershipCancelationState.surveyUrl)
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The factory returns the remembered instance rather than building one. weight(1f) gives
        // the WebView all the height the button leaves.
        AndroidView(factory = { webView }, modifier = Modifier.weight(1f).fillMaxWidth())
        // dismissPostCancel is called right after the script is loaded; it does not wait for the
        // page to finish submitting.
        KdsButton(
            textRes = R.string.membership_cancelation_survey_submit,
            onClick = {
                webView.loadUrl(MembershipCancelationState.CancelSurvey.SUBMIT_FORM_JAVASCRIPT)
                membershipCancelationState.dismissPostCancel()
            },
            modifier = Modifier.fillMaxWidth().padding(24.dp)
        )
    }
}
