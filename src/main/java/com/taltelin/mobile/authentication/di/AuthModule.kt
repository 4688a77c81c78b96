/*
 * Binds the authentication interfaces to their implementations, so injecting AuthNavigator or
 * AuthenticationCouponRefreshAction, as B2CAuthenticationActivity does, gets the concrete class.
 */
package com.taltelin.mobile.authentication.di

import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.authentication.action.AuthNavigatorImp
import com.taltelin.mobile.authentication.action.AuthenticationCouponActionExecutor
import com.taltelin.mobile.authentication.action.AuthenticationCouponRefreshAction
import dagger.Binds
import dagger.Module

@Module
internal interface AuthModule {
    /**
     * Binds adds no object of its own: Dagger hands out the injected AuthNavigatorImp wherever
     * AuthNavigator is requested.
     */
    @Binds fun bindAuthNavigator(authNavigatorImp: AuthNavigatorImp): AuthNavigator

    /**
     * The coupon executor must itself be injectable for this binding to resolve.
     */
    @Binds
    fun bindAuthenticationCouponRefreshAction(
        authenticationCouponActionExecutor: AuthenticationCouponActionExecutor
    ): AuthenticationCouponRefreshAction
}
