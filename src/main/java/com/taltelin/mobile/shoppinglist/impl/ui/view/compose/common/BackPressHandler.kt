/*
 * Intercepts system back presses in composition and forwards them to the caller's latest lambda,
 * keeping one callback registered while the composable is composed.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    dispatcher: OnBackPressedDispatcher? = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher,
    onBackPressed: () -> Unit
) {

    // Lets the remembered callback call the newest lambda without re-registering on each
    // recomposition.
    val state = rememberUpdatedState(newValue = onBackPressed)
    val backCallback = remember {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                state.value()
            }
        }
    }


    // A new dispatcher removes the callback and re-adds it, while a null one registers nothing.
    DisposableEffect(dispatcher){
        dispatcher?.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
