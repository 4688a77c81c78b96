/*
 * Hooks PurchaseDetailsFragment into dagger.android injection by binding its subcomponent factory
 * into the class-keyed injector map. The ActivityScope subcomponent installs
 * PurchaseDetailsViewModelModule and PurchaseDetailsNavHelperModule, so their bindings are
 * available within that subcomponent rather than in the parent.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import com.taltelin.mobile.dagger.ActivityScope;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = PurchaseDetailsFragmentModule_ContributePurchaseDetailsFragmentInjector.PurchaseDetailsFragmentSubcomponent.class
)
public abstract class PurchaseDetailsFragmentModule_ContributePurchaseDetailsFragmentInjector {
  private PurchaseDetailsFragmentModule_ContributePurchaseDetailsFragmentInjector() {
  }

  @Binds
  @IntoMap
  @ClassKey(PurchaseDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseDetailsFragmentSubcomponent.Factory builder);

  /**
   * dagger.android creates one subcomponent per injection through this factory, so ActivityScope
   * bindings from these two modules are shared only within a single injection of the fragment.
   */
  @ActivityScope
  @Subcomponent(modules =  {
      PurchaseDetailsViewModelModule.class,
      PurchaseDetailsNavHelperModule.class,
  })
  public interface PurchaseDetailsFragmentSubcomponent extends AndroidInjector<PurchaseDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseDetailsFragment> {
    }
  }
}
