/*
 * Registers UnlinkedPatientDialog for member injection. The installing component gains this child
 * subcomponent, and a class-keyed entry in the factory map lets the dispatching injector build a
 * subcomponent for each dialog and inject it.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.unlinked.UnlinkedPatientDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLoginFragmentModule_ContributeUnlinkedPatientDialog
            .UnlinkedPatientDialogSubcomponent.class)
public abstract class PharmacyLoginFragmentModule_ContributeUnlinkedPatientDialog {

  private PharmacyLoginFragmentModule_ContributeUnlinkedPatientDialog() {}

  /**
   * Puts the subcomponent factory into the shared injector map under the dialog's class.
   */
  @Binds
  @IntoMap
  @ClassKey(UnlinkedPatientDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UnlinkedPatientDialogSubcomponent.Factory builder);

  /**
   * Each dialog instance gets its own subcomponent, so FragmentScope objects are not reused
   * between dialogs.
   */
  @FragmentScope
  @Subcomponent
  public interface UnlinkedPatientDialogSubcomponent
      extends AndroidInjector<UnlinkedPatientDialog> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnlinkedPatientDialog> {}
  }
}
