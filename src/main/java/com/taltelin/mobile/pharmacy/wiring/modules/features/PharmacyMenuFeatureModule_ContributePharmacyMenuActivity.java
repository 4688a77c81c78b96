/*
 * Wires PharmacyMenuActivity into injection. A child subcomponent carrying two feature modules is
 * declared, and its factory is entered into the class-keyed injector map, so the dispatching
 * injector creates one subcomponent per activity and injects its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyMenuFeatureModule_ContributePharmacyMenuActivity.PharmacyMenuActivitySubcomponent.class)
public abstract class PharmacyMenuFeatureModule_ContributePharmacyMenuActivity {

  private PharmacyMenuFeatureModule_ContributePharmacyMenuActivity() {}

  /**
   * The wildcard factory type lets entries for different activity and fragment classes share one
   * map.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyMenuActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyMenuActivitySubcomponent.Factory builder);

  /**
   * Both listed modules are installed only in this subcomponent, so their bindings reach this
   * activity and components below it, and ActivityScope ones live as long as one activity's
   * injector.
   */
  @ActivityScope
  @Subcomponent(
      modules = {
        PharmacyMenuFragmentModule.class,
        PharmacyMenuModule.class
      })
  public interface PharmacyMenuActivitySubcomponent extends AndroidInjector<PharmacyMenuActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyMenuActivity> {}
  }
}
