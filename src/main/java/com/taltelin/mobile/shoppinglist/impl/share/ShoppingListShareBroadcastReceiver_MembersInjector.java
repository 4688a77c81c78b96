/*
 * Fills the telemeter field of an existing ShoppingListShareBroadcastReceiver rather than
 * constructing one. injectMembers resolves the provider each time it runs and delegates to
 * injectTelemeter, which writes straight to the field, so that field must stay visible to this
 * package. The annotation on injectTelemeter records which field is targeted.
 */
package com.taltelin.mobile.shoppinglist.impl.share;

import com.taltelin.telemetry.Telemeter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShoppingListShareBroadcastReceiver_MembersInjector implements MembersInjector<ShoppingListShareBroadcastReceiver> {
  private final Provider<Telemeter> telemeterProvider;

  public ShoppingListShareBroadcastReceiver_MembersInjector(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  public static MembersInjector<ShoppingListShareBroadcastReceiver> create(
      Provider<Telemeter> telemeterProvider) {
    return new ShoppingListShareBroadcastReceiver_MembersInjector(telemeterProvider);
  }

  // Running this again on the same receiver replaces the telemeter with a newly resolved value.
  @Override
  public void injectMembers(ShoppingListShareBroadcastReceiver instance) {
    injectTelemeter(instance, telemeterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.impl.share.ShoppingListShareBroadcastReceiver.telemeter")
  public static void injectTelemeter(ShoppingListShareBroadcastReceiver instance,
      Telemeter telemeter) {
    instance.telemeter = telemeter;
  }
}
