/*
 * Stops at the first predicate whose b() returns true, and an empty predicate list yields false.
 */
package com.salesforce.marketingcloud.events.predicates

// Matches when any of the given predicates matches.
internal class e(vararg predicates : f) : f() {
    override fun c() : String {
        return "Or"
    }

    private var predicates: Array<out f> = predicates
    override fun a(): Boolean {
        for (predicate in predicates) {
            if (predicate.b()) {
                return true
            }
        }
        return false
    }
}
