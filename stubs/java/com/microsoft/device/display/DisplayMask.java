// Stand-in for com.microsoft.device.display.DisplayMask (Microsoft's Surface Duo display-mask
// library), which msal's sign-in activity calls and no registry here serves. It describes a
// device without a hinge: there is no masked area in any rotation.
package com.microsoft.device.display;

import android.content.Context;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

public final class DisplayMask {
    private DisplayMask() {
    }

    public static DisplayMask fromResourcesRect(Context context) {
        return new DisplayMask();
    }

    public List<Rect> getBoundingRectsForRotation(int rotation) {
        return Collections.emptyList();
    }
}
