package com.taltelin.mobile.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A ResultReceiver that hands the results a service sends to the {@link Receiver} attached at the
 * time, and drops them while none is. Java, so that receivers may take the result bundle as
 * nullable or not.
 */
public class DetachableResultsReceiver extends ResultReceiver {

    private Receiver receiver;

    public DetachableResultsReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    public void clearReceiver() {
        receiver = null;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver != null) {
            receiver.onReceiveResult(resultCode, resultData);
        }
    }

    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}
