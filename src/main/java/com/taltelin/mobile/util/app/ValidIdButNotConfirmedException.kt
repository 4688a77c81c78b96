package com.taltelin.mobile.util.app

/**
 * The shopper's account id is valid, but the account isn't confirmed yet.
 */
class ValidIdButNotConfirmedException(
    message: String = "Please confirm your account to continue."
) : ApplicationException(message)
