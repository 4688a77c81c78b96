/*
 * Shows a list of important alerts passed in as JSON through the launching Intent, and routes link
 * taps either to an in-app deep link or to a browser. buildIntent serializes the list with Gson.
 * onCreate sets up the toolbar, then initView parses the extra back into alertMessages and gives
 * it to ImportantAlertAdapter. The adapter reports displays and clicks back through the
 * ImportantAlertClickListener methods, which read alertMessages by position, so initView must run
 * before those callbacks fire. Analytics are sent through the injected view model.
 */
package com.taltelin.mobile.alerts.global.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.alerts.global.R
import com.taltelin.mobile.alerts.global.databinding.ActivityImportantAlertDetailsBinding
import com.taltelin.mobile.alerts.global.domain.ImportantAlertClickListener
import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertDetailViewModel
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.amp.parsers.AmpLinkParser
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class ImportantAlertDetailsActivity :
    ViewBindingActivity<ActivityImportantAlertDetailsBinding>(ActivityImportantAlertDetailsBinding::inflate),
    ImportantAlertClickListener {

    /**
     * This must be injected before viewModel is first read, because the viewModels delegate uses
     * the factory when it creates the view model on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ImportantAlertDetailViewModel by viewModels { viewModelFactory }

    private lateinit var adapter: ImportantAlertAdapter
    private lateinit var alertMessages: List<ImportantAlert>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setUpActionBar()
        initView()

        viewModel.sendInitAppEvent()
    }

    override fun onAlertDisplayed(position: Int, body: String) {
        // Positions outside 0..size-1 are ignored. For example, with 3 alerts, position 3 returns
        // without sending analytics.
        if (position < 0 || position > alertMessages.size - 1) return

        viewModel.sendAlertDisplayAnalytics(body, alertMessages[position].alertType)
    }

    @Suppress("NestedBlockDepth")
    override fun onAlertClicked(position: Int, linkText: String) {
        // Alerts with a null link do nothing when tapped.
        alertMessages[position].link?.let {

            // Each link is sanitized against the view model's banner values, and a null or blank
            // result is treated as no link.
            val sanitizeDeepLink =
                AmpLinkParser.sanitizeDeepLink(it.deepLink, viewModel.bannerUrlName())
            val sanitizeExternalLink = AmpLinkParser.sanitizeExternalLink(it.to, viewModel.bannerUrl())

            // With no usable deep link, the external link is opened if there is one; otherwise the
            // tap is dropped silently.
            if (sanitizeDeepLink.isNullOrBlank()) {
                if (!sanitizeExternalLink.isNullOrBlank()) {
                    val uri = Uri.parse(sanitizeExternalLink)
                    openWebLink(uri, position, linkText)
                }
                return
            }

            // Try the deep link first; fall back to the external link, or show an error if there is none
            runCatching {
                val uri = Uri.parse(sanitizeDeepLink)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }.onFailure {
                if (!sanitizeExternalLink.isNullOrBlank()) {
                    val uri = Uri.parse(sanitizeExternalLink)
                    openWebLink(uri, position, linkText)
                    return
                }

                // This is reached only when the deep link could not be started and there is no
                // external link to fall back to.
                KdsToast(this, binding.contentContainerWrapper, 0)
                    .show("", getString(R.string.error_invalid_link), ToastState.ERROR)
            }
        }
    }

    /**
     * Click analytics are sent only after startActivity returns. If that block fails, the
     * no-browser message is shown and no analytics are recorded.
     */
    private fun openWebLink(uri: Uri, position: Int, linkText: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            viewModel.sendAlertLinkClickAnalytics(linkText, alertMessages[position].alertType)
        }.onFailure {
            GUIUtil.displayMessage(this, getString(R.string.error_no_browser_client))
        }
    }

    private fun initView() {
        val gson = Gson()
        // buildIntent writes this extra under the same key.
        val alertMessageJson = intent.getStringExtra(ALERT_MESSAGES_EXTRA)
        // The TypeToken keeps the List<ImportantAlert> element type, so Gson builds ImportantAlert
        // objects rather than generic maps.
        val importantAlertType = object : TypeToken<List<ImportantAlert>>() {}.type

        alertMessages = gson.fromJson(alertMessageJson, importantAlertType)

        adapter = ImportantAlertAdapter(this, alertMessages)

        binding.importantAlertsRecycler.adapter = adapter
    }

    private fun setUpActionBar() {
        // The toolbar has to be installed before supportActionBar is read; otherwise the check
        // below throws.
        setSupportActionBar(binding.alertsToolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException(
            "${this@ImportantAlertDetailsActivity::class.java.name} requires an ActionBar"
        )

        // Tints the up arrow with the theme's accentLessProminent colour. SRC_ATOP keeps the
        // icon's shape.
        binding.alertsToolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                resolveColorAttribute(R.attr.accentLessProminent),
                BlendModeCompat.SRC_ATOP
            )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up button acts like Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context, alerts: List<ImportantAlert>): Intent {
            return Intent(context, ImportantAlertDetailsActivity::class.java)
                .apply {
                    putExtra(ALERT_MESSAGES_EXTRA, Gson().toJson(alerts))
                }
        }

        const val ALERT_MESSAGES_EXTRA = "ALERT_MESSAGES_EXTRA"
    }
}
