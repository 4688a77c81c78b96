/*
 * A single shared no-argument function object whose invoke does nothing and returns Unit.
 */
package com.taltelin.mobile.tiprate.view

internal object FeedbackDetailsNoOpExpandCollapse : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
