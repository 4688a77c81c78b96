/*
 * Creates ToaDrawerViewHolder objects for Dagger from three providers: an Android Context, a
 * ViewModelProvider.Factory and a ViewModelStoreOwner. The factory stores the providers unchanged,
 * and only get() resolves them, once per call. It hands the three results to newInstance(), which
 * passes them to the constructor. create() and the public constructor are two equal ways to build
 * the factory.
 */
package com.taltelin.mobile.monetization.views.toa.recyclerview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToaDrawerViewHolder_Factory implements Factory<ToaDrawerViewHolder> {
  private final Provider<Context> contextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  public ToaDrawerViewHolder_Factory(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    this.contextProvider = contextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
  }

  @Override
  public ToaDrawerViewHolder get() {
    // Each get() builds a new view holder with freshly requested dependencies, and nothing is
    // cached between calls.
    return newInstance(contextProvider.get(), viewModelFactoryProvider.get(), viewModelStoreOwnerProvider.get());
  }

  public static ToaDrawerViewHolder_Factory create(Provider<Context> contextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider) {
    return new ToaDrawerViewHolder_Factory(contextProvider, viewModelFactoryProvider, viewModelStoreOwnerProvider);
  }

  public static ToaDrawerViewHolder newInstance(Context context,
      ViewModelProvider.Factory viewModelFactory, ViewModelStoreOwner viewModelStoreOwner) {
    // The arguments go to the constructor in a fixed order: context, then view model factory, then
    // store owner.
    return new ToaDrawerViewHolder(context, viewModelFactory, viewModelStoreOwner);
  }
}
