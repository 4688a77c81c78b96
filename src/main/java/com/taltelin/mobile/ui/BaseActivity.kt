package com.taltelin.mobile.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.events.supportgroup.InfraSupportGroup
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base activity of the app: it is injected through dagger.android before it is created, and
 * hands its injector on to its fragments.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /** The team that supports this screen. */
    open val infraSupportGroup: InfraSupportGroup = InfraSupportGroup.None

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so fragments restored there find the injector set; an
        // activity that injected itself first (as CheckoutActivity does) is not injected again, which
        // would give its fragments a second activity component.
        if (runCatching { androidInjector }.isFailure) AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        /** The intent extra that names the screen the shopper came from. */
        const val EXTRA_BREADCRUMB = "breadcrumb"
    }
}
