/*
 * Registers ShoppingListSortFragment with Dagger Android. The subcomponent factory is bound into
 * the injector map under the fragment's class. Injection then creates a FragmentScope subcomponent
 * with ShoppingListViewModelModule that supplies the fragment's dependencies.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.ShoppingListSortFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment.ShoppingListSortFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment {
  private ShoppingListTabsFeatureModule_ContributeShoppingListSortFragment() {}

  /**
   * The binding is an alias: Dagger passes the generated subcomponent factory through as the map
   * value without wrapping it.
   */
  @Binds
  @IntoMap
  @ClassKey(ShoppingListSortFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShoppingListSortFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface ShoppingListSortFragmentSubcomponent extends AndroidInjector<ShoppingListSortFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShoppingListSortFragment> {}
  }
}
