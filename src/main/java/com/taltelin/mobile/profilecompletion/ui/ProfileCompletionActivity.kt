/*
 * Builds its own fragment container in code, attaches a NavHostFragment on the profile completion
 * graph, and turns the view model's stream of actions into moves on that graph. The alt ID flag
 * passed in the intent is copied into the view model on each create. Address saves report back
 * through two streams, a LiveData of AddressBookSaveResult and a flow of SaveAddressState, and
 * both lead to the all set page on success or to a toast on failure. Actions that leave the graph
 * start the home screen and finish, or ask first in a skip dialog.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.taltelin.mobile.addressbook.AddressBookSaveResult
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.profilecompletion.impl.R
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel.ProfileCompletionAction
import com.taltelin.mobile.profilecompletion.impl.viewmodel.ProfileCompletionViewModel.SaveAddressState
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the profile completion steps (landing, product preferences, alt ID, address entry and
 * confirmation, all set) and moves between them as the shared view model asks.
 */
class ProfileCompletionActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the view model and its streams outlive a rotation and the
     * recreated activity sees the same state.
     */
    private val viewModel: ProfileCompletionViewModel by viewModels { viewModelFactory }

    private lateinit var navHost: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every create, recreation included; an intent without the extra gives false.
        viewModel.isAltIdCreated = intent.getBooleanExtra(EXTRA_ALT_ID_CREATED, false)
        val container = FragmentContainerView(this).apply { id = R.id.profile_completion_nav_host }
        setContentView(container)
        // Reusing the restored host keeps its back stack. A new one is committed with commitNow so
        // the nav controller exists before the first action is observed, and as primary navigation
        // fragment it gets the system Back.
        navHost = supportFragmentManager.findFragmentById(container.id) as? NavHostFragment
            ?: NavHostFragment.create(R.navigation.profile_completion_nav_graph).also {
                supportFragmentManager.beginTransaction().replace(container.id, it).setPrimaryNavigationFragment(it).commitNow()
            }
        // Only on a first start, so a rotation does not send the start of flow analytics again.
        if (savedInstanceState == null) {
            viewModel.sendInitAppAnalytics()
            viewModel.sendStartFlowAnalytics()
        }
        viewModel.getProfileCompletionActionLiveData().observe(this) { onAction(it) }
        viewModel.getToastEventLiveData().observe(this) { toast ->
            toast?.let { Toast.makeText(this, it.headline, Toast.LENGTH_LONG).show() }
        }
        // The address is saved through one of two paths, as the profile completion toggle says.
        viewModel.saveResultEvents.observe(this) { result ->
            when (result) {
                is AddressBookSaveResult.Success -> viewModel.launchProfileAllSetComposePage()
                is AddressBookSaveResult.Failure -> Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
            }
        }
        // Collected in the activity's lifecycle scope and cancelled when it is destroyed; states
        // other than Success and Failure change nothing.
        lifecycleScope.launch {
            viewModel.updateSaveAddressState.collect { state ->
                when (state) {
                    is SaveAddressState.Success -> viewModel.launchProfileAllSetComposePage()
                    is SaveAddressState.Failure ->
                        Toast.makeText(this@ProfileCompletionActivity, state.addressBookSaveResult.message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps each action to a graph destination, or does its side effect and yields null. Several
     * actions share a destination: AltIdNumber and LaunchAltIdComposePage both lead to the alt ID
     * compose fragment.
     */
    private fun onAction(action: ProfileCompletionAction) {
        val destination = when (action) {
            ProfileCompletionAction.LaunchProfileInitialPage -> R.id.profile_completion_initial_fragment
            ProfileCompletionAction.LaunchProductPreferences -> R.id.product_preferences_fragment
            ProfileCompletionAction.AltIdNumber, ProfileCompletionAction.LaunchAltIdComposePage -> R.id.alt_id_compose_fragment
            ProfileCompletionAction.AddressBook, ProfileCompletionAction.LaunchProfileAddressEntryPage -> R.id.address_entry_compose_fragment
            ProfileCompletionAction.LaunchConfirmAddressPage -> R.id.confirm_address_fragment
            ProfileCompletionAction.LaunchAllSetFragment, ProfileCompletionAction.LaunchProfileAllSetCompose ->
                R.id.profile_completion_all_set_compose_fragment
            // Finishing after starting home keeps Back from returning here; null stops any
            // navigation on the finished activity.
            ProfileCompletionAction.LaunchHomeActivity, ProfileCompletionAction.LaunchKPayActivity -> {
                startActivity(HomeActivity.buildHomeActivityIntent(this))
                finish()
                null
            }
            // Skip hands over to the view model's launchHomeActivity; Keep going has no listener
            // and only dismisses the dialog.
            ProfileCompletionAction.ShowConfirmSkipDialog -> {
                AlertDialog.Builder(this)
                    .setMessage(R.string.profile_completion_skip_message)
                    .setPositiveButton(R.string.profile_completion_skip) { _, _ -> viewModel.launchHomeActivity() }
                    .setNegativeButton(R.string.profile_completion_keep_going, null)
                    .show()
                null
            }
            else -> null
        }
        val navController = navHost.navController
        // For example, an action for product preferences that arrives while that screen is showing
        // does nothing, instead of stacking a second copy.
        if (destination != null && navController.currentDestination?.id != destination) {
            navController.navigate(destination)
        }
    }

    companion object {
        private const val EXTRA_ALT_ID_CREATED = "ALT_ID_CREATED"

        /**
         * The flag defaults to false when the caller leaves it out.
         */
        fun buildIntent(context: Context, isAltIdCreated: Boolean = false): Intent =
            Intent(context, ProfileCompletionActivity::class.java).putExtra(EXTRA_ALT_ID_CREATED, isAltIdCreated)
    }
}
