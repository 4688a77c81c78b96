/*
 * Holds composable lambdas that render StarRatingScreen with fixed comments and ratings, plus an
 * object that keeps three lambda instances under fixed integer keys. Each StarRatingScreen lambda
 * gets its own remembered nav controller and no-op change callbacks, so the given rating and text
 * never change. The three cases are a rating of five, a rating of one, and a rating of zero with
 * empty comments.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object `ComposableSingletons$StarRatingScreenKt` {

	/**
	 * Each field wraps its INSTANCE block with composableLambdaInstance, using a fixed key and
	 * tracking off, then casts it to a plain (Composer, Int) function.
	 */
	internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-985530726, false, `ComposableSingletons$StarRatingScreenKt$1`.INSTANCE) as (Composer, Int) -> Unit

	internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-985538408, false, `ComposableSingletons$StarRatingScreenKt$2`.INSTANCE) as (Composer, Int) -> Unit

	internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(-985537904, false, `ComposableSingletons$StarRatingScreenKt$3`.INSTANCE) as (Composer, Int) -> Unit
}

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

internal val starRatingScreen_lambda_3: @Composable () -> Unit = {
    StarRatingScreen(
        navController = rememberNavController(),
        comments = "",
        rating = 0,
        onCommentsChange = { },
        onRatingChange = { }
    )
}
