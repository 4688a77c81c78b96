/*
 * Shows the pharmacy menu as a Compose view and passes the injected view model factory and
 * navigation helper into PharmacyMenuContent. Both fields are lateinit, so injection must finish
 * before the composable reads them, or the read throws UninitializedPropertyAccessException.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.pharmacy.core.navigation.PharmacyNavigationHelper
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * New pharmacy menu fragment
 */

class NewPharmacyMenuFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var pharmacyNavigationHelper: PharmacyNavigationHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(this) {
            PharmacyMenuContent(viewModelFactory, pharmacyNavigationHelper)
        }
    }

    companion object {
        /**
         * PharmacyMenuActivity looks this tag up before adding the fragment, so the same instance
         * is not added twice.
         */
        const val TAG = "NewPharmacyMenuFragment"

        fun newInstance() = NewPharmacyMenuFragment()
    }
}
