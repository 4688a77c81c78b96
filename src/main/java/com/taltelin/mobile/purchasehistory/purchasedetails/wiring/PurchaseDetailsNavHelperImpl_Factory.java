/*
 * Assembles PurchaseDetailsNavHelperImpl from ten collaborators: navigators, entry points, a cart
 * helper, a deep-link handler, an Android Context and three mappers. The factory keeps one
 * provider per collaborator, and each get() reads every provider once, in constructor order, and
 * passes the results to newInstance, which calls the PurchaseDetailsNavHelperImpl constructor.
 * Nothing is cached, so every get() yields a new helper, and a provider that throws stops
 * construction before the constructor runs. Both create and the constructor only store providers
 * and resolve nothing.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring;

import android.content.Context;

import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler;
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint;
import com.taltelin.mobile.modifyorder.pub.util.ModifiableOrderMapper;
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptNavigator;
import com.taltelin.mobile.purchasehistory.mappers.ArrivalsMapper;
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ReturnableOrderMapper;
import com.taltelin.mobile.returns.ReturnsEntryPoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseDetailsNavHelperImpl_Factory implements Factory<PurchaseDetailsNavHelperImpl> {
  private final Provider<EReceiptNavigator> eReceiptNavigatorProvider;

  private final Provider<ReturnsEntryPoint> returnsEntryPointProvider;

  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider;

  // The Context handed to the helper is whatever the enclosing graph binds for Context; this
  // factory does not choose it.
  private final Provider<Context> contextProvider;

  private final Provider<ArrivalsNavigator> arrivalsNavigatorProvider;

  private final Provider<ArrivalsMapper> arrivalsMapperProvider;

  private final Provider<ModifyEntryPoint> modifyEntryPointProvider;

  private final Provider<ModifiableOrderMapper> modifiableOrderMapperProvider;

  private final Provider<ReturnableOrderMapper> returnableOrderMapperProvider;

  // Parameters are positional, but every Provider here has a distinct type argument. Passing two
  // of them in the wrong order therefore fails to compile instead of silently wiring the wrong
  // dependency.
  public PurchaseDetailsNavHelperImpl_Factory(
      Provider<EReceiptNavigator> eReceiptNavigatorProvider,
      Provider<ReturnsEntryPoint> returnsEntryPointProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ArrivalsNavigator> arrivalsNavigatorProvider,
      Provider<ArrivalsMapper> arrivalsMapperProvider,
      Provider<ModifyEntryPoint> modifyEntryPointProvider,
      Provider<ModifiableOrderMapper> modifiableOrderMapperProvider,
      Provider<ReturnableOrderMapper> returnableOrderMapperProvider) {
    this.eReceiptNavigatorProvider = eReceiptNavigatorProvider;
    this.returnsEntryPointProvider = returnsEntryPointProvider;
    this.cartHelperProvider = cartHelperProvider;
    this.deepLinkLaunchHandlerProvider = deepLinkLaunchHandlerProvider;
    this.contextProvider = contextProvider;
    this.arrivalsNavigatorProvider = arrivalsNavigatorProvider;
    this.arrivalsMapperProvider = arrivalsMapperProvider;
    this.modifyEntryPointProvider = modifyEntryPointProvider;
    this.modifiableOrderMapperProvider = modifiableOrderMapperProvider;
    this.returnableOrderMapperProvider = returnableOrderMapperProvider;
  }

  @Override
  public PurchaseDetailsNavHelperImpl get() {
    // Resolves all ten providers eagerly, left to right, before construction. For example, if
    // contextProvider.get() throws, the eReceipt, returns, cart and deep-link providers have
    // already been called, but the arrivals provider and every later one have not.
    return newInstance(eReceiptNavigatorProvider.get(), returnsEntryPointProvider.get(), cartHelperProvider.get(), deepLinkLaunchHandlerProvider.get(), contextProvider.get(), arrivalsNavigatorProvider.get(), arrivalsMapperProvider.get(), modifyEntryPointProvider.get(), modifiableOrderMapperProvider.get(), returnableOrderMapperProvider.get());
  }

  // Static creation path used by the component; like the constructor, it calls get() on no
  // provider, so it stays cheap even when the dependencies are expensive to build.
  public static PurchaseDetailsNavHelperImpl_Factory create(
      Provider<EReceiptNavigator> eReceiptNavigatorProvider,
      Provider<ReturnsEntryPoint> returnsEntryPointProvider,
      Provider<CartHelper> cartHelperProvider,
      Provider<DeepLinkLaunchHandler> deepLinkLaunchHandlerProvider,
      Provider<Context> contextProvider,
      Provider<ArrivalsNavigator> arrivalsNavigatorProvider,
      Provider<ArrivalsMapper> arrivalsMapperProvider,
      Provider<ModifyEntryPoint> modifyEntryPointProvider,
      Provider<ModifiableOrderMapper> modifiableOrderMapperProvider,
      Provider<ReturnableOrderMapper> returnableOrderMapperProvider) {
    return new PurchaseDetailsNavHelperImpl_Factory(eReceiptNavigatorProvider, returnsEntryPointProvider, cartHelperProvider, deepLinkLaunchHandlerProvider, contextProvider, arrivalsNavigatorProvider, arrivalsMapperProvider, modifyEntryPointProvider, modifiableOrderMapperProvider, returnableOrderMapperProvider);
  }

  // Bypasses providers entirely; callers must pass ready instances in the constructor's parameter
  // order.
  public static PurchaseDetailsNavHelperImpl newInstance(EReceiptNavigator eReceiptNavigator,
      ReturnsEntryPoint returnsEntryPoint, CartHelper cartHelper,
      DeepLinkLaunchHandler deepLinkLaunchHandler, Context context,
      ArrivalsNavigator arrivalsNavigator, ArrivalsMapper arrivalsMapper,
      ModifyEntryPoint modifyEntryPoint, ModifiableOrderMapper modifiableOrderMapper,
      ReturnableOrderMapper returnableOrderMapper) {
    return new PurchaseDetailsNavHelperImpl(eReceiptNavigator, returnsEntryPoint, cartHelper, deepLinkLaunchHandler, context, arrivalsNavigator, arrivalsMapper, modifyEntryPoint, modifiableOrderMapper, returnableOrderMapper);
  }
}
