package com.taltelin.mobile.membership.enrollment.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity

/** Opens the membership screens from elsewhere in the app. */
object MembershipEnrollmentInwardNavigator {
    /** Starts the membership landing: the plans to enroll in, or the shopper's membership. */
    fun startNativeMembershipEnrollment(context: Context) {
        context.startActivity(Intent(context, MembershipLandingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
