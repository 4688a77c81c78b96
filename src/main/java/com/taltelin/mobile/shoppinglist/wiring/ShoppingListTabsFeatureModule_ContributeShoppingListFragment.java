/*
 * Adds an injector for ShoppingListFragment to Dagger Android's map, keyed by the fragment class.
 * Each injection creates a subcomponent scoped with FragmentScope that installs
 * ShoppingListViewModelModule.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListFragment.ShoppingListFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListFragment {
  /**
   * Private because Dagger reads only this module's abstract binding and never creates an instance
   * of it.
   */
  private ShoppingListTabsFeatureModule_ContributeShoppingListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingListFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent can see its parent's bindings plus those of ShoppingListViewModelModule, and
   * caches FragmentScope bindings per fragment.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ShoppingListFragmentSubcomponent extends AndroidInjector<ShoppingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListFragment> {}
  }
}
