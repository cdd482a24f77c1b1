/*
 * The single instance is INSTANCE; value() calls ViewDefaults.defaultValue() each time and stores
 * nothing.
 */
package app.holder;

import view.ViewDefaults;

public final class ValueHolder {
    public static final ValueHolder INSTANCE = new ValueHolder();

    public final int value() {
        return ViewDefaults.defaultValue();
    }
}
