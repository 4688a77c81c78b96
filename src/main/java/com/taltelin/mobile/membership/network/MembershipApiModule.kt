/*
 * Lets Dagger build MembershipAPI from the injected Retrofit.
 */
package com.taltelin.mobile.membership.network

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** Provides [MembershipAPI] on the app's Retrofit. */
@Module
object MembershipApiModule {
    /**
     * Unscoped, so each injection calls create again.
     */
    @Provides
    fun provideMembershipApi(retrofit: Retrofit): MembershipAPI = retrofit.create(MembershipAPI::class.java)
}
