/*
 * Makes NewPharmacyMenuFragment injectable. The module attaches a child subcomponent to the
 * installing component, and its map binding lets the dispatching injector find the factory by the
 * fragment's class and create a subcomponent for every instance.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyMenuFragmentModule_ContributeNewPharmacyMenuFragment
            .NewPharmacyMenuFragmentSubcomponent.class)
public abstract class PharmacyMenuFragmentModule_ContributeNewPharmacyMenuFragment {

  private PharmacyMenuFragmentModule_ContributeNewPharmacyMenuFragment() {}

  /**
   * A duplicate class key in the same map would fail the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(NewPharmacyMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewPharmacyMenuFragmentSubcomponent.Factory builder);

  /**
   * Having no modules, it resolves dependencies from ancestors and from the fragment itself.
   */
  @FragmentScope
  @Subcomponent
  public interface NewPharmacyMenuFragmentSubcomponent
      extends AndroidInjector<NewPharmacyMenuFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewPharmacyMenuFragment> {}
  }
}
