/*
 * Declares the Dagger wiring for the membership screens. Each ContributesAndroidInjector method
 * makes a generated subcomponent in the given scope that injects the fields of one screen: the
 * landing activity and five membership fragments. The three @Binds @IntoMap methods add membership
 * view models to the app's ViewModel multibinding map, keyed by class. An injected
 * ViewModelProvider.Factory that reads that map, like the one the landing fragment uses, can then
 * build these view models.
 */
package com.taltelin.mobile.membership.enrollment.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.addressbook.wiring.AddressBookViewModelModule
import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.membership.enrollment.ui.MembershipInformationLandingFragment
import com.taltelin.mobile.membership.enrollment.ui.MembershipLandingActivity
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipCancelationFragment
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipConfirmEnrollmentFragment
import com.taltelin.mobile.membership.enrollment.ui.enroll.fragment.MembershipSuccessFragment
import com.taltelin.mobile.membership.enrollment.ui.management.MembershipFeedbackFragment
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipCancelationViewModel
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipEnrollmentViewModel
import com.taltelin.mobile.membership.enrollment.viewmodel.MembershipFeedbackViewModel
import com.taltelin.mobile.memberships.di.MembershipEnrollmentModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The membership screens: the landing activity (which also uses the address book's view model)
 * and the screens of its graph, with the view models they share.
 */
@Module(includes = [MembershipEnrollmentModule::class])
internal interface MembershipFeatureModule {
    /**
     * The activity's subcomponent is activity scoped and also installs AddressBookViewModelModule,
     * so those bindings are visible only while injecting this activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [AddressBookViewModelModule::class])
    fun contributeMembershipLandingActivity(): MembershipLandingActivity

    /**
     * The fragments' subcomponents install no extra modules; each is fragment scoped and injects
     * fields such as the landing fragment's viewModelFactory.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMembershipInformationLandingFragment(): MembershipInformationLandingFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMembershipConfirmEnrollmentFragment(): MembershipConfirmEnrollmentFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMembershipSuccessFragment(): MembershipSuccessFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMembershipCancelationFragment(): MembershipCancelationFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMembershipFeedbackFragment(): MembershipFeedbackFragment

    @Binds
    @IntoMap
    @ViewModelKey(MembershipEnrollmentViewModel::class)
    fun bindMembershipEnrollmentViewModel(viewModel: MembershipEnrollmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipCancelationViewModel::class)
    fun bindMembershipCancelationViewModel(viewModel: MembershipCancelationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembershipFeedbackViewModel::class)
    fun bindMembershipFeedbackViewModel(viewModel: MembershipFeedbackViewModel): ViewModel
}
