package com.taltelin.mobile.components.network_notification;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LiveData;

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

  /** The connection's status, followed while the returned data is observed. */
  public LiveData<NetworkStatus> getStatus() {
    ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    return new LiveData<NetworkStatus>() {
      private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
          postValue(NetworkStatus.Available);
        }

        @Override
        public void onLost(Network network) {
          postValue(NetworkStatus.Unavailable);
        }
      };

      @Override
      protected void onActive() {
        setValue(isConnected() ? NetworkStatus.Available : NetworkStatus.Unavailable);
        manager.registerDefaultNetworkCallback(callback);
      }

      @Override
      protected void onInactive() {
        manager.unregisterNetworkCallback(callback);
      }
    };
  }
}
