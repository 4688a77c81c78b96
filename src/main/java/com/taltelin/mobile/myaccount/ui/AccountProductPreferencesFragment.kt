/*
 * Shows the account product preferences screen, filled from the shared view model's avoid and
 * interested product lists. It sets the toolbar title through that view model, and each start
 * resets the view model's action state.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.createComposeView
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.ui.compose.AccountProductPreferencesScreen
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

class AccountProductPreferencesFragment : BaseFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this shares the view model instance with the other account
     * fragments of that activity.
     */
    private val viewModel: MyNewAccountViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        createComposeView(this) {
            KdsTheme {
                // Both lists come from the activity-scoped view model, so they hold the same data
                // that other fragments of this activity see.
                AccountProductPreferencesScreen(
                    viewModel.getAvoidProductList(),
                    viewModel.getInterestedProductList()
                )
            }
        }

    override fun onStart() {
        super.onStart()
        viewModel.resetActionState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is resolved here from resources and handed to the view model instead of being
        // set on a toolbar directly.
        viewModel.updateToolBar(getString(R.string.product_preferences))
    }

}
