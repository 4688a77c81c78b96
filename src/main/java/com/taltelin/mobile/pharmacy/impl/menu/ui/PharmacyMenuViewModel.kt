/*
 * Builds the pharmacy menu screen state and publishes it through viewState: it decides whether the
 * user is authorized for pharmacy, then puts action buttons, toggle-filtered menu items and footer
 * items into one Success state. getMenuItems shows Loading and always rebuilds.
 * checkForAuthorizationStateChanges rebuilds only when the authorization result differs from the
 * last one built, and it is skipped while getMenuItems is running. Authorization is false when the
 * user is not signed in to pharmacy; otherwise it comes from the helper, cached for 10 seconds.
 * The remaining public methods pass calls on to analytics, the banner or configuration.
 */
package com.taltelin.mobile.pharmacy.impl.menu.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyNewMenu
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuAnalytics
import com.taltelin.mobile.pharmacy.impl.menu.util.PharmacyMenuHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PharmacyMenuViewModel @Inject constructor(
    private val pharmacyMenuHelper: PharmacyMenuHelper,
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner,
    private val analytics: PharmacyMenuAnalytics,
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    /**
     * Starts as Loading; buildMenuList replaces it with Success.
     */
    private val _viewState: MutableStateFlow<PharmacyMenuViewState> =
        MutableStateFlow(PharmacyMenuViewState.Loading)
    internal val viewState: StateFlow<PharmacyMenuViewState> = _viewState

    /**
     * The authorization value used for the last built list; checkForAuthorizationStateChanges
     * compares new results against it.
     */
    private var authorized: Boolean = false
    /**
     * Cached helper result with its expiry time; null until the first lookup.
     */
    private var authorizedState: AuthorizationState? = null
    /**
     * True while a getMenuItems coroutine runs, so checkForAuthorizationStateChanges does not
     * start a second build alongside it.
     */
    private var getMenuItemsInProgress: Boolean = false

    sealed class PharmacyMenuViewState {
        object Loading : PharmacyMenuViewState()
        data class Success(
            val menuItemList: List<PharmacyViewMenuItem>,
            val authorized: Boolean
        ) : PharmacyMenuViewState()
    }

    fun getMenuItems() {
        _viewState.value = PharmacyMenuViewState.Loading
        viewModelScope.launch {
            getMenuItemsInProgress = true
            // Not signed in means the list is built as unauthorized without asking the helper.
            if (!pharmacyUtil.pharmacyUserSignInState.value) {
                buildMenuList(false)
                getMenuItemsInProgress = false
                return@launch
            }
            val authorizedUser = getAuthorizedState()
            buildMenuList(authorizedUser)
            getMenuItemsInProgress = false
        }
    }

    fun checkForAuthorizationStateChanges() {
        if (!getMenuItemsInProgress) {
            viewModelScope.launch {
                val isAuthorized =
                    if (!pharmacyUtil.pharmacyUserSignInState.value) {
                        false
                    } else {
                        getAuthorizedState()
                    }

                // Equal results leave the published state untouched, so repeated checks do not
                // cause repeated rebuilds.
                if (authorized != isAuthorized) {
                    buildMenuList(isAuthorized)
                }
            }
        }
    }

    private fun buildMenuList(authorizedUser: Boolean) {
        authorized = authorizedUser
        // An unauthorized result also signs the user out of pharmacy before the state is recorded
        // in pharmacyUtil and the list is published.
        if (!authorizedUser) {
            pharmacyUtil.signOutOfPharmacy()
        }
        pharmacyUtil.changeUserAuthorizationState(authorizedUser)
        // The list is ordered as action buttons, then menu items, then footer items.
        val menuList = mutableListOf<PharmacyViewMenuItem>()
        menuList.addAll(buildMenuActionButton(authorizedUser))
        menuList.addAll(buildMenuItemList(authorizedUser))
        menuList.addAll(buildFooter(authorizedUser))

        _viewState.value =
            PharmacyMenuViewState.Success(menuList, authorizedUser)
    }

    private fun buildMenuActionButton(authorizedUser: Boolean): List<PharmacyViewMenuItem.PharmacyActionMenu> =
        if (authorizedUser) {
            listOf(PharmacyViewMenuItem.PharmacyActionMenu.SignOut)
        } else {
            listOf(
                PharmacyViewMenuItem.PharmacyActionMenu.Enroll,
                PharmacyViewMenuItem.PharmacyActionMenu.SignIn
            )
        }

    private fun buildMenuItemList(authorizedUser: Boolean): List<PharmacyViewMenuItem.MenuItem> {
        val menuItemList: MutableList<PharmacyMenuItem> = mutableListOf()

        // An item is kept only if its authorized state allows the current user and its toggle is
        // on.
        PharmacyMenuItem.values().forEach {
            if (it.authorizedState.isAvailableToState(authorizedUser) &&
                isToggledOn(it.toggleWrapper)
            ) {
                menuItemList.add(it)
            }
        }
        if (menuItemList.size > 1) {
            menuItemList.sortBy { it.order }
        }

        // Positions start at 1 in sorted order; for example, kept items with order 5, 2 and 9
        // become positions 1, 2 and 3 for orders 2, 5 and 9.
        return menuItemList.mapIndexed { index, item ->
            PharmacyViewMenuItem.MenuItem(item, index + 1)
        }
    }

    private fun isToggledOn(toggleWrapper: PharmacyMenuToggleWrapper): Boolean =
        when (toggleWrapper) {
            PharmacyMenuToggleWrapper.NoToggle -> true
            is PharmacyMenuToggleWrapper.Configuration -> {
                val toggleValue = configurationManager.getConfiguration(toggleWrapper.configuration)
                    .isEnabled
                // With reversed set, an enabled configuration hides the item and a disabled one
                // shows it.
                if (toggleWrapper.reversed) {
                    !toggleValue
                } else {
                    toggleValue
                }
            }
        }

    /**
     * Footer positions are numbered from 1 separately from the menu items; the second argument is
     * true only when the banner key matches HARRISTEETER.
     */
    private fun buildFooter(authorizedUser: Boolean): List<PharmacyViewMenuItem.FooterItem> =
        PharmacyFooterItem.getFooterItems(
            authorizedUser,
            banner.bannerKey == Banners.HARRISTEETER.bannerKey
        )
            .mapIndexed { index, item ->
                PharmacyViewMenuItem.FooterItem(item, index + 1)
            }

    fun fireInitScenario() = analytics.fireInitAnalytics()

    fun navigateToSignIn() = analytics.fireSignInAnalytics()

    fun navigateToEnroll() = analytics.firePharmacyEnrollAnalytics()

    fun signOut() {
        pharmacyUtil.signOutOfPharmacy()
        // Runs the full build again, which reads the sign-in state afresh.
        getMenuItems()
    }

    fun fireFooterStartNavigateScenario(usageContext: String, destination: String? = null) =
        analytics.fireFooterStartNavigateScenario(usageContext, destination)

    fun getBannerizedUrl(url: String): String = banner.bannerizeUrl(url)

    fun fireAnalyticsForMenuItemNavigation(
        usageContext: String,
        position: Int,
        externalLink: String?
    ) {
        // A null or blank link counts as in-app navigation; any other link fires the leaving-app
        // event with the link.
        if (!externalLink.isNullOrBlank()) {
            analytics.fireStartNavigationLeavingApp(usageContext, position, externalLink)
        } else {
            analytics.fireStartNavigationScenario(usageContext, position)
        }
    }

    fun isNewMenuEnabled() = configurationManager.getConfiguration(PharmacyNewMenu).isEnabled

    // Reuses the cached authorization result until it expires, then asks the helper again.
    private suspend fun getAuthorizedState(): Boolean {
        // While the cached expiry is still in the future, the helper is not called again.
        if (authorizedState?.isValid() == true) {
            return authorizedState?.authorizedUser ?: false
        }

        val result = pharmacyMenuHelper.isPatientProfileActive()
        // Expiry is now plus 10000 ms; a lookup at time 1000 stays valid until 11000.
        authorizedState = AuthorizationState(
            result,
            System.currentTimeMillis() + MILLISECOND_VALID_TIME_FOR_AUTHORIZATION
        )
        return authorizedState?.authorizedUser ?: false
    }

    data class AuthorizationState(
        val authorizedUser: Boolean,
        val timeStamp: Long
    ) {
        /**
         * The comparison is strict, so at exactly the expiry time the cache is already invalid.
         */
        fun isValid(): Boolean = timeStamp > System.currentTimeMillis()
    }
}

private const val MILLISECOND_VALID_TIME_FOR_AUTHORIZATION = 10000
