/*
 * Passes each overridden W0_2 method straight through to one wrapped W0_2 and returns its result
 * unchanged. The only state is the delegate. Return values, exceptions and null handling therefore
 * all come from whatever object was passed to the constructor.
 */
package app.measurement;

import android.os.Bundle;

import j1.W0_2;

import java.util.List;
import java.util.Map;

public final class MeasurementForwarder extends AbstractMeasurementWrapper {

    /**
     * The field is final and set only in the constructor, so one forwarder always targets the same
     * delegate.
     */
    public final W0_2 delegate;

    /**
     * The delegate is not checked for null here. A null delegate only surfaces as a
     * NullPointerException on the first forwarded call.
     */
    public MeasurementForwarder(W0_2 delegate) {
        super();
        this.delegate = delegate;
    }

    /**
     * Every override is final and does no work of its own. Adding logging or changes to arguments
     * has to happen in these bodies, because subclasses cannot override them.
     */
    @Override
    public final void a(Bundle bundle) {
        this.delegate.a(bundle);
    }

    @Override
    public final int b(String str) {
        return this.delegate.b(str);
    }

    @Override
    public final String d() {
        return this.delegate.d();
    }

    @Override
    public final void e(String str) {
        this.delegate.e(str);
    }

    @Override
    public final long f() {
        return this.delegate.f();
    }

    @Override
    public final String g() {
        return this.delegate.g();
    }

    @Override
    public final void h(String str, String str2, Bundle bundle) {
        this.delegate.h(str, str2, bundle);
    }

    @Override
    public final void i(String str, String str2, Bundle bundle) {
        this.delegate.i(str, str2, bundle);
    }

    @Override
    public final List j(String str, String str2) {
        return this.delegate.j(str, str2);
    }

    @Override
    public final void k(String str) {
        this.delegate.k(str);
    }

    @Override
    public final Map l(String str, String str2, boolean z) {
        return this.delegate.l(str, str2, z);
    }

    @Override
    public final String m() {
        return this.delegate.m();
    }

    @Override
    public final String n() {
        return this.delegate.n();
    }
}
