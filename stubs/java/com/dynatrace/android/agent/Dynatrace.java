// Stand-in for the Dynatrace OneAgent API (com.dynatrace.android.agent), which no registry serves.
// Monitoring is not rebuilt: the calls do nothing.
package com.dynatrace.android.agent;

public final class Dynatrace {
    private Dynatrace() {
    }

    public static void identifyUser(String userTag) {
    }
}
