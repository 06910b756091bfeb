/*
 * Binds an onboarding card layout to a LoginViewModel, whose eight observable fields and several
 * listeners drive text, click handling, a Lottie animation and slide animations. Each observable
 * is registered in its own slot from 0 to 7, the view model sits at slot 8, and a change in slot n
 * sets bit n of mDirtyFlags. Bit 8 marks a new view model and bit 9 a full rebind. executeBindings
 * snapshots and clears the flags, reads only the fields whose masks match, then applies each view
 * update under the same mask, so bits 8 and 9 each refresh everything.
 */
package app.binding;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.profile.DialogClickListener;
import app.ui.ClickListener;
import app.ui.LoginViewModel;
import app.ui.dialog.ClickHandler;
import app.util.BindingAdaptersKt;
import com.airbnb.lottie.LottieAnimationView;
import hu.mibebex.spektrumkviz.R;

public final class OnboardingPresenterBinding extends CardBaseBinding {
    /**
     * header_text_holder and half_guideline have no binding expressions, so they are placed at
     * array indices 9 and 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_text_holder, 9);
        sViewsWithIds.put(R.id.half_guideline, 10);
    }

    // Bits 0-7 mark changed observables, bit 8 the view model, bit 9 a full rebind.
    public long mDirtyFlags = -1L;

    public OnboardingPresenterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 entries from the view tree, indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private OnboardingPresenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order fixes the casts: 1 container, 4 title, 3 subtitle, 2 icon, 8 footer, 7
        // Lottie view, 6 actions layout and 5 badge, while 0 is the root layout.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[2], (TextView) bindings[8], (LottieAnimationView) bindings[7],
                (LinearLayout) bindings[6], (ImageView) bindings[5]);
        final Guideline halfGuide = (Guideline) bindings[10];
        final ConstraintLayout headerTextHolder = (ConstraintLayout) bindings[9];

        container.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        iconView.setTag(null);
        footerView.setTag(null);
        animationView.setTag(null);
        actionsLayout.setTag(null);
        final ConstraintLayout rootConstraintView = (ConstraintLayout) bindings[0];
        rootConstraintView.setTag(null);
        badgeView.setTag(null);

        // Registers this binding on the root so the library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is bit 9 alone, and every mask below includes it (for example 0x348 and
            // 0x301), so the first pass runs every block.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(LoginViewModel ViewModel) {
        // Slot 8 watches the view model itself for whole-object changes.
        updateRegistration(8, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses variable id 41, the same id setVariable accepts.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot-to-field map: 0 stepIndex, 1 introState, 2 titleField, 3 leftButtonState, 4
        // headerState, 5 messageField, 6 rightButtonState, 7 skipState, 8 the view model. Each
        // handler sets the matching bit, so slot 5 sets 0x20. Only fieldId 0 counts as a change.
        switch (localFieldId) {
        case 0 : {
            ObservableInt ViewModelStepIndex = (ObservableInt) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }
        case 1 : {
            ObservableBoolean ViewModelIntroState = (ObservableBoolean) object;
            return onChangeIntroState(fieldId);
        }
        case 2 : {
            ObservableInt ViewModelTitleField = (ObservableInt) object;
            return onChangeTitleField(fieldId);
        }
        case 3 : {
            ObservableBoolean ViewModelLeftButtonState = (ObservableBoolean) object;
            return onChangeLeftButtonState(fieldId);
        }
        case 4 : {
            ObservableBoolean ViewModelHeaderState = (ObservableBoolean) object;
            return onChangeHeaderState(fieldId);
        }
        case 5 : {
            ObservableField ViewModelMessageField = (ObservableField) object;
            return onChangeTextState(fieldId);
        }
        case 6 : {
            ObservableBoolean ViewModelRightButtonState = (ObservableBoolean) object;
            return onChangeRightButtonState(fieldId);
        }
        case 7 : {
            ObservableBoolean ViewModelSkipState = (ObservableBoolean) object;
            return onChangeSkipState(fieldId);
        }
        case 8 : {
            LoginViewModel ViewModel = (LoginViewModel) object;
            return onChangePresenter(fieldId);
        }
        default :
            return false;
        }
    }

    /**
     * Bit 8 is in every mask, so a whole view-model change rereads and re-registers all fields and
     * reassigns all listeners.
     */
    public final boolean onChangePresenter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3 is shared by the 0x348 mask with rightButtonState, so a change to either reruns the
     * whole Lottie listener block.
     */
    public final boolean onChangeLeftButtonState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 6 feeds the same 0x348 Lottie block as the left button state.
     */
    public final boolean onChangeRightButtonState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 7 drives only the clickable state of the icon and badge.
     */
    public final boolean onChangeSkipState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 reruns the actions-layout slide block.
     */
    public final boolean onChangeIntroState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 5 reloads the Lottie animation from messageField.
     */
    public final boolean onChangeTextState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 reapplies the title text resource.
     */
    public final boolean onChangeTitleField(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 replays the header slide animation.
     */
    public final boolean onChangeHeaderState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so changes made during binding set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel ViewModel = viewModel;
        boolean ViewModelLeftButtonStateGet;
        ClickListener ViewModelActionListener;
        DialogClickListener ViewModelClickListener;
        ClickHandler ViewModelActionHandler;
        boolean ViewModelHeaderStateGet;
        boolean ViewModelSkipStateGet;
        Animator.AnimatorListener ViewModelAnimatorCallback;
        String presenterText;
        String ViewModelMessageFieldGet;
        int ViewModelTitleFieldGet;
        boolean ViewModelIntroStateGet;
        boolean ViewModelRightButtonStateGet;
        Animation.AnimationListener ViewModelSlideCallback;

        // 0x3ff covers bits 0 to 9. With no bits set, every value falls to null, false or 0, and
        // no view is touched, because each apply step below checks its own bits.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // 0x348 is bits 3, 6, 8 and 9. For example, dirtyFlags 0x8 gives 0x8 & 0x348 = 0x8, so
            // this runs, while 0x20 gives 0 and skips it.
            if ((dirtyFlags & 0x348L) != 0L) {
                ObservableBoolean ViewModelLeftButtonState;
                ObservableBoolean ViewModelRightButtonState;
                if (ViewModel != null) {
                    ViewModelAnimatorCallback = ViewModel.animatorCallback;
                    ViewModelLeftButtonState = ViewModel.leftButtonState;
                    ViewModelRightButtonState = ViewModel.rightButtonState;
                } else {
                    ViewModelAnimatorCallback = null;
                    ViewModelRightButtonState = null;
                    ViewModelLeftButtonState = null;
                }
                // Registers slots 3 and 6 again so later changes come from the current view
                // model's fields; a null field detaches the slot.
                updateRegistration(3, ViewModelLeftButtonState);
                updateRegistration(6, ViewModelRightButtonState);
                // A missing left button field reads as false.
                ViewModelLeftButtonStateGet = ViewModelLeftButtonState != null ? ViewModelLeftButtonState.get() : false;
                if (ViewModelRightButtonState != null) {
                    ViewModelRightButtonStateGet = ViewModelRightButtonState.get();
                } else {
                    ViewModelRightButtonStateGet = false;
                }
            } else {
                ViewModelRightButtonStateGet = false;
                ViewModelLeftButtonStateGet = false;
                ViewModelAnimatorCallback = null;
            }
            // 0x301 is bits 0, 8 and 9: the step index, a new view model or a full rebind.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableInt ViewModelStepIndex;
                if (ViewModel != null) {
                    ViewModelStepIndex = ViewModel.stepIndex;
                } else {
                    ViewModelStepIndex = null;
                }
                updateRegistration(0, ViewModelStepIndex);
                // A missing stepIndex reads as 0. For stepIndex 3, the presenter_text resource is
                // formatted with the single argument 3, and the result goes to the subtitle.
                int stepIndex = ViewModelStepIndex != null ? ViewModelStepIndex.get() : 0;
                presenterText = String.format(subtitleView.getResources().getString(R.string.presenter_text),
                        Integer.valueOf(stepIndex));
            } else {
                presenterText = null;
            }
            // 0x300 is bits 8 and 9 only. These listeners are plain fields rather than
            // observables, so they are reread only with a new view model or a full rebind.
            if ((dirtyFlags & 0x300L) != 0L && ViewModel != null) {
                ViewModelActionListener = ViewModel.actionListener;
                ViewModelClickListener = ViewModel.clickListener;
                ViewModelActionHandler = ViewModel.actionHandler;
            } else {
                ViewModelActionHandler = null;
                ViewModelActionListener = null;
                ViewModelClickListener = null;
            }
            // 0x302 is bits 1, 8 and 9; the slide callback is read together with introState.
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableBoolean ViewModelIntroState;
                if (ViewModel != null) {
                    ViewModelIntroState = ViewModel.introState;
                    ViewModelSlideCallback = ViewModel.slideCallback;
                } else {
                    ViewModelIntroState = null;
                    ViewModelSlideCallback = null;
                }
                updateRegistration(1, ViewModelIntroState);
                if (ViewModelIntroState != null) {
                    ViewModelIntroStateGet = ViewModelIntroState.get();
                } else {
                    ViewModelIntroStateGet = false;
                }
            } else {
                ViewModelSlideCallback = null;
                ViewModelIntroStateGet = false;
            }
            // 0x304 is bits 2, 8 and 9; a missing title field yields resource id 0.
            if ((dirtyFlags & 0x304L) != 0L) {
                ObservableInt ViewModelTitleField;
                if (ViewModel != null) {
                    ViewModelTitleField = ViewModel.titleField;
                } else {
                    ViewModelTitleField = null;
                }
                updateRegistration(2, ViewModelTitleField);
                if (ViewModelTitleField != null) {
                    ViewModelTitleFieldGet = ViewModelTitleField.get();
                } else {
                    ViewModelTitleFieldGet = 0;
                }
            } else {
                ViewModelTitleFieldGet = 0;
            }
            // 0x310 is bits 4, 8 and 9.
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableBoolean ViewModelHeaderState;
                if (ViewModel != null) {
                    ViewModelHeaderState = ViewModel.headerState;
                } else {
                    ViewModelHeaderState = null;
                }
                updateRegistration(4, ViewModelHeaderState);
                if (ViewModelHeaderState != null) {
                    ViewModelHeaderStateGet = ViewModelHeaderState.get();
                } else {
                    ViewModelHeaderStateGet = false;
                }
            } else {
                ViewModelHeaderStateGet = false;
            }
            // 0x320 is bits 5, 8 and 9. The field's value is cast to String, and a missing field
            // or value gives null.
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField ViewModelMessageField;
                if (ViewModel != null) {
                    ViewModelMessageField = ViewModel.messageField;
                } else {
                    ViewModelMessageField = null;
                }
                updateRegistration(5, ViewModelMessageField);
                if (ViewModelMessageField != null) {
                    ViewModelMessageFieldGet = (String) ViewModelMessageField.get();
                } else {
                    ViewModelMessageFieldGet = null;
                }
            } else {
                ViewModelMessageFieldGet = null;
            }
            // 0x380 is bits 7, 8 and 9.
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableBoolean ViewModelSkipState;
                if (ViewModel != null) {
                    ViewModelSkipState = ViewModel.skipState;
                } else {
                    ViewModelSkipState = null;
                }
                updateRegistration(7, ViewModelSkipState);
                if (ViewModelSkipState != null) {
                    ViewModelSkipStateGet = ViewModelSkipState.get();
                } else {
                    ViewModelSkipStateGet = false;
                }
            } else {
                ViewModelSkipStateGet = false;
            }
        } else {
            ViewModelSkipStateGet = false;
            ViewModelTitleFieldGet = 0;
            ViewModelHeaderStateGet = false;
            presenterText = null;
            ViewModelRightButtonStateGet = false;
            ViewModelLeftButtonStateGet = false;
            ViewModelIntroStateGet = false;
            ViewModelMessageFieldGet = null;
            ViewModelActionHandler = null;
            ViewModelSlideCallback = null;
            ViewModelActionListener = null;
            ViewModelAnimatorCallback = null;
            ViewModelClickListener = null;
        }
        // This block also runs on every full rebind or new view model, so the first binding
        // animates the header in or out from the current state.
        if ((dirtyFlags & 0x310L) != 0L) {
            View layout = container;
            // Header slides in from the right when shown and out to the left when hidden.
            if (ViewModelHeaderStateGet) {
                // On show, the view is made visible before the slide-in starts, using an overshoot
                // interpolator with tension 1.2. On hide, the slide-out starts and the view is set
                // invisible in the same pass.
                Animation animation = AnimationUtils.loadAnimation(layout.getContext(),
                        R.anim.item_animation_onboarding_slide_right);
                layout.setVisibility(View.VISIBLE);
                animation.setInterpolator(new OvershootInterpolator(1.2F));
                layout.startAnimation(animation);
            } else {
                layout.startAnimation(AnimationUtils.loadAnimation(layout.getContext(),
                        R.anim.item_animation_slide_left));
                layout.setVisibility(View.INVISIBLE);
            }
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            // The title is set from a resource id, which is 0 when the field is missing.
            BindingAdaptersKt.setTextResource(this.titleView, ViewModelTitleFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, presenterText);
        }
        if ((dirtyFlags & 0x300L) != 0L) {
            // The icon gets actionListener, the footer actionHandler and the badge clickListener.
            this.iconView.setOnClickListener(ViewModelActionListener);
            this.footerView.setOnClickListener(ViewModelActionHandler);
            this.badgeView.setOnClickListener(ViewModelClickListener);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // skipState controls whether the icon and badge can be clicked; the footer is not
            // affected.
            this.iconView.setClickable(ViewModelSkipStateGet);
            this.badgeView.setClickable(ViewModelSkipStateGet);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            LottieAnimationView lottie = this.animationView;
            // A null message leaves the current animation alone. Otherwise the animation is loaded
            // by that name and played.
            if (ViewModelMessageFieldGet != null) {
                lottie.setAnimation(ViewModelMessageFieldGet);
                lottie.playAnimation();
            }
        }
        if ((dirtyFlags & 0x348L) != 0L) {
            LottieAnimationView lottie = this.animationView;
            // When the left state is false, animatorCallback is added to the Lottie view; when it
            // is true, the animation is cancelled. A true right state cancels in either case, so
            // left false with right true adds the listener and then cancels.
            if (!ViewModelLeftButtonStateGet) {
                lottie.addAnimatorListener(ViewModelAnimatorCallback);
            } else {
                lottie.cancelAnimation();
            }
            if (ViewModelRightButtonStateGet) {
                lottie.cancelAnimation();
            }
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            View layout = this.actionsLayout;
            // The animation is loaded each time this block runs but started only when introState
            // is true. Fill-after keeps the layout at the end position, and the slide callback is
            // set on that same animation. When introState is false, the layout is left as it is.
            Animation animation = AnimationUtils.loadAnimation(layout.getContext(), R.anim.item_animation_slide_left);
            if (ViewModelIntroStateGet) {
                animation.setFillAfter(true);
                layout.startAnimation(animation);
                animation.setAnimationListener(ViewModelSlideCallback);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setViewModel((LoginViewModel) variable);
            return true;
        }
        return false;
    }
}
