/*
 * Hosts the favorites screen inside a navigation activity and shows it only to signed-in users.
 * onCreate reads its flags from saved state or the launch intent, shows a back arrow, sets the
 * title, and attaches the modality card; each LAF header update then sets the title again. Every
 * onResume checks authentication: a signed-out user is sent to a sign-in screen for a result,
 * while a signed-in user gets the favorites fragment. onActivityResult decides from the result
 * code whether to close after sign-in, and the companion builds the launch intents.
 */
package com.taltelin.mobile.startmycart.impl.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.home.modality.selector.fragments.ModalityBottomSheetFragment
import com.taltelin.mobile.home.modality.selector.fragments.ModalityCardFragment
import com.taltelin.mobile.home.modality.selector.launcher.ModalityCardListener
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFChangeActionData
import com.taltelin.mobile.startmycart.impl.R
import com.taltelin.mobile.ui.databinding.MenuFragmentContainerBinding
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class FavoritesActivity :
    ViewBindingNavigationActivity<MenuFragmentContainerBinding>(MenuFragmentContainerBinding::inflate),
    ModalityCardListener {
    @Inject
    lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent
    @Inject
    lateinit var lafSelectors: LAFSelectors

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils
    /**
     * These flags are written in onSaveInstanceState and read back in onCreate, so they survive
     * recreation while the sign-in screen is on top.
     */
    private var backNavigation = false
    /**
     * Set just before the sign-in screen is launched and passed to
     * FavoritesFragment.createFragment; on a fresh launch it starts false because the intent never
     * carries it.
     */
    private var shouldSignIn = false
    private var fromShoppingList = false
    private var favoritesFragment: FavoritesFragment? = null
    private var isFromSearchPage = false

    /**
     * lazy property to access the view binding API *
     */
    private val toolbarBinding: ToolbarCommonBinding by lazy {
        ToolbarCommonBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent, so values from the intent are only read on the first
        // creation.
        if (savedInstanceState != null) {
            backNavigation = savedInstanceState.getBoolean(EXTRA_KEY_BACK_NAVIGATION, false)
            fromShoppingList = savedInstanceState.getBoolean(EXTRA_KEY_LIST, false)
            shouldSignIn = savedInstanceState.getBoolean(RELOAD_FAVORITE_FRAGMENT, false)
            isFromSearchPage = savedInstanceState.getBoolean(EXTRA_SEARCH_RESULT_PAGE, false)
        } else {
            backNavigation = intent.getBooleanExtra(EXTRA_KEY_BACK_NAVIGATION, false)
            fromShoppingList = intent.getBooleanExtra(EXTRA_KEY_LIST, false)
            isFromSearchPage = intent.getBooleanExtra(EXTRA_SEARCH_RESULT_PAGE, false)
        }
        // Set to true whatever was read above, so the home button in onOptionsItemSelected always
        // goes to onBackPressed.
        backNavigation = true
        replaceDrawerIconWithBackButton()
        // The first title assumes the cart is enabled, so it shows the list title only when
        // fromShoppingList is true until an LAF update arrives.
        setTitle(true)
        hideBottomNavigation()
        resetBottomSheetPostionToBottom()
        addModalityBottomSheet()
        // Observed with this activity as lifecycle owner, so title updates stop when the activity
        // is destroyed.
        lafSelectors.lafHeaderUpdatedLiveData().observe(this) { lafChangeActionData: LAFChangeActionData ->
            onLafHeaderUpdated(
                lafChangeActionData
            )
        }
    }

    /**
     * This also runs on return from sign-in, after onActivityResult; if the user is still signed
     * out and the activity did not finish, sign-in is launched again.
     */
    override fun onResume() {
        super.onResume()
        if (!taltelinUserManagerComponent.isAuthenticated()) {
            navigateToLoginActivity()
        } else {
            loadFragments()
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (backNavigation) {
                onBackPressed()
                true
            } else {
                super.onOptionsItemSelected(item)
            }
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_KEY_BACK_NAVIGATION, backNavigation)
        outState.putBoolean(EXTRA_KEY_LIST, fromShoppingList)
        outState.putBoolean(RELOAD_FAVORITE_FRAGMENT, shouldSignIn)
        outState.putBoolean(EXTRA_SEARCH_RESULT_PAGE, isFromSearchPage)
    }

    override fun getToolbar(): Toolbar {
        return toolbarBinding.toolbar
    }

    override fun getDrawerLayout(): DrawerLayout {
        return binding.drawerLayout
    }

    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(AppPageName.ProductsStartMyCart)
            .show(supportFragmentManager, MODALITY_BOTTOM_SHEET_FRAGMENT_TAG)
    }

    /**
     * From the search page, only result code 1 closes the activity. Otherwise RESULT_OK or result
     * code 1 closes it, and any other code, such as RESULT_CANCELED, leaves it open for onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == LAUNCH_SIGN_IN_PAGE_REQUEST_CODE) {
            if (isFromSearchPage) {
                if (resultCode == NAVIGATE_TO_FAVORITES_FRAGMENT_RESULT_CODE) {
                    if (resultCode != Activity.RESULT_CANCELED) {
                        finish()
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                finish()
            } else if (resultCode == NAVIGATE_TO_FAVORITES_FRAGMENT_RESULT_CODE) {
                finish()
            }
        }
    }

    private fun onLafHeaderUpdated(lafChangeActionData: LAFChangeActionData) {
        setTitle(lafChangeActionData.isCartEnabled)
    }

    /**
     * With fromShoppingList false, an enabled cart gives cart_favorites_title and a disabled cart
     * gives list_favorites_title.
     */
    private fun setTitle(isCartEnabled: Boolean) {
        setTitle(
            getString(
                if (useShoppingList(isCartEnabled)) {
                    R.string.list_favorites_title
                } else {
                    R.string.cart_favorites_title
                }
            )
        )
    }

    private fun useShoppingList(isCartEnabled: Boolean): Boolean {
        return fromShoppingList || !isCartEnabled
    }

    /**
     * An existing fragment is found by tag and reused, so after recreation it keeps the flags it
     * was built with; a new one is created only if none is found. The replace is committed on
     * every resume.
     */
    private fun loadFragments() {
        favoritesFragment =
            supportFragmentManager.findFragmentByTag(FavoritesFragment.TAG) as? FavoritesFragment
        if (favoritesFragment == null) {
            favoritesFragment =
                FavoritesFragment.createFragment(fromShoppingList, shouldSignIn)
        }
        if (favoritesFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_container,
                    favoritesFragment as FavoritesFragment,
                    FavoritesFragment.TAG
                )
                .commit()
        }
    }

    /**
     * The card is shown only to a signed-in user while in-store mode is off, and the tag lookup
     * keeps it from being added twice; otherwise the container's visibility is left as it is.
     */
    private fun addModalityBottomSheet() {
        if (taltelinUserManagerComponent.isAuthenticated() && !inStoreComponentUtils.isInStoreActive()) {
            binding.bottomSheetContainer.visibility = View.VISIBLE
            if (supportFragmentManager.findFragmentByTag(MODALITY_CARD_FRAGMENT_TAG) as ModalityCardFragment? == null) {
                val modalityCardFragment = ModalityCardFragment.build(this)
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.bottom_sheet_container,
                        modalityCardFragment,
                        MODALITY_CARD_FRAGMENT_TAG
                    )
                    .commit()
            }
        }
    }

    /**
     * Clears any anchor and pins the container to the bottom; the params are assigned back so the
     * view takes up the change.
     */
    private fun resetBottomSheetPostionToBottom() {
        val layoutParams = binding.bottomSheetContainer.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.anchorId = View.NO_ID
        layoutParams.gravity = Gravity.BOTTOM
        binding.bottomSheetContainer.layoutParams = layoutParams
    }


    /**
     * shouldSignIn is set before the launch so that onSaveInstanceState stores it if the activity
     * is recreated while sign-in is shown.
     */
    private fun navigateToLoginActivity() {
        //mark to ask for sign in when coming back from login
        shouldSignIn = true
        startActivityForResult(
            UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                this,
                R.string.start_my_cart_please_login_text,
                R.string.cart_favorites_title,
                "FAVORITES",
                FavoritesActivity::class.java,
                AuthComponentType.START_MY_CART
            ),
            LAUNCH_SIGN_IN_PAGE_REQUEST_CODE
        )
    }

    companion object {
        val TAG = FavoritesActivity::class.java.simpleName

        /**
         * Result code checked in onActivityResult; it closes the activity whether or not it was
         * opened from the search page.
         */
        private const val NAVIGATE_TO_FAVORITES_FRAGMENT_RESULT_CODE = 1
        /**
         * Request code matched in onActivityResult to identify the sign-in result.
         */
        private const val LAUNCH_SIGN_IN_PAGE_REQUEST_CODE = 171

        private const val EXTRA_KEY_BACK_NAVIGATION = "backNavigation"
        /**
         * Same key for the intent extra and the saved state, so its spelling must stay identical
         * in both.
         */
        private const val EXTRA_KEY_LIST = "fromShopppingList"
        private const val RELOAD_FAVORITE_FRAGMENT = "reloadFavoriteFragment"
        private const val EXTRA_SEARCH_RESULT_PAGE = "EXTRA_SEARCH_RESULT_PAGE"
        private const val MODALITY_BOTTOM_SHEET_FRAGMENT_TAG = "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        private const val MODALITY_CARD_FRAGMENT_TAG = "Modality Card Fragment"
        /**
         * Carries the back navigation flag and whether favorites were opened from the shopping
         * list, which picks the list title in setTitle.
         */
        fun buildIntentWithBackNavigation(context: Context?, fromList: Boolean): Intent {
            val intent = Intent(context, FavoritesActivity::class.java)
            intent.putExtra(EXTRA_KEY_BACK_NAVIGATION, true)
            intent.putExtra(EXTRA_KEY_LIST, fromList)
            return intent
        }

        /**
         * Sets only the search page flag, so fromShoppingList is false and onActivityResult
         * follows the search page rule.
         */
        fun buildIntentForEmptySearchResultPage(context: Context?): Intent {
            val intent = Intent(context, FavoritesActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_RESULT_PAGE, true)
            return intent
        }
    }
}
