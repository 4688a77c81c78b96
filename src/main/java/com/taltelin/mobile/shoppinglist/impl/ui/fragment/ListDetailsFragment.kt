/*
 * Shows one shopping list in a RecyclerView and passes every adapter, swipe and pull-to-refresh
 * callback to ListDetailsViewModel. The view model and the ESpot view model are scoped to the
 * activity, so their state (such as the saved adapter position) outlives each view of this
 * fragment. onViewCreated builds a fresh touch helper and adapter for each view, subscribes to the
 * view model's flows and LiveData to drive the loader, error toasts, undo snackbars and list
 * contents, and only then calls startPage. A coupon ContentObserver is registered in onAttach and
 * removed in onDetach, so coupon database changes trigger a list refresh for as long as the
 * fragment is attached, even while it has no view.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.fragment

import android.content.Context
import android.content.DialogInterface
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.FragmentListDetailsBinding
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.WeeklyAdShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.ListDetailsAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.model.DetailPageState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLayoutState
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryViewState
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListTouchHelperCallback
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListDetailsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * Implements three listener interfaces: the adapter's row callbacks, pull-to-refresh, and the
 * swipe callback's listener. All of them are only forwarded to the view model or navigator.
 */
@Suppress("TooManyFunctions", "LargeClass")
internal class ListDetailsFragment : ViewBindingFragment<FragmentListDetailsBinding>(
    bindingInflater = FragmentListDetailsBinding::inflate
), ListDetailsAdapter.ListDetailListener, SwipeRefreshLayout.OnRefreshListener,
    ShoppingListTouchHelperCallback.Listener {

    /**
     * Must be injected before viewModel or eSpotViewModel is first read, because both delegates
     * call this factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels returns the instance held by the host activity, so a new view of this
     * fragment gets the same view model.
     */
    private val viewModel: ListDetailsViewModel by activityViewModels { viewModelFactory }
    private val eSpotViewModel: ESpotToaViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var espotAction: EspotAction
    @Inject lateinit var searchAction: SearchAction

    @Inject
    lateinit var listProductCardBuilder: ListProductCardBuilder
    /**
     * Assigned again in onViewCreated for each new view and attached to that view's RecyclerView.
     */
    private lateinit var touchHelper: ItemTouchHelper

    @Inject
    internal lateinit var shoppinglstOutwardNavigator: ShoppingListOutwardNavigator
    /**
     * Resolved on first use and then cached for the fragment's lifetime. It is null when the
     * fragment has no activity at that moment.
     */
    private val accessibilityManager: AccessibilityManager? by lazy {
        activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    }

    /**
     * Built in onViewCreated each time the view is created, with that view's lifecycle owner. The
     * starting position comes from the position the view model saved before navigating away, or 0
     * if none was saved.
     */
    private lateinit var detailsAdapter: ListDetailsAdapter

    /**
     * Uses viewLifecycleOwner, so this may only be called between onCreateView and onDestroyView.
     * The last argument reads the position stored by saveAdapterPosition in listItemClicked or
     * onProductClick. For example, tapping a product at relative position 7 and then returning
     * builds the adapter with 7.
     */
    private fun buildDetailsAdapter(): ListDetailsAdapter {
        return ListDetailsAdapter(
            viewLifecycleOwner, eSpotViewModel, viewModel.isCompletedShownLiveData,
            viewModel.activeModalityType, this, viewModel.hideStoreBasedFeatures,
            listProductCardBuilder, searchAction,
            viewModel.listDetailsViewHolderAdapterViewPosition.value ?: 0
        )
    }

    // Refreshes the list whenever the coupon database changes
    private var couponObserver: ContentObserver = object : ContentObserver(Handler()) {

        // The Handler() with no arguments binds to the looper of the thread that constructs the
        // fragment, so onChange runs on that thread.
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // selfChange is ignored: any change under the coupon URI or its descendants refreshes
            // the list.
            viewModel.refreshList()
        }
    }

    /**
     * The toast is anchored to the swipe-refresh container, so a view binding must exist when this
     * is called.
     */
    private fun showErrorMessage(errorMessage: String, errorTitle: String) {
        KdsToast(this, binding.swipeRefreshContainer, 0)
            .show(
                title = errorTitle,
                description = errorMessage,
                toastState = ToastState.ERROR,
            )
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Callbacks from swipe handling reach the fragment through this listener.
        touchHelper = ItemTouchHelper(ShoppingListTouchHelperCallback(this))
        detailsAdapter = buildDetailsAdapter()

        binding.apply {
            rvListDetails.apply {
                // PREVENT_WHEN_EMPTY defers restoring the RecyclerView's saved scroll state until
                // the adapter holds items, because the list data arrives asynchronously after the
                // view is created.
                detailsAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                adapter = detailsAdapter
                // The cast requires the layout manager set in the layout to be a
                // LinearLayoutManager. Any other type throws ClassCastException here.
                addOnScrollListener(
                    ESpotToaRecyclerViewScrollListener(
                        eSpotViewModel,
                        layoutManager as LinearLayoutManager
                    )
                )
            }

            touchHelper.attachToRecyclerView(rvListDetails)

            // Starts enabled. setRefreshEnabled can switch it off and on again later.
            swipeRefreshContainer.apply {
                isEnabled = true
                setOnRefreshListener(this@ListDetailsFragment)
            }
        }

        // A TOA is loaded only when the view model holds a request and the fragment has a context.
        // The context is checked but not passed on.
        viewModel.eSpotRequest?.let { espotRequest ->
            context?.let {
                eSpotViewModel.loadToa(
                    espotRequest,
                    ESpotAnalyticsScope.ShoppingList
                )
            }
        }

        // Collection is bound to the view lifecycle. It pauses below CREATED and is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each state sets the loader's visibility. MoveToListLibrary and ReloadDetails first
            // call back into the view model, then hide the loader. Only Loading shows it.
            viewModel.detailsState.collect { state ->
                binding.loader.visibility = when (state) {
                    is DetailPageState.MoveToListLibrary -> {
                        viewModel.moveToListLibrary()
                        View.GONE
                    }
                    is DetailPageState.ReloadDetails -> {
                        viewModel.reloadList(state.shoppingList)
                        View.GONE
                    }
                    is DetailPageState.Loading -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Only Error states produce output. All other library states are ignored here.
            viewModel.libraryViewState.collect { state ->
                when (state) {
                    is ListLibraryViewState.Error -> {
                        showErrorMessage(state.errorMessage, state.errorTitle)
                    }
                    else -> Unit
                }
            }
        }

        // The observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed. Loaded replaces the adapter data, and DeleteSnackBar offers an undo for the
        // deleted item.
        viewModel.listDetailViews.observe(viewLifecycleOwner) { state ->
            binding.loader.visibility =
                when (state) {
                    is ListDetailsViewModel.ListDetailsState.Loaded -> {
                        updateRecyclerView(state.listViews)
                        View.GONE
                    }
                    is ListDetailsViewModel.ListDetailsState.DeleteSnackBar -> {
                        showDeleteSnackBar(state.item)
                        View.GONE
                    }
                    is ListDetailsViewModel.ListDetailsState.Loading -> View.VISIBLE
                    else -> View.GONE
                }
        }

        // Each emitted URL is handed to launchEspotDeepLink, which opens it through EspotAction.
        eSpotViewModel.goToESpotToaEvent.observe(
            viewLifecycleOwner,
            ::launchEspotDeepLink
        )

        // Called only after all of the observers above have been set up.
        viewModel.startPage()
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // recreating the view does not stack back handlers.
        setBackPressed()
    }

    override fun onStop() {
        // End analytics are sent before super.onStop runs.
        eSpotViewModel.sendEspotEndAnalytics()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun launchEspotDeepLink(url: String) {
        espotAction.launchEspotDeepLink(context, url)
    }

    /**
     * Does nothing if the fragment has no view. The undo action passes back the same item that was
     * deleted. The return value is always false and is not used by the caller.
     */
    private fun showDeleteSnackBar(item: ShoppingListItem): Boolean {
        view?.let {
            KdsSnackbar(
                this,
                it,
                resources.getText(
                    R.string.shopping_list_undo_delete_snackbar_text
                ),
                0
            )
                .withAction(
                    resources.getText(
                        R.string.shopping_list_undo_delete_snackbar_undo
                    )
                ) { viewModel.undoDelete(item) }
        }
        return false
    }

    private fun setBackPressed() {
        // While the view is alive, this callback consumes the back press and only calls
        // viewModel.onBackPressed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }
    }

    private fun updateRecyclerView(views: List<ShoppingListView>?) {
        // A null list leaves the adapter's current data unchanged.
        views?.let { detailsAdapter.updateDataSet(views) }
    }

    /**
     * Shows nothing when the fragment has no activity. Only BUTTON_POSITIVE runs
     * positiveButtonAction; cancel and dismiss do nothing.
     */
    private fun showAlertDialog(
        @StringRes title: Int,
        @StringRes negativeButtonText: Int,
        @StringRes positiveButtonText: Int,
        @StringRes message: Int,
        positiveButtonAction: () -> Unit
    ) {
        activity?.let {
            AlertDialogFragment.alertDialogFragment(
                getString(positiveButtonText),
                getString(message)
            ).withTitle(getString(title))
                .withCancelButton(getString(negativeButtonText))
                .withClickListener(
                    { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            positiveButtonAction()
                        }
                    },
                    0
                )
                .build()
                .showIn(it)
        }
    }

    override fun toggleCollapsedState(shouldCollapse: Boolean) {
        viewModel.toggleCollapsedState(shouldCollapse)
    }

    /**
     * Only the id reaches the view model; position is unused.
     */
    override fun onChevronClick(id: String, position: Int) {
        viewModel.expandCell(id)
    }

    /**
     * The checked flag is not passed on. The view model gets just the item and its position.
     */
    override fun checkChanged(shoppingListItem: ShoppingListItem, checked: Boolean, position: Int) {
        viewModel.checkItem(shoppingListItem, position)
    }

    override fun toggleCompletedItemsVisibility() {
        viewModel.toggleCompletedItemsVisibility()
    }

    override fun uncheckAll() {
        viewModel.uncheckAll()
    }

    /**
     * Only weekly-ad and product items navigate; any other subtype is ignored. For products, the
     * relative position is saved so that a rebuilt adapter can restore it, while the binding
     * position goes to the navigator.
     */
    override fun listItemClicked(listItem: ShoppingListItem, position: Int, itemRelativePosition: Int) {
        when (listItem) {
            is WeeklyAdShoppingListItem -> {
                shoppinglstOutwardNavigator.startWeeklyAdItemDetailFlow(requireContext(),listItem.item)
            }
            is ProductShoppingListItem -> {
                viewModel.saveAdapterPosition(itemRelativePosition)
                shoppinglstOutwardNavigator.startProductDetailsFlow(
                    requireContext(),listItem.upc, position)
            }
        }
    }

    override fun toggleSwitchState(listLayoutState: ListLayoutState) {
        viewModel.toggleSwitchState(listLayoutState)
    }

    override fun onItemAction(itemAction: ItemAction, shoppingListItem: ShoppingListItem, position: Int) {
        viewModel.onItemAction(itemAction, shoppingListItem, position)
    }

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
        modalityType: ModalityType
    ) {
        viewModel.onItemAction(position, product, itemAction, qty, modalityType)
    }

    /**
     * relativePosition is dropped, and this overload makes the same view model call as the
     * three-argument one.
     */
    override fun onItemAction(
        itemAction: ItemAction,
        shoppingListItem: ShoppingListItem,
        bindingAdapterPosition: Int,
        relativePosition: Int
    ) {
        viewModel.onItemAction(itemAction, shoppingListItem, bindingAdapterPosition)
    }

    /**
     * Saves and forwards the same position. fromWaysToBuy is unused.
     */
    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        viewModel.saveAdapterPosition(position)
        shoppinglstOutwardNavigator.startProductDetailsFlow(requireContext(),product.upc, position)
    }

    override fun sortListClick() {
        viewModel.moveToSortList(R.string.list_sort_title)
    }

    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction
    ) {
        viewModel.replaceItemInList(enrichedProduct, positionInCarousel, itemToBeReplaced, itemAction)
    }

    override fun hideSimilarItems(itemName: String) {
        viewModel.clearSimilarItemsData(itemName)
    }

    /**
     * Error strings are resolved here, so the view model reports failures with localized text.
     * position is unused.
     */
    override fun findItemFor(itemName: String, position: Int) {
        viewModel.findItemFor(
            itemName,
            getString(R.string.common_error_title),
            getString(R.string.technical_difficulty_error)
        )
    }

    /**
     * The list is emptied only after the user confirms the dialog.
     */
    override fun removeAllItems() {
        showAlertDialog(
            R.string.empty_list_items,
            R.string.shopping_list_remove_cancel,
            R.string.shopping_list_empty_confirm,
            R.string.shopping_list_empty_list_message
        ) {
            viewModel.removeAllItems()
        }
    }

    /**
     * Completed items are removed only after the user confirms the dialog.
     */
    override fun removeCompletedItems() {
        showAlertDialog(
            R.string.remove_completed_items,
            R.string.shopping_list_remove_cancel,
            R.string.shopping_list_remove_confirm,
            R.string.shopping_list_remove_completed_text
        ) {
            viewModel.removeCompletedItems()
        }
    }

    override fun viewAllItems() {
        context?.also { shoppinglstOutwardNavigator.viewAllItems(it) }
    }

    override fun onCouponViewDetailClick(couponId: String) {
        context?.also { shoppinglstOutwardNavigator.startCouponDetailFlow(it, couponId) }
    }

    /**
     * The spinner is hidden at once. The list is collapsed before the refresh is requested.
     */
    override fun onRefresh() {
        binding.swipeRefreshContainer.isRefreshing = false
        viewModel.toggleCollapsedState(true)
        viewModel.refreshList()
    }

    /**
     * The item is looked up by adapter position before the view model deletes it. The
     * accessibility announcement reuses the snackbar's undo text.
     */
    override fun onItemDeleted(position: Int) {
        viewModel.deleteItem(detailsAdapter.getShoppingListItem(position))
        val adaString = getString(R.string.shopping_list_undo_delete_snackbar_text)
        readAccessibilityEvent(adaString)
    }

    /**
     * The item may be null if nothing is found at that position; it is passed to the view model as
     * is.
     */
    override fun onItemChecked(position: Int) {
        val shoppingListItem: ShoppingListItem? = detailsAdapter.getShoppingListItem(position)
        viewModel.checkItem(shoppingListItem, position)
        val adaString = getString(R.string.item_checked)
        readAccessibilityEvent(adaString)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        binding.swipeRefreshContainer.isEnabled = enabled
    }

    /**
     * Returns false when no item is found at the position.
     */
    override fun isItemChecked(position: Int): Boolean {
        val shoppingListItem = detailsAdapter.getShoppingListItem(position)
        return shoppingListItem?.isChecked ?: false
    }

    private fun isAccessibilityModeEnabled() = accessibilityManager?.isEnabled ?: false

    /**
     * An announcement is sent only when accessibility is enabled and the text is non-empty. The
     * event's package name is null if the fragment is detached.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityModeEnabled() && adaString.isNotEmpty()) {
                val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
                    text.add(adaString)
                    isEnabled = true
                    className = ListDetailsFragment::class.java.name
                    packageName = activity?.packageName
                }
                accessibilityManager?.sendAccessibilityEvent(event)
        }
    }

    /**
     * newInstance takes no arguments; everything else comes from injection and the shared view
     * models.
     */
    companion object {
        const val TAG = "ListDetailsFragment"

        fun newInstance(): ListDetailsFragment {
            return ListDetailsFragment()
        }
    }

    /**
     * Pairs with onDetach: the observer stays registered across view recreation for as long as the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCouponObserver()
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterCouponObserver()
    }

    private fun registerCouponObserver() {
        // Passing true for notifyForDescendants makes changes to any URI below the coupon database
        // URI reach couponObserver as well.
        requireActivity()
            .contentResolver
            .registerContentObserver(
                CouponContentUri.CONTENT_URI_COUPON_DATABASE,
                true,
                couponObserver
            )
    }

    /**
     * Unregisters the same observer instance that onAttach registered.
     */
    private fun unRegisterCouponObserver() {
        requireActivity()
            .contentResolver
            .unregisterContentObserver(couponObserver)
    }
}
