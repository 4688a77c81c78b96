package com.taltelin.oktaauth

/**
 * SignInFragment requires its activity to provide this view model; if the activity
 * does not implement this interface, an exception is thrown.
 */
interface OktaAuthViewModelProvider {
    /**
     * SignInFragment casts its host activity to this type to get the view model.
     */
    val oktaAuthViewModel: OktaAuthViewModel
}
