/*
 * Shows the friends list. It binds the fragment_friends layout to a FriendsViewModel, and on each
 * start it logs the screen and launches a coroutine that loads friends through the view model's
 * FriendUseCase. Both the binding and the load use the same lazily created view model. The launch
 * path depends only on whether the view model's friends holder is still null.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.FriendListBindingBase;
import app.ui.FriendsListObserver;
import app.ui.FriendsViewModel;
import app.usecase.BaseUseCase;
import app.usecase.FriendListLoadCoroutine;
import app.usecase.FriendUseCase;
import app.usecase.LoadFriendListCoroutine;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FriendsFragment extends BaseFragment {
    /**
     * Koin view model owned by this fragment's store. SYNCHRONIZED means concurrent first reads
     * still create a single instance.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(FriendsViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public FriendsFragment() {
        // Set in the constructor, so the base class has a background before any lifecycle
        // callback.
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the view. When no binding is
        // produced, the fallback inflation below carries no view model.
        FriendListBindingBase binding = (FriendListBindingBase) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_friends, container, false, null);

        if (binding != null) {
            binding.setViewModel((FriendsViewModel) viewModel$delegate.getValue());
            // Without a lifecycle owner, LiveData-backed fields in the list layout would not
            // update.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_friends, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FRIENDS");

        final FriendsViewModel viewModel = (FriendsViewModel) viewModel$delegate.getValue();
        FriendUseCase useCase = (FriendUseCase) viewModel.friendsModel.getValue();
        // Null means no friends list is held yet. Once friends holds a value, every later start
        // takes the second branch.
        boolean firstLoad = viewModel.friends.get() == null;
        FriendsListObserver observer = new FriendsListObserver(viewModel);
        // The launch path depends on whether friends have been loaded before
        if (firstLoad) {
            // The first load uses BaseUseCase.launch with FriendListLoadCoroutine, and later ones
            // use BuildersKt.launch with LoadFriendListCoroutine. The same observer, wrapping the view model,
            // is passed to both.
            BaseUseCase.launch(useCase, null, new FriendListLoadCoroutine(observer, useCase, null), 3);
        } else {
            // The use case serves as the coroutine scope. EmptyCoroutineContext leaves that
            // scope's context unchanged, and DEFAULT schedules the load immediately.
            BuildersKt.launch(useCase, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFriendListCoroutine(observer, useCase, null));

        }
    }
}
