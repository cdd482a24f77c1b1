/*
 * A view-model factory that only creates classes it has an initializer for. The class-and-extras
 * method converts the class with l_2.a and scans for the first initializer whose clazz equals it.
 * On a match it returns what h.j.h yields for the extras. b hands off to q0.a_2.a, and the
 * class-only method always throws.
 */
package app.viewmodel;

import E3.d_2;
import E3.l_2;

import androidx.lifecycle.U_2;
import androidx.lifecycle.ViewModel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import m0.h;

public final class InitializerViewModelFactory implements U_2 {
    public final ViewModelInitializer[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    @Override
    public final ViewModel c(Class cls, MutableExtras mutableExtras) {
        d_2 modelClass = l_2.a(cls);
        // The scan runs over a copy, so the stored array is never changed.
        ViewModelInitializer[] viewModelInitializerArr = Arrays.copyOf(this.initializers, this.initializers.length);
        Intrinsics.checkNotNullParameter(viewModelInitializerArr, "initializers");
        int length = viewModelInitializerArr.length;
        int i = 0;
        ViewModelInitializer viewModelInitializer;
        while (true) {
            if (i >= length) {
                viewModelInitializer = null;
                break;
            }
            viewModelInitializer = viewModelInitializerArr[i];
            // The first match wins; later initializers for the same class are never reached.
            if (viewModelInitializer.clazz.equals(modelClass)) {
                break;
            }
            i++;
        }
        // A matching initializer only allows creation; the instance comes from the shared creator.
        ViewModel viewModel = viewModelInitializer == null ? null : (ViewModel) h.j.h(mutableExtras);
        // A null result and no match end the same way: an IllegalArgumentException naming the
        // class.
        if (viewModel != null) {
            return viewModel;
        }
        String message = "No initializer set for given class " + a4.l_2.n(modelClass);
        throw new IllegalArgumentException(message);
    }

    @Override
    public final ViewModel a(Class cls) {
        throw new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
    }

    @Override
    public final ViewModel b(d_2 modelClass, MutableExtras mutableExtras) {
        return q0.a_2.a(this, modelClass, mutableExtras);
    }
}
