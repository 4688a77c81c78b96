/*
 * A single shared () -> Unit object whose invoke returns immediately.
 */
package com.taltelin.mobile.tiprate.view

// No-op callback.
internal object `ComposableSingletons$SurveyImageButtonKt$1$1` : () -> Unit {

	override fun invoke() {
	}
}
