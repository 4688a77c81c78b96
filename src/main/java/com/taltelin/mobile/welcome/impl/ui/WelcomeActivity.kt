/*
 * Runs a welcome screen that rotates through a fixed set of text pages on a timer and offers
 * create-account, sign-in and "not now" buttons. onCreate sets up the views, the pager and the
 * click handlers in that order. onResume picks a light or dark logo and, unless the launch intent
 * carries the from-loading flag, starts the rotation timer. The main-thread handler is the shared
 * timer state: schedulePageChange clears it and posts advancePage, which moves to the next page
 * and schedules again, so the loop keeps at most one pending change. Sign-in and registration come
 * back through two result launchers that either open home or show an error message.
 */
package com.taltelin.mobile.welcome.impl.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setFullScreenBackground
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.welcome.WelcomePageTransformer
import com.taltelin.mobile.welcome.impl.R
import com.taltelin.mobile.welcome.impl.databinding.ActivityWelcomeGradientBinding
import com.taltelin.mobile.welcome.impl.viewmodel.WelcomeActivityViewModel
import com.taltelin.mobile.welcome.nav.WelcomeNavHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Welcome activity intro experience
 */
class WelcomeActivity : ViewBindingActivity<ActivityWelcomeGradientBinding>(ActivityWelcomeGradientBinding::inflate) {

    companion object {
        /**
         * Get the intent to launch the activity and optionally skip the animation if launching after initial load.
         *
         * @return the launch intent.
         */
        @JvmStatic
        @JvmOverloads
        fun buildLaunchIntent(
            context: Context,
            fromLoading: Boolean = false,
            breadcrumb: String? = null
        ): Intent {
            val intent = Intent(context, WelcomeActivity::class.java)
            // The flag is stored only when true, so callers that read it with getBooleanExtra
            // (default false) and callers that use hasExtra agree on its meaning.
            if (fromLoading) {
                intent.putExtra("extra_from_loading", true)
            }
            // A null breadcrumb adds no extra, leaving the key absent rather than present with a
            // null value.
            if (breadcrumb != null) {
                intent.putExtra(BaseActivity.EXTRA_BREADCRUMB, breadcrumb)
            }
            return intent
        }
    }

    @Inject
    internal lateinit var authNavigator: AuthNavigator

    @Inject
    internal lateinit var welcomeNavHelper: WelcomeNavHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access, which happens in initViews during
     * onCreate, so viewModelFactory must already be injected by then.
     */
    private val viewModel by viewModels<WelcomeActivityViewModel> { viewModelFactory }

