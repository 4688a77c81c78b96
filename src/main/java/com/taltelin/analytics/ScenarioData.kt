package com.taltelin.analytics

/**
 * One behavioral analytics record (schema v1): a named, versioned scenario whose properties are
 * the recorded attributes.
 */
interface ScenarioData {
    val scenarioName: String
    val schemaVersion: String
}

/**
 * Checks its own properties; each problem is reported under its path.
 */
interface Validatable {
    fun validate(currentPath: String): List<ValidationError>
}

data class ValidationError(
    val path: String,
    val message: String
)
