/*
 * Pairs a UI element name with a status text stamped with the Date at construction.
 */
package com.taltelin.oktaauth.data

import java.util.Date

sealed class UiEvent(var name: String, var status: String) {
    class Created(name: String) :
        UiEvent(name, " CREATED AT : ${Date()}")

    class Clicked(name: String, actionName: String) :
        UiEvent(name, "${actionName} CLICKED AT : ${Date()}")
}
