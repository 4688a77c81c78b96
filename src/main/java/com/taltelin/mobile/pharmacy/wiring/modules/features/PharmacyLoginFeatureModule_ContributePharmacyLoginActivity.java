/*
 * Wires PharmacyLoginActivity into injection. A child subcomponent is declared here, and its
 * factory is put in a map keyed by the activity class, so the dispatching injector can create one
 * subcomponent per activity instance and inject its members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyLoginFeatureModule_ContributePharmacyLoginActivity.PharmacyLoginActivitySubcomponent.class)
public abstract class PharmacyLoginFeatureModule_ContributePharmacyLoginActivity {

  private PharmacyLoginFeatureModule_ContributePharmacyLoginActivity() {}

  /**
   * Two bindings contributing the same class key to this map make the Dagger build fail, so each
   * injectable class may be registered only once per component.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyLoginActivitySubcomponent.Factory builder);

  /**
   * Bindings from the two listed modules are visible only inside this subcomponent and its
   * children, and ActivityScope ones live as long as the activity's own subcomponent.
   */
  @ActivityScope
  @Subcomponent(modules = { PharmacyLoginFragmentModule.class, PharmacyLoginModule.class })
  public interface PharmacyLoginActivitySubcomponent
      extends AndroidInjector<PharmacyLoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyLoginActivity> {}
  }
}
