package com.taltelin.mobile.profilecompletion.impl.compose

import androidx.compose.runtime.Composable
import com.taltelin.mobile.profilecompletion.action.PageNavigationHandler
import com.taltelin.mobile.profilecompletion.model.Products

internal object ComposableSingletonsProductPreferenceScreenKt {

    /**
     * Eleven product chips in alphabetical order, none of them selected, so this shows the
     * starting state. Cancel and submit are empty lambdas, so pressing them does nothing here.
     */
    internal val lambda_1 = @Composable {
        ProductPreferenceScreen(
            products = listOf(
                Products(
                    title = "Dairy",
                    isChipSelected = false,
                ),
                Products(
                    title = "Egg",
                    isChipSelected = false,
                ),
                Products(
                    title = "Fish",
                    isChipSelected = false,
                ),
                Products(
                    title = "Gelatin",
                    isChipSelected = false,
                ),
                Products(
                    title = "Gluten",
                    isChipSelected = false,
                ),
                Products(
                    title = "Peanut",
                    isChipSelected = false,
                ),
                Products(
                    title = "Sesame",
                    isChipSelected = false,
                ),
                Products(
                    title = "Shellfish",
                    isChipSelected = false,
                ),
                Products(
                    title = "Soy",
                    isChipSelected = false,
                ),
                Products(
                    title = "Tree Nut",
                    isChipSelected = false,
                ),
                Products(
                    title = "Wheat",
                    isChipSelected = false,
                ),
            ),
            pageNavigationHandler = PageNavigationHandler(
                onCancel = {},
                onSubmit = {},
            ),
        )
    }
}
