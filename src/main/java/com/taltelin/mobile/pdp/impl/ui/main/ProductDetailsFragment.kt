/*
 * Runs the product details page: it hands the configuration from its arguments to the view model,
 * then reacts to the model's view-state flow and navigation events. Depending on what it receives,
 * it toggles a progress bar and content container, swaps child fragments into that container,
 * shows an error dialog, or launches share and sign-in intents. Back presses and the home button
 * go first to the child back stack, then to the view model when hosted by ProductDetailsActivity,
 * or to the host activity otherwise. onStart and onStop are forwarded to the view model, and init
 * runs before any observer is attached.
 */
package com.taltelin.mobile.pdp.impl.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.R
import com.taltelin.mobile.pdp.impl.databinding.ProductDetailsFragmentBinding
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.pdp.impl.ui.modalityselector.ProductModalitySelectorFragment
import com.taltelin.mobile.pdp.impl.ui.rating.AllReviewsFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class ProductDetailsFragment :
    ViewBindingFragment<ProductDetailsFragmentBinding>(
        bindingInflater = ProductDetailsFragmentBinding::inflate
    ) {

    companion object {
        const val TAG: String = "ProductDetailsFragment"
        private const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"

        /**
         * Stores the configuration as a parcelable argument, so a recreated fragment still has it;
         * onViewCreated reads it back under the same key.
         */
        fun newInstance(configuration: ProductDetailsPageConfiguration): ProductDetailsFragment {
            return ProductDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_CONFIGURATION, configuration)
                }
            }
        }
    }

    @Inject
    lateinit var pdpNavigationHelper: PdpNavigationHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so injection has to finish before the first
     * read, which happens in onViewCreated.
     */
    private val viewModel: ProductDetailsMainViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or key yields null, and that null is passed to init
        // unchanged.
        viewModel.init(arguments?.getParcelable(EXTRA_CONFIGURATION))
        setHasOptionsMenu(true)
        registerBackPressCallBack()
        setupObservers()
    }

    private fun setupObservers() {
        viewModel.navigation.observe(viewLifecycleOwner) {
            handleNavigation(it)
        }

        // repeatOnLifecycle cancels collection when the view drops below STARTED and starts a new
        // collection when it returns, so no view updates are applied while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    handleViewState(it)
                }
            }
        }
    }

    private fun registerBackPressCallBack() {
        // isEnabled is set before delegating so the fallback cannot re-enter this callback. With
        // no child back stack and a host other than ProductDetailsActivity, the flag becomes
        // false. The host's onBackPressed then reaches the next handler or the default behaviour,
        // and the callback is re-enabled afterwards for the next press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            isEnabled = childFragmentManager.backStackEntryCount > 0 || activity is ProductDetailsActivity
            this@ProductDetailsFragment.onBackPressed()
            isEnabled = true
        }
    }

    private fun handleViewState(viewState: ProductDetailsMainViewModel.ViewState) {
        when (viewState) {
            ProductDetailsMainViewModel.ViewState.Loading -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.contentContainerWrapper.visibility = View.GONE
            }
            ProductDetailsMainViewModel.ViewState.LoadProductDetails -> {
                binding.progressBar.visibility = View.GONE
                binding.contentContainerWrapper.visibility = View.VISIBLE
                // Safe to call on repeated LoadProductDetails states, because the selector is only
                // added when no fragment with its tag exists yet.
                loadProductModalitySelector()
            }
            is ProductDetailsMainViewModel.ViewState.ShowError -> {
                binding.progressBar.visibility = View.GONE
                binding.contentContainerWrapper.visibility = View.GONE
                // Both the spinner and the content are hidden, so the dialog is the only thing
                // shown; confirming it finishes the activity.
                showErrorDialog(viewState.errorTitle, viewState.errorMessage)
            }
        }
    }

    private fun handleNavigation(navigation: ProductDetailsMainViewModel.Navigation) {
        when (navigation) {
            is ProductDetailsMainViewModel.Navigation.ShareProduct -> shareProduct(navigation.shareLink)
            ProductDetailsMainViewModel.Navigation.SignIn -> launchSignIn()
            ProductDetailsMainViewModel.Navigation.Finish -> activity?.finish()
            ProductDetailsMainViewModel.Navigation.ProductDetails -> loadProductModalitySelector()
            ProductDetailsMainViewModel.Navigation.Ratings -> loadViewAllReviewsFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Menu items appear only inside ProductDetailsActivity. Authenticated users get a share
        // item and others a sign-in item, and onStart invalidates the menu so this choice is
        // re-evaluated after returning from sign-in.
        if (activity is ProductDetailsActivity) {
            if (viewModel.isAuthenticatedUser()) {
                inflater.inflate(R.menu.pdp_share_link_menu, menu)
                // An item with an action view does not deliver taps to onOptionsItemSelected by
                // itself, so the click is forwarded manually to keep one handling path.
                menu.findItem(R.id.share_link_item)?.let { menuItem ->
                    menuItem.actionView.setOnClickListener {
                        onOptionsItemSelected(menuItem)
                    }
                }
            } else {
                inflater.inflate(R.menu.pdp_sign_in_menu, menu)
                menu.findItem(R.id.menu_sign_in)?.let { menuItem ->
                    menuItem.actionView.setOnClickListener {
                        onOptionsItemSelected(menuItem)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Forces onCreateOptionsMenu to run again, for example after the sign-in result changes
        // the authenticated state.
        activity?.invalidateOptionsMenu()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button follows the same route as a hardware back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.menu_sign_in -> {
                viewModel.fireStartSignInEvent()
                launchSignIn()
                true
            }
            R.id.share_link_item -> {
                viewModel.navigateToShareProduct()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The elvis operator skips the transaction when a fragment with this tag already exists.
     * replace is used without a back stack entry, so the selector is the base content and is never
     * popped.
     */
    private fun loadProductModalitySelector() {
        childFragmentManager.findFragmentByTag("ProductModalitySelectorFragment")
            ?: childFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content_container_wrapper,
                    ProductModalitySelectorFragment.newInstance(),
                    "ProductModalitySelectorFragment"
                )
            }.commit()
    }

    /**
     * add places the reviews screen on top of the selector and records a back stack entry, so the
     * next back press pops it and onBackPressed restores the title.
     */
    private fun loadViewAllReviewsFragment() {
        childFragmentManager.findFragmentByTag("AllReviewsFragment")
            ?: childFragmentManager.beginTransaction().apply {
                add(
                    R.id.content_container_wrapper,
                    AllReviewsFragment.newInstance(),
                    "AllReviewsFragment"
                )
                addToBackStack(null)
            }.commit()
    }

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. A RESULT_OK sign-in becomes true, and any other
     * result code, including a cancel, becomes false.
     */
    private val signInResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.refreshAuthenticatedState(it.resultCode == Activity.RESULT_OK)
    }

    private fun launchSignIn() {
        context?.let { currentContext ->
            val intent = pdpNavigationHelper.navigateToSignIn(currentContext)
            // CLEAR_TOP with SINGLE_TOP reuses an existing sign-in activity in the task and
            // removes activities above it, instead of stacking a new copy.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            signInResult.launch(intent)
        }
    }

    private fun shareProduct(shareLink: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
        // Wrapping in a chooser makes the system show the app picker each time rather than using a
        // saved default share target.
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    private fun onBackPressed() {
        // One or more child entries means a pushed screen such as all reviews is showing; it is
        // popped at once and the action bar title is reset.
        if (childFragmentManager.backStackEntryCount >= 1) {
            childFragmentManager.popBackStackImmediate()
            activity?.setTitle(R.string.item_details_action_bar_title)
        } else {
            if (activity is ProductDetailsActivity) {
                viewModel.handleOnBackPressed()
            } else {
                (this.activity as ComponentActivity?)?.onBackPressed()
            }
        }
    }

    private fun showErrorDialog(errorTitle: StringResult, errorMessage: StringResult) {
        // The tag lookup stops a second dialog from being shown when ShowError is delivered again,
        // for example after view-state collection restarts. Because the dialog is not cancelable,
        // tapping OK is the only way out, and that finishes the activity.
        childFragmentManager.findFragmentByTag("AlertDialogWithListener") ?: run {
            context?.let { currentContext ->
                val fragment = AlertDialogFragment
                    .alertDialogFragment(
                        getString(R.string.common_ok),
                        errorMessage.asString(currentContext)
                    )
                    .withCancelable(false)
                    .withTitle(errorTitle.asString(currentContext))
                    .withClickListener(
                        { _, _ -> activity?.finish() },
                        0
                    )
                    .build()

                if (!(fragment.isAdded)) {
                    fragment.show(childFragmentManager, "AlertDialogWithListener")
                }
            }
        }
    }
}
