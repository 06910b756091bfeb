/*
 * Pairs a ViewModel class with a function that builds it from creation extras.
 * InitializerViewModelFactory matches the class and invokes that function. This constructor always
 * uses p0_2.u.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p0_2;

import app.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    public final Class<T> modelClass;
    public final Function1<CreationExtras, T> initializer;

    public ViewModelInitializer(Class modelClass) {
        p0_2 defaultInitializer = p0_2.u;
        this.modelClass = modelClass;
        this.initializer = (Function1<CreationExtras, T>) (Function1) defaultInitializer;
    }
}
