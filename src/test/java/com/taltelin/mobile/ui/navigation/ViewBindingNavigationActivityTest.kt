/*
 * Exercises ViewBindingNavigationActivity through a binding and activity built entirely in code.
 * DrawerBinding builds a DrawerLayout with a content frame holding the toolbar and a start-side
 * drawer view. DrawerActivity hands both to the base class through getToolbar and getDrawerLayout.
 * The test checks that the drawer starts closed and that clicking the toolbar's image button
 * starts the drawer sliding.
 */
package com.taltelin.mobile.ui.navigation

import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.taltelin.mobile.ui.InjectingApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The inflater is used only for its context; no layout resource is inflated.
 */
class DrawerBinding(inflater: LayoutInflater) : ViewBinding {
    val toolbar = Toolbar(inflater.context)
    val drawerLayout = DrawerLayout(inflater.context).apply {
        addView(FrameLayout(context).apply { addView(toolbar) })
        // Gravity.START in its layout params makes this second child the drawer that
        // GravityCompat.START refers to; its width is 200 pixels.
        addView(View(context), DrawerLayout.LayoutParams(200, DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START))
    }

    override fun getRoot() = drawerLayout
}

class DrawerActivity : ViewBindingNavigationActivity<DrawerBinding>(::DrawerBinding) {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs; the action does nothing.
        navigationMenuAction = NavigationMenuAction { _, _ -> }
        super.onCreate(savedInstanceState)
    }

    override fun getToolbar() = binding.toolbar
    override fun getDrawerLayout() = binding.drawerLayout
}

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingApplication::class)
class ViewBindingNavigationActivityTest {

    @Test
    fun theToolbarIsTheActionBarAndItsButtonOpensTheDrawer() {
        val controller = Robolectric.buildActivity(DrawerActivity::class.java)
        // The theme is set before setup() runs onCreate; AppCompat needs a NoActionBar theme
        // before a Toolbar can act as the action bar.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val drawer = activity.binding.drawerLayout
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        val states = mutableListOf<Int>()
        // Records every drawer state change in order, so the assertion can check the whole
        // sequence.
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { states += newState }
        })
        val toolbar = activity.binding.toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton }.performClick()
        // Runs the work posted to the main looper by the click before the states are checked.
        shadowOf(Looper.getMainLooper()).idle()

        // the drawer starts sliding open (Robolectric draws no frames to finish the slide)
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), states)
    }
}
