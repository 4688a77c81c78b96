package com.taltelin.mobile.components.network_notification

/** Whether the device can reach the network. */
enum class NetworkStatus {
    Available,
    Unavailable,
}
