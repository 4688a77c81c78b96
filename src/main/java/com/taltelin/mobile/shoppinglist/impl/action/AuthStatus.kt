package com.taltelin.mobile.shoppinglist.impl.action

/**
 * Interface for getting the current auth status.
 */
interface AuthStatus {
  /**
   * Check if a user is authenticated.
   *
   * @return true if the user is authenticated, false otherwise.
   */
  fun isAuthenticated(): Boolean
}
