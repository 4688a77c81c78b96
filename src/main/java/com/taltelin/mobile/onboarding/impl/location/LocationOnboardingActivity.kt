/*
 * Shows the location onboarding screen by inflating a shell layout and placing a
 * LocationServicesDialogFragment in its container.
 */
package com.taltelin.mobile.onboarding.impl.location

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.onboarding.impl.R

/**
 * Main entry point for the location onboarding flow.
 */
class LocationOnboardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_shell)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that restored instance and its state.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, LocationServicesDialogFragment.create())
            transaction.commit()
        }
    }
}
