/*
 * Verdict on a substitution; ProductSubstitution holds it as nullable.
 */
package com.taltelin.mobile.tiprate.model

enum class SubstitutionRating {
    APPROVED, DISAPPROVED
}
