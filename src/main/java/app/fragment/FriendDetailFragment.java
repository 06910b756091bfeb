/*
 * Shows one friend's profile. It builds a FriendProfileViewModel with the SELECTED_FRIEND_ID_KEY
 * argument as a Koin parameter, binds it to the fragment_friend layout, and logs FRIEND DETAIL on
 * each start. Unlike the other screens here, the Lazy is created inside onCreateView as a local
 * and is read only there.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import org.koin.core.parameter.DefinitionParametersKt;
import app.analytics.Analytics;
import app.binding.CollectionBinding;
import app.ui.FriendProfileViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FriendDetailFragment extends BaseFragment {
    public FriendDetailFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the Koin definition parameters. It is invoked only if the view model has to be
        // created.
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Passes the friend id, or null when there are no arguments, followed by a null
                // second parameter. getInt returns 0 when arguments exist but lack the key, so an
                // id of 0 is passed in that case.
                return DefinitionParametersKt.parametersOf(new Object[]{
                        FriendDetailFragment.this.getArguments() != null
                                ? Integer.valueOf(FriendDetailFragment.this.getArguments().getInt(
"SELECTED_FRIEND_ID_KEY"))
                                : null,
                        null});
            }
        }

        // Owned by this fragment's store. If onCreateView runs again, for example when the view is
        // rebuilt after the back stack, the existing instance is returned and the parameters are
        // not read again.
        final Lazy viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null,
                Reflection.getOrCreateKotlinClass(FriendProfileViewModel.class),
                LazyThreadSafetyMode.SYNCHRONIZED, new ArgsProvider());


        // attachToParent is false because the fragment manager attaches the view. A null binding
        // leads to plain inflation with no view model bound.
        CollectionBinding binding = (CollectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friend,
                container, false, null);

        if (binding != null) {
            binding.setViewModel((FriendProfileViewModel) viewModel.getValue());
            // Lets LiveData in the layout observe with this fragment's lifecycle, so profile
            // fields refresh.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FRIEND DETAIL");
    }
}
