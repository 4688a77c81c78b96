/*
 * Shows the OptUp screen inside a navigation-drawer activity whose layout comes from
 * OptupActivityBinding through the base class. onCreate places OptUpFragment in content_container.
 * The overrides give the base class the toolbar, the drawer layout and the menu selection id.
 */
package com.taltelin.mobile.newoptup.impl.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import com.taltelin.mobile.newoptup.impl.R
import com.taltelin.mobile.newoptup.impl.databinding.OptupActivityBinding
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity

class NewNutritionInsightActivity : ViewBindingNavigationActivity<OptupActivityBinding>(
    OptupActivityBinding::inflate
) {

    /**
     * Binds the shared toolbar layout found inside the activity's root view; it is lazy so it runs
     * only once binding has been inflated.
     */
    private val toolbarBinding: ToolbarCommonBinding by lazy {
        ToolbarCommonBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadOptUpFragment()
    }

    private fun loadOptUpFragment() {
        // The tag lookup skips adding when a fragment with this tag already exists, as after a
        // configuration change when the fragment manager restores it, so a fresh instance never
        // replaces the restored one.
        if (
            supportFragmentManager.findFragmentByTag(com.taltelin.mobile.newoptup.impl.ui.OptUpFragment.TAG) == null
        ) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content_container,
                    com.taltelin.mobile.newoptup.impl.ui.OptUpFragment.newInstance(),
                    com.taltelin.mobile.newoptup.impl.ui.OptUpFragment.TAG
                )
                // commit() only schedules the transaction; the fragment is attached later on the
                // main thread, not before onCreate returns.
                commit()
            }
        }
    }

    override fun getToolbar(): Toolbar {
        return toolbarBinding.toolbar
    }

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    override fun getNavigationMenuSelectionId(): String = "NEW_NUTRITION_INSIGHTS"

    companion object {
        /**
         * The intent carries no extras, so the screen needs no input to start.
         */
        fun buildIntent(context: Context) = Intent(context, NewNutritionInsightActivity::class.java)
    }
}
