/*
 * Registers dagger.android injectors for the customer-feedback screens; each
 * ContributesAndroidInjector method makes Dagger generate a subcomponent that injects that
 * activity or fragment.
 */
package com.taltelin.mobile.customerfeedback.wiring

import com.taltelin.mobile.customerfeedback.impl.domain.DeviceInfoAlertDialogFragment
import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackActivity
import com.taltelin.mobile.customerfeedback.impl.view.AppFeedbackFragment
import com.taltelin.mobile.customerfeedback.impl.view.ContactUsFragment
import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceActivity
import com.taltelin.mobile.customerfeedback.impl.view.CustomerServiceFragment
import com.taltelin.mobile.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface CustomerServiceFeatureModule {

    /**
     * These two injectors install no extra modules, so their screens see only bindings from the
     * parent component.
     */
    @ContributesAndroidInjector
    fun contributeAppFeedbackActivity(): AppFeedbackActivity

    @ContributesAndroidInjector
    fun contributeAppFeedbackFragment(): AppFeedbackFragment

    /**
     * The contact-us fragment and both customer-service injectors each install
     * CustomerServiceViewModelModule, so CustomerServiceViewModel joins the view-model map inside
     * each of those subcomponents.
     */
    @ContributesAndroidInjector(
        modules = [
            CustomerServiceViewModelModule::class
        ]
    )
    fun contributeContactUsFragment(): ContactUsFragment

    @ContributesAndroidInjector(
        modules = [
            CustomerServiceViewModelModule::class
        ]
    )
    fun contributeCustomerServiceActivity(): CustomerServiceActivity

    @ContributesAndroidInjector(
        modules = [
            CustomerServiceViewModelModule::class
        ]
    )
    fun contributeCustomerServiceFragment(): CustomerServiceFragment

    /**
     * FragmentScope goes on the generated subcomponent, so its scoped bindings live once per
     * dialog injection.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeDeviceInfoAlertDialogFragment(): DeviceInfoAlertDialogFragment
}
