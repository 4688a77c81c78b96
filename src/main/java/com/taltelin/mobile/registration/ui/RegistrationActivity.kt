package com.taltelin.mobile.registration.ui

/**
 * The registration screen that the welcome screen opens when the CIAM flow is off. The one
 * registration activity in the tree is [B2CAccountRegistration]; this is its other name.
 */
typealias RegistrationActivity = B2CAccountRegistration
