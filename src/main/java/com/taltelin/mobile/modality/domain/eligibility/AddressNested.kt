/*
 * Wraps an AddressContract one level deep to form the request's address field.
 */
package com.taltelin.mobile.modality.domain.eligibility

import com.taltelin.mobile.alayer.address.AddressContract

data class AddressNested(val address: AddressContract)
