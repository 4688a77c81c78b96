package com.taltelin.mobile.shoppinglist.impl.action

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * The list screens' sign-in check: the shopper's session holds credentials.
 */
class AuthStatusImpl @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
) : AuthStatus {
    override fun isAuthenticated(): Boolean = userManagerComponent.isAuthenticated()
}
