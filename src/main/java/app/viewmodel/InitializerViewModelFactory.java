/*
 * Builds ViewModels from a fixed list of initializers. For the requested class it runs each
 * initializer registered for that class with the creation extras and returns the result. It throws
 * IllegalArgumentException when this yields no ViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.lang.Intrinsics;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {

    public final ViewModelInitializer<?>[] initializers;

    public InitializerViewModelFactory(ViewModelInitializer<?>... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Only the two-argument create can succeed, because every initializer needs the extras.
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    @Override
    public final ViewModel create(Class modelClass, MutableExtras extras) {
        ViewModelInitializer<?>[] viewModelInitializers = this.initializers;
        ViewModel viewModel = null;
        // The last initializer registered for the class wins
        for (ViewModelInitializer viewModelInitializer : viewModelInitializers) {
            if (Intrinsics.areEqual(viewModelInitializer.modelClass,
                    modelClass)) {
                Object invoke = viewModelInitializer.initializer.invoke(extras);
                if (invoke instanceof ViewModel) {
                    viewModel = (ViewModel) invoke;
                } else {
                    viewModel = null;
                }
            }
        }
        // The result is null, and this exception is thrown, when no initializer matches or when
        // the last matching one returns something other than a ViewModel.
        if (viewModel != null) {
            return viewModel;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(modelClass.getName()));
    }
}
