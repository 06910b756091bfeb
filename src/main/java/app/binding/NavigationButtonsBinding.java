/*
 * Shows or hides a content block and wires two buttons from a QuizViewModel. setViewModel
 * registers the view model in slot 1, and each pass of executeBindings registers its uploadFailed
 * flag in slot 0. onFieldChange turns their changes into dirty bits, and requestRebind later runs
 * executeBindings. Each pass takes and clears the bits under the lock and recomputes visibility
 * whenever any bit is set. It reassigns both click listeners only when the view model bit or the
 * full-rebind bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import hu.mibebex.spektrumkviz.R;

import app.profile.DialogClickListener;
import app.ui.HelpClickListener;
import app.ui.QuizViewModel;

/**
 * Binds a QuizViewModel to a content block and two buttons. Visibility follows the uploadFailed
 * value, and the buttons get the view model's click actions.
 */
public final class NavigationButtonsBinding extends ScrollBinding
{
    /**
     * Id-mapped views take indexes 4 to 7. Indexes 0 to 3 are the root scroll view, the content
     * layout and the two buttons.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout contentLayout;
    public final Button firstButton;
    public final Button secondButton;
    /**
     * Bits: 1 uploadFailed changed, 2 view model replaced, 4 full rebind.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap.put(R.id.content_container, 4);
        viewIdMap.put(R.id.guideline_margin_top, 5);
        viewIdMap.put(R.id.guideline_margin_left, 6);
        viewIdMap.put(R.id.guideline_margin_right, 7);
    }

    public NavigationButtonsBinding(DataBindingComponent bindingComponent, View view)
    {
        // 8 is the length of the bindings array, for indexes 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }
    private NavigationButtonsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Index 0, the root, is the ScrollView stored by the superclass as rootScroll.
        super(bindingComponent, view, (ScrollView) bindings[0]);
        LinearLayout contentContainer = (LinearLayout) bindings[4];
        Guideline guidelineMarginLeft = (Guideline) bindings[6];
        Guideline guidelineMarginRight = (Guideline) bindings[7];
        Guideline guidelineMarginTop = (Guideline) bindings[5];
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.rootScroll.setTag(null);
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
        QuizViewModel quizViewModel = this.viewModel;
        long dirtyFlagsDep0 = flags & 7L;
        DialogClickListener delayedAction = null;
        // Starts at 0, View.VISIBLE, and is changed only when uploadFailed is false.
        int localConditionalValue = 0;
        HelpClickListener onNextClick;
        if (dirtyFlagsDep0 != 0L)
        {
            ObservableBoolean uploadFailed;
            if (quizViewModel != null)
            {
                uploadFailed = quizViewModel.uploadFailed;
            }
            else
            {
                uploadFailed = null;
            }
            // Slot 0 matches case 0 in onFieldChange, so later changes to uploadFailed set bit 1.
            updateRegistration(0, uploadFailed);
            boolean value;
            if (uploadFailed != null)
            {
                value = uploadFailed.get();
            }
            else
            {
                value = false;
            }
            if (dirtyFlagsDep0 != 0L)
            {
                flags |= value ? 0x10L : 0x8L;
            }
            // the content is hidden while the upload has not failed
            if (!value)
            {
                // 8 is View.GONE; otherwise the value stays 0, View.VISIBLE. A null view model or
                // null uploadFailed also gives GONE.
                localConditionalValue = 8;
            }
            // Mask 6 = view model or full rebind, so an uploadFailed change alone does not reassign the
            // click listeners.
            if ((flags & 6L) != 0L && quizViewModel != null)
            {
                delayedAction = quizViewModel.delayedAction;
                onNextClick = quizViewModel.onNextClick;
            }
            else
            {
                onNextClick = null;
            }
        }
        else
        {
            onNextClick = null;
        }
        // For example, flags 1 (uploadFailed changed) gives 1 & 7 = 1, so visibility is written,
        // and 1 & 6 = 0, so the buttons keep their listeners.
        if ((flags & 7L) != 0L)
        {
            this.contentLayout.setVisibility(localConditionalValue);
        }
        if ((flags & 6L) != 0L)
        {
            // With a null view model both values stay null, so both buttons lose their click
            // listeners.
            this.firstButton.setOnClickListener(delayedAction);
            this.secondButton.setOnClickListener(onNextClick);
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
            // Bit 4 is the full-rebind bit, and both masks 7 and 6 include it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Slot 0 is uploadFailed and slot 1 is the view model, matching the registration calls.
        // Any other slot returns false.
        switch(localFieldId)
        {
            case 0:
                return onChangeUploadFailed((ObservableBoolean) object, fieldId);
            case 1:
                QuizViewModel viewModel = (QuizViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeUploadFailed(ObservableBoolean UploadFailed, int fieldId)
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

    @Override
    public final void setViewModel(QuizViewModel viewModel)
    {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 2L;
        }
        // 28 is the variable id that setVariable routes here.
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (28 == variableId) {
            setViewModel((QuizViewModel) variable);
            return true;
        }
        return false;
    }
}
