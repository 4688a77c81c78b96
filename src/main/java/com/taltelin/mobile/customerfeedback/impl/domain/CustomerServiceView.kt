/*
 * Closed set of customer service screens, each a singleton object without state.
 */
package com.taltelin.mobile.customerfeedback.impl.domain

sealed class CustomerServiceView {
  object CustomerService : CustomerServiceView()
  object ContactUs : CustomerServiceView()
  object LiveChat : CustomerServiceView()
  object StoreLocator : CustomerServiceView()
}
