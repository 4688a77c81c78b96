package com.taltelin.mobile.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

/**
 * Makes the view of a fragment that shows [content]; the composition is disposed with the
 * fragment's view.
 */
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView =
    ComposeView(fragment.requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

/** [createComposeView] for this fragment. */
@JvmName("createFragmentComposeView")
fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView = createComposeView(this, content)
