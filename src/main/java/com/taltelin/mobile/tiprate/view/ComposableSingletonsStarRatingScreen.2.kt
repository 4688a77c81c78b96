package com.taltelin.mobile.tiprate.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds single shared instances of the screen's composable lambdas, so the same object is reused
 * on every access.
 */
internal object `ComposableSingletons$StarRatingScreenKt` {

	/**
	 * The first argument is the key for this lambda in the Compose runtime, and each key here
	 * differs.
	 */
	internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(-985530726, false, `ComposableSingletons$StarRatingScreenKt$1`.INSTANCE) as (Composer, Int) -> Unit

	internal val lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(-985538408, false, `ComposableSingletons$StarRatingScreenKt$2`.INSTANCE) as (Composer, Int) -> Unit

	internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(-985537904, false, `ComposableSingletons$StarRatingScreenKt$3`.INSTANCE) as (Composer, Int) -> Unit
}
