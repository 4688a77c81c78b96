package com.taltelin.mobile.abacus

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

/** Where the experiment service answers: the backend of the app's current environment. */
class Environment @Inject constructor(
    private val applicationEnvironment: ApplicationEnvironmentComponent
) {
    val baseUrl: String
        get() = applicationEnvironment.currentApplicationEnvironment.let {
            "${it.protocol}://${it.host}:${it.port}"
        }
}
