/*
 * Models the signed-in analytics event as an immutable record. Only value2, a Boolean, and
 * appPageName are required. The component, authentication method, biometric type and two other
 * values are all Any? that default to null. Those loose fields use a runtime contextual serializer
 * for Any and Parcel.writeValue, not the generated serializers of the nested enums. The scenario
 * name and version are fixed getters, and validation never fails.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "signed in".
 */
@Parcelize
@Serializable
data class SignedIn(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val value2: Boolean,
    val componentName: @Contextual @RawValue Any? = null,
    val authenticationMethod: @Contextual @RawValue Any? = null,
    val appPageName: AppPageName,
    val biometricType: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * Has no backing field, so it is never serialized, parceled or compared.
     */
    override val scenarioName: String get() = "signed-in"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Accepts any combination, including all optional values left null.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * componentName is declared Any?, so passing one of these constants encodes it through the
     * contextual Any serializer, not through this enum's generated one, and the compiler does not
     * limit the field to these values.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("taltelin pay")
        TaltelinPay("taltelin pay"),
        @SerialName("taltelin pay settings")
        TaltelinPaySettings("taltelin pay settings");

        override fun toString(): String = value
    }

    /**
     * Lists "biometric" and "password"; authenticationMethod is Any?, so the constraint is not
     * enforced by the type.
     */
    @Serializable
    enum class AuthenticationMethod(override val value: String) : Value {
        @SerialName("biometric")
        Biometric("biometric"),
        @SerialName("password")
        Password("password");

        override fun toString(): String = value
    }

    @Serializable
    enum class BiometricType(override val value: String) : Value {
        @SerialName("touchid")
        Touchid("touchid"),
        @SerialName("none")
        None("none");

        override fun toString(): String = value
    }

    /**
     * dataClassification, unlike the fields above, is typed with this enum, so decoding rejects
     * strings outside these three.
     */
    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        /**
         * Keeps printed text equal to the serial name.
         */
        override fun toString(): String = value
    }
}
