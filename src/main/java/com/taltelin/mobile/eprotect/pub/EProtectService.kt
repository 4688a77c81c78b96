package com.taltelin.mobile.eprotect.pub

import arrow.core.Either
import com.taltelin.mobile.eprotect.pub.model.PinRequest
import com.taltelin.mobile.eprotect.pub.model.Token

/**
 * Service responsible for interacting with eProtect.
 */
interface EProtectService {

    /**
     * Retrieves a token based on a given [PinRequest].
     *
     * @param pinRequest pin information
     * @return the token, or an [EProtectError] on failure
     */
    suspend fun getPinToken(pinRequest: PinRequest): Either<EProtectError, Token>
}
