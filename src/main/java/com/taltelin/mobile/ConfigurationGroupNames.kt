/*
 * Compile-time string constants naming configuration groups; const lets them appear in
 * annotations.
 */
package com.taltelin.mobile

object ConfigurationGroupNames {
    const val CORE = "Black Widow (Core)"
    const val ACCOUNTS = "Accounts (Naruto)"
}
