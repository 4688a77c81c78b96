/*
 * Hosts the Compose settings screen in a ComposeView found in the activity's layout rather than in
 * a view of its own. When its view is created, the fragment binds that composition to its own
 * lifecycle and renders CuckooSettingsScreen with the repository from the hosting activity.
 */
package com.taltelin.cuckoo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

@ExperimentalAnimationApi
class CuckooUiFragment : Fragment() {

    /**
     * This is resolved on first use inside onCreateView, and an activity that does not implement
     * CuckooUiProvider throws ClassCastException there.
     */
    private val uiProvider: CuckooUiProvider by lazy { requireActivity() as CuckooUiProvider }

    @ExperimentalFoundationApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @ExperimentalFoundationApi
    @ExperimentalMaterialApi
    @ExperimentalComposeUiApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = requireActivity().findViewById<ComposeView>(R.id.compose_view)
        // If the layout has no compose_view, the safe call skips setup and nothing is rendered.
        composeView?.apply {
            // Ties disposal of the composition to this fragment's lifecycle rather than the
            // activity's. The fragment has no view, so it has no view lifecycle to use.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@CuckooUiFragment))
            setContent {
                CuckooSettingsScreen(uiProvider.cuckooRepository)
            }
        }
        // With the no-argument Fragment constructor this returns null, so the fragment adds no
        // view of its own.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
