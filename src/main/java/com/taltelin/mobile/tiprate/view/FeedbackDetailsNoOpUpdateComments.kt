/*
 * A single shared function object that accepts a String and discards it without effect.
 */
package com.taltelin.mobile.tiprate.view

internal object FeedbackDetailsNoOpUpdateComments : (String) -> Unit {
  override fun invoke(p1: String) {
    // no-op
  }
}
