/*
 * Gives Robolectric tests an Application that injects three checkout fragments by hand, each with
 * a view model factory that returns whatever the test's viewModel lambda builds. androidInjector
 * gives the host activity the fragments dispatcher. When a fragment is then injected, that
 * dispatcher picks the entry for the fragment's exact class and runs its member injections. A test
 * must set viewModel before it shows a fragment. The host activity gives its root view a fixed id,
 * and show() commits synchronously into it.
 */
package com.taltelin.mobile.checkout

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.LegacyPromoFragment_MembersInjector
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview.LegacyPaymentReviewFragment_MembersInjector
import com.taltelin.mobile.banner.test.TestTaltelinBannerFactory
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment
import com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding.SnapOnBoardingBottomSheetFragment_MembersInjector
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.BaseFragment_MembersInjector
import com.taltelin.mobile.ui.CountBinding
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.dialog.BaseBottomSheetDialogFragment_MembersInjector
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider

/**
 * The app's Application role for the checkout screen tests: injects checkout's screens as the
 * checkout activity's component does, each with the view model that the test hands it.
 */
class CheckoutScreensApplication : Application(), HasAndroidInjector {
    /**
     * Throws until a test replaces it, so a fragment shown before the test sets it fails as soon
     * as its view model is created.
     */
    var viewModel: () -> ViewModel = { error("no view model given") }
    /**
     * Has no factories, so it has nothing to inject into any object handed to it; each screen gets
     * it as its own injector.
     */
    private val empty: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
    private val factory = object : ViewModelProvider.Factory {
        // The requested class is ignored and the cast is unchecked: a view model of another type
        // only fails where the fragment uses it.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = viewModel() as T
    }

    /**
     * Wraps a member-injection lambda in the Provider, Factory and Injector layers that
     * DispatchingAndroidInjector looks up by class.
     */
    private fun <T : Any> screen(inject: (T) -> Unit) =
        Provider<AndroidInjector.Factory<*>> { AndroidInjector.Factory<T> { AndroidInjector { inject(it) } } }

    /**
     * Keyed by concrete class only, so a fragment of any other class has no entry here.
     */
    private val fragments: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            LegacyPromoFragment::class.java to screen<LegacyPromoFragment> {
                BaseFragment_MembersInjector.injectAndroidInjector(it, empty)
                LegacyPromoFragment_MembersInjector.injectViewModelFactory(it, factory)
            },
            LegacyPaymentReviewFragment::class.java to screen<LegacyPaymentReviewFragment> {
                BaseFragment_MembersInjector.injectAndroidInjector(it, empty)
                LegacyPaymentReviewFragment_MembersInjector.injectViewModelFactory(it, factory)
                // The payment review screen alone also needs a banner, built from the test banner
                // factory.
                LegacyPaymentReviewFragment_MembersInjector.injectBanner(it, TestTaltelinBannerFactory.createTestTaltelinBanner())
            },
            SnapOnBoardingBottomSheetFragment::class.java to screen<SnapOnBoardingBottomSheetFragment> {
                // The bottom sheet takes its injector through the dialog fragment base rather than
                // BaseFragment.
                BaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(it, empty)
                SnapOnBoardingBottomSheetFragment_MembersInjector.injectViewModelFactory(it, factory)
            },
        ),
        emptyMap(),
    )

    /**
     * Casts every object it injects, so only CheckoutScreenHostActivity may ask this application
     * for injection.
     */
    override fun androidInjector() = AndroidInjector<Any> { activity ->
        BaseActivity_MembersInjector.injectAndroidInjector(activity as CheckoutScreenHostActivity, fragments)
    }
}

/** Holds the checkout screen under test, as CheckoutActivity holds its steps. */
class CheckoutScreenHostActivity : ViewBindingActivity<CountBinding>(CountBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that the theme is in place when the views are inflated.
        setTheme(com.taltelin.design.R.style.Theme_Kds)
        super.onCreate(savedInstanceState)
        // The binding exists only after super.onCreate; show() adds fragments into this id.
        binding.root.id = CONTAINER
    }

    fun show(fragment: Fragment, tag: String) {
        // commitNow runs the transaction before returning, so callers can read the fragment's view
        // right away.
        supportFragmentManager.beginTransaction().add(CONTAINER, fragment, tag).commitNow()
    }

    companion object {
        const val CONTAINER = 0x7f0c0002
    }
}
