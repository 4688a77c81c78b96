/*
 * Wires CreateNewShoppingListFragment into Dagger Android's class-keyed injector map. When the
 * fragment is injected, its factory creates a FragmentScope subcomponent that installs
 * ShoppingListViewModelModule, and that subcomponent fills the fragment's fields.
 */
package com.taltelin.mobile.shoppinglist.wiring;

import com.taltelin.mobile.dagger.FragmentScope;
import com.taltelin.mobile.shoppinglist.impl.ui.fragment.CreateNewShoppingListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment.CreateNewShoppingListFragmentSubcomponent.class
)
public abstract class ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment {
  private ShoppingListTabsFeatureModule_ContributeCreateNewShoppingListFragment() {}

  /**
   * The ClassKey is matched against the exact runtime class being injected, so a subclass of the
   * fragment would not find this entry. A second binding under the same key would fail the build
   * as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateNewShoppingListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateNewShoppingListFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
    modules = {
      ShoppingListViewModelModule.class
    }
  )
  public interface CreateNewShoppingListFragmentSubcomponent extends AndroidInjector<CreateNewShoppingListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateNewShoppingListFragment> {}
  }
}
