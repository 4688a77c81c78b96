package com.taltelin.mobile.coupon.onboarding.view.push

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.databinding.PushNotificationOnboardingFragmentBinding
import com.taltelin.mobile.push.impl.PushManager
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.ui.ViewBindingDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.user.service.MappedGUIDIntentService
import javax.inject.Inject

/**
 * PushNotificationsOnboardingDialogFragment is used to display push notification
 * options to a user for the first time.  These options allow the use to either:
 *
 *
 *  * Turn on push notifications
 *  * Notify again later or
 *  * Never be notified again
 *
 *
 * This class controls the push notification onboarding experience for the user.
 */
class PushNotificationsOnboardingDialogFragment :
    ViewBindingDialogFragment<PushNotificationOnboardingFragmentBinding>(
        PushNotificationOnboardingFragmentBinding::inflate
    ),
    PushNotificationsOnboardingContract.View,
    DetachableResultsReceiver.Receiver {

    @Inject
    internal lateinit var mPresenter: PushNotificationsOnboardingContract.Presenter

    @Inject
    internal lateinit var taltelinBanner: TaltelinBanner

    private lateinit var mHost: PushNotificationsOnboardingDialogFragmentHost

    private lateinit var resultsReceiver: DetachableResultsReceiver

    /**
     * Interface definition which allows a dialog host to be notified if either the "Turn on
     * Notifications" button or the "Not Now" button was clicked.
     */
    interface PushNotificationsOnboardingDialogFragmentHost {

        /**
         * Notification that the dialog's "Turn on Notifications" or the "Not Now" button were
         * clicked.
         */
        fun onButtonClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mHost is only assigned when the activity implements the host interface. Otherwise it
        // stays uninitialized, and the first button result throws
        // UninitializedPropertyAccessException.
        if (activity is PushNotificationsOnboardingDialogFragmentHost) {
            mHost = activity as PushNotificationsOnboardingDialogFragmentHost
        }
        // Handler() binds to the looper of the thread running onCreate, so results are posted to
        // the main thread.
        resultsReceiver = DetachableResultsReceiver(Handler())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            setOnKeyListener(null)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before handleSecondaryButtonText because the presenter may
        // call back into this view, for example updateTextToNever.
        mPresenter.attachView(this)
        initClickListeners()
        binding.appLogo.setImageResource(taltelinBanner.logoResourceId)
        binding.appLogo.contentDescription =
            getString(R.string.onboarding_banner_logo_ada, taltelinBanner.displayText)

        mPresenter.handleSecondaryButtonText()
    }

    override fun onResume() {
        super.onResume()
        // This fragment is registered as the receiver only between onResume and onPause.
        resultsReceiver.setReceiver(this)
    }

    override fun onPause() {
        super.onPause()
        resultsReceiver.clearReceiver()
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, which pairs with attachView in
        // onViewCreated.
        mPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Initialize the Turn On Notifications and Later buttons to perform the necessary
     * operations based on the user's interation.
     */
    private fun initClickListeners() {
        binding.btnTurnOnNotifications.setSafeOnClickListener {
            mPresenter.registerForPush(true)
        }
        binding.btnLater.setSafeOnClickListener {
            mPresenter.registerForPush(false)
        }
    }

    // region View Contract Methods
    override fun updatePrefsForNotNowOrNeverSelection() {
        // The host is notified before the presenter stores the not-now or never choice.
        dismissDialogOrFinishActivity()
        mPresenter.updatePrefsForNotNowOrNeverSelection()
    }

    override fun updateTextToNever() {
        binding.btnLater.text = getString(R.string.push_never_again)
        binding.btnLater.contentDescription = getString(R.string.push_never_again_content_description)
    }

    override fun getMappedGUID() {
        // The service replies through resultsReceiver, and the reply arrives in onReceiveResult.
        val intent = MappedGUIDIntentService.buildIntentForMappedGUID(context, resultsReceiver)
        activity?.startService(intent)
    }
    // endregion

    /**
     * Inform the dialog fragment's host that the current dialog's "Turn on Notifications" or
     * "Not Now" button have been clicked.
     */
    private fun dismissDialogOrFinishActivity() {
        mHost.onButtonClicked()
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
        // Only result code 100 registers with PushManager. Any other code still opens the
        // notification settings and notifies the host.
        if (resultCode == 100) {
            val email: String? = resultData.getString("email")
            val guid: String? = resultData.getString("guid")
            // The cast assumes the fragment is still attached. A null context would fail the cast.
            PushManager.getControllerInstance()
                .register(context?.applicationContext as Application, guid, email)
        }

        openPreferences()
        dismissDialogOrFinishActivity()
    }

    /**
     * Opens the app notifications settings.
     */
    private fun openPreferences() {
        val intent = Intent()
        // Above N_MR1, the package goes in EXTRA_APP_PACKAGE. Older releases read the
        // "app_package" and "app_uid" extras instead, under the same action.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireActivity().packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", requireActivity().packageName)
            intent.putExtra("app_uid", requireActivity().applicationInfo.uid)
        }
        // requireActivity and startActivity both throw if the fragment is no longer attached.
        startActivity(intent)
    }

    companion object {

        const val TAG = "PushNoteOnBoardDiaFrag"
        const val FRAGMENT_TAG = "PushNotificationsOnboardingDialogFragment"

        /**
         * Create a new instance of a PushNotificationsOnboardingDialogFragment
         *
         * @return A new PushNotificationsOnboardingDialogFragment instance
         */
        @JvmStatic
        fun create(): PushNotificationsOnboardingDialogFragment {
            return PushNotificationsOnboardingDialogFragment()
        }
    }
}
