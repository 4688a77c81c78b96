package com.taltelin.mobile.bootstrap.network

import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit interface of the bootstrap, the settings that the backend hands the app at start-up. */
interface BootstrapApi {
    @GET("bootstrap/v1/settings")
    suspend fun getBootstrap(@Query("appVersion") appVersion: String): BootstrapResponse
}

/** The bootstrap: whether the app's version is still supported, and the features it switches on. */
class BootstrapResponse(
    val supportedVersion: Boolean?,
    val features: List<Feature>?
) {
    /** A feature named as BootstrapFeatureWrapper.BootstrapFeature names it, with its value if any. */
    class Feature(val name: String?, val value: String?)
}
