/*
 * Holds one class key that the factory compares with equals when matching.
 */
package app.viewmodel;

import E3.d_2;

public final class ViewModelInitializer {
    public final d_2 clazz;

    public ViewModelInitializer(d_2 clazz) {
        this.clazz = clazz;
    }
}
