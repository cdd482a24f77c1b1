package com.motion.sensor.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Hands the gesture codes of SensorController to the day view on the main thread.
 */
public final class SensorHandler extends Handler {
    public final StartHandler startHandler;

    public SensorHandler(Context context, StartHandler startHandler) {
        // The main looper runs onDayChanged on the UI thread, whichever thread sends.
        super(context.getMainLooper());
        this.startHandler = startHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // what carries the gesture code, 6 or 8.
        startHandler.onDayChanged(msg.what);
    }

    /** What the gestures drive: 6 goes back one day, 8 forward one day. */
    public interface StartHandler {
        void onDayChanged(int code);
    }
}
