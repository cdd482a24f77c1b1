package com.motion.sensor.gesture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Turns the accelerometer into day gestures: a strong tilt along the x axis sends 6 (left side
 * down) or 8 (right side down) to the handler; the device must come back near level before the
 * next gesture counts.
 */
public final class SensorController implements SensorEventListener {
    /** Receives the gestures; the listener is registered only while one is set. */
    public SensorHandler handler;
    /**
     * Starts false, so the device must be near level before the first gesture. After a gesture it
     * stays false until x drops below 3, so a held tilt sends one message.
     */
    private boolean level;

    /**
     * Holder idiom: INSTANCE is built on the first use of Holder.
     */
    public static final class Holder {
        public static final SensorController INSTANCE = new SensorController();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        // Values are in m/s². Between 3 and 7 neither branch runs, so jitter around one threshold
        // neither re-arms nor fires.
        if (Math.abs(x) < 3) {
            level = true;
        } else if (level && Math.abs(x) > 7) {
            level = false;
            handler.sendEmptyMessage(x > 0 ? 6 : 8);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
