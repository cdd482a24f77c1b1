package com.solrotro.calendar;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs AppLauncher, which starts the app under Robolectric as the
 * launcher does. Not a test: surefire picks up only names ending in Test.
 */
public final class AppMain {
    public static void main(String[] args) {
        // Runs AppLauncher as JUnit would. Each failure goes to stderr, and the exit code is 1.
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader() + ": " + failure.getTrace());
        }
        // Robolectric leaves non-daemon threads behind, so the JVM is ended here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
