package com.taltelin.mobile.myaccount.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.data.Constants
import com.taltelin.mobile.myaccount.ui.MyNewAccountViewModel.MyAccountActions
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * Hosts My Account (my_account_nav_graph) under a toolbar whose title the shown page sets: the
 * onboarding pages until they have been seen, then the landing page and the account pages it opens,
 * moving on as the pages' shared view model asks. A signed-out shopper is asked to sign in first;
 * once signed in, the sign-in prompt opens this page again.
 */
class MyAccountActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject
    internal lateinit var customerProfileRepository: CustomerProfileRepository

    /** Made here, with the factory that binds it, before any page asks for the activity's instance. */
    private val viewModel: MyNewAccountViewModel by viewModels { viewModelFactory }

    /** Signed in, the prompt has opened this page again; cancelled, there is nothing to show. */
    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }

    private lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!userManagerComponent.isAuthenticated()) {
            if (savedInstanceState == null) {
                signIn.launch(
                    UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                        this, R.string.my_account_please_login_text, R.string.my_account_title, Constants.MY_ACCOUNT,
                        MyAccountActivity::class.java, AuthComponentType.ACCOUNT
                    )
                )
            }
            return
        }
        viewModel.getToolBarTitleLiveData().observe(this) { title = it }
        viewModel.getMyAccountActionsLiveData().observe(this) { onAction(it) }

        val toolbar = Toolbar(this)
        val container = FragmentContainerView(this).apply { id = R.id.my_account_nav_host }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        setSupportActionBar(toolbar)
        navHost = supportFragmentManager.findFragmentById(container.id) as? NavHostFragment
            ?: NavHostFragment().also {
                supportFragmentManager.beginTransaction().replace(container.id, it).setPrimaryNavigationFragment(it).commitNow()
            }
        // The first onboarding page records that it has been seen; after that, My Account opens on its landing page.
        navHost.navController.graph = navHost.navController.navInflater.inflate(R.navigation.my_account_nav_graph).apply {
            if (preferencesManager.getBoolean(Constants.NEW_ACCOUNT_ON_BOARDING_PREF)) {
                setStartDestination(R.id.my_account_landing_fragment)
            }
        }
    }

    private fun onAction(action: MyAccountActions) {
        val navController = navHost.navController
        when (action) {
            // A shopper without a loyalty card gets the last page made for them.
            MyAccountActions.LaunchOnBoardingLastPage ->
                if (customerProfileRepository.getActiveProfile()?.loyaltyCardNumber.isNullOrEmpty()) {
                    navController.navigate(R.id.account_no_kroji_onboarding_fragment)
                } else {
                    navController.navigate(AccountOnBoardingInitialFragmentDirections.navigateToLastOnBoardingPage())
                }
            MyAccountActions.LaunchMyAccountLandingPage -> navController.navigate(
                when (navController.currentDestination?.id) {
                    R.id.account_onboarding_last_fragment -> AccountOnBoardingLastFragmentDirections.navigateToInitialAccountLandingPage()
                    R.id.account_no_kroji_onboarding_fragment -> AccountNoKrojiOnBoardingFragmentDirections.navigateToInitialAccountLandingPage()
                    else -> AccountOnBoardingInitialFragmentDirections.navigateToInitialAccountLandingPage()
                }
            )
            MyAccountActions.NoAction -> Unit
        }
    }

    companion object {
        fun buildIntent(context: Context): Intent = Intent(context, MyAccountActivity::class.java)
    }
}
