/*
 * Registers DisclosureActivity with dagger.android. A subcomponent built with DisclosureModule
 * performs the injection, and its factory is bound into the map keyed by the activity's class. The
 * dispatching Android injector looks up the activity's class in that map to find the factory for a
 * new DisclosureActivity.
 */
package com.taltelin.mobile.welcome.wiring;

import com.taltelin.mobile.welcome.impl.ui.DisclosureActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DisclosureFeatureModule_ContributeWalgreensOnboardingActivity.DisclosureActivitySubcomponent.class)
public abstract class DisclosureFeatureModule_ContributeWalgreensOnboardingActivity {
  /**
   * The class is never instantiated and only carries module declarations.
   */
  private DisclosureFeatureModule_ContributeWalgreensOnboardingActivity() {
  }

  /**
   * Puts the subcomponent factory into the class-keyed injector-factory map. Dagger rejects a
   * second binding under the same key.
   */
  @Binds
  @IntoMap
  @ClassKey(DisclosureActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DisclosureActivitySubcomponent.Factory builder);

  /**
   * Each injection goes through this subcomponent, so DisclosureModule's bindings are available
   * only to DisclosureActivity.
   */
  @Subcomponent(
      modules = DisclosureModule.class
  )
  public interface DisclosureActivitySubcomponent extends AndroidInjector<DisclosureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DisclosureActivity> {
    }
  }
}
