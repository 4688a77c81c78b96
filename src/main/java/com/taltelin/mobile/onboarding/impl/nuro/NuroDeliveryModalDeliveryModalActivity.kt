/*
 * Hosts the Nuro delivery dialog by loading the shell layout and placing a new dialog fragment
 * into its container.
 */
package com.taltelin.mobile.onboarding.impl.nuro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.onboarding.impl.R

class NuroDeliveryModalDeliveryModalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_shell)

        // This runs even when savedInstanceState is non-null, so any restored fragment is replaced
        // by a new one.
        with(supportFragmentManager.beginTransaction()) {
            replace(
                R.id.container,
                NuroDeliveryModalDialogFragment.newInstance()
            )
            commit()
        }
    }
}
