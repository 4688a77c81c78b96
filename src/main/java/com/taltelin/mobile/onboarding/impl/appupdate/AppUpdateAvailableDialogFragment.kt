package com.taltelin.mobile.onboarding.impl.appupdate

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.taltelin.mobile.banner.BannerHelper
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.onboarding.impl.databinding.AppUpdateFragmentBinding
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Fragment displayed to the customer at app start, if an update is available
 * and the nudge has not been shown in the last two weeks or the app has just been
 * updated. The dialog allows the customer to navigate to the play store from the app directly.
 */
internal class AppUpdateAvailableDialogFragment :
    ViewBindingDialogFragment<AppUpdateFragmentBinding>(
        AppUpdateFragmentBinding::inflate
    ),
    AppUpdateAvailableOnboardingContract.View {

    @Inject
    internal lateinit var bannerHelper: BannerHelper

    @Inject
    internal lateinit var taltelinBanner: TaltelinBanner

    @Inject
    internal lateinit var presenter: AppUpdateAvailableOnboardingContract.Presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter needs the view attached before any button can be clicked, because its
        // click handlers call getViewOrThrow().
        presenter.attachView(this)

        initClickListeners()
    }

    override fun onDestroyView() {
        // Detach before super so the presenter drops this view before the binding is torn down;
        // later presenter calls through getViewOrThrow() would then throw.
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Set the click listeners for views in the view hierarchy.
     */
    private fun initClickListeners() {
        // Every button records the shown time first, so the two-week interval counts from when the
        // customer left the screen, whichever button they used.
        binding.btnUpdateNow.setSafeOnClickListener {
            presenter.leaveOnboarding()
            presenter.updateAppNowClicked()
        }
        binding.btnUpdateLater.setSafeOnClickListener {
            presenter.leaveOnboarding()
            presenter.updateAppLaterClicked()
        }
        binding.btnUpdateLaterTopX.setSafeOnClickListener {
            presenter.leaveOnboarding()
            presenter.updateAppLaterClicked()
        }
    }

    /**
     * Open the customers Play Store and take them directly to the app.
     */
    override fun takeUserToPlayStoreToUpdateApp() {
        // The hosting activity is finished after opening the store, so going back does not bring
        // the update screen up again.
        bannerHelper.goToPlayStore(requireContext(), taltelinBanner.packageName)
        activity?.finish()
    }

    /**
     * Dismiss the app update screen by finishing the hosting activity.
     */
    override fun dismissAppUpdateScreen() {
        activity?.finish()
    }

    /**
     * Set the result for resume onboarding, hence allowing the main navigation activity
     * to resume onboarding as per the framework.
     */
    override fun setResultOkForResumeOnboarding() {
        // This must run before the activity finishes; the presenter calls it first in both click
        // paths.
        activity?.setResult(Activity.RESULT_OK)
    }

    companion object {

        const val FRAGMENT_TAG = "AppUpdateAvailableDialogFragment"

        fun newInstance(): AppUpdateAvailableDialogFragment {
            return AppUpdateAvailableDialogFragment()
        }
    }
}
