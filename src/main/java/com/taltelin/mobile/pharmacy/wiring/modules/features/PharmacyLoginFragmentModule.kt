/*
 * Generates FragmentScope injector subcomponents for the login entry, security-question and
 * account-locked fragments and for two dialogs. PharmacyLoginFeatureModule installs this module,
 * so each subcomponent is a child of the login activity's subcomponent. Its bindings, including
 * the ViewModel map from PharmacyLoginModule, therefore resolve for these screens.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked.PharmacyAccountLockedFragment
import com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryFragment
import com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure.PatientProfileFailureDialog
import com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions.SecurityQuestionsFragment
import com.taltelin.mobile.pharmacy.impl.login.ui.unlinked.UnlinkedPatientDialog
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyLoginFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyLoginEntryFragment(): PharmacyLoginEntryFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSecurityQuestionsFragment(): SecurityQuestionsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyAccountLockedFragment(): PharmacyAccountLockedFragment

    /**
     * Neither dialog has a ViewModel entry in PharmacyLoginModule. The generated subcomponents
     * declare no modules of their own, so everything the dialogs inject comes from the activity's
     * bindings or those of an ancestor.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePatientProfileFailureDialog(): PatientProfileFailureDialog

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeUnlinkedPatientDialog(): UnlinkedPatientDialog
}
