/*
 * Lets membership enrollment leave its own screens by opening the home screen, without keeping any
 * state of its own.
 */
package com.taltelin.mobile.memberships.navigator

import android.content.Context
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.membership.enrollment.navigation.MembershipEnrollmentOutwardNavigator
import javax.inject.Inject

/**
 * Implements navigation logic for MembershipEnrollment
 */
internal class MembershipOutwardNavigatorImpl @Inject constructor(
) : MembershipEnrollmentOutwardNavigator {

    override fun startHomeActivity(context: Context) {
        // The given context both builds the HomeActivity intent and starts it.
        context.startActivity(HomeActivity.buildHomeActivityIntent(context))
    }
}
