/*
 * Holds one composable lambda that renders ProductPreferenceScreen with a fixed list of products
 * to avoid and navigation callbacks that do nothing.
 */
package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.model.Products

/**
 * The PageNavigationHandler below is given both callbacks explicitly, where the address-item,
 * confirm-address and landing samples call its no-argument constructor.
 */
internal object ComposableSingletonsProductPreferenceScreenKt {

    /**
     * Eleven product chips in alphabetical order, none of them selected, so this shows the
     * starting state. Skip and next are empty lambdas, so pressing them does nothing here.
     */
    internal val lambda_1 = @Composable {
        // listOf rebuilds the list each time this lambda runs, since nothing remembers it. Each
        // Products pairs a display name with a checkedStatus flag, so setting an entry to true
        // gives a preset selection without changing the screen itself.
        ProductPreferenceScreen(
            avoidProducts = listOf(
                Products(
                    name = "Dairy",
                    checkedStatus = false,
                ),
                Products(
                    name = "Egg",
                    checkedStatus = false,
                ),
                Products(
                    name = "Fish",
                    checkedStatus = false,
                ),
                Products(
                    name = "Gelatin",
                    checkedStatus = false,
                ),
                Products(
                    name = "Gluten",
                    checkedStatus = false,
                ),
                Products(
                    name = "Peanut",
                    checkedStatus = false,
                ),
                Products(
                    name = "Sesame",
                    checkedStatus = false,
                ),
                Products(
                    name = "Shellfish",
                    checkedStatus = false,
                ),
                Products(
                    name = "Soy",
                    checkedStatus = false,
                ),
                Products(
                    name = "Tree Nut",
                    checkedStatus = false,
                ),
                Products(
                    name = "Wheat",
                    checkedStatus = false,
                ),
            ),
            pageNavigationHandler = PageNavigationHandler(
                onSkipTapped = {},
                onNextBtnTapped = {},
            ),
        )
    }
}
