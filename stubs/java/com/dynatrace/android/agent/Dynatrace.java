// Stand-in for the Dynatrace mobile agent (com.dynatrace.android.agent), which no public registry
// serves: it keeps the user and the reported actions in memory instead of sending them.
package com.dynatrace.android.agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Dynatrace {
    private static final List<DTXAction> ACTIONS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String user;

    private Dynatrace() {
    }

    public static void identifyUser(String userTag) {
        user = userTag;
    }

    public static DTXAction enterAction(String actionName) {
        return new DTXAction(actionName);
    }

    /** One user action: its name and the values reported while it was open. */
    public static final class DTXAction {
        private final String name;
        private final Map<String, String> values = new LinkedHashMap<>();

        DTXAction(String name) {
            this.name = name;
        }

        public void reportValue(String key, String value) {
            values.put(key, value);
        }

        public void leaveAction() {
            ACTIONS.add(this);
        }
    }
}
