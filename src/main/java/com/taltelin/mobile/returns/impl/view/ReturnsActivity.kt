/*
 * Hosts the refunds flow in one activity that renders a Compose RefundsContainer inside KdsTheme.
 * Callers start it with the intent from buildIntent, which stores the ReturnableOrder as an extra
 * that onCreate reads back and hands to the container along with the view model. The container
 * drives all navigation through callbacks wired to this activity: customer support, an external
 * survey opened in a Custom Tab, screen-load analytics, back and finish. Both external links pass
 * the same no-browser message to startIntentOrShowError.
 */
package com.taltelin.mobile.returns.impl.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Visitor
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerfeedback.CustomerFeedbackEntryPoint
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.analytics.RefundsAnalytics
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import javax.inject.Inject

/**
 * Contains the screens required for refunds.
 */
internal class ReturnsActivity : BaseActivity() {

    @Inject
    internal lateinit var analytics: RefundsAnalytics

    @Inject
    lateinit var customerFeedbackEntryPoint: CustomerFeedbackEntryPoint

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created lazily on first read, which happens inside the composition, so
     * viewModelFactory must already be injected by then.
     */
    private val viewModel: ReturnsViewModel by viewModels { viewModelFactory }

    override val infraSupportGroup = InfraSupportGroup.PostOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the order under the key that buildIntent writes; it is null if the activity was
        // started without that extra, and the container receives that null as is.
        val returnableOrder: ReturnableOrder? = intent.getParcelableExtra(EXTRA_RETURNABLE_ORDER)

        setContent {
            KdsTheme {
                RefundsContainer(
                    order = returnableOrder,
                    viewModel = viewModel,
                    navigateToCustomerSupport = ::navigateToCustomerSupport,
                    navigateToSurveyLink = ::navigateToSurveyLink,
                    onScreenLoaded = analytics::selectScreenLoaded,
                    onBackPressed = ::onBackPressed,
                    onFinish = ::finish
                )
            }
        }
    }

    private fun navigateToCustomerSupport() {
        val customerSupportIntent = customerFeedbackEntryPoint.customerServiceIntent(this)
        startIntentOrShowError(customerSupportIntent, getString(R.string.no_browser_installed))
    }

    private fun navigateToSurveyLink() {
        // appendToURL adds the Adobe visitor identifiers to the survey URL before the tab opens
        // it.
        val visitorUrl = Visitor.appendToURL(getString(R.string.customer_survey_external_link))
        val intent = buildCustomTabIntent(visitorUrl)

        startIntentOrShowError(intent, getString(R.string.no_browser_installed)) {
            viewModel.onNavigateToSurveyLink()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button and is consumed by returning true;
        // every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun buildCustomTabIntent(visitorUrl: String): Intent {
        // setFlags replaces any flags already on the intent, leaving only FLAG_ACTIVITY_NEW_TASK.
        return CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .build()
            )
            .setShowTitle(true)
            .build()
            .intent
            .setData(Uri.parse(visitorUrl))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    companion object {
        /**
         * The stored key string differs from the constant's name, but buildIntent and onCreate
         * both go through this constant, so they always agree.
         */
        private const val EXTRA_RETURNABLE_ORDER = "EXTRA_RECEIPT_DETAILS"

        /**
         * ReturnableOrder travels as a Parcelable extra, matching the getParcelableExtra call in
         * onCreate.
         */
        fun buildIntent(context: Context, order: ReturnableOrder) =
            Intent(context, ReturnsActivity::class.java).apply {
                putExtra(EXTRA_RETURNABLE_ORDER, order)
            }
    }
}
