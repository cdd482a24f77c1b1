package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends BaseExtras {
    // The argument is ignored; the extras start out empty.
    public MutableExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Copies the initial entries, so later changes here do not touch the source map.
     */
    public MutableExtras(BaseExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
