/*
 * Lists the three contact channels offered: call, email and chat.
 */
package com.taltelin.mobile.customerfeedback.impl.domain

enum class CustomerServiceType {
  CALL, EMAIL, CHAT
}
