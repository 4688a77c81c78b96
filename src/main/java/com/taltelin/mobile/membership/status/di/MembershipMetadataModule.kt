/*
 * Registers the membership metadata authentication action with Dagger so it runs alongside the
 * other authentication change handlers.
 */
package com.taltelin.mobile.membership.status.di

import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.membership.status.metadata.MembershipMetadataAuthenticationAction
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

/**
 * Injects [MembershipMetadataAuthenticationAction].
 */
@Module
internal interface MembershipMetadataModule {

    /**
     * IntoSet adds this action to the set of AuthenticationChangeAction bindings instead of
     * replacing them.
     */
    @Binds
    @IntoSet
    fun bindMembershipMetadataAuthenticationAction(
        authenticationAction: MembershipMetadataAuthenticationAction
    ): AuthenticationChangeAction
}
