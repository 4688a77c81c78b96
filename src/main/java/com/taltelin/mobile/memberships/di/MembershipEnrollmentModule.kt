/*
 * Tells Dagger which class to supply when membership enrollment code asks for its outward
 * navigator.
 */
package com.taltelin.mobile.memberships.di

import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentOutwardNavigator
import com.taltelin.mobile.memberships.navigator.MembershipOutwardNavigatorImpl
import dagger.Binds
import dagger.Module

/**
 * Dependencies related to membership Enrollment.
 */
@Module
internal interface MembershipEnrollmentModule {

    /**
     * Any injection of MembershipEnrollmentOutwardNavigator receives a
     * MembershipOutwardNavigatorImpl built through its Inject constructor.
     */
    @Binds
    public fun bindMembershipEnrollmentOutwardNavigator(
        membershipEnrollmentOutwardNavigatorImpl: MembershipOutwardNavigatorImpl
    ): MembershipEnrollmentOutwardNavigator
}
