/*
 * Binds a profile screen with a category carousel to a DashboardViewModel. Five sources each have
 * their own slot and dirty bit: user LiveData 0x1, default category index 0x2, player status 0x4,
 * view model 0x8 and selected category name 0x10, with 0x20 as the full rebind. executeBindings
 * reads a value only when a mask holding its own bit, the view model bit or the full bit is set,
 * then writes the texts, photo, click listeners and carousel setup for those masks. The carousel
 * part links the RecyclerView, its adapter, a snap helper and the page indicator, and schedules a
 * scroll to the selected index before the next draw.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.CategoryAdapter;
import app.carousel.CarouselItemDecoration;
import app.carousel.OverflowIndicatorObserver;
import app.carousel.OverflowSnapHelper;
import app.carousel.PagerScrollListener;
import app.fragment.BaseFragment;
import app.fragment.MyDataFragment;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;
import hu.mibebex.spektrumkviz.view.util.ProminentLayoutManager;
import app.navigation.NavigationService;
import app.ui.BaseViewModel;
import kotlin.jvm.functions.Function1;
import app.ui.DashboardViewModel;
import app.ui.ButtonClickListener;
import app.ui.ScreenClickListener;
import app.ui.TermsClickListener;
import app.util.BindingAdaptersKt;
import app.util.SnapScrollRunnable;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ProfileBinding2 extends CarouselBaseBinding {
    /**
     * Gives the five id-only views indexes 14 to 18 of the 19-slot array; indexes 0 to 13 are
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that sets click listeners and reused afterwards; each such pass
     * points it at the current view model.
     */
    public ProfileClickListener profileClickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.vertical_separator, 14);
        sViewsWithIds.put(R.id.vertical_separator_2, 15);
        sViewsWithIds.put(R.id.vertical_separator_3, 16);
        sViewsWithIds.put(R.id.title_categories, 17);
        sViewsWithIds.put(R.id.pageIndicatorView, 18);
    }

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[12], (ImageView) bindings[8], (ImageView) bindings[6]
            , (ImageView) bindings[10], (ImageView) bindings[2], (TextView) bindings[4]
            , (OverflowPagerIndicator) bindings[18], (TextView) bindings[5], (ImageView) bindings[1]
            , (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7]
            , (TextView) bindings[11], (TextView) bindings[13]
        );
        // pagerIndicator, from the id-only index 18, is not among the views whose tags are cleared
        // here.
        this.recyclerView.setTag(null);
        this.pageIcon1.setTag(null);
        this.pageIcon2.setTag(null);
        this.pageIcon3.setTag(null);
        this.pageIcon4.setTag(null);
        this.pageCounterText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.pageTitleText.setTag(null);
        this.pageIcon5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.actionText.setTag(null);
        // The root carries this binding under R.id.dataBinding so it can be found from the view;
        // invalidateAll then marks a full first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock; any set while this pass runs wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DashboardViewModel viewModel = this.mViewModel;
        String levelText;
        TermsClickListener termsClickHandler;
        CategoryAdapter categoryAdapter;
        int selectedIndex;
        ProfileClickListener profileClickListener;
        OverflowSnapHelper snapHelper;
        Function1 categoryClickHandler;
        ProminentLayoutManager layoutManager;
        String title;
        ButtonClickListener editClickHandler;
        String name;
        ScreenClickListener exitClickHandler;
        String photoURL;
        String pointsText;
        // 0x3f covers all six bits; with none set every value stays null or 0 and no view is
        // touched.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 0x29 is user 0x1 plus view model 0x8 plus full 0x20; each later mask adds its own
            // source bit to 0x28 the same way, e.g. status gives 0x2c.
            if ((dirtyFlags & 0x29L) != 0L) {
                LiveData<User> viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUserLiveData();
                } else {
                    viewModelUser = null;
                }
                // Observing the LiveData in slot 0 means a new user value sets 0x1 and reruns this
                // part.
                updateLiveDataRegistration(0, viewModelUser);
                User user;
                if (viewModelUser != null) {
                    user = viewModelUser.getValue();
                } else {
                    user = null;
                }
                // With no user yet, name and photo URL are passed on as null.
                if (user != null) {
                    name = user.getName();
                    photoURL = user.getPhotoURL();
                } else {
                    photoURL = null;
                    name = null;
                }
            } else {
                photoURL = null;
                name = null;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                LiveData selectedCategory;
                if (viewModel != null) {
                    // Each pass through this branch builds a new snap helper tied to the indicator
                    // and selectedCategoryPosition, and a new layout manager from the recycler
                    // view's context.
                    categoryClickHandler = viewModel.categoryClickHandler;
                    selectedCategory = viewModel.defaultCategoryIndex;
                    OverflowPagerIndicator indicator = pagerIndicator;
                    Intrinsics.checkNotNullParameter(indicator, "indicator");
                    MutableLiveData<Integer> currentPage = viewModel.selectedCategoryPosition;
                    snapHelper = new OverflowSnapHelper(indicator, currentPage);
                    View view = recyclerView;
                    Intrinsics.checkNotNullParameter(view, "view");
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    layoutManager = new ProminentLayoutManager(context);
                    categoryAdapter = viewModel.categoryAdapter;
                } else {
                    categoryAdapter = null;
                    snapHelper = null;
                    categoryClickHandler = null;
                    selectedCategory = null;
                    layoutManager = null;
                }
                // Observed in slot 1, so a new index sets 0x2.
                updateLiveDataRegistration(1, selectedCategory);
                Integer index;
                if (selectedCategory != null) {
                    index = (Integer) selectedCategory.getValue();
                } else {
                    index = null;
                }
                // A missing index falls back to position 0; a LiveData holding 3 selects position
                // 3.
                selectedIndex = index == null ? 0 : index.intValue();
            } else {
                categoryAdapter = null;
                selectedIndex = 0;
                snapHelper = null;
                categoryClickHandler = null;
                layoutManager = null;
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                ObservableField viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.playerStatuses;
                } else {
                    viewModelStatus = null;
                }
                // Observed in slot 2, so setting a new status sets 0x4.
                updateRegistration(2, viewModelStatus);
                PlayerStatus status;
                if (viewModelStatus != null) {
                    status = (PlayerStatus) viewModelStatus.get();
                } else {
                    status = null;
                }
                int points;
                int level;
                // Without a status both numbers format as 0.
                if (status != null) {
                    points = status.getPoints();
                    level = status.getLevel();
                } else {
                    level = 0;
                    points = 0;
                }
                // Each number goes through String.format with a resource format string and the
                // default locale; points fill pageTitleText and level fills pageCounterText.
                pointsText = String.format(pageTitleText.getResources().getString(R.string.points),
                        Integer.valueOf(points));
                levelText = String.format(pageCounterText.getResources().getString(R.string.level),
                        Integer.valueOf(level));
            } else {
                levelText = null;
                pointsText = null;
            }
            // Click handlers are read only on view model or full rebinds; without a view model all
            // are null, which removes the listeners below.
            if ((dirtyFlags & 0x28L) != 0L && viewModel != null) {
                termsClickHandler = viewModel.termsClickListener;
                exitClickHandler = viewModel.exitClickListener;
                editClickHandler = viewModel.editClickListener;
                profileClickListener = this.profileClickListener;
                if (profileClickListener == null) {
                    profileClickListener = new ProfileClickListener();
                    this.profileClickListener = profileClickListener;
                }
                // Rebinding only swaps the view model inside the same listener object.
                profileClickListener.viewModel = viewModel;
            } else {
                profileClickListener = null;
                termsClickHandler = null;
                exitClickHandler = null;
                editClickHandler = null;
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.selectedCategoryName;
                } else {
                    viewModelTitle = null;
                }
                // Observed in slot 4, so a new category name sets 0x10.
                updateLiveDataRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    title = (String) viewModelTitle.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            selectedIndex = 0;
            categoryAdapter = null;
            title = null;
            profileClickListener = null;
            photoURL = null;
            levelText = null;
            name = null;
            termsClickHandler = null;
            categoryClickHandler = null;
            layoutManager = null;
            exitClickHandler = null;
            snapHelper = null;
            pointsText = null;
            editClickHandler = null;
        }
        // Only full rebinds set the cache size, keeping up to 8 offscreen item views.
        if ((dirtyFlags & 0x20L) != 0L) {
            RecyclerView view = recyclerView;
            Intrinsics.checkNotNullParameter(view, "rView");
            view.setItemViewCacheSize(8);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            RecyclerView view = recyclerView;
            OverflowPagerIndicator indicator = pagerIndicator;
            Intrinsics.checkNotNullParameter(view, "rView");
            // Each argument must be non-null; if no view model was set above these locals are null
            // and the checks throw.
            Intrinsics.checkNotNullParameter(categoryAdapter, "categoryAdapter");
            Intrinsics.checkNotNullParameter(layoutManager, "lManager");
            Intrinsics.checkNotNullParameter(snapHelper, "snapHelper");
            // The click handler is put on the adapter before the adapter is attached to the view.
            categoryAdapter.clickHandler = categoryClickHandler;
            view.setAdapter(categoryAdapter);
            view.setLayoutManager(layoutManager);
            // Failures while wiring the indicator are logged and skipped, so the rest of the
            // carousel setup still runs.
            if (indicator != null) {
                try {
                    indicator.recyclerView = view;
                    RecyclerView.Adapter adapter = view.getAdapter();
                    if (adapter != null) {
                        OverflowIndicatorObserver observer = indicator.dataObserver;
                        try {
                            adapter.registerAdapterDataObserver(observer);
                        } catch (IllegalStateException alreadyRegistered) {
                            // The observer stays registered from an earlier pass.
                        }
                    }
                    // After linking, the indicator is refreshed and moved to selectedIndex; with
                    // no stored index it shows page 0.
                    indicator.refresh();
                    indicator.onPageSelected(selectedIndex);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            // No decoration yet marks the first carousel pass; the guard keeps later passes from
            // adding a second decoration, scroll listener or snap attachment.
            if (view.getItemDecorationCount() == 0) {
                view.addItemDecoration(new CarouselItemDecoration());
                view.addOnScrollListener(new PagerScrollListener(snapHelper));
                // attach the snap helper to this recycler view, detaching it from the previous one
                // RecyclerView holds a single fling listener. If one is already set on the new
                // view, binding ends with IllegalStateException.
                snapHelper.attachToRecyclerView(view);
            }
            // OneShotPreDrawListener runs the runnable once just before the next draw and then
            // removes itself, so the scroll to selectedIndex happens after layout with the new
            // adapter and layout manager.
            OneShotPreDrawListener.add(view, new SnapScrollRunnable(view, layoutManager, selectedIndex, snapHelper, view));
        }
        // Each handler serves two views: pageIcon1 and subtitleText exit, pageIcon2 and
        // descriptionText edit, pageIcon3 and footerText terms, and pageIcon4 and pageIcon5 share
        // the profile listener.
        if ((0x28L & dirtyFlags) != 0L) {
            this.pageIcon1.setOnClickListener(exitClickHandler);
            this.pageIcon2.setOnClickListener(editClickHandler);
            this.pageIcon3.setOnClickListener(termsClickHandler);
            this.pageIcon4.setOnClickListener(profileClickListener);
            this.pageIcon5.setOnClickListener(profileClickListener);
            this.subtitleText.setOnClickListener(exitClickHandler);
            this.descriptionText.setOnClickListener(editClickHandler);
            this.footerText.setOnClickListener(termsClickHandler);
        }
        // Level and points texts change together on status, view model or full rebinds.
        if ((0x2cL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.pageCounterText, levelText);
            TextViewBindingAdapter.setText(this.pageTitleText, pointsText);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            // pageIcon5 shows the user photo, loaded with null as the third argument.
            BindingAdaptersKt.loadImage(this.pageIcon5, photoURL, null);
            TextViewBindingAdapter.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // actionText shows the selected category name.
            TextViewBindingAdapter.setText(this.actionText, title);
        }
    }

    /**
     * Maps slots to bits: 0 user 0x1, 1 default category index 0x2, 2 status 0x4, 3 view model
     * 0x8, 4 category name 0x10; only fieldId 0 counts, and true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        case 1 :
            return onChangeCategories(fieldId);
        case 2 :
            return onChangeStatus(fieldId);
        case 3 :
            return onChangeViewModel(fieldId);
        case 4 :
            return onChangeTitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeCategories(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 and drops other pending bits; nothing is lost, since every mask
                // checked in executeBindings includes 0x20.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(DashboardViewModel viewModel) {
        // Registers the view model in slot 3 before storing it, so its property changes set 0x8.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    /**
     * Shared by pageIcon4 and pageIcon5; it reads its view model at click time.
     */
    public static final class ProfileClickListener implements View.OnClickListener {
        public DashboardViewModel viewModel;

        @Override
        public final void onClick(View view) {
            // With no view model set, getNavigationService fails inside the try and that error is
            // rethrown.
            try {
                BaseViewModel baseViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(view, "v");
                NavigationService navigationService = baseViewModel.getNavigationService();
                Pair[] arguments = new Pair[0];
                // The fragment is created reflectively through its no-argument constructor, given
                // an empty argument bundle, and handed to navigateTo with false.
                Fragment fragment = (Fragment) MyDataFragment.class.newInstance();
                fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 0)));
                navigationService.navigateTo((BaseFragment) fragment, false);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; its RuntimeException return type only lets this line
                // be written as a throw.
                throw sneakyThrow(thrown);
            }
        }

        // rethrows checked exceptions from newInstance() without wrapping them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to the type parameter is unchecked and erased at runtime, so it never fails
            // and the throwable leaves as it is.
            throw (T) thrown;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 41 is the only variable id accepted; others return false.
        if (41 == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
