package com.taltelin.mobile.ui

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Base fragment of the app, injected through dagger.android when it attaches.
 *
 * @param injected whether this fragment and its child fragments are injected
 */
abstract class BaseFragment(
    private val injected: Boolean = true,
) : Fragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injected before super.onAttach, so restored child fragments find the injector set.
        if (injected) {
            AndroidSupportInjection.inject(this)
        }
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        updateActionBar()
    }

    /** Sets the host activity's action bar for this fragment; called each time it resumes. */
    open fun updateActionBar() = Unit

    override fun androidInjector(): AndroidInjector<Any> {
        check(injected) { "$javaClass has opted out of injection, it cannot be used to inject child Fragments" }
        return androidInjector
    }
}
