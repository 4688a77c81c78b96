/*
 * Request body carrying a list of id/value preference pairs saved together.
 */
package com.taltelin.mobile.customerprofile.domain.request

data class SavePreferencesRequestContract(val preferences: List<SavePreference> )
