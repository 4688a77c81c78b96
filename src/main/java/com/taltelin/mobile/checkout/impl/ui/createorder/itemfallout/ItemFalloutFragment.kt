/*
 * Hosts a Compose screen that draws the fallout state collected from the view model, and asks the
 * view model to load that state once the view exists. The view model is built from the injected
 * factory, so injection must finish before the view model is first touched in onCreateView. Back
 * presses are handed to the view model's modify-flow check.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.itemfallout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Fragment for item fallout
 */
class ItemFalloutFragment : BaseFragment(), CheckoutActivity.OnBackPressListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy delegate: the first access builds the view model with viewModelFactory, so reaching it
     * before injection throws for an uninitialized lateinit.
     */
    private val viewModel by viewModels<ItemFalloutViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // collectAsState recomposes ItemFalloutScreen each time falloutStateFlow emits a new
            // state.
            val viewState by viewModel.falloutStateFlow.collectAsState()
            ItemFalloutScreen(falloutState = viewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack requests the fallout
        // again.
        viewModel.getFallout()
    }

    /**
     * The Boolean from isModifyFlow is passed straight back to CheckoutActivity as this fragment's
     * back-press result.
     */
    override fun onBackPressed() = viewModel.isModifyFlow()

    companion object {

        /**
         * Fragment tag for identification in Fragment management
         */
        const val TAG = "ItemFalloutFragment"

        /**
         * Factory method for fragment creation
         *
         * @return New Instance of ItemFalloutFragment
         */
        fun newInstance(): ItemFalloutFragment {
            return ItemFalloutFragment()
        }
    }
}
