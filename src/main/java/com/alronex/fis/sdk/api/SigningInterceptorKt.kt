/*
 * Header names that SigningInterceptor attaches to every signed request.
 */
@file:JvmName("SigningInterceptorKt")

package com.alronex.fis.sdk.api

internal const val HEADER_TIMESTAMP = "timestamp"
internal const val HEADER_NONCE = "nonce"
internal const val HEADER_API_MERCHANT_IDENTIFIER = "apiMerchantIdentifier"
internal const val HEADER_SIGNATURE = "signature"
