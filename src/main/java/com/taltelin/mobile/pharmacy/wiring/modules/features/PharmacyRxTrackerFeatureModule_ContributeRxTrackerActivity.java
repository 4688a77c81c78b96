/*
 * Wires RxTrackerActivity into injection. A child subcomponent with two feature modules is
 * attached to the installing component, and its factory sits in the class-keyed injector map, so
 * the dispatching injector builds one subcomponent per activity and injects its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity.RxTrackerActivitySubcomponent.class)
public abstract class PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity {

  private PharmacyRxTrackerFeatureModule_ContributeRxTrackerActivity() {}

  /**
   * The dispatching injector looks up this entry by the activity's runtime class when injection is
   * requested.
   */
  @Binds
  @IntoMap
  @ClassKey(RxTrackerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RxTrackerActivitySubcomponent.Factory builder);

  /**
   * The listed modules apply only within this activity's subcomponent and its children, and any
   * ActivityScope object they bind is shared for one activity instance.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        RxTrackerFragmentModule.class,
        PharmacyRxTrackerModule.class
      })
  public interface RxTrackerActivitySubcomponent extends AndroidInjector<RxTrackerActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RxTrackerActivity> {}
  }
}
