package com.taltelin.mobile.wallet.krdc.util

import android.util.Base64

/**
 * Thin wrapper over android.util.Base64; flags 0 is Base64.DEFAULT, which wraps output lines.
 */
object KRDCBase64Encoder {

    /** Accepts a ByteArray to encode and an options param that defaults to 0 which indicates no options.*/

    fun encode(byteArray: ByteArray, flags: Int = 0): ByteArray {
        return Base64.encode(byteArray, flags)
    }

    fun decode(stringToDecode: String, flags: Int = 0): ByteArray? {
        return Base64.decode(stringToDecode, flags)
    }

}
