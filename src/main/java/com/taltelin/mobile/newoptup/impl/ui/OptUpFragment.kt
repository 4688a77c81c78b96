/*
 * Renders the OptUp screen as a Compose view. It passes the injected view-model factory and
 * navigation helper into OptUpMainScreen, and finishes the host activity when that screen's close
 * callback fires. Both injected fields must be set before onCreateView runs.
 */
package com.taltelin.mobile.newoptup.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.newoptup.impl.navigation.OptUpNavigationHelper
import com.taltelin.mobile.newoptup.impl.ui.compose.OptUpMainScreen
import com.taltelin.mobile.ui.BaseFragment

import javax.inject.Inject

class OptUpFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var optUpNavigationHelper: OptUpNavigationHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            OptUpMainScreen(
                viewModelFactory = viewModelFactory,
                optUpNavigationHelper = optUpNavigationHelper
            ) {
                // The trailing lambda is the close callback, and it ends the whole activity rather
                // than only this fragment.
                close()
            }
        }
    }

    internal fun close() {
        // activity is null once the fragment is detached, so the call is then skipped.
        activity?.finish()
    }

    companion object {

        /**
         * The host activity looks up an existing instance by this tag before adding a new one.
         */
        const val TAG = "OptUpFragment"

        fun newInstance() = OptUpFragment()
    }
}
