/*
 * Hosts the shopping list screen. It builds a RecyclerView around a ShoppingListAdapter, fills it
 * from the activity-scoped ShoppingListViewModel, and routes adapter, swipe and touch-helper
 * callbacks back into that view model. onViewCreated sets up the list first. It then subscribes to
 * LiveData streams that drive list content, toasts, snackbars, the refresh spinner and retries,
 * and finally starts a sync. A second activity-scoped ESpotToaViewModel loads ESpot content via
 * loadToa, follows list scrolling and sends load and end analytics from onStart, onStop and
 * onDetach. A coupon ContentObserver lives from onAttach to onDetach and asks the view model to
 * refresh whenever coupon data changes.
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
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.home.storeindicator.StoreIndicatorAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.EspotAction
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.action.ShoppingListAction
import com.taltelin.mobile.shoppinglist.impl.databinding.ShoppingListFragmentBinding
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.ShoppingListAdapter
import com.taltelin.mobile.shoppinglist.impl.ui.utils.ShoppingListDividerItemDecoration
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListLandingView
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListTouchHelperCallback
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.ListProductCardBuilder
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ShoppingListFragment :
    ViewBindingFragment<ShoppingListFragmentBinding>(ShoppingListFragmentBinding::inflate),
    ShoppingListAdapter.ShoppingListListener,
    SwipeRefreshLayout.OnRefreshListener,
    ShoppingListTouchHelperCallback.Listener {

    companion object {
        const val FRAGMENT_TAG = "ShoppingListFragment"
        private const val EXTRA_FROM_IN_STORE_MAP = "EXTRA_FROM_IN_STORE_MAP"

        /**
         * This function creates an instance of [ShoppingListFragment].
         * @param fromInStoreMap should be true if the fragment's launched from the store map.
         */
        @JvmStatic
        fun newInstance(fromInStoreMap: Boolean = false) = ShoppingListFragment().apply {
            arguments = Bundle().apply {
                // The flag is written only when true. Readers use getBoolean with default false,
                // so newInstance() and newInstance(false) both yield an empty bundle that reads as
                // false, while newInstance(true) stores true under the key.
                if (fromInStoreMap) {
                    putBoolean(EXTRA_FROM_IN_STORE_MAP, fromInStoreMap)
                }
            }
        }
    }

    @Inject
    lateinit var accessibilityManager: AccessibilityManager

    @Inject
    lateinit var espotAction: EspotAction

    @Inject
    lateinit var searchAction: SearchAction

    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var toggle: Toggles

    @Inject
    internal lateinit var listProductCardBuilder: ListProductCardBuilder

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    internal lateinit var storeIndicatorAction: StoreIndicatorAction

    /**
     * activityViewModels scopes both view models to the host activity. They outlive this
     * fragment's view and are shared with any fragment in the same activity that asks for the same
     * type. viewModelFactory is consulted only when an instance is first created.
     */
    private val viewModel: ShoppingListViewModel by activityViewModels { viewModelFactory }
    private val eSpotViewModel: ESpotToaViewModel by activityViewModels { viewModelFactory }

    /**
     * Recreated in configureRecyclerView on every view creation and attached to that view's
     * RecyclerView.
     */
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Set to true in onViewCreated when the map argument is present. Nothing in this class sets it
     * back to false.
     */
    private var isFromMapView = false

    /**
     * Built on first access. onDetach touches it, so it exists by then at the latest.
     */
    private val addFragment: AddShoppingListDialogFragment by lazy {
        AddShoppingListDialogFragment.getAddListInstance()
    }

    /**
     * Built in configureRecyclerView each time the view is created. It reads isFromMapView and
     * closeToStore() once at that point, so the argument check above configureRecyclerView must
     * stay before it, or the adapter is built with isFromMapView false.
     */
    private lateinit var shoppingListAdapter: ShoppingListAdapter

    /**
     * viewLifecycleOwner is read here, so this may only run while a view exists, as it does from
     * configureRecyclerView. The penultimate flag is the negation of closeToStore():
     * closeToStore() returning false passes true.
     */
    private fun buildShoppingListAdapter(): ShoppingListAdapter {
        return ShoppingListAdapter(
            context,
            lafSelectors,
            this,
            viewModel.isCompletedItemsShown,
            searchAction,
            eSpotViewModel,
            viewLifecycleOwner,
            isFromMapView,
            !lafSelectors.closeToStore(),
            listProductCardBuilder,
        )
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so onChange runs
     * there. Every change notification, self-triggered or not, leads to viewModel.refreshList().
     */
    private var couponObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            viewModel.refreshList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the analytics call repeats whenever the view is rebuilt.
        viewModel.sendInitAppAnalytics()

        binding.apply {
            // The store row and the tab container start hidden here, and no code in this class
            // makes them visible again.
            binding.storeRow.setStoreIndicatorAction(storeIndicatorAction)
            binding.storeRow.visibility = View.GONE
            binding.multiListTabContainer.shoppingListTabs.visibility = View.GONE

            // Only a true argument changes state. A missing or false argument leaves isFromMapView
            // and the view model's navigating-from value untouched.
            if (arguments?.getBoolean(EXTRA_FROM_IN_STORE_MAP, false) == true) {
                isFromMapView = true
                viewModel.setNavigatingFrom(NavigatingFrom.FromInStoreMap)
            }

            // ESpot content is loaded only when the view model supplies a request and the fragment
            // still has a context; otherwise no load is attempted.
            viewModel.getESpotRequest()?.let { request ->
                context?.let {
                    eSpotViewModel.loadToa(request, ESpotAnalyticsScope.ShoppingList)
                }
            }

            // Initializes shoppingListAdapter and touchHelper, so it must precede the observers
            // below. updateRecyclerView and the position-based callbacks all dereference the
            // lateinit adapter.
            configureRecyclerView()
            viewModel.shoppingListViews.observe(
                viewLifecycleOwner,
                ::updateRecyclerView,
            )

            viewModel.messageData.observe(
                viewLifecycleOwner,
            ) {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_LONG).show()
            }

            eSpotViewModel.goToESpotToaEvent.observe(
                viewLifecycleOwner,
                ::launchEspotDeepLink,
            )

            // The spinner shows before any data arrives. It is cleared either by
            // updateRecyclerView when shouldDismissLoader is true, or by refreshLiveData emitting
            // false or null.
            swipeRefreshLayout.isRefreshing = true
            // Three action types are handled. Any other action, or a null from event.get(),
            // matches no `is` branch and falls through to Unit.
            viewModel.eventAction.observe(viewLifecycleOwner) { event ->
                val action = event.get()
                when (action) {
                    is ShoppingListAction.RefreshList -> {
                        // RefreshList turns the spinner on itself before syncing. On the
                        // pull-to-refresh path through onRefresh, SwipeRefreshLayout has already
                        // shown it.
                        swipeRefreshLayout.isRefreshing = true
                        refreshList()
                    }

                    is ShoppingListAction.ShowExpiredItemSnackBar -> showExpiredSnackBar(action)

                    is ShoppingListAction.ShowDeleteSnackBar -> showDeleteItemSnackbar(action.item)

                    else -> Unit
                }
            }

            viewModel.refreshLiveData.observe(
                viewLifecycleOwner,
            ) {
                // A null value counts as false, so the spinner hides.
                swipeRefreshLayout.isRefreshing = it ?: false
            }

            viewModel.retryLiveData.observe(
                viewLifecycleOwner,
                ::handleRetry,
            )

            // The lists are synced before the default list is created. handleRetry can call
            // createDefaultShoppingList again later.
            viewModel.syncShoppingLists()
            viewModel.createDefaultShoppingList()
        }
    }

    private fun launchEspotDeepLink(url: String?) {
        // Null URLs are ignored. Non-null ones go to espotAction together with the current
        // context, which is null once detached.
        url?.let { espotAction.launchEspotDeepLink(context, it) }
    }

    private fun handleRetry(retryStatus: ShoppingListViewModel.RetryStatus?) {
        // Only RetryStatus.RETRY triggers another attempt; other statuses and null do nothing.
        if (retryStatus == ShoppingListViewModel.RetryStatus.RETRY) {
            viewModel.createDefaultShoppingList()
        }
    }

    /**
     * Pull-to-refresh entry point; it leads to viewModel.syncActiveList() through refreshList.
     */
    override fun onRefresh() {
        refreshList()
    }

    override fun onStart() {
        super.onStart()
        // Load analytics fire on every start and end analytics on every stop, so each visible
        // period is bracketed. onDetach sends end analytics once more.
        eSpotViewModel.sendEspotLoadAnalytics()
    }

    override fun onStop() {
        super.onStop()
        eSpotViewModel.sendEspotEndAnalytics()
    }

    override fun onMaxQuantityReached() {
        // nothing to be done here
    }

    override fun replaceItemInList(
        enrichedProduct: EnrichedProduct,
        positionInCarousel: Int,
        itemToBeReplaced: ShoppingListItem,
        itemAction: ItemAction,
    ) {
        viewModel.replaceItemInList(
            enrichedProduct, positionInCarousel, itemToBeReplaced, itemAction,
        )
    }

    override fun hideSimilarItems(itemName: String) {
        viewModel.clearSimilarItemsData(itemName)
    }

    override fun findItemFor(itemName: String, position: Int) {
        viewModel.findItemFor(itemName)
    }

    override fun onPastPurchaseLinkClicked() {
        shoppingListOutwardNavigator.startPastPurchasesFlow(requireContext())
    }

    /**
     * Only asks for confirmation. The list is emptied from the dialog's positive button, in
     * showEmptyListPopup.
     */
    override fun deleteListItems() = showEmptyListPopup()

    override fun onReuseListClicked() = viewModel.onUnCheckAllItems()

    override fun onCompleteListClicked() {
        viewModel.onCompleteList()
    }

    override fun buildCompletedListView(reuseListCard: ShoppingListLandingView) {
        reuseListCard.apply {
            setIcon(R.drawable.ic_reuse_list)

            val reuseAction = getString(R.string.reuse_this_list)
            setAction(reuseAction)

            // The count text is formatted from viewModel.getCheckedItemCount() when the card is
            // built. Tapping the card has the same effect as onReuseListClicked.
            val itemCount = getString(R.string.list_count, viewModel.getCheckedItemCount())
            setItemCount(itemCount)

            setOnClickListener { viewModel.onUnCheckAllItems() }
        }
    }

    override fun onItemChecked(position: Int, checked: Boolean, view: ShoppingListView) {
        viewModel.onItemCheckUnCheck(position, checked, view)
        // The flag is inverted on purpose. checked true passes false, which selects the "checked"
        // announcement; checked false passes true and selects "unchecked".
        doAccessibilityForSwipeCheckUncheckIfNeeded(!checked)
    }

    override fun onItemAction(
        cartQty: Int,
        position: Int,
        itemAction: ItemAction?,
        modalityType: ModalityType,
    ) {
        // The item handed over is whatever the adapter holds at position. getShoppingListItem can
        // return null, as the check in onItemChecked(position) shows.
        viewModel.itemAction(
            itemAction,
            shoppingListAdapter.getShoppingListItem(position),
            position,
        )
    }

    override fun onCouponAnalyticsAction(
        itemView: ShoppingListView,
        position: Int,
        action: ProductCouponAnalyticAction,
    ) {
        viewModel.onCouponAnalyticsAction(itemView, position, action)
    }

    override fun onItemPressed(position: Int) {
        // Sends both the adapter's item and the separate value getShoppingListItemPosition returns
        // for this adapter position, rather than the raw index.
        viewModel.onItemPressed(
            shoppingListAdapter.getShoppingListItem(position),
            shoppingListAdapter.getShoppingListItemPosition(position),
        )
    }

    override fun onAddFromCart() {
        viewModel.onAddCartItemsToList()
    }

    override fun onHeaderClick() {
        viewModel.onShoppingListHeaderClick()
    }

    override fun onHeaderActionClick(headerView: ShoppingListView.Header) {
        viewModel.onShoppingListHeaderActionClick(headerView)
    }

    override fun removeCompletedItems() {
        // Removal sits behind a confirmation dialog; viewModel.removeCompletedItems runs only on
        // the positive button.
        showAlertDialog(
            R.string.remove_completed_items,
            R.string.shopping_list_remove_cancel,
            R.string.shopping_list_remove_confirm,
            R.string.shopping_list_remove_completed_text,
        ) { viewModel.removeCompletedItems() }
    }

    override fun onCouponViewDetailClick(couponId: String) {
        // Skipped when the fragment has no context.
        context?.let {
            shoppingListOutwardNavigator.startCouponDetailFlow(it, couponId)
        }
    }

    override fun onDetach() {
        eSpotViewModel.sendEspotEndAnalytics()
        addFragment.onDetach()
        // Unregistering goes through requireActivity, so it must run before super.onDetach. It
        // removes the observer from the same activity content resolver it was added to in
        // onAttach.
        unRegisterCouponObserver()
        super.onDetach()
    }

    override fun onItemDeleted(position: Int) {
        // The undo snackbar for this deletion is not shown here. It arrives later as a
        // ShowDeleteSnackBar action from eventAction.
        viewModel.deleteItemFromList(shoppingListAdapter.getShoppingListItem(position))
    }

    override fun onItemChecked(position: Int) {
        val item = shoppingListAdapter.getShoppingListItem(position)
        // A null item is ignored. The announcement reads item.isChecked after toggleCheckedState
        // returns, so which text is spoken depends on whether that call changed this same object.
        if (item != null) {
            viewModel.toggleCheckedState(item)
            doAccessibilityForSwipeCheckUncheckIfNeeded(!item.isChecked)
        }
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        // Turns pull-to-refresh off or on. configureRecyclerView enables it again every time a
        // view is built.
        binding.swipeRefreshLayout.isEnabled = enabled
    }

    override fun isItemChecked(position: Int): Boolean {
        return shoppingListAdapter.isItemChecked(position)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on every attach and paired with the unregister in onDetach. The observer is
        // therefore active for the whole attached period, including while no view exists.
        registerCouponObserver()
    }

    private fun registerCouponObserver() {
        // notifyForDescendants is true, so changes to any URI below the coupon URI also reach
        // onChange.
        requireActivity().contentResolver.registerContentObserver(
            CouponContentUri.CONTENT_URI_COUPON_DATABASE,
            true,
            couponObserver,
        )
    }

    private fun unRegisterCouponObserver() {
        requireActivity().contentResolver.unregisterContentObserver(couponObserver)
    }

    private fun ShoppingListFragmentBinding.configureRecyclerView() {
        // Replaces the previous helper and adapter each time a view is created.
        touchHelper = ItemTouchHelper(ShoppingListTouchHelperCallback(this@ShoppingListFragment))
        this@ShoppingListFragment.shoppingListAdapter = buildShoppingListAdapter()

        val layoutManager = LinearLayoutManager(requireContext())
        shoppingListRecyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@ShoppingListFragment.shoppingListAdapter
            itemAnimator = DefaultItemAnimator().apply {
                // With change animations off, an item change rebinds the row in place instead of
                // cross-fading between an old and a new holder.
                supportsChangeAnimations = false
            }
            touchHelper.attachToRecyclerView(this)
        }
        // The scroll listener reports to eSpotViewModel and receives the same layout manager
        // instance assigned above.
        shoppingListRecyclerView.addOnScrollListener(
            ESpotToaRecyclerViewScrollListener(eSpotViewModel, layoutManager),
        )

        // Dividers are added only in map mode. Each view creation has a fresh RecyclerView, so
        // decorations do not pile up across recreations.
        if (viewModel.isInMapMode()) {
            shoppingListRecyclerView.apply {
                addItemDecoration(
                    ShoppingListDividerItemDecoration(context),
                )
            }
        }

        swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener(this@ShoppingListFragment)
        }
    }

    private fun refreshList() {
        viewModel.syncActiveList()
    }

    private fun updateRecyclerView(shoppingListViews: List<ShoppingListView>) {
        // The whole list goes to the adapter. The spinner stops here only when shouldDismissLoader
        // is true; otherwise it waits for refreshLiveData.
        shoppingListAdapter.updateViews(shoppingListViews)
        if (viewModel.shouldDismissLoader) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showEmptyListPopup() {
        // Built like showAlertDialog's dialog, but shown with requireActivity, so it throws when
        // detached instead of silently skipping.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.shopping_list_empty_confirm),
            getString(R.string.shopping_list_empty_list_text),
        )
            .withTitle(getString(R.string.shopping_list_empty_list_title))
            .withCancelButton(getString(R.string.shopping_list_remove_cancel))
            .withClickListener(
                { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.emptyActiveList()
                    }
                },
                0,
            ).build()
            .showIn(requireActivity())
    }

    private fun doAccessibilityForSwipeCheckUncheckIfNeeded(checkState: Boolean) {
        // Nothing is sent when accessibility is disabled. checkState true selects the "unchecked"
        // string and false the "checked" one, and the RecyclerView is set as the event source.
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(
                if (checkState) {
                    resources.getText(R.string.accessibility_shopping_list_item_unchecked)
                } else {
                    resources.getText(R.string.accessibility_shopping_list_item_checked)
                },
            )
            event.apply {
                isEnabled = true
                className = javaClass.name
                packageName = requireContext().packageName
                setSource(binding.shoppingListRecyclerView)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun showExpiredSnackBar(
        action: ShoppingListAction.ShowExpiredItemSnackBar,
    ) {
        // Shows nothing if the view no longer exists.
        val view = view ?: return

        KdsSnackbar(
            this,
            view,
            resources.getString(
                R.string.weeklyad_item_expired_text,
                SimpleDateFormat("MMM d, yyyy", Locale.US).format(action.expiredDate),
            ),
            Snackbar.LENGTH_LONG,
        )
            .noAction()
    }

    private fun showDeleteItemSnackbar(item: ShoppingListItem): Snackbar? {
        // Returns null when no view exists. Otherwise the undo action passes the item captured
        // here to viewModel.undoDelete.
        val view = view ?: return null

        return KdsSnackbar(
            this,
            view,
            resources.getText(R.string.shopping_list_undo_delete_snackbar_text),
            Snackbar.LENGTH_LONG,
        )
            .withAction(resources.getText(R.string.shopping_list_undo_delete_snackbar_undo)) {
                viewModel.undoDelete(item)
            }
    }

    private fun showAlertDialog(
        @StringRes title: Int,
        @StringRes negativeButtonText: Int,
        @StringRes positiveButtonText: Int,
        @StringRes message: Int,
        positiveButtonAction: () -> Unit,
    ) {
        // Without an attached activity no dialog appears and positiveButtonAction never runs. The
        // listener ignores every button other than BUTTON_POSITIVE.
        activity?.let { mActivity ->
            AlertDialogFragment.alertDialogFragment(
                getString(positiveButtonText),
                getString(message),
            ).withTitle(getString(title))
                .withCancelButton(getString(negativeButtonText))
                .withClickListener(
                    { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            positiveButtonAction()
                        }
                    },
                    0,
                ).build().showIn(mActivity)
        }
    }
}
