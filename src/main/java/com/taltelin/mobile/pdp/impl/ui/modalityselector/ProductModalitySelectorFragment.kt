/*
 * Shows the product modality section as a Compose view. The view model comes from the injected
 * factory and is initialized each time the view is built. The same factory and the navigation
 * helper are then handed to ProductModalitySection. Both injected fields must be set before
 * onCreateView runs.
 */
package com.taltelin.mobile.pdp.impl.ui.modalityselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Hosts the product details contents with the fulfillment (modality) selector sheet.
 */
class ProductModalitySelectorFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var pdpNavigationHelper: PdpNavigationHelper

    private val viewModel: ProductModalitySelectorViewModel by viewModels { viewModelFactory }

    companion object {
        fun newInstance() = ProductModalitySelectorFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, including when the view is rebuilt after coming back
        // from the back stack.
        viewModel.init()
        return createComposeView {
            ProductModalitySection(viewModelFactory, pdpNavigationHelper)
        }
    }
}
