/*
 * Builds intents for the registration, preferred-store and home screens and starts them from the
 * given context or activity. Some methods also finish the calling activity so it leaves the back
 * stack.
 */
package com.taltelin.mobile.welcome.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.preferredstore.PreferredStoreActivity
import com.taltelin.mobile.registration.ui.B2CAccountRegistration
import com.taltelin.mobile.registration.ui.RegistrationActivity
import com.taltelin.mobile.welcome.impl.ui.WelcomeActivity
import com.taltelin.mobile.welcome.nav.WelcomeNavHelper
import javax.inject.Inject

/**
 * WelcomeNavHelper helper for navigation fun for Welcome activities
 */
class WelcomeNavHelperImpl @Inject constructor(): WelcomeNavHelper {

    override fun startB2CAccountRegistrationActivity(context: Context){
        context.startActivity(Intent(context, B2CAccountRegistration::class.java))
    }

    /**
     * Only builds the intent and never starts it. The cast throws ClassCastException if the
     * activity is not a WelcomeActivity.
     */
    override fun startRegistrationActivityForResult(activity: Activity): Intent {
        //Safely cast the activity as this activity is only called in welcome activity
        return Intent(activity as WelcomeActivity, RegistrationActivity::class.java)
    }

    override fun startPreferredStoreActivity(activity: Activity) {
        activity.startActivity(PreferredStoreActivity.IntentBuilder(activity).buildIntent(WelcomeActivity::class.java.name,
            HomeActivity::class.java.name))
    }

    override fun startRegistrationActivity(activity: Activity, mIntent: Intent) {
            activity.startActivity(Intent(activity, RegistrationActivity::class.java).apply {
                mIntent.extras?.let {
                    putExtras(it)
                }
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the
                // registration screen, so its result goes to whoever started this activity.
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            })
            activity.finish()
    }

    override fun startHomeActivity(activity: Activity, isFinish: Boolean, intentMap : Map<String, Boolean>?) {
            val intent =  HomeActivity.buildHomeActivityIntent(activity)
        // Each entry becomes a Boolean extra. A null map adds none.
        intentMap?.let {
            for((key, value) in it) {
                intent.putExtra(key, value)
            }
        }
        activity.startActivity(intent)
        // When true, the current activity is finished after the home screen is started.
        if(isFinish) {
            activity.finish()
        }
    }
}
