/*
 * Single-method contract that lets callers request a sign-in action.
 */
package com.taltelin.mobile

interface ProductDetailsSignIn {
    fun signIn()
}
