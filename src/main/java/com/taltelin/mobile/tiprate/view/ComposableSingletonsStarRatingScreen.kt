package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

/**
 * The three lambdas show ratings 5, 1 and 0. Their callbacks are no-ops, so the rating and
 * comments shown never change.
 */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:function-naming")
internal val starRatingScreen_lambda_1: @Composable () -> Unit = {
            StarRatingScreen(
                navController = rememberNavController(),
                comments = "I Like it!",
                rating = 5,
                onCommentsChange = { },
                onRatingChange = { }
            )
        }

internal val starRatingScreen_lambda_2: @Composable () -> Unit = {
    StarRatingScreen(
        navController = rememberNavController(),
        comments = "No Go Bro :(",
        rating = 1,
        onCommentsChange = { },
        onRatingChange = { }
    )
}

/**
 * Rating 0 with empty comments, the only case here with neither value set.
 */
internal val starRatingScreen_lambda_3: @Composable () -> Unit = {
    StarRatingScreen(
        navController = rememberNavController(),
        comments = "",
        rating = 0,
        onCommentsChange = { },
        onRatingChange = { }
    )
}
