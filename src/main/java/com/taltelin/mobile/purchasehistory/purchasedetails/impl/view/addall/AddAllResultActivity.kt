/*
 * Shows the outcome of adding a batch of items to the cart: how many were added, how many were
 * left over, and which items could not be added. buildIntent packs an AddAllResultData into intent
 * extras, and onCreate reads them back into AddAllResultViewModel before setting up the toolbar,
 * buttons and views. setupView reads flags the view model derives from that data, so setData has
 * to run first. Both buttons close the screen, and one of them opens the cart first.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.cart.CartNavigator
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllResultData
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding.AddAllResultActivityBinding
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import java.util.ArrayList
import javax.inject.Inject

/**
 * Displays the result of the add all action, detailing the successes/failures
 * and listing the items that could not be added.
 */
class AddAllResultActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var adapter: AddAllResultUnavailableItemsAdapter

    @Inject
    internal lateinit var cartNavigator: CartNavigator

    /**
     * The binding is inflated on first use in onCreate. toolbarBinding binds the same root, so the
     * activity layout has to contain the common toolbar's views.
     */
    private val binding: AddAllResultActivityBinding by lazy { AddAllResultActivityBinding.inflate(layoutInflater) }
    private val toolbarBinding: ToolbarCommonBinding by lazy { ToolbarCommonBinding.bind(binding.root) }

    /**
     * The factory is injected, so it has to be set before viewModel is first read in onCreate.
     */
    private val viewModel: AddAllResultViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Missing extras become an empty list and zero counts, which hides every section that
        // depends on them.
        viewModel.setData(
            unavailableItems = intent.getParcelableArrayListExtra<ProductViewModel>(EXTRA_UNAVAILABLE_ITEMS)
                .orEmpty(),
            totalAdded = intent.getIntExtra(EXTRA_ADDED_TO_CART_ITEM_COUNT, 0),
            totalLeftover = intent.getIntExtra(EXTRA_LEFTOVER_COUNT, 0)
        )

        setUpActionBar()
        setUpOnClickListeners()
        setupView()
    }

    private fun setUpActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpOnClickListeners() {
        binding.viewCartButton.setOnClickListener {
            loadCart()
        }

        // The analytics event is sent only from this button, not from back or up navigation.
        binding.okayGotItButton.setOnClickListener {
            viewModel.navigateOut()
            finish()
        }
    }

    private fun setupView() {
        // Both views share one flag, which is true when anything was added or left over. For
        // example, with 0 added and 2 left over they still show.
        binding.addAllResultSuccess.isVisible = viewModel.showSuccessful
        binding.addAllResultReview.isVisible = viewModel.showSuccessful
        binding.addAllResultItemsAdded.isVisible = viewModel.showItemsAdded
        if (viewModel.showItemsAdded) {
            // The count both selects the plural form and fills the first placeholder, and the
            // modality name fills the second. For example, a totalAdded of 1 picks the singular
            // text.
            binding.addAllResultItemsAdded.text = resources.getQuantityString(
                R.plurals.add_all_result_total_added,
                viewModel.totalAdded,
                viewModel.totalAdded,
                viewModel.currentModalityName
            )
        }
        binding.addAllResultLeftoverItems.isVisible = viewModel.showLeftoverCallout
        if (viewModel.showLeftoverCallout) {
            binding.addAllResultLeftoverItems.text = resources.getQuantityString(
                R.plurals.add_all_result_unavailable,
                viewModel.totalLeftover,
                viewModel.totalLeftover,
                viewModel.currentModalityName
            )
        }
        binding.addAllResultUnavailableCallout.isVisible = viewModel.showUnavailableItems
        binding.addAllResultUnavailableHeader.isVisible = viewModel.showUnavailableItems
        if (viewModel.showUnavailableItems) {
            // The adapter is attached only when there is something to list.
            binding.addAllResultUnavailableItems.adapter = adapter
            adapter.items = viewModel.unavailableItems
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The toolbar's up arrow acts like back.
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadCart() {
        // Finishing after the cart starts means back from the cart skips this screen.
        startActivity(cartNavigator.intentForCart())
        finish()
    }

    companion object {
        /**
         * buildIntent and onCreate share these keys, so renaming one side alone leaves the screen
         * reading its defaults.
         */
        private const val EXTRA_UNAVAILABLE_ITEMS = "unavailableProducts"
        private const val EXTRA_ADDED_TO_CART_ITEM_COUNT = "addedToCartItemCount"
        private const val EXTRA_LEFTOVER_COUNT = "itemsLeftoverCount"

        /**
         * Creates a new Intent to start the add all result activity.
         */
        fun buildIntent(
            context: Context,
            result: AddAllResultData
        ): Intent {
            return Intent(context, AddAllResultActivity::class.java).also {
                // The items are copied into an ArrayList because this extra requires one, and each
                // item has to be Parcelable.
                it.putParcelableArrayListExtra(EXTRA_UNAVAILABLE_ITEMS, ArrayList(result.unavailableItems))
                it.putExtra(EXTRA_ADDED_TO_CART_ITEM_COUNT, result.totalAdded)
                it.putExtra(EXTRA_LEFTOVER_COUNT, result.totalLeftover)
            }
        }
    }
}
