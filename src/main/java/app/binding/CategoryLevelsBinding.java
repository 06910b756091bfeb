/*
 * Shows a category name and that category's list of levels, both taken from a QuizLevelViewModel.
 * The view model is observed in slot 1 (bit 2), its category LiveData in slot 0 (bit 1) and its
 * levels LiveData in slot 2 (bit 4); invalidateAll sets bit 8. executeBindings reads both LiveData
 * holders from the view model and re-registers them. It sets the title only for bits 1, 2 or 8,
 * and it rebuilds a CategoryLevelAdapter for any bit, handing it with the level selection handler
 * to setCategoryAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.ui.QuizLevelViewModel;
import app.ui.list.CategoryLevelAdapter;
import app.util.BindingAdaptersKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;

import java.util.List;

public final class CategoryLevelsBinding extends CategoryLevelsBindingBase
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;

    static
    {
        // Id-mapped views take indexes 3 to 7. Index 0 is the root frame, 1 the title and 2 the
        // level list.
        viewIdMap.put(R.id.category_levels_inf_holder, 3);
        viewIdMap.put(R.id.category_levels_page_root, 4);
        viewIdMap.put(R.id.left_side_guideline, 5);
        viewIdMap.put(R.id.right_side_guideline, 6);
        viewIdMap.put(R.id.guideline, 7);
    }

    public CategoryLevelsBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }
    private CategoryLevelsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // The title (index 1) and the list (index 2) are kept in the base class; the other
        // looked-up views are not stored.
        super(view, (TextView) bindings[1], (RecyclerView) bindings[2], bindingComponent);
        NestedScrollView categoryLevelsInfoHolder = (NestedScrollView) bindings[3];
        ConstraintLayout categoryLevelsPageRoot = (ConstraintLayout) bindings[4];
        Guideline guideline = (Guideline) bindings[7];
        Guideline leftSideGuideline = (Guideline) bindings[5];
        Guideline rightSideGuideline = (Guideline) bindings[6];
        this.titleText.setTag(null);
        this.levelsList.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        QuizLevelViewModel viewModel = this.viewModel;
        // 0xf covers all four bits: category (1), view model (2), levels (4) and full rebind (8).
        long dirtyFlagsDep0 = flags & 0xfL;
        String category = null;
        Function1 listener;
        CategoryLevelAdapter adapter = null;
        if (dirtyFlagsDep0 != 0L)
        {
            LiveData categoryLive;
            LiveData levelLive;
            if (viewModel != null)
            {
                // The category and levels holders come from the view model; their current values
                // are read below, after registration.
                categoryLive = (LiveData) viewModel.categoryLazy.getValue();
                listener = viewModel.levelSelectionHandler;
                levelLive = (LiveData) viewModel.levelsLazy.getValue();
            }
            else
            {
                categoryLive = null;
                listener = null;
                levelLive = null;
            }
            // Slots 0 and 2 match the cases in onFieldChange. LiveData registrations are observed
            // through the binding's lifecycle owner, and passing null drops the earlier
            // registration.
            updateLiveDataRegistration(0, categoryLive);
            updateLiveDataRegistration(2, levelLive);
            Category categoryModel = (categoryLive != null) ? (Category) categoryLive.getValue() : null;
            List levelList = (levelLive != null) ? (List) levelLive.getValue() : null;
            // Mask 0xb covers bits 1, 2 and 8 but leaves out the levels bit. Flags 4 gives 4 & 0xb
            // = 0, so a levels-only change leaves category null and the title is not rewritten.
            // Flags 1 gives 1, so the name is read.
            category = (flags & 0xbL) != 0L && categoryModel != null ? categoryModel.getName() : null;
            if (viewModel != null)
            {
                if (levelList != null)
                {
                    // The category model may be null here, and it is passed to the adapter as it
                    // is.
                    adapter = new CategoryLevelAdapter(levelList, categoryModel);
                }
                else
                {
                    // A null level list falls back to CollectionsKt.emptyList(), so the list still gets
                    // an adapter for the category.
                    adapter = new CategoryLevelAdapter(CollectionsKt.emptyList(), categoryModel);
                }
            }
        }
        else
        {
            listener = null;
        }
        if ((flags & 0xbL) != 0L)
        {
            TextViewBindingAdapter.setText(this.titleText, category);
        }
        if (dirtyFlagsDep0 != 0L)
        {
            // Without a view model, both the adapter and the listener are null.
            BindingAdaptersKt.setCategoryAdapter(this.levelsList, adapter, listener);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 8 is the full-rebind bit that both masks in executeBindings include.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Cases follow the slot numbers: 0 is category LiveData, 1 is the view model and 2 is
        // levels LiveData. Any other slot returns false.
        switch(localFieldId)
        {
            case 0:
                return onChangeCategory((LiveData) object, fieldId);
            case 1:
                QuizLevelViewModel viewModel = (QuizLevelViewModel) object;
                return onChangeViewModel(fieldId);
            case 2:
                LiveData levels = (LiveData) object;
                return onChangeLevels(fieldId);
        }
        return false;
    }
    private boolean onChangeCategory(LiveData Category, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeLevels(int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(QuizLevelViewModel viewModel)
    {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 2L;
        }
        // 5 is the variable id that setVariable accepts.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without touching the view model.
        if (5 == variableId) {
            setViewModel((QuizLevelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
