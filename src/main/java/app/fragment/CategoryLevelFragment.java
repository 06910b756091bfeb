/*
 * Shows level selection for one category. It binds a fragment-scoped QuizLevelViewModel that is
 * built with the activity-shared QuizViewModel as its parameter, so the level picker and the later
 * quiz screens work on the same session. When the view is created, it reads the category id and
 * two background URLs from the arguments. One background is shown here and posted to the analytics
 * live data. The other is stored on the shared quiz view model for the quiz that follows. Each
 * start reports the "STAGE_SELECT" screen.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.CategoryLevelsBindingBase;
import app.ui.QuizLevelViewModel;
import app.ui.QuizViewModel;

import org.koin.core.parameter.DefinitionParametersKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

/**
 * A subclass for representing the user's level selection state.
 */
public final class CategoryLevelFragment extends BaseFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Activity-scoped and shared with every fragment of the same activity that asks for
     * QuizViewModel.
     */
    public final Lazy viewModel;
    /**
     * Scoped to this fragment. Its factory parameters read viewModel, so resolving it also
     * resolves the shared quiz view model.
     */
    public final Lazy categoryViewModel;

    {
        Function0 ownerProducer = new ActivityProvider(CategoryLevelFragment.this);
        viewModel = SharedViewModelExtKt.sharedViewModel(CategoryLevelFragment.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null);

        // Declared inside the initializer so that it can read the viewModel field assigned just
        // above. invoke runs only when categoryViewModel is first read.
        final class ArgsProvider extends Lambda implements Function0 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The resolved QuizViewModel instance is the only definition parameter.
                return DefinitionParametersKt.parametersOf(new Object[]{(QuizViewModel) viewModel.getValue()});
            }
        }

        Function0 factoryProducer = new ArgsProvider();

        categoryViewModel = (ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(QuizLevelViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, factoryProducer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CategoryLevelsBindingBase binding = (CategoryLevelsBindingBase) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_category_level_selector, container, false, null);

        QuizLevelViewModel levelViewModel = (QuizLevelViewModel) categoryViewModel.getValue();
        // categoryId is null only when there are no arguments. A missing key reads as 0 and is
        // written like any other id.
        Integer categoryId = (getArguments() != null) ? getArguments().getInt("SELECTED_CATEGORY") : null;
        if (categoryId != null) {
            levelViewModel.categoryId = categoryId;
        }
        // If the arguments or the URL are missing, the BackgroundImage has both its drawable and
        // its URL null.
        backgroundImage = new BackgroundImage(null, this.getArguments() != null ? this.getArguments().getString("CATEGORY_LEVEL_SELECT_BACKGROUND_URL") : null);
        // postValue hands the value to the main thread asynchronously, so observers see it after
        // this method returns.
        this.getAnalytics().backgroundImage.postValue(backgroundImage);


        ((QuizViewModel) viewModel.getValue()).backgroundImage = new BackgroundImage(null, this.getArguments() != null ? this.getArguments().getString("CATEGORY_BACKGROUND_URL") : null);

        View root;
        // DataBindingUtil.inflate gives null when the layout is not a data-binding layout. The
        // plain inflate fallback then returns a view with no view model bound.
        if (binding != null) {
            binding.setViewModel((QuizLevelViewModel) this.categoryViewModel.getValue());
            binding.setLifecycleOwner(this);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(R.layout.fragment_category_level_selector, container, false);
        }

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on every start, so returning to this screen logs it again.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "STAGE_SELECT");
    }

    /**
     * Same lookup as in BaseQuizFragment: it throws if the fragment is detached and otherwise uses
     * the activity's store.
     */
    private final class ActivityProvider extends Lambda implements Function0 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            FragmentActivity activity = this.owner.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return ViewModelOwner.Companion.from(activity, activity);
            }
        }
    }
}
