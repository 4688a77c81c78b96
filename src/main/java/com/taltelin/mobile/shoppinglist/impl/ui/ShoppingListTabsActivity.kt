/*
 * Hosts the shopping list screens in a navigation graph and turns view-model state and one-shot
 * actions into toolbar, menu, bottom bar, dialog and outward navigation changes. The launch
 * intent's extras set the entry point, which is passed to the view model before any observers are
 * registered. Navigation config from the view model is cached in config, and the options-menu
 * callbacks read it, so the menu's visibility and the home button's behaviour follow the current
 * page. Menu taps go to the view model, which answers through menuAction; handleMenuAction then
 * shows dialogs, shares, prints or navigates.
 */
package com.taltelin.mobile.shoppinglist.impl.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.databinding.ShoppingListTabsBinding
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShareIntentFactory
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.AddShoppingListDialogFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSortFragmentDirections
import com.taltelin.mobile.shoppinglist.impl.ui.model.MenuOptionVisibilityConfig
import com.taltelin.mobile.shoppinglist.impl.ui.model.NavConfig
import com.taltelin.mobile.shoppinglist.impl.utility.DialogUtil
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.TextUtil
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * An [AppCompatActivity] that contains the tabs for the Shopping List - but none of the content.
 */
class ShoppingListTabsActivity :
    ViewBindingNavigationActivity<ShoppingListTabsBinding>(
        ShoppingListTabsBinding::inflate
    ) {

    /**
     * Injected before onCreate runs; the share HTML uses it when the list text is built.
     */
    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model is created through the injected factory, so it can only be read after
     * injection has set viewModelFactory.
     */
    private val viewModel by viewModels<ShoppingListViewModel> { viewModelFactory }

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    internal lateinit var printShoppingListUtil: PrintShoppingListUtil

    @Inject
    internal lateinit var searchAction: SearchAction
    /**
     * Both dialogs are created once and reused, so the isAdded checks below keep the same instance
     * from being shown twice.
     */
    private val priceDisclaimerDialog: PriceDisclaimerDialog by lazy { PriceDisclaimerDialog() }
    private val renameDialog by lazy { AddShoppingListDialogFragment.renameListInstance }

    /**
     * Lazy because the NavHostFragment only exists after the layout is inflated; setUpNavGraph is
     * its first use.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(binding.mainContainerNav.id) as NavHostFragment)
            .navController
    }
    /**
     * Holds the last NavConfig from updatePageUI; until the first update, the defaults decide the
     * home button and menu behaviour.
     */
    private var config = NavConfig()
    /**
     * Starts as FromMenu and is overwritten in onCreate by whichever launch extra is set.
     */
    private var navigatingFrom: NavigatingFrom = NavigatingFrom.FromMenu
    private lateinit var searchViewBinding: ViewBinding
    /**
     * Null until onCreateOptionsMenu runs, so menu updates that arrive earlier are skipped and
     * reapplied there.
     */
    private var menu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The graph must be set before anything reads currentDestination or navigates.
        setUpNavGraph()

        // The checks run in order and each later match overwrites the earlier one. With menu=true
        // and pdp=true the result is FromPdp, and store details wins over both.
        if (intent.getBooleanExtra(EXTRA_FROM_MENU, true)) {
            navigatingFrom = NavigatingFrom.FromMenu
        }
        if (intent.getBooleanExtra(EXTRA_FROM_PDP, false)) {
            navigatingFrom = NavigatingFrom.FromPdp
        }
        if (intent.getBooleanExtra(EXTRA_FROM_STORE_DETAILS, false)) {
            navigatingFrom = NavigatingFrom.FromStoreDetails
        }
        val toolbar = binding.toolbarShoppingList.toolbar

        // The search view is added to the toolbar before any observer can fire, so updatePageUI
        // can safely use the lateinit binding.
        searchViewBinding = searchAction.createSearchViewBinding(toolbar).also {
            toolbar.addView(it.root)
        }

        searchAction.bindSearchViewBinding(
            searchViewBinding,
            getString(R.string.shopping_list_search_hint),
            ResourcesCompat.getDrawable(resources, R.drawable.kds_icons_plus, null),
            viewModel::navigateSearch
        )

        // Set before the observers below are registered, so the view model knows the entry point
        // when it emits its first values.
        viewModel.setNavigatingFrom(navigatingFrom)

        // Each running total update redraws the subtotal text and item count in the bottom bar.
        viewModel.runningTotal.observe(this) {
            updateBottomBar(it.totalQty, it.displayPrice)
        }

        viewModel.navConfig.observe(this, ::updatePageUI)

        viewModel.menuAction.observe(this, ::handleMenuAction)

        viewModel.menuOptionConfig.observe(this, ::enableEmptyMenuViewMenuItems)

        viewModel.spinnerStatusLD.observe(this, ::handleLoadingStatus)

        binding.cartDetails.run {
            addToCartButton.setOnClickListener {
                viewModel.onMoveItemsToCart()
            }

            bottomBarCartSummary.setOnClickListener {
                viewModel.showPriceDisclaimerDialog()
            }
        }
    }

    @Suppress("ComplexMethod")
    private fun handleMenuAction(event: Event<out ShoppingListAction>) {
        // The action is read once from the event wrapper; branches with no handler fall through to
        // the empty else.
        val action = event.get()

        when (action) {
            is ShoppingListAction.RenameShoppingList -> {
                showRenameListPopUp()
            }
            is ShoppingListAction.DeleteActiveShoppingList -> {
                showDeleteListPopup()
            }
            is ShoppingListAction.ShareShoppingList -> {
                openListShare(action.shareList)
            }
            is ShoppingListAction.PrintShoppingList -> {
                printActiveShoppingList()
            }
            is ShoppingListAction.RemoveCheckedItems -> {
                showConfirmRemoveCheckedItemsPopup()
            }
            is ShoppingListAction.NavigateToList -> {
                navigateToListPage()
            }
            is ShoppingListAction.NavigateToSort -> {
                navigateToSortPage()
            }
            is ShoppingListAction.ShowPriceDisclaimer -> {
                showPriceDisclaimerDialog()
            }
            is ShoppingListAction.ShowErrorDialog -> {
                showErrorDialog(action.errorTitle, action.errorBody, action.okButtonText, action.cancelButtonText)
            }
            is ShoppingListAction.ShowMoveToCartResultDialog -> {
                showMoveToCartResultDialog(action.itemsCount)
            }
            is ShoppingListAction.NavigateToSearchActivity -> {
                // No action
            }

            is ShoppingListAction.NavigateToWeeklyAdDetails -> { navigateToWeeklyAdDetails(action) }

            is ShoppingListAction.NavigateToProductDetails -> { navigateToProductDetail(action) }

            else -> {}
        }
    }

    private fun navigateToProductDetail(action: ShoppingListAction.NavigateToProductDetails) {
        // The item's UPC and its list position are passed on to the product details flow.
        shoppingListOutwardNavigator.startProductDetailsFlow(
            this,
            action.shoppingListItem.upc,
            action.position
        )
    }

    private fun navigateToWeeklyAdDetails(action: ShoppingListAction.NavigateToWeeklyAdDetails) {
        shoppingListOutwardNavigator.startWeeklyAdItemDetailFlow(
            this,
            action.weeklyAdItem
        )
        // Called right after the new flow starts, so the slide-in animation applies to that
        // transition.
        overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
    }

    // 0 shows the progress spinner, 1 dismisses it
    private fun handleLoadingStatus(loadingStatus: Int) {
        when (loadingStatus) {
            // Checking the tag first keeps a second spinner from stacking on one that is already
            // showing.
            0 -> if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
                ProgressDialogFragment
                    .buildProgressDialogFragment("", false)
                    .showIn(this)
            }
            // If no spinner is attached, the safe cast gives null and nothing happens.
            1 -> {
                (supportFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)
                    ?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Authentication is checked on every resume. A signed-out user is sent to login and this
        // screen closes, so the list is not refreshed.
        if (viewModel.isUnauthenticated()) {
            navigateToLoginActivity()
        } else if (viewModel.shouldRefreshList()) {
            viewModel.refreshList()
        }
    }

    override fun onBackPressed() {
        // The destination is read after super has popped the back stack. Leaving the sort page
        // with the menu closed restores the default nav config.
        super.onBackPressed()

        if (navController.currentDestination?.id != R.id.shopping_list_sort && !isMenuShowing()) {
            viewModel.resetNavConfig()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Kept so later menuOptionConfig updates can enable or hide items without waiting for the
        // menu to be rebuilt.
        this.menu = menu
        menuInflater.inflate(R.menu.shopping_list_menu_items, menu)
        // Applies any config the observer received before the menu existed.
        viewModel.menuOptionConfig.value?.let {
            enableEmptyMenuViewMenuItems(it)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // When the hamburger is hidden, the toolbar shows a back arrow, so home behaves like
            // the back button.
            if (!config.showHamburger) {
                onBackPressed()
            } else {
                super.onOptionsItemSelected(item)
            }
            true
        }
        R.id.rename_list -> {
            viewModel.onRenameList()
            true
        }
        R.id.share_list -> {
            viewModel.onShareList()
            true
        }
        R.id.print_list -> {
            viewModel.onPrintList()
            true
        }
        R.id.sort_list -> {
            viewModel.onSortAllItems()
            true
        }
        R.id.uncheck_all -> {
            viewModel.onUnCheckAllItems()
            true
        }
        R.id.remove_checked -> {
            viewModel.onRemoveCheckedItems()
            true
        }
        R.id.delete_list -> {
            viewModel.onDeleteList()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Stores the config before invalidateOptionsMenu so that onPrepareOptionsMenu and
     * onOptionsItemSelected read the new page state.
     */
    private fun updatePageUI(config: NavConfig) {
        this.config = config
        supportActionBar?.let {
            // Hamburger pages show an empty title; the other page shows the back arrow and the
            // sort title.
            if (config.showHamburger) {
                showHamburgerMenu()
                it.title = ""
            } else {
                showBackButton()
                it.setTitle(R.string.list_sort_title)
            }
        }

        binding.shoppingListBottomBar.isVisible = config.showAddToCartLayout

        if (config.showBottomBar) {
            showBottomNavigation()
        } else {
            hideBottomNavigation()
        }

        searchAction.toggleSearchViewVisibility(searchViewBinding, config.showSearch)

        // Forces onPrepareOptionsMenu to run again, so the overflow menu appears or disappears
        // with the page.
        invalidateOptionsMenu()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Returning false keeps the options menu from showing, so pages without the hamburger have
        // no overflow items.
        return if (!config.showHamburger) {
            false
        } else {
            super.onPrepareOptionsMenu(menu)
        }
    }

    private fun updateBottomBar(quantity: Int, totalPrice: String) {
        // Builds the text as label, price, then superscript marker. The coloured range starts at
        // the label's length and spans the price plus one character. For example, a 10-character
        // label and "$12.50" give offset 10 and length 7.
        val subTotal = resources.getString(R.string.cart_estimated_sub_total)

        binding.cartDetails.run {
            bottomBarCartSummary.text = TextUtil.colorText(
                TextUtil.fromHtml(
                    StringBuilder()
                        .append(subTotal)
                        .append(totalPrice)
                        .append(getString(R.string.superscript))
                        .toString()
                ),
                subTotal.length,
                totalPrice.length + 1,
                resolveColorAttribute(R.attr.accentLessProminent)
            )
            // The quantity fills the plural-free format string as its single argument.
            bottomBarCartSummaryItems.text = resources.getString(R.string.cart_items, quantity)
        }
    }

    /**
     * Runs in lifecycleScope because the list data is fetched by suspend calls, and the job is
     * cancelled when the activity is destroyed.
     */
    private fun printActiveShoppingList() = lifecycleScope.launch {
        printShoppingListUtil.printActiveShoppingList(
            this@ShoppingListTabsActivity,
            viewModel.getActiveListName(),
            viewModel.getPrintListData(),
            viewModel.getSortPreference()
        ) {
            // The trailing lambda reports that printing could not start. The snackbar appears only
            // while the activity is resumed; otherwise the error is dropped silently.
            val root = binding.shoppingListAppBar.rootView
            if (root != null) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val errorText = getString(R.string.error_no_print_client)
                    KdsSnackbar(this@ShoppingListTabsActivity, root, errorText).noAction()
                }
            } else {
                // Without a root view there is nowhere to anchor a snackbar, so the failure is
                // only logged.
                Log.e(javaClass.simpleName, "Printing without view attached.")
            }
        }
    }

    private fun showRenameListPopUp() {
        // Showing a fragment that is already added would fail, so a second rename request is
        // ignored while the dialog is open.
        if (!renameDialog.isAdded) {
            renameDialog.show(supportFragmentManager, "ShoppingListFragment")
        }
    }

    override fun getToolbar(): Toolbar = binding.toolbarShoppingList.toolbar

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    /**
     * Identifies this screen to the base navigation activity when it chooses the drawer item to
     * highlight.
     */
    override fun getNavigationMenuSelectionId(): String = "SHOPPING_LIST"

    private fun openListShare(shoppingListShare: ShoppingListShare) = lifecycleScope.launch {
        try {
            // Builds a plain-text ACTION_SEND intent. The subject is the active list name, and the
            // body is the HTML form of the share converted to a string.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            intent.putExtra(Intent.EXTRA_SUBJECT, viewModel.getActiveListName())
            intent.putExtra(Intent.EXTRA_TEXT, shoppingListShare.toHtml(this@ShoppingListTabsActivity, banner).toString())
            intent.type = "text/plain"

            // The factory wraps the send intent in a chooser titled from resources and also
            // receives the list items.
            val factory = ShoppingListShareIntentFactory(
                baseContext,
                intent,
                getString(R.string.shopping_list_share_intent_title),
                shoppingListShare.items
            )
            val chooserIntent = factory.createShareIntent()
            startActivity(chooserIntent)
        } catch (exception: ActivityNotFoundException) {
            Snackbar.make(
                binding.shoppingListCoordinatorLayout,
                R.string.error_no_sharable_client,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Only the positive button deletes the list; cancel or dismiss leaves it unchanged.
     */
    private fun showDeleteListPopup() =
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.shopping_list_delete_confirm),
            getString(R.string.shopping_list_delete_list_text)
        )
            .withTitle(getString(R.string.shopping_list_delete_list_title))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener({ _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> viewModel.deleteList()
                }
            }, 0)
            .build()
            .showIn(this)

    /**
     * The dialog can be cancelled by tapping outside it, and only the positive button removes the
     * checked items.
     */
    private fun showConfirmRemoveCheckedItemsPopup() =
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.shopping_list_remove_confirm),
            getString(R.string.shopping_list_remove_completed_text)
        )
            .withCancelable(true)
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withTitle(getString(R.string.shopping_list_remove_completed_title))
            .withClickListener({ _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> viewModel.removeCheckedItemsConfirmed()
                }
            }, 0).build()
            .showIn(this)

    private fun setUpNavGraph() {
        navController.graph = navController.navInflater.inflate(R.navigation.shopping_list_nav_graph)
    }

    private fun navigateToListPage() {
        // The check happens now, but the navigate call runs 250 ms later on the main looper. The
        // destination is checked again when it fires.
        if (navController.currentDestination?.id == R.id.shopping_list_page) return

        // The delay lets the current transition settle before the list page is navigated to.
        Handler(mainLooper).postDelayed(
            {
                if (navController.currentDestination?.id != R.id.shopping_list_page) {
                    val action = ShoppingListSortFragmentDirections.navigateToList()
                    navController.navigate(action)
                }
            },
            250L
        )
    }

    private fun navigateToSortPage() {
        // Skips navigation when the sort page is already on top, so repeated taps do not stack
        // copies of it.
        if (navController.currentDestination?.id != R.id.shopping_list_sort) {
            navController.navigate(R.id.shopping_list_sort)
        }
    }

    private fun enableEmptyMenuViewMenuItems(config: MenuOptionVisibilityConfig) {
        // Print, share and sort stay visible but are disabled, while uncheck all, remove completed
        // and delete are hidden entirely. Each lookup is null-safe in case an item is missing from
        // the inflated menu.
        menu?.run {
            findItem(R.id.print_list)?.isEnabled = config.enablePrint
            findItem(R.id.share_list)?.isEnabled = config.enableShare
            findItem(R.id.sort_list)?.isEnabled = config.enableSort
            findItem(R.id.uncheck_all)?.isVisible = config.showUncheckAll
            findItem(R.id.remove_checked)?.isVisible = config.showRemoveCompletedItems
            findItem(R.id.delete_list)?.isVisible = config.showDeleteList
        }
    }

    private fun showMoveToCartResultDialog(itemCount: Pair<Int, Int>) {
        // The pair holds two counts, in order, that DialogUtil turns into the result message.
        val (gainedNumber, lostNumber) = itemCount
        val message = DialogUtil.showMovedToCartMessage(gainedNumber, lostNumber, applicationContext)
        AlertDialogFragment.alertDialogFragment(getString(R.string.ok_btn), message)
            .build().showIn(this)
    }

    private fun showErrorDialog(
        errorTitle: Int,
        errorBody: Int,
        okButtonText: String,
        cancelButtonText: String
    ) {
        // Title and body arrive as string resource IDs and are resolved here, while the button
        // labels are already strings.
        val dialog = AlertDialogFragment.alertDialogFragment(okButtonText, getString(errorBody))
            .withTitle(getString(errorTitle))
            .withCancelButton(cancelButtonText)
            .withCancelable(true)
            .build()
        dialog.show(supportFragmentManager, "AlertDialogWithListener")
    }

    private fun navigateToLoginActivity() {
        // Passes this activity's class and the list title to the login flow, then finishes, so the
        // signed-out list is not left in the back stack.
        shoppingListOutwardNavigator.startAuthenticationFlow(
            this,
            ShoppingListTabsActivity::class.java,
            R.string.list_title
        )
        finish()
    }

    private fun showPriceDisclaimerDialog() {
        // Keeps a second tap on the summary from showing the same dialog instance twice.
        if (!priceDisclaimerDialog.isAdded) {
            priceDisclaimerDialog.show(supportFragmentManager, "PriceDisclaimerTagID")
        }
    }

    /**
     * The extra keys are shared by buildIntent and onCreate, so both sides read and write the same
     * names.
     */
    companion object {
        const val EXTRA_FROM_MENU = "EXTRA_FROM_MENU"
        const val EXTRA_FROM_PDP = "EXTRA_FROM_PDP"
        const val EXTRA_FROM_STORE_DETAILS = "EXTRA_FROM_STORE_DETAILS"

        fun buildIntent(
            context: Context,
            isFromMenu: Boolean,
            isFromPdp: Boolean,
            isFromStoreDetails: Boolean
        ): Intent {
            val intent = Intent(context, ShoppingListTabsActivity::class.java)

            // A launch from the menu starts or clears to this activity in a new task. Other
            // callers use SINGLE_TOP with CLEAR_TOP, so an existing instance on top is reused
            // instead of stacking another.
            if (isFromMenu) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            }

            // All three flags are always written, so the defaults in onCreate only matter for
            // intents not built here.
            intent.putExtra(EXTRA_FROM_MENU, isFromMenu)
            intent.putExtra(EXTRA_FROM_PDP, isFromPdp)
            intent.putExtra(EXTRA_FROM_STORE_DETAILS, isFromStoreDetails)
            return intent
        }
    }
}
