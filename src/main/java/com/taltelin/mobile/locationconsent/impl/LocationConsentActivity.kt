/*
 * Hosts the location consent screen. On create it reads a CustomerPreference extra, maps it into
 * the view model, subscribes to the view model's result channel, then shows the Compose root
 * inside the theme. Each emitted result is returned as an OK result under "ACTIVITY_RESULT" and
 * the activity finishes. If the input extra is absent, it logs an error through the telemeter and
 * finishes.
 */
package com.taltelin.mobile.locationconsent.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.customerprofile.domain.CustomerPreference
import com.taltelin.mobile.locationconsent.impl.ui.LocationConsentRoot
import com.taltelin.mobile.locationconsent.impl.util.ConsentDataMapper
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentViewModel
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class LocationConsentActivity : BaseActivity() {

    @Inject
    internal lateinit var telemeter: Telemeter

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory; the first read happens in setUpViewModel, so
     * vmFactory must be injected by then.
     */
    val viewModel: LocationConsentViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so the consent data is in the view model before the first
        // composition. finish() here does not end onCreate, so the listener and content are still
        // set up.
        setUpViewModel()
        setUpResultListener()
        setContent {
            KdsTheme {
                LocationConsentRoot(
                    viewModel = viewModel,
                    activityContext = this
                )
            }
        }
    }

    private fun setUpResultListener() {
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed; the
        // first emission sets the result and finishes the activity.
        viewModel.resultChannel.onEach {
            val resultIntent = Intent().apply {
                putExtra("ACTIVITY_RESULT", it)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }.launchIn(lifecycleScope)
    }

    private fun setUpViewModel() {

        // The "ACTIVITY_DATA" key must match the one LocationConsentEntryPointImpl.buildIntent
        // writes.
        intent.getParcelableExtra<CustomerPreference>("ACTIVITY_DATA")?.let { parameters ->
            viewModel.setLocationConsentData(
                locationConsentData = ConsentDataMapper.populateLocationConsentData(parameters)
            )
        } ?: run {
            telemeter.e(
                "Location Consent Activity",
                "Unable to launch location consent without data. Please use LocationConsentEntryPoint.buildIntent"
            )
            finish()
        }
    }
}
