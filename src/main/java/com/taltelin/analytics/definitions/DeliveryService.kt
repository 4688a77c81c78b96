/*
 * Holds an optional delivery service choice, parcelable and serializable, whose enum constants map
 * to fixed string codes; validation never reports errors.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class DeliveryService(
    val deliveryService: DeliveryServiceType? = null
) : Parcelable, Validatable {

    /**
     * The explicit serial name fixes this enum's descriptor name regardless of its nesting.
     */
    @Serializable
    @SerialName("com.taltelin.analytics.definitions.DeliveryService.DeliveryService")
    enum class DeliveryServiceType(override val value: String) : Value {

        @SerialName("homedelivery")
        Homedelivery("homedelivery"),

        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery"),

        @SerialName("store")
        Store("store"),

        @SerialName("ocado")
        Ocado("ocado"),

        /**
         * This code contains a space, so it differs from the constant name by more than case.
         */
        @SerialName("homedelivery ship_nuro")
        HomedeliveryShip_nuro("homedelivery ship_nuro");

        /**
         * Makes string interpolation yield the same code that serialization writes.
         */
        override fun toString(): String {
            return value
        }
    }

    override fun validate(currentPath: String): List<ValidationError> {
        return listOf<ValidationError>()
    }
}
