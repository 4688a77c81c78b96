/*
 * Hosts the purchase list and a single order's details in one activity, swapping fragments in one
 * container. On create, a signed-out user is sent to a login screen through an activity result
 * launcher. Otherwise the activity restores the screen saved before recreation, or opens details
 * when the intent carries an order summary and the list when it does not. The list and details
 * setup methods set showingDetailsScreen, which then decides what the toolbar item and back press
 * do. The modality card fragment is attached once by tag, and its view is shown or hidden
 * according to the order's status and the current screen.
 */
package com.taltelin.mobile.purchasehistory.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.components.extensions.hideProgressDialog
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment
import com.taltelin.mobile.home.modality.selector.launcher.ModalityCardListener
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.analytics.PurchaseDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.databinding.PurchaseHistoryActivityBinding
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsHost
import com.taltelin.mobile.purchasehistory.view.mypurchases.MyPurchasesHost
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class PurchaseHistoryActivity : BaseNavigationActivity(
    R.layout.purchase_history_activity,
    R.id.toolbar,
    R.id.drawer_layout
),
    MyPurchasesHost,
    PurchaseDetailsHost,
    ModalityCardListener {

    companion object {

        /**
         * Intent extra keys written by the entry point and read back by analyticsData, setup and
         * recentItemsSelected.
         */
        const val ANALYTICS_DATA_EXTRA = "ANALYTICS DATA"
        const val ORDER_SUMMARY_EXTRA = "ORDER ID"
        const val RECENT_ITEMS_SELECTED = "RECENT_ITEMS_SELECTED"
        /**
         * Bundle key written in onSaveInstanceState and read in onCreate.
         */
        private const val NAV_SAVED_STATE = "NAV_STATE"

        internal fun buildIntent(context: Context): Intent {
            return Intent(context, PurchaseHistoryActivity::class.java)
        }

        /**
         * Returns the plain list intent with no extras, so identifier, parameterValues and
         * sourceIntent do not change which screen opens.
         */
        fun buildMyPurchasesDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            return buildIntent(context)
        }

        /**
         * Like the method above, always yields the list intent regardless of its arguments.
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildMyPurchasesWebDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            return buildIntent(context)
        }
    }

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * Read once on first access and falls back to OrderHistory when the extra or the intent is
     * absent; it is only used when a new details fragment has to be built.
     */
    private val analyticsData by lazy {
        intent?.getParcelableExtra<PurchaseDetailsAnalyticScope>(ANALYTICS_DATA_EXTRA)
            ?: PurchaseDetailsAnalyticScope.OrderHistory
    }

    /**
     * False when the extra is absent; intentForRecentItems sets it to true.
     */
    private val recentItemsSelected by lazy {
        intent.getBooleanExtra(RECENT_ITEMS_SELECTED, false)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. A result of RESULT_OK or 1 finishes this activity; any other result,
     * including a cancel, runs setup() and shows the purchase screens.
     */
    private val loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1) {
            finish()
        } else {
            setup()
        }
    }

    override val infraSupportGroup: InfraSupportGroup = InfraSupportGroup.PostOrder

    /**
     * Changed only by setupForListScreen and setupForDetailsScreen.
     */
    private var showingDetailsScreen = false

    /**
     * Assigned in onCreate, so reading tabLayout or calling the show and hide helpers before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PurchaseHistoryActivityBinding

    override val tabLayout: TabLayout
        get() = binding.purchaseHistoryTabLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the drawer_layout view that already exists after super.onCreate instead of
        // inflating a second layout.
        binding = PurchaseHistoryActivityBinding.bind(findViewById(R.id.drawer_layout))

        // Null on a first launch, or when the saved value is missing or not a
        // PurchaseHistoryActivityState.
        val navState = savedInstanceState?.getSerializable(NAV_SAVED_STATE) as? PurchaseHistoryActivityState

        // Authentication is checked before the saved state, so a signed-out user goes to login
        // even after recreation.
        if (!userManagerComponent.isAuthenticated()) {
            navigateToLoginActivity()
        } else if (navState != null) {
            when (navState) {
                // A null summary is enough here because goToDetails first looks up the details
                // fragment the fragment manager restored under its tag; a new fragment is built
                // only when none is found.
                PurchaseHistoryActivityState.PurchaseDetailsState -> goToDetails(null, false)
                PurchaseHistoryActivityState.MyPurchasesState -> goToList(recentItemsSelected)
            }
        } else {
            setup()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only a visible details fragment records the details state; a missing or hidden one
        // records the list state.
        if (supportFragmentManager.findFragmentByTag("MY PURCHASES DETAILS FRAGMENT")?.isVisible == true) {
            outState.putSerializable(NAV_SAVED_STATE, PurchaseHistoryActivityState.PurchaseDetailsState)
        } else {
            outState.putSerializable(NAV_SAVED_STATE, PurchaseHistoryActivityState.MyPurchasesState)
        }
    }

    fun setup() {
        val orderSummary: OrderSummary? = intent.getParcelableExtra(ORDER_SUMMARY_EXTRA)

        if (orderSummary != null) {
            // Example: a COMPLETE order of a non-fuel type shows the card, while a COMPLETE fuel
            // order or any order that is not complete hides it.
            if (orderSummary.status === OrderStatus.COMPLETE && orderSummary.purchaseType !== PurchaseType.Fuel) {
                showModalityCard()
            } else {
                hideModalityCard()
            }

            showBackButton()
            goToDetails(
                orderSummary,
                false
            ) // Note: In this case there is no back stack for this activity.
        } else {
            hideModalityCard()
            goToList(recentItemsSelected)
        }

        // Runs on both branches, and bindModalityCard skips the transaction when the card fragment
        // is already registered, so calling setup() again after a login result does not replace
        // it.
        bindModalityCard()
    }

    /**
     * Bind the persistent modality card
     */
    private fun bindModalityCard() {
        if (supportFragmentManager.findFragmentByTag("Modality Card Fragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.modality_card,
                    ModalityCardFragment.build(this),
                    "Modality Card Fragment"
                )
                .commit();
        }
    }

    /**
     * Clearing showingDetailsScreen lets the menu item and back press fall through to the base
     * class.
     */
    override fun setupForListScreen() {
        showHamburgerMenu()
        setTitle(R.string.purchase_history_title)
        binding.purchaseHistoryTabLayout.visibility = View.VISIBLE
        showingDetailsScreen = false
    }

    /**
     * Setting showingDetailsScreen makes any toolbar item act as back and makes back hide the
     * modality card.
     */
    override fun setupForDetailsScreen() {
        showBackButton()
        setTitle(R.string.purchase_details_title)
        binding.purchaseHistoryAppBar.setExpanded(true, true)
        binding.purchaseHistoryTabLayout.visibility = View.GONE
        showingDetailsScreen = true
    }

    override fun onResume() {
        super.onResume()
        // Dismisses any progress dialog each time the activity resumes.
        hideProgressDialog()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On details, every menu item, including the up arrow, is consumed and treated as a back
        // press.
        return if (showingDetailsScreen) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // The card is hidden when leaving details, matching the list screen, where setup() also
        // hides it.
        if (showingDetailsScreen) {
            hideModalityCard()
        }
        super.onBackPressed()
    }

    override fun onModalityCardClicked() {
        showModalitySelector()
    }

    override fun showModalitySelector() {
        ModalityBottomSheetFragment.build(AppPageName.MypurchasesPastOrderdetails).show(
            supportFragmentManager, "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        );
    }

    /**
     * Reuses the list fragment the fragment manager already holds under its tag; otherwise it
     * builds one with the given flag. The list is never added to the back stack, so it stays the
     * bottom screen.
     */
    private fun goToList(recentItemsSelected: Boolean) {
        val fragmentManager = supportFragmentManager

        setupForListScreen()
        var orderHistoryFragment = fragmentManager.findFragmentByTag("MY PURCHASES ORDERS FRAGMENT")
        if (orderHistoryFragment == null) {
            orderHistoryFragment = PurchaseHistoryOrdersFragment.newInstance(recentItemsSelected)
        }

        navigateToFragment(
            fragmentManager,
            orderHistoryFragment,
            "MY PURCHASES ORDERS FRAGMENT",
            false
        )
    }

    /**
     * Reuses the details fragment by tag as goToList does, so summary and analyticsData matter
     * only when none exists. With shouldAddToBackStack true, back pops to the list fragment it
     * replaced; with false, the details fragment is the bottom screen.
     */
    override fun goToDetails(summary: OrderSummary?, shouldAddToBackStack: Boolean) {
        val fragmentManager = supportFragmentManager

        setupForDetailsScreen()
        var orderDetailsFragment = fragmentManager.findFragmentByTag("MY PURCHASES DETAILS FRAGMENT")
        if (orderDetailsFragment == null) {
            orderDetailsFragment = PurchaseDetailsFragment.newInstance(summary, analyticsData)
        }

        navigateToFragment(
            fragmentManager,
            orderDetailsFragment,
            "MY PURCHASES DETAILS FRAGMENT",
            shouldAddToBackStack
        )
    }

    /**
     * Each screen change is one replace on purchase_history_fragment_container, so only one of
     * list or details sits there at a time; the animations are given in the order enter, exit, pop
     * enter, pop exit.
     */
    private fun navigateToFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        tag: String,
        shouldAddToBackStack: Boolean = false
    ) {
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
            R.anim.pull_in_right,
            R.anim.push_out_left,
            R.anim.pull_in_left,
            R.anim.push_out_right
        )

        transaction.replace(
            R.id.purchase_history_fragment_container,
            fragment,
            tag
        )

        if (shouldAddToBackStack) {
            transaction.addToBackStack(null)
        }

        // commit() is asynchronous, so the new fragment is attached later and is not immediately
        // visible to findFragmentByTag.
        transaction.commit()
    }

    private fun hideModalityCard() {
        binding.modalityCard.visibility = View.GONE
    }

    private fun showModalityCard() {
        binding.modalityCard.visibility = View.VISIBLE
    }

    /**
     * The result comes back to loginResultLauncher; this class and the menu selection id are
     * passed to the login screen.
     */
    private fun navigateToLoginActivity() {
        loginResultLauncher.launch(
            UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                this,
                R.string.purchase_history_please_login_text,
                R.string.purchase_history_title,
                navigationMenuSelectionId,
                PurchaseHistoryActivity::class.java,
                AuthComponentType.MY_PURCHASE
            )
        )
    }

    override fun expandAppBar() {
        binding.purchaseHistoryAppBar.setExpanded(true, true)
    }

    /**
     * Also passed to the login screen in navigateToLoginActivity.
     */
    override val navigationMenuSelectionId: String
        get() = "MY_PURCHASES"
}
