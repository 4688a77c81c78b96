package com.taltelin.mobile.shoppinglist.impl.ui.view.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavBackStackEntry
import com.taltelin.mobile.ui.databinding.MainBottomNavBinding

/**
 * ComposableSingletons.kt
 * This file contains singleton instances of Composable lambdas used by the shopping list library root.
 */
object ComposableSingletons {

    /**
     * lambda-1
     * This is a Composable function that inflates the main bottom navigation view binding.
     */
    @Suppress("UnusedPrivateMember")
    internal val lambda_1: @Composable () -> Unit = {
        AndroidViewBinding(MainBottomNavBinding::inflate)
    }

    /**
     * lambda-2
     * This is a Composable function that displays a Material Text with the content "This is List Details Screen" and
     * is padded by 24 dp.
     */
    @Suppress("UnusedPrivateMember")
    internal val lambda_2: @Composable (NavBackStackEntry) -> Unit = {
        Text(
            text = "This is List Details Screen",
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)
        )
    }
}
