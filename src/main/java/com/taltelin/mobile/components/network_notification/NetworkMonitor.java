package com.taltelin.mobile.components.network_notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells whether the device has a network connection that reaches the internet. Written in Java so
 * that Kotlin callers may read isConnected both as a call and as a property.
 */
@Singleton
public class NetworkMonitor {
  private final Context context;

  @Inject
  public NetworkMonitor(Context context) {
    this.context = context.getApplicationContext();
  }

  public boolean isConnected() {
    ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    if (manager == null) {
      return false;
    }
    Network network = manager.getActiveNetwork();
    NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
    return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
  }
}
