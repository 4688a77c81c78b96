package com.taltelin.mobile.onboarding.impl.appupdate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.onboarding.impl.R

internal class AppUpdateAvailableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // AppUpdateAvailableActivity is a blank activity, only
        // contains the fragment. The handling of telemetry and
        // presenters are done within the fragment itself.
        setContentView(R.layout.activity_onboarding_shell)

        // On recreation the fragment manager restores the fragment under this tag, so the tag
        // check keeps a second copy from being added on top of it.
        if (supportFragmentManager.findFragmentByTag(
                AppUpdateAvailableDialogFragment.FRAGMENT_TAG
            ) == null
        ) {
            val fragment = AppUpdateAvailableDialogFragment.newInstance()
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.container,
                    fragment,
                    AppUpdateAvailableDialogFragment.FRAGMENT_TAG
                )
                .commit()
        }
    }
}
