package com.taltelin.mobile.ui.dialog

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base BottomSheetDialogFragment with support for injection via dagger.
 *
 * @param injected indicates whether or not this fragment and its child elements should be injected
 */
abstract class BaseBottomSheetDialogFragment(
    private val injected: Boolean = true
) : BottomSheetDialogFragment(), HasAndroidInjector {
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injector field is set before restored child
        // fragments ask for it.
        if (injected) {
            inject()
        }

        super.onAttach(context)
    }

    /**
     * Defaults to performing injection via [AndroidSupportInjection.inject].
     * Override accordingly for alternative injection methods.
     */
    protected open fun inject() {
        AndroidSupportInjection.inject(this)
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        // When not injected, the lateinit field is never set; this fails with a clear message
        // instead.
        if (!injected) {
            throw IllegalStateException(
                "$javaClass has opted out of injection, it cannot be used to inject child Fragments"
            )
        }

        return androidInjector
    }
}
