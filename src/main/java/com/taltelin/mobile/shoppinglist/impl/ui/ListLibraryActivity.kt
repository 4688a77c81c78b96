/*
 * Hosts the shopping-list screens: a navigation host whose start destination follows the view
 * model's page state, plus a shared toolbar with a search view and a bottom bar. onCreate turns
 * the launch extras into a NavigatingFrom value, gives it to ListLibraryViewModel, then wires the
 * views and starts collecting the view model's flows while the activity is resumed. Page state
 * rebuilds the nav graph and toolbar, bottom-bar state toggles the shop/start-shopping controls,
 * and list actions open dialogs, sheets, print, share or outward navigation. User choices in those
 * dialogs go back to the view model, which then emits the next state or action.
 */
package com.taltelin.mobile.shoppinglist.impl.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.ActivityListLibraryBinding
import com.taltelin.mobile.shoppinglist.impl.databinding.CardDidYouForgetSomethingBinding
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListSort
import com.taltelin.mobile.shoppinglist.impl.print.DefaultPrintItem
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShare
import com.taltelin.mobile.shoppinglist.impl.ui.dialog.CreateListDialog
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DialogWithVerticalButtons
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.DidYouForgetSomethingFragment
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ListErrorSheet
import com.taltelin.mobile.shoppinglist.impl.ui.model.BottomBarState
import com.taltelin.mobile.shoppinglist.impl.ui.model.DialogData
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListAction
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.model.PageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarButtonState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ToolbarState
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The activity owns no list data; every decision about what to show comes from
 * ListLibraryViewModel. The activity only renders that state and forwards clicks and confirmations
 * back to the view model.
 */
