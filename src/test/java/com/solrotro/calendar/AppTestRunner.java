package com.solrotro.calendar;

import com.solrotro.calendar.db.AppDatabase;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * Runs every test of the app. Secrets stays with the normal class loader, since its JNI library can
 * be loaded by one class loader only, and each test ends with the database singleton closed, so
 * the next test opens its own copy of the asset.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Robolectric then never reloads Secrets, so every test uses the one copy bound to its JNI
        // library.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass(Secrets.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return Lifecycle.class;
    }

    public static class Lifecycle extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            // A test that never opened the database leaves this null.
            if (AppDatabase.instance != null) {
                AppDatabase.instance.close();
                // Clearing the field keeps a later test from getting the closed instance.
                AppDatabase.instance = null;
            }
        }
    }

    /** Runs the main looper until the condition holds: background loads post their results there. */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 20 s, counted in nanoseconds.
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (true) {
            // Idles first, so a condition that already holds returns without sleeping.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            try {
                // The pause lets background threads post before the next idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
