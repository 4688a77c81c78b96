package com.taltelin.mobile.mobileserviceselector.client

/**
 * A backend environment that the app can talk to: where its services answer ([protocol], [host],
 * [port]) and the settings it gives the app's services by name ([options]).
 */
data class Environment(
    val name: String,
    val protocol: String,
    val host: String,
    val port: Int,
    val options: Map<String, String> = emptyMap()
)