    /**
     * Every automatic page change is posted to this main-looper handler, and onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())
    var count = 0

    /**
     * Both launchers are registered during field initialisation because AndroidX requires
     * registration before the activity reaches STARTED.
     */
    private val registrationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRegistrationResult(it)
    }

    private val authenticationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onAuthenticationResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setFullScreenBackground(R.drawable.kds_full_screen_background)

        super.onCreate(savedInstanceState)

        initViews()
        initViewPager()

        setupClickListeners()
    }

    override fun onResume() {

        super.onResume()

        // The mask keeps only the night bits of uiMode. A null anywhere in the safe-call chain
        // compares unequal to UI_MODE_NIGHT_YES, so the light logo is used.
        val currentNightMode =
            applicationContext.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active, use the dark theme logo
            binding.loadingLogo.setImageResource(viewModel.logoLaunchInvertedResourceId)
        } else {
            // Night mode is not active, use the light theme logo
            binding.loadingLogo.setImageResource(viewModel.logoLaunchResourceId)
        }

        // When the flag is set, onResume schedules nothing and the first rotation is started by
        // the shared-element transition listener set up in initViews. Scheduling again on each
        // resume does not stack posts, because schedulePageChange clears the handler first.
        val skipLogoAnimation = intent.getBooleanExtra("extra_from_loading", false)
        if (!skipLogoAnimation) {
            schedulePageChange()
        }
    }

    private fun initViews() {
        // The error message stays hidden until onAuthenticationResult receives result code 172.
        binding.authenticationErrorMessage.visibility = View.GONE

        // Set initial focus to the rotator that will be heard and said first by screen
        // readers and assistive technology.
        binding.rotator.requestFocus()

        // Create and register the transitions to be used between this activity and other activities
        val fade = Fade()
        // Excluding the system bar backgrounds keeps the status and navigation bars out of the
        // window fade.
        fade.excludeTarget(android.R.id.statusBarBackground, true)
        fade.excludeTarget(android.R.id.navigationBarBackground, true)

        val transition = TransitionInflater.from(this).inflateTransition(
            R.transition.transition_banner_logo
        )
        // When the logo shared-element transition ends, this listener starts the page rotation;
        // the other callbacks are intentionally empty.
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                schedulePageChange()
            }

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        }
        )
        with(window) {
            exitTransition = fade
            enterTransition = fade
            sharedElementEnterTransition = transition
        }

        val currentNightMode =
            applicationContext.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode is active, use the dark theme logo
            binding.loadingLogo.setImageResource(viewModel.logoLaunchInvertedResourceId)
        } else {
            // Night mode is not active, use the light theme logo
            binding.loadingLogo.setImageResource(viewModel.logoLaunchResourceId)
        }

        // The empty view is only shown for the Dillons banner
        binding.emptyView.visibility = if (viewModel.bannerKey == Banners.DILLONS.bannerKey) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initViewPager() {
        with(binding.viewPager) {
            // The page count equals the length of the welcome_rotators array, and each page shows
            // one string from it.
            adapter = Adapter(this@WelcomeActivity.resources.getStringArray(R.array.welcome_rotators))
        }

        binding.viewPager.setPageTransformer(false, WelcomePageTransformer())
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            // Records whether the current scroll began with a drag: DRAGGING sets it, IDLE clears
            // it, and SETTLING leaves it unchanged, so a drag that settles on a new page still
            // reports true here.
            var fromUser = false

            override fun onPageSelected(position: Int) {

                val newRotator = resources.getStringArray(R.array.welcome_rotators)
                // With accessibility mode on, the text of the new page is announced, but only for
                // positions 0, 1 and 2; later positions are selected silently.
                if (AccessibilityUtil.isAccessibilityModeEnabled(this@WelcomeActivity)) {
                    if (position == 0) {
                        AccessibilityUtil.announcementNow(
                            this@WelcomeActivity,
                            binding.viewPager,
                            newRotator[0]
                        )
                    }
                    if (position == 1) {
                        AccessibilityUtil.announcementNow(
                            this@WelcomeActivity,
                            binding.viewPager,
                            newRotator[1]
                        )
                    }
                    if (position == 2) {
                        AccessibilityUtil.announcementNow(
                            this@WelcomeActivity,
                            binding.viewPager,
                            newRotator[2]
                        )
                    }
                }
                // Passes the drag state through, so after a swipe the next automatic change waits
                // 8 seconds instead of 4. Page changes made by advancePage also arrive here, with
                // fromUser false.
                schedulePageChange(fromUser)
            }

            override fun onPageScrollStateChanged(state: Int) {
                fromUser = when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING -> true
                    ViewPager.SCROLL_STATE_IDLE -> false
                    else -> fromUser
                }
            }
        })
        // The indicator consumes every touch, so it only mirrors the pager and cannot be used to
        // change pages.
        binding.pagerIndicator.setOnTouchListener { _, _ -> true }
        binding.pagerIndicator.setViewPager(binding.viewPager)
    }

    private fun setupClickListeners() {
        // A CIAM-enabled account goes to B2C registration. Otherwise, a launch from loading waits
        // for the result in onRegistrationResult, while any other launch hands the current intent
        // to the helper. The start scenario is sent after whichever branch runs.
        binding.createAccountButton.setSafeOnClickListener {

            // Proceed to CIAM flow or CIAM activity or normal flow.
            if (viewModel.isCIAMFlowEnabled()) {
                welcomeNavHelper.startB2CAccountRegistrationActivity(this)
            } else {
                if (intent.hasExtra("extra_from_loading")) {
                    registrationResult.launch(welcomeNavHelper.startRegistrationActivityForResult(this))
                } else {
                    welcomeNavHelper.startRegistrationActivity(this, intent)
                }
            }
            viewModel.sendCreateAccountStartScenario()
        }

        binding.signInButton.setSafeOnClickListener {
            launchAuthenticationActivity()
        }

        binding.notNowButton.setSafeOnClickListener {
            viewModel.sendNotNowStartScenario()
            // With no preferred store, the store picker opens only when the network is available;
            // otherwise a snackbar is shown. With a store already set, a launch from loading goes
            // home, while any other launch simply closes this screen.
            if (viewModel.noPreferredStore()) {
                if (viewModel.isNetworkAvailable()) {
                    welcomeNavHelper.startPreferredStoreActivity(this)
                } else {
                    KdsSnackbar(
                        this,
                        binding.notNowButton,
                        getString(R.string.network_notification_body),
                        -1
                    ).noAction()
                }
            } else {
                if (intent.hasExtra("extra_from_loading")) {
                    welcomeNavHelper.startHomeActivity(this)
                } else {
                    finish()
                }
            }
        }

        // Tapping the link in the error message hides the message and retries sign-in.
        binding.authenticationErrorMessage.setOnMessageLinkClickListener {
            binding.authenticationErrorMessage.visibility = View.GONE
            launchAuthenticationActivity()
        }
    }

    /**
     * Launches the Authentication Activity
     */
    fun launchAuthenticationActivity() {
        // The sign-in intent comes from authNavigator, and its result is routed to
        // onAuthenticationResult.
        authenticationResult.launch(
            authNavigator.openSignInPage(
                this,
                componentType = AuthComponentType.WELCOME_SCREEN
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the handler drops any pending advancePage, which would otherwise run on the
        // main looper after the activity and its binding are gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun finishAfterTransition() {
        // Finishing directly skips the reverse shared-element transition that
        // finishAfterTransition would otherwise play.
        finish()
    }

    private fun onAuthenticationResult(result: ActivityResult) {
        // RESULT_OK opens home with the from-login extra, and code 172 reveals the retry message.
        // Any other code leaves the screen unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val extras = mapOf("EXTRA_FROM_LOGIN_ACTIVITY" to true)
            welcomeNavHelper.startHomeActivity(this, true, extras)
        } else if (result.resultCode == 172) {
            // Sign-in failed, show the error message with a retry link
            binding.authenticationErrorMessage.visibility = View.VISIBLE
        }
    }

    private fun onRegistrationResult(result: ActivityResult) {
        // A successful registration goes straight on to sign-in, and code 100 opens home with the
        // same from-login extra as a successful sign-in. Other codes do nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            launchAuthenticationActivity()
        } else if (result.resultCode == 100) {
            welcomeNavHelper.startHomeActivity(this, true, mapOf("EXTRA_FROM_LOGIN_ACTIVITY" to true))
        }
    }

    /**
     * Schedules a page change to occur either at 8 or 4 seconds from now, depending on whether
     * there was user input (i.e. swiping through pages) or not.
     * @param userTriggered Flag indicating if this triggered by the user. The scheduled
     *  page change will occur 4 seconds later if true.
     */
    private fun schedulePageChange(userTriggered: Boolean = false) {
        // In accessibility mode no timer is posted; instead the rotator receives a click, so the
        // pages do not rotate on their own.
        if (!AccessibilityUtil.isAccessibilityModeEnabled(this)) {
            // A user-triggered change waits 8 seconds, and any other change waits 4.
            val delayTime = if (userTriggered) {
                TimeUnit.SECONDS.toMillis(8)
            } else {
                TimeUnit.SECONDS.toMillis(4)
            }

            // Clearing before posting means at most one page change is ever pending, however often
            // this method is called.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                advancePage(userTriggered)
            }, delayTime)
        } else {
            binding.rotator.performClick()
        }
    }

    private fun advancePage(userTriggered: Boolean) {
        val currentItem = binding.viewPager.currentItem
        val totalCount = binding.viewPager.adapter?.count ?: 1
        // The index wraps at the end: with 3 pages and currentItem 2, (2 + 1) % 3 gives 0. A
        // missing adapter counts as 1 page, which always gives 0.
        val nextItem = (currentItem + 1) % totalCount
        binding.viewPager.setCurrentItem(nextItem, true)

        // Rescheduling with the same flag keeps the loop running until the handler is cleared in
        // onDestroy.
        schedulePageChange(userTriggered)
    }

    /**
     * Each page's root view also serves as its key object, which is why isViewFromObject compares
     * the view with the key directly. instantiateItem inflates the page, sets its text, tags it
     * with its position and adds it to the container, and destroyItem removes that same view.
     */
    private class Adapter(val rotators: Array<String>) : PagerAdapter() {

        override fun getCount(): Int = rotators.size
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layoutInflater = LayoutInflater.from(container.context)
            val root = layoutInflater.inflate(R.layout.item_welcome_rotator, container, false)
            root.findViewById<TextView>(R.id.rotator_text_view).text = rotators[position]
            root.tag = position
            container.addView(root)
            return root
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
