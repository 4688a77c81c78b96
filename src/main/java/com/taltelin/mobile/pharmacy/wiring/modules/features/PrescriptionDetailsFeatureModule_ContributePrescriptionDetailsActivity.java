/*
 * Wires PrescriptionDetailsActivity into injection. A child subcomponent carrying two feature
 * modules is declared here, and its factory is put into the class-keyed injector map, so the
 * dispatching injector creates a separate subcomponent for each activity and fills its injected
 * members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.ui.PrescriptionDetailsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PrescriptionDetailsFeatureModule_ContributePrescriptionDetailsActivity.PrescriptionDetailsActivitySubcomponent.class)
public abstract class PrescriptionDetailsFeatureModule_ContributePrescriptionDetailsActivity {

  private PrescriptionDetailsFeatureModule_ContributePrescriptionDetailsActivity() {}

  /**
   * The key is the activity's exact class; a subclass would need its own map entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PrescriptionDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrescriptionDetailsActivitySubcomponent.Factory builder);

  /**
   * The two listed modules are installed only here, so their bindings are scoped to one activity
   * instance and reach components below it but not sibling activities.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        PrescriptionDetailsFragmentModule.class,
        PrescriptionDetailsModule.class
      })
  public interface PrescriptionDetailsActivitySubcomponent
      extends AndroidInjector<PrescriptionDetailsActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrescriptionDetailsActivity> {}
  }
}
