/*
 * Shows one feature alert at the top of a screen, drawn from a view model that is shared with the
 * hosting activity. The fragment first works out which feature it serves from an XML attribute,
 * its arguments or its saved state, then collects the view model's flow for that feature while the
 * view is started, showing or hiding the alert and its spacer. Link clicks prefer a deep link,
 * fall back to an external web link and report failures with an error toast.
 */
package com.taltelin.mobile.alerts.feature.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.alerts.analytics.AlertType
import com.taltelin.mobile.alerts.feature.R
import com.taltelin.mobile.alerts.feature.databinding.FeatureAlertFragmentBinding
import com.taltelin.mobile.alerts.feature.viewmodel.FeatureAlertViewModel
import com.taltelin.mobile.alerts.network.contract.AlertItemLinkData
import com.taltelin.mobile.alerts.network.domain.FeatureType
import com.taltelin.mobile.amp.parsers.AmpLinkParser
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Used to show the top of the screen feature alert.
 *
 * @property viewModelFactory see [ViewModelProvider.Factory]
 */
class FeatureAlertFragment :
    ViewBindingFragment<FeatureAlertFragmentBinding>(FeatureAlertFragmentBinding::inflate) {
    companion object {
        private const val FEATURE_ARG_KEY = "feature"
        private const val FEATURE_ATTR_SAVED_STATE = "featureAttr"
    }

    /**
     * Must be injected before viewModel is first read, because the activity-scoped view model is
     * built lazily from this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    internal val viewModel: FeatureAlertViewModel by activityViewModels { viewModelFactory }
    /**
     * Click analytics are skipped while this is null.
     */
    internal var alertType: AlertType? = null

    /**
     * Raw feature value that decides which feature alert is shown; it stays null until it is read
     * from XML, arguments or saved state.
     */
    private var featureAttrValue: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // For a fragment declared in XML, onInflate may already have set the value, so arguments
        // are only read when it is still null; getInt returns 0 when arguments exist but hold no
        // key.
        if (featureAttrValue == null) {
            featureAttrValue = arguments?.getInt(FEATURE_ARG_KEY)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A fragment that never resolved a value saves the UNKNOWN value, so a restore yields
        // UNKNOWN rather than 0.
        outState.putInt(FEATURE_ATTR_SAVED_STATE, featureAttrValue ?: FeatureType.UNKNOWN.value)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        if (savedInstanceState != null) {
            // Saved state overrides whatever onAttach or onInflate chose.
            featureAttrValue = savedInstanceState.getInt(FEATURE_ATTR_SAVED_STATE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every return to STARTED, and featureType is read again each
            // time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val featureType = featureType
                val flow = viewModel.getFeatureAlert(featureType)

                flow.collect { feature ->
                    if (featureType == FeatureType.UNKNOWN || feature == null || feature.featureType != featureType) {
                        binding.featureAlert.visibility = View.GONE
                        binding.featureAlertSpace.visibility = View.GONE
                    } else {
                        binding.featureAlertMessage.apply {
                            alertType = feature.alertType
                            configureMessage(feature.alertType.messageState)
                            setMessageLabel(feature.body ?: "")
                            setMessageLink(feature.link?.children ?: "")
                            setDismissible(feature.dismissible)
                            setOnMessageLinkClickListener { onAlertClicked(feature.link) }
                            setOnDismissClickListener { hidePadding() }
                        }

                        // Display analytics are sent for every emission that is shown, including
                        // repeats after a restart.
                        viewModel.sendAlertDisplayAnalytics(
                            message = feature.body ?: "",
                            alertType = feature.alertType,
                            featureType = featureType
                        )

                        binding.featureAlertSpace.visibility = View.VISIBLE

                        // The spacer is shown first and then hidden again if the view model says
                        // this feature wants no padding.
                        if (viewModel.hidePadding(featureType)) {
                            hidePadding()
                        }

                        // The alert becomes visible only after its content and padding are set, so
                        // it is not drawn half configured.
                        binding.featureAlert.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Hides the padding between the top alert and content.
     * Does not hide the alert message.
     */
    internal fun hidePadding() {
        binding.featureAlertSpace.visibility = View.GONE

        binding.featureAlertMessage.apply {
            // Fresh layout params with zero margins replace the current ones, so the message sits
            // flush with the content.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
        }
    }

    /**
     * For example, a null featureAttrValue gives UNKNOWN, and a value that fromValue cannot map
     * also falls back to UNKNOWN.
     */
    internal val featureType: FeatureType
        get() = featureAttrValue?.let { FeatureType.fromValue(it) } ?: FeatureType.UNKNOWN

    internal fun onAlertClicked(alertItemLinkData: AlertItemLinkData?) {
        // A null link does nothing.
        alertItemLinkData?.let {
            val sanitizedDeepLink = AmpLinkParser.sanitizeDeepLink(alertItemLinkData.deepLink, viewModel.bannerUrlName())
            val sanitizedExternalLink = AmpLinkParser.sanitizeExternalLink(alertItemLinkData.to, viewModel.bannerUrl())

            // A deep link wins over the external link. If starting it throws, the external link is
            // tried and then an invalid-link toast is shown. If both links are blank, nothing
            // happens.
            if (!sanitizedDeepLink.isNullOrBlank()) {
                runCatching {
                    val deepLinkUri = sanitizedDeepLink.toUri()
                    startActivity(Intent(Intent.ACTION_VIEW, deepLinkUri))
                }.getOrElse {
                    // open the link.to as a last resort if there is one
                    if (!sanitizedExternalLink.isNullOrBlank()) {
                        openWebLink(sanitizedExternalLink.toUri(), alertItemLinkData.children ?: "")
                    } else {
                        KdsToast(
                            activity,
                            binding.featureAlert,
                            0
                        ).show(
                            title = "",
                            description = getString(R.string.error_invalid_link),
                            toastState = ToastState.ERROR
                        )
                    }
                }
            } else if (!sanitizedExternalLink.isNullOrBlank()) {
                openWebLink(sanitizedExternalLink.toUri(), alertItemLinkData.children ?: "")
            }
        }
    }

    private fun openWebLink(uri: Uri, linkText: String) {
        // Link-click analytics are sent only after startActivity returns without throwing, so a
        // missing browser records no click.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            alertType?.let {
                viewModel.sendAlertLinkClickAnalytics(linkText, it, featureType)
            }
        }.getOrElse {
            KdsToast(
                activity,
                binding.featureAlert,
                0
            ).show(
                title = "",
                description = getString(R.string.error_no_browser_client),
                toastState = ToastState.ERROR
            )
        }
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)

        // Runs only when no value is set yet; the attribute is read only if present, and the
        // TypedArray is recycled either way to release it.
        if (featureAttrValue == null) {
            context.obtainStyledAttributes(attrs, R.styleable.FeatureAlertFragment_MembersInjector).apply {
                if (hasValue(R.styleable.FeatureAlertFragment_MembersInjector_feature)) {
                    featureAttrValue = getInt(R.styleable.FeatureAlertFragment_MembersInjector_feature, 19)
                }
                recycle()
            }
        }
    }
}
