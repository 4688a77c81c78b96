/*
 * Opens the shopping list library screen and hosts its Compose UI. onCreate reads the intent's
 * origin flags, passes the resolved origin to the view model, then triggers the library load and
 * sets the content. Two coroutines tied to the activity lifecycle watch view model flows: one
 * finishes the activity on a close signal, the other loads settings views when the settings sheet
 * opens. The companion builds the launching intent with those flags.
 */
package com.taltelin.mobile.shoppinglist.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.shoppinglist.NavigatingFrom
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.print.PrintShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.share.ShareShoppingListUtil
import com.taltelin.mobile.shoppinglist.impl.ui.model.SettingsSheetState
import com.taltelin.mobile.shoppinglist.impl.ui.view.compose.ShoppingListContainer
import com.taltelin.mobile.shoppinglist.impl.viewmodel.ListLibraryComposeViewModel
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class ListLibraryComposeActivity : BaseActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so the injected factory must already be set when onCreate
     * first reads the view model.
     */
    private val viewModel: ListLibraryComposeViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var shoppingListOutwardNavigator: ShoppingListOutwardNavigator

    @Inject
    internal lateinit var printShoppingListUtil: PrintShoppingListUtil

    @Inject
    internal lateinit var shareShoppingListUtil: ShareShoppingListUtil

    @Inject
    internal lateinit var searchAction: SearchAction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Flags are checked in a fixed order, so PDP wins over store details, and store details
        // over menu. For example, an intent with both PDP and store-details set to true resolves
        // to FromPdp.
        val navigatingFrom = when {
            intent.getBooleanExtra(EXTRA_FROM_PDP, false) -> {
                NavigatingFrom.FromPdp
            }
            intent.getBooleanExtra(EXTRA_FROM_STORE_DETAILS, false) -> {
                NavigatingFrom.FromStoreDetails
            }
            // Defaults to true, so an intent with no extras at all still resolves to FromMenu.
            intent.getBooleanExtra(EXTRA_FROM_MENU, true) -> {
                NavigatingFrom.FromMenu
            }
            else -> {
                NavigatingFrom.FromMenu
            }
        }
        // Set before setUpViews so the origin is already known when loadListLibrary runs.
        viewModel.setNavigatingFrom(navigatingFrom)

        setUpViews()
    }

    private fun setUpViews() {

        viewModel.loadListLibrary()
        setContent {
            KdsTheme {
                // Remembered so the same controller survives recomposition.
                val navController = rememberNavController()
                // The last argument lets the UI close the screen by finishing the activity.
                ShoppingListContainer(
                    viewModel,
                    navController,
                    searchAction,
                    shareShoppingListUtil,
                    printShoppingListUtil,
                    { finish() }
                )
            }
        }

        // closing activity
        lifecycleScope.launch {
            viewModel.closeListLibraryViewState.collect { shouldClose ->
                if (shouldClose) {
                    finish()
                }
            }
        }

        lifecycleScope.launch {
            // collectLatest cancels the handling of a previous state when a new one arrives.
            viewModel.settingsBottomSheetState.collectLatest {
                if (it is SettingsSheetState.OpenLibrarySettings) {
                    viewModel.loadSettingViews()
                }
            }
        }
    }

    companion object {

        const val EXTRA_FROM_MENU = "EXTRA_FROM_MENU"
        const val EXTRA_FROM_PDP = "EXTRA_FROM_PDP"
        const val EXTRA_FROM_STORE_DETAILS = "EXTRA_FROM_STORE_DETAILS"

        /**
         * This function is to navigate from Menu, PDP and Store details to List Library
         */
        operator fun invoke(
            context: Context,
            isFromMenu: Boolean,
            isFromPdp: Boolean,
            isFromStoreDetails: Boolean
        ): Intent {
            // As an operator, callers can write ListLibraryComposeActivity(context, ...) to get
            // this intent. The new-task flag allows starting it from a non-activity context.
            return Intent(
                context,
                ListLibraryComposeActivity::class.java
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FROM_MENU, isFromMenu)
                .putExtra(EXTRA_FROM_PDP, isFromPdp)
                .putExtra(EXTRA_FROM_STORE_DETAILS, isFromStoreDetails)
        }
    }

}
