/*
 * Runs the tip-and-rate flow for one order, using the order id and optional survey URL that
 * buildIntent puts in the intent. onCreate loads the order on a fresh start, then shows
 * TipRateRoot inside KdsTheme with the view model, a survey-link opener and an exit callback that
 * finishes the activity. viewModel is built lazily from the injected factory, so it is read only
 * after super.onCreate has run injection.
 */
package com.taltelin.mobile.tiprate.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.impl.R
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.extensions.startIntentOrShowError
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/** Hosts [TipRateRoot] for one order: tip, rating, survey and thank-you; closing it ends the flow. */
class TipRateActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: TipRateViewModel by viewModels { viewModelFactory }

    override val infraSupportGroup = InfraSupportGroup.PostOrder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When saved state exists the load is skipped and the view model keeps what it holds; a
        // missing order id is sent as the empty string.
        if (savedInstanceState == null) viewModel.loadOrder(intent.getStringExtra(EXTRA_ORDER_ID).orEmpty())
        setContent {
            KdsTheme {
                TipRateRoot(
                    viewModel = viewModel,
                    openSurveyLink = ::openSurveyLink,
                    navController = rememberNavController(),
                    exit = { finish() }
                )
            }
        }
    }

    private fun openSurveyLink() {
        // Without a survey URL extra this does nothing; otherwise it opens the page, with the
        // no-browser string as the error message.
        intent.getStringExtra(EXTRA_SURVEY_URL)?.let {
            startIntentOrShowError(IntentUtil.buildIntentForOpeningWebpage(it), getString(R.string.no_browser_installed))
        }
    }

    companion object {
        private const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        private const val EXTRA_SURVEY_URL = "EXTRA_SURVEY_URL"

        /**
         * surveyUrl may be null; openSurveyLink then finds no extra and does nothing.
         */
        fun buildIntent(context: Context, orderId: String, surveyUrl: String?) =
            Intent(context, TipRateActivity::class.java)
                .putExtra(EXTRA_ORDER_ID, orderId)
                .putExtra(EXTRA_SURVEY_URL, surveyUrl)
    }
}