@Suppress("TooManyFunctions")
internal class ListLibraryActivity :
    ViewBindingNavigationActivity<ActivityListLibraryBinding>(ActivityListLibraryBinding::inflate) {

    /**
     * Returns null, so the base navigation activity gets no drawer layout from this screen.
     */
    override fun getDrawerLayout(): DrawerLayout? = null

    /**
     * The toolbar from the included toolbar layout is handed to the base class; the search view is
     * also added into this same toolbar in setUpViews.
     */
    override fun getToolbar(): Toolbar = binding.toolbarListLibrary.toolbar

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate reads viewModelFactory only on first access, so injection must have
     * happened before onCreate touches viewModel.
     */
    private val viewModel: ListLibraryViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var printShoppingListUtil: PrintShoppingListUtil

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    internal lateinit var shareShoppingListUtil: ShareShoppingListUtil

    @Inject
    internal lateinit var searchAction: SearchAction

    /**
     * Assigned in setUpViews before any collector starts, so updateToolbar can rely on it being
     * initialised.
     */
    private lateinit var searchViewBinding: ViewBinding

    /**
     * Looked up lazily, on first use after the content views exist; the cast throws if the
     * fragment in mainContainerNav is not a NavHostFragment.
     */
    private val navController: NavController by lazy {
        (
            supportFragmentManager.findFragmentById(
                binding.mainContainerNav.id
            ) as NavHostFragment
            ).navController
    }

    /**
     * The view model receives the launch origin before setUpViews registers it as a lifecycle
     * observer and starts collecting its flows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are checked in order, so the first true flag wins. For example, with isFromPdp
        // and isFromStoreDetails both true, the result is FromPdp. Any case where neither of those
        // flags is set ends as FromMenu.
        val navigatingFrom = when {
            intent.getBooleanExtra(EXTRA_FROM_PDP, false) -> NavigatingFrom.FromPdp
            intent.getBooleanExtra(EXTRA_FROM_STORE_DETAILS, false) -> NavigatingFrom.FromStoreDetails
            intent.getBooleanExtra(EXTRA_FROM_MENU, true) -> NavigatingFrom.FromMenu
            else -> NavigatingFrom.FromMenu
        }

        viewModel.setNavigatingFrom(navigatingFrom)
        invertBackArrowColor()
        setUpViews()
    }

    /**
     * Does all view wiring once, from onCreate. It sets the initial nav graph, starts LiveData
     * observation and launches four flow collectors.
     */
    private fun setUpViews() {
        // addObserver requires the view model to be a LifecycleObserver, so it receives this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        binding.toolbarListLibrary.toolbar.apply {
            // The search view binding is created against this toolbar and added as a child view.
            // It is then bound with the search hint and the plus icon.
            searchViewBinding = searchAction.createSearchViewBinding(this)
            searchViewBinding.root.apply {
                addView(this)
            }
            searchAction.bindSearchViewBinding(
                binding = searchViewBinding,
                hintText = getString(R.string.shopping_list_search_hint),
                image = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.kds_icons_plus,
                    null
                )
            )
        }.let { navController.graph = navController.navInflater.inflate(R.navigation.list_library_nav_graph) }

        // Answers the check that btnShopList's click triggers. A value of true moves items; false
        // or null takes the no-items path.
        viewModel.canItemsMoveToCart.observe(this) { itemsMoveToCart ->
            if (itemsMoveToCart == true) {
                viewModel.updateMoveToCartItems()
            } else {
                viewModel.noItemsToMoveToCart()
            }
        }

        lifecycleScope.launch {
            // repeatOnLifecycle starts these collectors each time the activity reaches RESUMED and
            // cancels them when it drops below. Emissions made while paused are not handled until
            // the next resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // page State
                launch {
                    viewModel.pageState.collect {
                        // Only a non-null value from get() updates the toolbar and rebuilds the
                        // graph; a null value is skipped.
                        it.get()?.let { pageState ->
                            updateToolbar(pageState.toolbarState)
                            setUpNavGraph(pageState)
                        }
                    }
                }

                // list library view state
                launch {
                    // Only the Error and OpenLibrarySettings states cause UI work here; any other
                    // view state is ignored.
                    viewModel.libraryViewState.collect { listLibraryViewState ->
                        when (listLibraryViewState) {
                            // Error state
                            is ListLibraryViewState.Error -> {
                                showErrorMessage(listLibraryViewState.errorMessage, listLibraryViewState.errorTitle)
                            }

                            // Settings
                            is ListLibraryViewState.OpenLibrarySettings -> openSettingsSheet()

                            else -> Unit
                        }
                    }
                }

                // bottom bar state
                launch {
                    viewModel.bottomBarState.collect { bottomBarState ->
                        updateBottomBar(bottomBarState)
                    }
                }

                // list actions state
                launch {
                    // Show* actions open a dialog. The matching CreateList, DuplicateList or
                    // RenameList action then carries the user's input back to the view model.
                    viewModel.selectedAction.collect { navigationAction ->
                        when (val listActions = navigationAction.get()) {
                            // create list dialog
                            is ListAction.ShowCreateDialog -> createList(listActions.isFromCart)

                            // delete list dialog
                            is ListAction.ShowDeleteDialog -> deleteList()

                            //  duplicate list dialog
                            is ListAction.ShowDuplicateDialog -> duplicateList(listActions.shoppingList.name)

                            // rename list dialog
                            is ListAction.ShowRenameDialog -> renameList(listActions.shoppingList.name)

                            //  Share list
                            is ListAction.Share -> shareList(listActions.shoppingListShare)

                            // Create list
                            is ListAction.CreateList -> viewModel.createNewList(
                                listActions.listName,
                                listActions.fromCart
                            )

                            // print list
                            is ListAction.PrintList -> {
                                // Print data, including items and sort preference, comes
                                // ready-made in the action; the activity only passes it on to the
                                // print utility.
                                printList(
                                    listActions.shoppingList,
                                    listActions.printItems,
                                    listActions.sortPreference
                                )
                            }

                            // Duplicate list confirmation
                            is ListAction.DuplicateList ->
                                viewModel.duplicateSelectedList(listActions.duplicateListName)

                            //  Rename list confirmation
                            is ListAction.RenameList ->
                                viewModel.renameSelectedList(listActions.newListName)

                            // Error Sheet
                            is ListAction.ShowListError -> showErrorSheet(listActions.dialogData)

                            //  Empty list
                            is ListAction.ShowRemoveAllItemsDialog ->
                                showRemoveItemsConfirmation(listActions.shoppingList)

                            // Add all to cart results
                            is ListAction.ShowAddAllToCartResultDialog ->
                                showAddAllToCartResultDialog(listActions.itemsCount)

                            // Items expired
                            is ListAction.ShowWeeklyAdCleanUpDialog ->
                                weeklyAdExpiredDialog(listActions.dialogData)

                            // unable to move to cart errors
                            is ListAction.ShowMoveToCartDialog ->
                                noItemsToMoveToCartDialog(listActions.dialogData)

                            // Open move to cart sheet
                            is ListAction.OpenShopListSheet -> openMoveToCartSheet()

                            // open cart page
                            is ListAction.NavigateToCart -> openCartPage()

                            else -> Unit
                        }
                        // Runs after every emission, including ignored or null actions, so the
                        // view model is told the action was handled whatever branch ran.
                        viewModel.dialogDismissed()
                    }
                }
            }
        }
    }

    /**
     * Navigates to the vertical-button dialog with its DialogData as a parcelable argument. The
     * "dialogData" key must stay identical to the one in noItemsToMoveToCartDialog, since both
     * target this destination.
     */
    private fun weeklyAdExpiredDialog(dialogData: DialogData) {
        val bundle = Bundle()
        bundle.putParcelable("dialogData", dialogData)
        navController.navigate(
            R.id.dialogWithVerticalButtons,
            bundle
        )
    }

    /**
     * Uses the same destination and argument key as weeklyAdExpiredDialog; only the DialogData
     * content differs.
     */
    private fun noItemsToMoveToCartDialog(dialogData: DialogData) {
        val bundle = Bundle()
        bundle.putParcelable("dialogData", dialogData)
        navController.navigate(
            R.id.dialogWithVerticalButtons,
            bundle
        )
    }

    /**
     * Reached from the OpenLibrarySettings view state, which follows the toolbar Settings button
     * calling viewModel.openSettings.
     */
    private fun openSettingsSheet() {
        // open settings
        navController.navigate(
            R.id.listSettingsSheet
        )
    }

    /**
     * Reached from ListAction.OpenShopListSheet.
     */
    private fun openMoveToCartSheet() {
        navController.navigate(
            R.id.moveToCartBottomSheet
        )
    }

    /**
     * Re-inflates the whole graph and assigns it, so the shown screen becomes the start
     * destination for the given state. For example, PageState.SortList starts at
     * listDetailsSortFragment. Any page state not listed falls back to the library fragment.
     */
    private fun setUpNavGraph(pageState: PageState) {
        navController.graph =
            navController.navInflater.inflate(R.navigation.list_library_nav_graph).apply {
                setStartDestination(
                    when (pageState) {
                        is PageState.ListLibrary -> R.id.listLibraryFragment
                        is PageState.AuthFlowStart -> R.id.listUnauthenticatedFragment
                        is PageState.ListDetail -> R.id.listDetailsFragment
                        is PageState.SortList -> R.id.listDetailsSortFragment
                        else -> R.id.listLibraryFragment
                    }
                )
            }
    }

    /**
     * The toolbar up arrow behaves like back. Other menu items are reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    /**
     * The create, rename and duplicate dialogs all share the "CreateListDialog" tag and differ
     * only in the factory mode used.
     */
    private fun createList(isFromCart: Boolean) {
        CreateListDialog.newListMode(isFromCart = isFromCart).show(
            supportFragmentManager,
            "CreateListDialog"
        )
    }

    private fun renameList(name: String) {
        CreateListDialog.renameListMode(name).show(
            supportFragmentManager,
            "CreateListDialog"
        )
    }

    private fun duplicateList(name: String) {
        CreateListDialog.duplicateListMode(name).show(
            supportFragmentManager,
            "CreateListDialog"
        )
    }

    /**
     * The delete only happens on BUTTON_POSITIVE; cancel or any other button leaves the list
     * untouched. The list to delete is the one the view model already holds as selected.
     */
    private fun deleteList() {
        AlertDialogFragment.alertDialogFragment(
            message = getString(R.string.shopping_list_delete_confirm),
            messageDescription = getString(R.string.shopping_list_delete_list_text)
        ).withTitle(getString(R.string.shopping_list_delete_list_title))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener(
                { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.deleteSelectedList()
                    }
                },
                0
            ).build().showIn(this)
    }

    private fun showErrorMessage(
        errorMessage: String,
        errorTitle: String
    ) {
        // Error toasts are anchored to binding.container, with the title and message taken
        // straight from the Error view state.
        KdsToast(this, binding.container, 0).show(errorTitle, errorMessage, ToastState.ERROR)
    }

    /**
     * Makes the did-you-forget card visible and sets its accessibility text. Its click listener is
     * set again on every ShopList state.
     */
    private fun handleDidYouForget(): CardDidYouForgetSomethingBinding {
        return binding.listBottom.didYouForgetCard.apply {
            root.isVisible = true
            didYouForgetButton.contentDescription =
                getString(R.string.view_items)
            didYouForgetButton.setSafeOnClickListener {
                openDidYouForgetList()
            }
        }
    }

    /**
     * isCancelable false means the sheet cannot be closed by back press or an outside tap; it must
     * close itself.
     */
    private fun openDidYouForgetList() {
        DidYouForgetSomethingFragment.newInstance().apply {
            isCancelable = false
        }.show(supportFragmentManager, "DID_YOU_FORGET_SOMETHING_BOTTOM_SHEET_FRAGMENT_TAG")
    }

    /**
     * None hides the whole bar and leaves the inner views as they were. Each visible state sets
     * its own child views, so switching between ShopList and StartShopping gives a consistent bar.
     */
    private fun updateBottomBar(bottomBarState: BottomBarState) {
        binding.apply {
            when (bottomBarState) {
                is BottomBarState.None -> shoppingListBottomBar.isVisible = false
                is BottomBarState.ShopList -> {
                    binding.listBottom.btnStartShopping.isVisible = false
                    binding.listBottom.estimatedTotalView.isVisible = true
                    // The estimated total from the state is passed as the format argument of the
                    // formatted subtotal string.
                    binding.listBottom.tvEstimatedTotal.text = getString(
                        R.string.cart_estimated_sub_total_formatted,
                        bottomBarState.estimatedTotal
                    )
                    binding.listBottom.btnShopList.setKdsButtonText(getString(R.string.shop_list))
                    // This click only asks the view model to check; the result comes back through
                    // the canItemsMoveToCart observer set in setUpViews.
                    binding.listBottom.btnShopList.setOnClickListener {
                        viewModel.canItemsMoveToCart()
                    }
                    handleDidYouForget()
                    shoppingListBottomBar.isVisible = true
                }
                is BottomBarState.StartShopping -> {
                    binding.listBottom.btnStartShopping.isVisible = true
                    binding.listBottom.estimatedTotalView.isVisible = false

                    binding.listBottom.btnStartShopping.setSafeOnClickListener {
                        // Leaves for the home activity, then records the analytics event.
                        shoppingListOutwardNavigator.startHomeActivity(this@ListLibraryActivity)
                        viewModel.fireStartShoppingAnalytics()
                    }

                    // The did-you-forget card belongs only to the ShopList state, so it is hidden
                    // here.
                    binding.listBottom.didYouForgetCard.root.isVisible = false

                    shoppingListBottomBar.isVisible = true
                }
            }
        }
    }

    /**
     * Applies the whole toolbar state on each page-state emission: search visibility, up arrow,
     * bottom navigation, title and the action icon.
     */
    private fun updateToolbar(toolbarState: ToolbarState) {
        searchAction.toggleSearchViewVisibility(searchViewBinding, toolbarState.shouldShowSearch)

        // The back button is shown or hidden to match each toolbar state.
        if (toolbarState.shouldShowBackButton) {
            // showBackButton and hideBottomNavigation come from the base activity.
            showBackButton()
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        if (toolbarState.shouldShowBottomNav) {
            showBottomNavigation()
        } else {
            hideBottomNavigation()
        }

        setTitle(toolbarState.toolbarTitle)
        val toolbarButtonState = toolbarState.toolbarButtonState
        // The icon, its accessibility text and its visibility all come from the same
        // ToolbarButtonState.
        binding.toolbarListLibrary.ivAction.isVisible = toolbarButtonState.shouldShowToolbarButton
        binding.toolbarListLibrary.ivAction.setImageResource(toolbarButtonState.toolbarButtonResource)
        binding.toolbarListLibrary.ivAction.contentDescription =
            getString(toolbarButtonState.toolbarButtonResourceAccessibilityText)
        // The listener captures the state from this update. CreateList opens the create dialog,
        // Settings opens settings, and any other button state does nothing on click.
        binding.toolbarListLibrary.ivAction.setOnClickListener {
            if (toolbarButtonState is ToolbarButtonState.CreateList) {
                viewModel.showCreateListDialog()
            } else if (toolbarButtonState is ToolbarButtonState.Settings) {
                viewModel.openSettings()
            }
        }
    }

    /**
     * Hands the list name, items and sort preference to the print utility.
     */
    private fun printList(
        shoppingList: ShoppingList,
        printItems: List<DefaultPrintItem>,
        sortPreference: ShoppingListSort
    ) {
        printShoppingListUtil.printActiveShoppingList(
            context = this,
            shoppingListName = shoppingList.name,
            printItemsList = printItems,
            sortPreference = sortPreference
        ) {
            // The callback shows the no-print-client snackbar only while the activity is at least
            // RESUMED. It logs an error instead when there is no root view.
            binding.shoppingListAppBar.rootView?.let { rootView ->
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    KdsSnackbar(
                        this@ListLibraryActivity,
                        rootView,
                        getString(R.string.error_no_print_client)
                    ).noAction()
                }
            } ?: Log.e(this@ListLibraryActivity::class.java.simpleName, "Printing without view attached.")
        }
    }

    /**
     * The confirmed removal uses the ShoppingList captured from the action, not a later selection.
     * Only BUTTON_POSITIVE triggers it.
     */
    private fun showRemoveItemsConfirmation(shoppingList: ShoppingList) {
        AlertDialogFragment.alertDialogFragment(
            message = getString(R.string.shopping_list_remove_confirm),
            messageDescription = getString(R.string.shopping_list_empty_list_text)
        )
            .withTitle(getString(R.string.remove_all_list_items))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener(
                { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.removeAllItems(shoppingList)
                    }
                },
                0
            ).build().showIn(this)
    }

    /**
     * If the share utility invokes the fallback, an error toast with an empty title reports that
     * no sharing app is available.
     */
    private fun shareList(shoppingListShare: ShoppingListShare) =
        shareShoppingListUtil.shareShoppingList(
            context = this,
            shoppingListShare = shoppingListShare,
            shareTitle = getString(R.string.shopping_list_share_intent_title)
        ) {
            KdsToast(this, binding.container, -1).show(
                title = "",
                description = getString(R.string.error_no_sharable_client),
                toastState = ToastState.ERROR
            )
        }

    /**
     * The sheet is shown through a transaction added to the back stack under "ListErrorSheet", so
     * back pops it like a screen.
     */
    private fun showErrorSheet(dialogData: DialogData) {
        val transaction: FragmentTransaction = supportFragmentManager
            .beginTransaction()
            .addToBackStack("ListErrorSheet")

        ListErrorSheet(
            dialogData,
            object : ListErrorSheet.Listener {
                override fun onPositiveButtonClicked() {
                    // The positive button sends the user back to the list library through the view
                    // model.
                    viewModel.moveToListLibrary()
                }

                // The secondary button deliberately has no effect here.
                override fun onSecondaryButtonClicked() { }
            }
        ).show(transaction, "ListErrorSheet")
    }

    /**
     * Only the first value of the pair is shown as the item count; the second is not used by this
     * dialog.
     */
    private fun showAddAllToCartResultDialog(itemCount: Pair<Int, Int>) {
        DialogWithVerticalButtons
            .invoke(
                DialogData.MoveToCartSuccessDialog(
                    itemCount = itemCount.first
                )
            )
            .show(
                supportFragmentManager,
                "DialogWithVerticalButtons"
            )
    }

    /**
     * Leaves this feature for the cart through the outward navigator.
     */
    private fun openCartPage() {
        shoppingListOutwardNavigator.startCart(this)
    }

    companion object {
        const val EXTRA_FROM_MENU = "EXTRA_FROM_MENU"
        const val EXTRA_FROM_PDP = "EXTRA_FROM_PDP"
        const val EXTRA_FROM_STORE_DETAILS = "EXTRA_FROM_STORE_DETAILS"

        /**
         * Builds the launch intent. NEW_TASK allows starting it from a non-activity context, and
         * the three flags are read back in onCreate with PDP taking priority.
         */
        operator fun invoke(
            context: Context,
            isFromMenu: Boolean,
            isFromPdp: Boolean,
            isFromStoreDetails: Boolean
        ) =
            Intent(context, ListLibraryActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(EXTRA_FROM_MENU, isFromMenu)
                putExtra(EXTRA_FROM_PDP, isFromPdp)
                putExtra(EXTRA_FROM_STORE_DETAILS, isFromStoreDetails)
            }
    }
}
