/*
 * Hosts the pharmacy menu screen inside a drawer layout. On create it restores any saved pharmacy
 * session into PharmacyUtil, reads the launch flag and adds one menu fragment. The view model
 * decides whether that fragment is the new Compose one or the older one. The session is saved
 * again on each instance-state save. On back press, an open drawer is closed first. Otherwise the
 * screen finishes, and it also opens the home page unless it was launched from there.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.databinding.MenuFragmentContainerPharmacyBinding
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

/**
 * Host activity for Pharmacy Menu Screen
 */
class PharmacyMenuActivity : ViewBindingNavigationActivity<MenuFragmentContainerPharmacyBinding>(
    MenuFragmentContainerPharmacyBinding::inflate
) {
    /**
     * Taken from the launch intent in onCreate. It stays false when the extra is missing, and then
     * back press starts the home page.
     */
    private var fromHomeScreen: Boolean = false

    @Inject
    lateinit var pharmacyNavigator: PharmacyNavigationHelper

    @Inject
    lateinit var pharmacyUtil: PharmacyUtil

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so the first access in loadMenuFragment must come
     * after injection.
     */
    private val viewModel: PharmacyMenuViewModel by viewModels { viewModelFactory }

    /**
     * Binds the toolbar from the activity layout's root on first use, so the layout must include
     * the common toolbar.
     */
    private val toolbarBinding by lazy { ToolbarCommonBinding.bind(binding.root) }

    companion object {

        const val FROM_HOME_SCREEN = "FROM_HOME_SCREEN"

        @JvmStatic
        fun buildPharmacyMenuActivity(
            context: Context,
            fromHomeScreen: Boolean = false
        ) = Intent(context, PharmacyMenuActivity::class.java).apply {
            // onCreate reads this extra back with a default of false.
            putExtra(FROM_HOME_SCREEN, fromHomeScreen)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getParcelable<Parcelable>("EXTRA_PHARMACY_SESSION_DATA") as? PharmacyUtil.PharmacySessionData)?.let { session ->
            pharmacyUtil.setPharmacySessionData(session)
        }
        fromHomeScreen = intent.getBooleanExtra(FROM_HOME_SCREEN, false)
        loadMenuFragment()

        setTitle(R.string.action_bar_pharmacy_home_screen)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate and onRestoreInstanceState.
        outState.putParcelable(
            "EXTRA_PHARMACY_SESSION_DATA",
            pharmacyUtil.getPharmacySessionData()
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        (savedInstanceState.getParcelable<Parcelable>("EXTRA_PHARMACY_SESSION_DATA") as? PharmacyUtil.PharmacySessionData)?.let { session ->
            pharmacyUtil.setPharmacySessionData(session)
        }
    }

    private fun loadMenuFragment() {
        if (viewModel.isNewMenuEnabled()) {
            // After the activity is recreated, the fragment manager has already restored the
            // fragment under its tag. This check stops a second instance from replacing it.
            if (supportFragmentManager.findFragmentByTag(NewPharmacyMenuFragment.TAG) == null) {
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.content_container,
                        NewPharmacyMenuFragment.newInstance(),
                        NewPharmacyMenuFragment.TAG
                    )
                }.commit()
            }
        } else {
            // The legacy fragment has its own tag, so each branch checks only for its own
            // fragment.
            if (supportFragmentManager.findFragmentByTag("PharmacyMenuFragment") == null) {
                supportFragmentManager.beginTransaction().apply {
                    replace(
                        R.id.content_container,
                        PharmacyMenuFragment.newInstance(),
                        "PharmacyMenuFragment"
                    )
                }.commit()
            }
        }
    }

    override fun getToolbar(): Toolbar = toolbarBinding.toolbar

    override fun getDrawerLayout(): DrawerLayout =
        binding.drawerLayout

    override fun onBackPressed() {
        when {
            // An open drawer on either side takes priority, and back only closes it.
            binding.drawerLayout.isDrawerOpen(Gravity.START) ||
                binding.drawerLayout.isDrawerOpen(Gravity.END) -> {
                binding.drawerLayout.closeDrawers()
            }
            else -> {
                super.onBackPressed()
                // Example: when fromHomeScreen is false, the home page intent is started and this
                // screen then finishes. When it is true, the screen only finishes.
                if (!fromHomeScreen) startActivity(pharmacyNavigator.getHomePageIntent(this))
                finish()
            }
        }
    }

    override fun getNavigationMenuSelectionId(): String {
        // This fixed key is returned as the navigation menu selection for this screen.
        return "PHARMACY"
    }
}
