/*
 * Supplies Koin with a view-model owner built from the fragment's host activity, so view models
 * requested through it are shared by that activity's fragments.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ParentActivityProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModel;

    public ParentActivityProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModel = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.$this_activityViewModel.getActivity();
        if (activity != null) {
            return ViewModelOwner.Companion.from(activity, activity);

        }
        // getActivity is null while the fragment is detached, so invoking this then throws.
        throw new IllegalStateException("Parent activity should not be null".toString());
    }
}
