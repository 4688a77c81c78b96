package com.taltelin.mobile.ui.navigation

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * Activity that shows [layoutId] with the toolbar [toolbarId] as its action bar, and the drawer
 * [drawerLayoutId] behind the toolbar's navigation button when the layout has one (else the button
 * goes up).
 */
abstract class BaseNavigationActivity(
    @LayoutRes private val layoutId: Int,
    @IdRes private val toolbarId: Int = R.id.toolbar,
    @IdRes private val drawerLayoutId: Int = R.id.drawer_layout
) : BaseActivity() {

    @Inject
    lateinit var navigationMenuAction: NavigationMenuAction

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The tabs under the toolbar, if the screen has any. */
    open val tabLayout: TabLayout? get() = null

    /** The id of the menu entry that this screen is, if it is one. */
    open val navigationMenuSelectionId: String? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        val drawerLayout = findViewById<DrawerLayout>(drawerLayoutId)
        drawerToggle = setUpNavigation(this, findViewById(toolbarId), drawerLayout)
        drawerLayout?.let { navigationMenuAction.setUpMenu(it, navigationMenuSelectionId) }
    }

    private var drawerToggle: ActionBarDrawerToggle? = null

    /** The toolbar's button goes up (back) instead of opening the menu. */
    fun showBackButton() {
        drawerToggle?.isDrawerIndicatorEnabled = false
        // Without the drawer's indicator the toggle hands the button's taps to this listener alone.
        drawerToggle?.toolbarNavigationClickListener = View.OnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /** The toolbar's button opens the menu again. */
    fun showHamburgerMenu() {
        drawerToggle?.isDrawerIndicatorEnabled = true
    }

    fun hideBottomNavigation() = setBottomNavigationVisible(this, false)

    fun showBottomNavigation() = setBottomNavigationVisible(this, true)

    companion object {
        /** Makes [toolbar] the action bar; its button opens [drawerLayout], or goes up without one. */
        @JvmStatic
        fun setUpNavigation(activity: BaseActivity, toolbar: Toolbar?, drawerLayout: DrawerLayout?): ActionBarDrawerToggle? {
            toolbar?.let { activity.setSupportActionBar(it) }
            return if (toolbar != null && drawerLayout != null) {
                val toggle = ActionBarDrawerToggle(activity, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
                drawerLayout.addDrawerListener(toggle)
                toggle.syncState()
                toggle
            } else {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                null
            }
        }

        /** Shows or hides the bottom navigation bar, if the layout has one. */
        @JvmStatic
        fun setBottomNavigationVisible(activity: BaseActivity, visible: Boolean) {
            activity.findViewById<View>(R.id.bottom_navigation)?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
