/*
 * Shows the first alert from an activity-scoped view model in a message view, hiding the
 * fragment's root view when there is no alert. Observers on the alert list and on a navigation
 * event are registered before viewModel.start() is called. A link click goes to the view model,
 * which emits an AlertNavigateType. The fragment then opens the details activity, a deep link or a
 * web page. Dismiss clicks are forwarded to an optional listener supplied through newInstance or
 * the setter.
 */
package com.taltelin.mobile.alerts.global.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.alerts.global.R
import com.taltelin.mobile.alerts.global.databinding.FragmentImportantAlertBinding
import com.taltelin.mobile.alerts.global.viewmodel.ImportantAlertViewModel
import com.taltelin.mobile.alerts.network.domain.AlertNavigateType
import com.taltelin.mobile.alerts.network.domain.ImportantAlert
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.TextUtil
import javax.inject.Inject

class ImportantAlertFragment : ViewBindingFragment<FragmentImportantAlertBinding>(FragmentImportantAlertBinding::inflate) {

    /**
     * The view model is shared with other fragments of the same host activity. The factory is read
     * lazily on first access, which happens in onViewCreated, so injection must have completed by
     * then.
     */
    private val viewModel by activityViewModels<ImportantAlertViewModel> { viewModelFactory }
    
    /**
     * The listener lives only in this instance and not in the fragment arguments. A fragment
     * recreated by the system therefore has none, and dismiss clicks do nothing.
     */
    private var messageListener: AmpAlertMessageListener? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val FRAGMENT_TAG = "IMPORTANT_FRAGMENT_TAG"
        @JvmStatic
        fun newInstance(ampAlertMessageListener: AmpAlertMessageListener? = null) = ImportantAlertFragment().apply {
            setAmpAlertMessageListener(ampAlertMessageListener)
        }
    }
    
    interface AmpAlertMessageListener {
        fun onAlertMessageDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()

        viewModel.start()

        binding.kdsMessageImportantAlert.apply {
            setOnMessageLinkClickListener {
                // messageLink here is the message view's own property, resolved through the apply
                // receiver.
                viewModel.onAlertLinkClick(messageLink)
            }
            setOnDismissClickListener {
                messageListener?.onAlertMessageDismissed()
            }
        }
    }

    private fun setUpViewModel() {
        viewModel.alertMessagesLiveData.observe(viewLifecycleOwner) {
            // Only the first alert is shown. An empty list gives null, which hides the view.
            showAlerts(it.firstOrNull())
        }
        viewModel.navigateToAllAlerts.observe(viewLifecycleOwner) { navigateType ->
            when (navigateType) {
                is AlertNavigateType.AlertDetail -> openDetailsActivity()
                is AlertNavigateType.DeepLink -> {
                    // If no activity can handle the deep link URI, startActivity throws and the
                    // details screen opens instead.
                    runCatching {
                        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigateType.uri)))
                    }.onFailure {
                        openDetailsActivity()
                    }
                }
                is AlertNavigateType.WebLink -> {
                    runCatching {
                        val webPageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(navigateType.url))
                        requireActivity().startActivity(webPageIntent)
                    }.onFailure {
                        // When the fragment is detached, context is null and no message is shown.
                        context?.let { GUIUtil.displayMessage(it, it.getString(R.string.error_no_browser_client)) }
                    }
                }
            }
        }
    }

    private fun openDetailsActivity() {
        // The details screen receives the view model's whole alert list, not just the alert being
        // displayed.
        startActivity(ImportantAlertDetailsActivity.buildIntent(requireContext(), viewModel.alertMessages))
    }

    private fun showAlerts(importantAlert: ImportantAlert?) {
        if (importantAlert != null) {
            viewModel.sendAlertDisplayAnalytics(importantAlert.body ?: "", importantAlert.alertType)

            binding.root.visibility = View.VISIBLE
            val messageLabel = importantAlert.body?.let { TextUtil.fromHtml(it).toString() } ?: ""
            // With 3 alerts, the count argument is "2" and "s" is appended to the formatted text.
            // With a single alert that has a link, the link's children are used, or the default
            // text if they are null. Otherwise the result is null and setMessageLink is skipped.
            val messageLink =
                if (viewModel.alertMessages.size >= 2) {
                    // What if there are more than 2? Should this say "View X more"
                    getString(R.string.alert_home_link_message, (viewModel.alertMessages.size - 1).toString()) + "s"
                } else if (importantAlert.link != null) {
                    importantAlert.link?.children ?: getString(R.string.alerts_learn_more)
                } else {
                    null
                }

            binding.kdsMessageImportantAlert.apply{
                configureMessage(importantAlert.alertType.messageState)
                setMessageTitle(importantAlert.title ?: "")
                setMessageLabel(messageLabel)
                if (messageLink != null) {
                    setMessageLink(messageLink)
                }
                setDismissible(importantAlert.dismissible)
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }
    
    fun setAmpAlertMessageListener(listener: AmpAlertMessageListener?) {
        messageListener = listener
    }
}
