/*
 * Makes PatientProfileFailureDialog injectable. The binding places the dialog's subcomponent
 * factory into the class-keyed injector map, and when the dialog asks to be injected, that factory
 * builds a subcomponent around the instance and fills its injected members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.profilefailure.PatientProfileFailureDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLoginFragmentModule_ContributePatientProfileFailureDialog
            .PatientProfileFailureDialogSubcomponent.class)
public abstract class PharmacyLoginFragmentModule_ContributePatientProfileFailureDialog {

  private PharmacyLoginFragmentModule_ContributePatientProfileFailureDialog() {}

  /**
   * The map value is the factory, not an injector, because each dialog instance needs its own
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(PatientProfileFailureDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PatientProfileFailureDialogSubcomponent.Factory builder);

  /**
   * A FragmentScope binding is created once per dialog's subcomponent and is never shared between
   * two dialogs.
   */
  @FragmentScope
  @Subcomponent
  public interface PatientProfileFailureDialogSubcomponent
      extends AndroidInjector<PatientProfileFailureDialog> {

    /**
     * The inherited create method receives the dialog instance as a bound value, so bindings in
     * this subcomponent may depend on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PatientProfileFailureDialog> {}
  }
}
