/*
 * Contract supplying a client id string and an integer B2C auth configuration value.
 */
package com.taltelin.provide_msal_config

interface ProvideMSALConfig {
    fun getClientId(): String
    fun getB2CAuthConfig(): Int
}
