/*
 * Hosts the sign-in flow. On a fresh launch it puts a B2CAuthenticationLoadingFragment into
 * content_container, or first shows an expired-session dialog when the launching intent carries
 * the re-auth flag. The dialog and the normal launch both reach navigateToSelectionPage, which
 * passes the sign-out choice to the fragment as an argument. observeAll ties the view model's
 * successful-redirect LiveData to finishing with RESULT_OK. For app-sourced sign-ins it then looks
 * for a coupon deep link stored in preferences, refreshes coupons and launches that link.
 */
package com.taltelin.mobile.authentication.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.deeplink.DeepLinkRegistry
import com.taltelin.deeplink.DeepLinkUri
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.authentication.AuthenticationSource
import com.taltelin.mobile.authentication.action.AuthenticationCouponRefreshAction
import com.taltelin.mobile.authentication.action.CouponRefreshListener
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.databinding.ActivityB2cAuthenticationBinding
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import javax.inject.Inject

public class B2CAuthenticationActivity :
    ViewBindingActivity<ActivityB2cAuthenticationBinding>(
        ActivityB2cAuthenticationBinding::inflate
    ) {
    @Inject lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject lateinit var registry: DeepLinkRegistry

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var authenticationCouponRefreshAction: AuthenticationCouponRefreshAction

    @Inject
    internal lateinit var deepLinkLaunchHandler: ModernDeepLinkLaunchHandler

    /**
     * The factory lambda reads viewModelFactory only when viewModel is first used, so injection
     * must have run before that first access.
     */
    val viewModel: AuthenticationViewModel by
        viewModels(factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        // The background is set before super.onCreate.
        setFullScreenBackground(
            this@B2CAuthenticationActivity,
            com.taltelin.mobile.authentication.R.drawable.kds_full_screen_background
        )

        super.onCreate(savedInstanceState)

        // The observer is registered on every creation, including recreation, so a redirect result
        // is still handled after a configuration change.
        observeAll()

        if (savedInstanceState == null) {
            val intent = intent
            if (intent != null &&
                intent.getBooleanExtra(B2C_EXTRA_RE_AUTH_REQUEST, false)) {
                // Clearing the extra means later reads of it, including in onSaveInstanceState,
                // return false, so the dialog is not triggered again from the intent.
                getIntent().removeExtra(B2C_EXTRA_RE_AUTH_REQUEST)
                showTokenExpiredDialog()
                // Returning here skips the loading fragment. The dialog's OK and cancel handlers
                // add it later, with sign-out set to true.
                return
            }
        } else {
            // No fragment restored: the activity was recreated while its expired-session dialog
            // showed, so that dialog is shown again.
            if (supportFragmentManager.findFragmentById(
                    com.taltelin.mobile.authentication.R.id.content_container
                ) == null
            ) {
                showTokenExpiredDialog()
            }
            // Whenever state is restored, the method returns. A restored fragment comes back on
            // its own, and adding another here would replace it.
            return
        }

        navigateToSelectionPage()
    }

    /**
     * Set up any observables necessary for this activity.
     */
    private fun observeAll() {
        viewModel.successfulAuthorizationRedirectLiveData.observe(this) { result ->
            setResult(Activity.RESULT_OK)
            // finish only asks for the activity to close, so the coupon step below still runs with
            // this activity as its context.
            finish()

            if (viewModel.authenticationSource == AuthenticationSource.APP) {
                launchCouponDeepLinkIfPresent()
            }
        }
    }

    /**
     * For deeplinking to a coupon, after the user logs in, refresh their coupon list and navigate
     * to the coupon page.
     */
    private fun launchCouponDeepLinkIfPresent() {
        // The pattern only requires "/c/" anywhere in the URL. For example, ".../c/123" passes and
        // ".../coupons" does not.
        val regex = Regex(".*/c/.*")
        val couponDeepLinkUrl: String =
            preferencesManager.getString(FIREBASE_DYNAMIC_LINK_URL_KEY, "")

        // The empty default means no link is stored, and nothing is done.
        if (couponDeepLinkUrl.length > 0) {
            val uri = DeepLinkUri.parse(couponDeepLinkUrl)
            val match = registry.findEntryMatchingUri(uri)
            // All three checks must pass. If any fails, the stored URL is left in preferences.
            if (match != null &&
                match.entry.identifier == COUPON_IDENTIFIER_VALUE &&
                regex.containsMatchIn(couponDeepLinkUrl)
            ) {
                authenticationCouponRefreshAction.refreshCoupons(
                    forceRefresh = true,
                    listener =
                    object : CouponRefreshListener {
                        override fun postOnSuccess() {
                            // The coupon URL is written onto this activity's own intent, which is
                            // then handed to the launch handler.
                            getIntent().data = Uri.parse(couponDeepLinkUrl)
                            // setFlags overwrites every existing flag with SINGLE_TOP, and
                            // TASK_ON_HOME is then added on top of it.
                            getIntent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            getIntent().addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                            deepLinkLaunchHandler.launch(
                                this@B2CAuthenticationActivity,
                                getIntent()
                            )
                            // The stored link is removed after launching, so a later sign-in does
                            // not open it again.
                            preferencesManager.remove(FIREBASE_DYNAMIC_LINK_URL_KEY)
                        }

                        override fun postOnFailure() {
                            // The link is also dropped when the refresh fails, so a failed refresh
                            // is not retried on the next sign-in.
                            preferencesManager.remove(FIREBASE_DYNAMIC_LINK_URL_KEY)
                        }
                    }
                )
            }
        }
    }

    private fun showTokenExpiredDialog() {
        // This is a plain AlertDialog, not a dialog fragment, so it is not restored after
        // recreation. onCreate shows it again when no fragment is present.
        AlertDialog.Builder(this)
            .setTitle(com.taltelin.mobile.authentication.R.string.invalid_credentials)
            .setMessage(com.taltelin.mobile.authentication.R.string.session_expired_message)
            .setPositiveButton(com.taltelin.mobile.authentication.R.string.common_ok) { _, _ ->
                navigateToSelectionPage(true)
            }
            .setCancelable(true)
            .setOnCancelListener { navigateToSelectionPage(true) }
            .create()
            .show()
    }

    /**
     * Only the dialog paths pass true. A normal fresh launch uses the false default.
     */
    private fun navigateToSelectionPage(signOutUser: Boolean = false) {
        val fragment: Fragment =
            B2CAuthenticationLoadingFragment()

        val extras = Bundle()
        // The flag is stored as a Serializable Boolean under SIGN_OUT_USER_FIRST, so the fragment
        // must read it with that key.
        extras.putSerializable(SIGN_OUT_USER_FIRST, signOutUser)
        fragment.arguments = extras
        // replace removes any fragment already in content_container. commit is asynchronous, so
        // the fragment is added after this call returns.
        supportFragmentManager
            .beginTransaction()
            .replace(com.taltelin.mobile.authentication.R.id.content_container, fragment)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val intent = intent
        if (intent != null) {
            // This saves the intent's current value, which is false once onCreate has removed the
            // extra.
            outState.putBoolean(
                B2C_EXTRA_RE_AUTH_REQUEST,
                intent.getBooleanExtra(B2C_EXTRA_RE_AUTH_REQUEST, false)
            )
        }
        super.onSaveInstanceState(outState)
    }

    public companion object {
        /**
         * This key is used both as an intent extra and as a saved-state key.
         */
        public const val B2C_EXTRA_RE_AUTH_REQUEST: String = "RE-AUTHORIZATION-REQUEST"

        public const val B2C_AUTHENTICATION_ERROR_RESULT_CODE: Int = 1722

        public const val SIGN_OUT_USER_FIRST: String = "SIGN_OUT_USER_FIRST"

        /**
         * This is the preferences key read for the pending deep-link URL.
         */
        private const val FIREBASE_DYNAMIC_LINK_URL_KEY = "FirebaseDynamicLinkUrl"
        /**
         * The registry entry identifier must equal this value for the link to count as a coupon
         * link.
         */
        private const val COUPON_IDENTIFIER_VALUE = "coupon"

        /**
         * B2C authentication entry point when launching activity
         *
         * @param context current context
         * @param postAuthRedirectClass not used
         * @param authComponentType not used
         * @param reLogin true to show the session expired dialog before the sign in page
         * @return Intent
         */
        public fun buildIntent(
            context: Context,
            postAuthRedirectClass: String? = null,
            authComponentType: AuthComponentType? = null,
            reLogin: Boolean? = null
        ): Intent {
            val intent = Intent(context, B2CAuthenticationActivity::class.java)

            // A null reLogin adds no extra, and getBooleanExtra then reads it as false.
            if (reLogin != null) {
                intent.putExtra(B2C_EXTRA_RE_AUTH_REQUEST, reLogin)
            }
            return intent
        }

        /**
         * This overload behaves like the one above. componentName, pageName and
         * postAuthRedirectClass do not affect the intent, and only reLogin does.
         */
        public fun buildIntent(
            context: Context,
            postAuthRedirectClass: String? = null,
            componentName: ComponentName? = null,
            pageName: AnalyticsPageName? = null,
            reLogin: Boolean? = null
        ): Intent {
            val intent = Intent(context, B2CAuthenticationActivity::class.java)

            if (reLogin != null) {
                intent.putExtra(B2C_EXTRA_RE_AUTH_REQUEST, reLogin)
            }
            return intent
        }
    }
}
