/*
 * Reads its launch extras, passes them to the view model, and then switches the screen between a
 * message panel and a fragment container for each view state the model emits. Loading and message
 * states show the message panel and remove whatever fragment sits in the container. Date-of-birth
 * and status states show the container and add the matching fragment, but only when no fragment
 * with that tag exists yet. The message link opens the pharmacy menu and finishes this screen. An
 * unauthorized state opens the session-expired dialog.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.impl.BasePharmacyActivity
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.RxtrackerActivityBinding
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerViewModel.RxTrackerViewState
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBFragment
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment
import com.taltelin.mobile.pharmacy.impl.sessionexpired.PharmacySessionExpiredDialog
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

class RxTrackerActivity : BasePharmacyActivity<RxtrackerActivityBinding>(RxtrackerActivityBinding::inflate) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be set by then; reading an
     * unset lateinit property throws.
     */
    private val viewModel: RxTrackerViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
        // Missing extras fall back to false and a null link, which is what buildForStatus launches
        // produce.
        val fromDeepLink = intent.getBooleanExtra(EXTRA_FROM_DEEP_LINK, false)
        val link = intent.getStringExtra(EXTRA_LINK)
        viewModel.initViewModel(fromDeepLink, link)
    }

    private fun loadDOB(firstName: String, linkUrl: String?) {
        // The tag check stops a second DOB fragment from stacking when the state is delivered
        // again. A null or blank link adds nothing, so the container the caller just made visible
        // keeps whatever it holds.
        if (supportFragmentManager.findFragmentByTag(
                "RxTrackerDOBFragment"
            ) == null && !linkUrl.isNullOrBlank()
        ) {
            val dobFragment = RxTrackerDOBFragment.newInstance(firstName, linkUrl)
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.content_container, dobFragment,
                "RxTrackerDOBFragment"
            )
            fragmentTransaction.commit()
        }
    }

    private fun loadRxStatus(patientFirstName: String?, fromLink: Boolean, loadDeliveryTab: Boolean) {
        // Because only the tag is checked, a later state with different arguments, such as another
        // value for loadDeliveryTab, leaves the existing status fragment in place unchanged.
        if (supportFragmentManager.findFragmentByTag("RxTrackerStatusFragment") == null) {
            val statusFragment = RxTrackerStatusFragment.newInstance(
                patientFirstName,
                fromLink,
                loadDeliveryTab
            )
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(
                R.id.content_container, statusFragment,
                "RxTrackerStatusFragment"
            )
            fragmentTransaction.commit()
        }
    }

    private fun setupObservers() {
        viewModel.viewState.observe(this) { viewState ->
            handleViewState(viewState)
        }
    }

    private fun handleViewState(viewState: RxTrackerViewState) {
        when (viewState) {
            RxTrackerViewState.Loading -> {
                binding.messageContainer.visibility = View.VISIBLE
                // The spinner replaces the message group, so the header, body and link stay hidden
                // until a message state arrives.
                binding.rxtrackerMessage.rxMessageProgressBar.visibility = View.VISIBLE
                binding.rxtrackerMessage.rxMessageGroup.visibility = View.GONE
                hideContentContainer()
            }
            is RxTrackerViewState.DOBRequired -> {
                binding.messageContainer.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                loadDOB(viewState.firstName, viewState.linkUrl)
            }
            is RxTrackerViewState.MessageState -> {
                val messageBody = viewState.messageBody.asString(binding.root.context)

                // Analytics fire only when a link state is present. They fire again whenever this
                // state is redelivered to a new observer.
                viewState.linkState?.let {
                    viewModel.fireDisplayAlertAnalytics(messageBody, it)
                }

                binding.rxtrackerMessage.apply {
                    rxMessageBannerLogo.setImageResource(viewState.bannerLogo)
                    rxMessageLogo.setImageResource(viewState.logo)
                    rxMessageHeader.text = viewState.messageTitle.asString(binding.root.context)
                    rxMessageBody.text = messageBody
                    rxMessageProgressBar.visibility = View.GONE
                    rxMessageGroup.visibility = View.VISIBLE

                    // The click listener is set again on every message state, so it always reports
                    // the link text currently shown.
                    rxMessageLink.setSafeOnClickListener {
                        viewModel.firePharmacyMenuStartNavigate(rxMessageLink.text.toString())
                        navigateToPharmacyMenu()
                    }
                }

                hideContentContainer()
                binding.messageContainer.visibility = View.VISIBLE
            }
            is RxTrackerViewState.EmptyState -> {
                binding.messageContainer.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                // An empty result still shows the status fragment, with both the link flag and the
                // delivery tab forced to false.
                loadRxStatus(viewState.patientName, false, false)
            }
            is RxTrackerViewState.RxStatusReady -> {
                binding.messageContainer.visibility = View.GONE
                binding.contentContainer.visibility = View.VISIBLE
                // The delivery tab opens only if the caller asked for it and delivery is enabled.
                // For example, an extra of true with isDeliveryEnabled false gives false.
                val loadDeliveryTab =
                    intent.getBooleanExtra(
                        EXTRA_LOAD_DELVIERY_TAB,
                        false
                    ) && viewState.isDeliveryEnabled
                loadRxStatus(viewState.patientName, viewState.fromLink, loadDeliveryTab)
            }
            RxTrackerViewState.UnauthorizedUser -> {
                PharmacySessionExpiredDialog.show(supportFragmentManager)
            }
        }
    }

    private fun hideContentContainer() {
        // Any exception from the removal, such as committing after state is saved, is swallowed,
        // and the container is hidden regardless. Once the fragment is removed, a later DOB or
        // status state finds no tag and adds a fresh fragment.
        runCatching {
            supportFragmentManager.findFragmentById(R.id.content_container)?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
        binding.contentContainer.visibility = View.GONE
    }

    private fun navigateToPharmacyMenu() {
        val intent = PharmacyMenuActivity.buildPharmacyMenuActivity(this)
        // CLEAR_TOP with SINGLE_TOP reuses an existing menu instance in the task and drops the
        // activities above it. finish then removes this screen as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }

    companion object {
        private const val EXTRA_FROM_DEEP_LINK = "EXTRA_FROM_DEEP_LINK"
        /**
         * This is the only extra key that is public, so code outside the companion can read the
         * link extra.
         */
        const val EXTRA_LINK = "EXTRA_LINK"
        private const val EXTRA_LOAD_DELVIERY_TAB = "EXTRA_LOAD_DELVIERY_TAB"

        /**
         * Marks the launch as a deep link and carries the URL that initViewModel receives as its
         * link.
         */
        fun buildForLink(context: Context, linkUrl: String): Intent {
            return Intent(context, RxTrackerActivity::class.java)
                .putExtra(EXTRA_FROM_DEEP_LINK, true)
                .putExtra(EXTRA_LINK, linkUrl)
        }

        /**
         * Launches without a link; the delivery tab defaults to closed unless openDeliveryTab is
         * true.
         */
        fun buildForStatus(context: Context, openDeliveryTab: Boolean = false): Intent {
            return Intent(context, RxTrackerActivity::class.java)
                .putExtra(
                    EXTRA_FROM_DEEP_LINK,
                    false
                ).putExtra(EXTRA_LOAD_DELVIERY_TAB, openDeliveryTab)
        }
    }
}
