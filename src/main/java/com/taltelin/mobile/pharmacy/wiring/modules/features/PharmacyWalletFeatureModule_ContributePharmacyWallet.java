/*
 * Makes PharmacyWallet injectable. A child subcomponent with two wallet modules is declared, and
 * the map binding keyed by PharmacyWallet lets the dispatching injector create that subcomponent
 * per instance and inject the instance's members.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.pharmacy.impl.wallet.ui.PharmacyWallet;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        PharmacyWalletFeatureModule_ContributePharmacyWallet.PharmacyWalletSubcomponent.class)
public abstract class PharmacyWalletFeatureModule_ContributePharmacyWallet {

  private PharmacyWalletFeatureModule_ContributePharmacyWallet() {}

  /**
   * Enters the subcomponent's factory into the multibound injector map under this class.
   */
  @Binds
  @IntoMap
  @ClassKey(PharmacyWallet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PharmacyWalletSubcomponent.Factory builder);

  /**
   * ActivityScope objects from the two modules live as long as one PharmacyWallet's subcomponent
   * and are visible to that subcomponent's children.
   */
  @ActivityScope
  @Subcomponent(modules = {
    PharmacyWalletFragmentModule.class,
    PharmacyWalletModule.class
  })
  public interface PharmacyWalletSubcomponent extends AndroidInjector<PharmacyWallet> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyWallet> {}
  }
}
