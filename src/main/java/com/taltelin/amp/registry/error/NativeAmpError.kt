package com.taltelin.amp.registry.error

import com.taltelin.amp.registry.common.Schema

/**
 * General errors that may occur inside of NativeAmp. For more
 * granular info, when applicable, each Error case contains an enum indicating the particular
 * error sub-type (ErrorType)
 */
sealed class NativeAmpError(val errorType: ErrorType) : Exception() {
    /**
     * This and UnknownSchemaError share UNSUPPORTED, so only the subclass tells them apart.
     */
    class NoViewBuilderForSchema(val schema: Schema) : NativeAmpError(ErrorType.UNSUPPORTED)
    class UnknownSchemaError(val schema: Schema) : NativeAmpError(ErrorType.UNSUPPORTED)
    class URLOpeningError(val urlString: String) : NativeAmpError(ErrorType.INVALID_LINK)
    class FailedToRetrieveAmpJson(val parameters: String) :
        NativeAmpError(ErrorType.FAILED_TO_LOAD)

    class ErrorDeserializing : NativeAmpError(ErrorType.RENDERING_ERROR)

    /**
     * The when has no else branch, so it must stay exhaustive over the sealed subclasses, and each
     * new subclass needs its own message here.
     */
    internal fun description(): String {
        return when (this) {
            is NoViewBuilderForSchema -> "No view builder was registered for $schema"
            is UnknownSchemaError -> "$schema not registered"
            is URLOpeningError -> "URLNavigator failed to open url $urlString"
            is FailedToRetrieveAmpJson -> "Failed retrieving $parameters"
            is ErrorDeserializing -> "Error deserializing json"
        }
    }

    /**
     * Describes an error at a high level.
     *
     * @param value Contains the message with details about the error
     */
    enum class ErrorType(val value: String) {
        UNSUPPORTED("Unsupported"),
        RENDERING_ERROR("Failed to Deserialize Asset"),
        FAILED_TO_LOAD("Unable to Load"),
        INVALID_LINK("Invalid Redirect Link")
    }
}
