package com.taltelin.mobile.customerfeedback.impl

/**
 * Interface to handle back presses for views
 */
interface OnBackPressListener {
  /**
   * Views implement this to act on back presses and return a Boolean result.
   */
  fun onBackPressed(): Boolean
}
