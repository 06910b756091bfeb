/*
 * Binds a login view model to a registration screen that embeds an included layout_input binding.
 * Each pass passes the model's forgot-email button state to the included binding, sets a touch
 * listener on the content layout and a click listener on the action button, then runs the included
 * binding. Dirty bits are 0x1 for the observed button state, 0x2 for field 1, 0x4 for the view
 * model and 0x8 for invalidateAll. The included binding is also invalidated, checked for pending
 * work and given the lifecycle owner together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.BindingAdaptersKt;
import app.listener.FocusListener;
import app.state.ButtonState;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;

public final class RegistrationBinding2 extends FrameButtonBaseBinding {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  /**
   * Reused across passes: each pass that rebinds listeners points it at the current model instead
   * of allocating a new one.
   */
  public ClickListener clickListener;

  public long dirtyFlags = -1L;

  public final ConstraintLayout contentLayout;

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }

    LoginViewModel model = mViewModel;
    // 0xd covers the state, the model and a full refresh, while 0xc, tested below, covers only the
    // model and a full refresh. A state change alone (0x1) updates the included layout and leaves
    // the listeners untouched.
    long flag = dirty & 0xdL;

    ButtonState state = null;
    ClickListener listener;
    FocusListener touchListener = null;
    if (flag != 0L) {
      if (model != null) {
        state = (ButtonState) model.getForgotEmailState2();
      }
      // Registered as field 0 even when null, which drops the observer on any previous state.
      updateRegistration(0, state);
      if ((dirty & 0xcL) != 0L && model != null) {
        touchListener = model.focusListener;
        listener = clickListener;
        if (listener == null) {
          listener = new ClickListener();
          clickListener = listener;
        }
        // The listener is only built when a model is present, so any listener that gets attached
        // holds a model; with no model, both listeners are cleared.
        listener.viewModel = model;
      } else {
        listener = null;
      }
    } else {
      listener = null;
    }
    if (flag != 0L) {
      includedLayout.setViewModel(state);
    }
    if ((dirty & 0xcL) != 0L) {
      BindingAdaptersKt.setOnTouch(contentLayout, touchListener);
      actionButton.setOnClickListener(listener);
    }
    // Runs on every pass regardless of bits, after setViewModel above, so the included views take
    // the new state in the same pass.
    executeBindingsOn(includedLayout);
  }

  @Override
  public final boolean onFieldChange(int i, Object o, int i1) {
    if (i == 0) {
      if (i1 == 0) {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    } else if (i == 1) {
      return onLayoutInputChanged(i1);
    } else if (i == 2) {
      return onViewModelChanged(i1);
    }
    return false;
  }

  public final boolean onLayoutInputChanged(int i) {
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    return true;
  }

  public final boolean onViewModelChanged(int i) {
    if (i != 0) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so waiting on this binding covers both.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all pending bits with 0x8 and then invalidates the included binding too.
      dirtyFlags = 0x8L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setLogin(LoginViewModel viewModel) {
    updateRegistration(2, viewModel);
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    // 24 is the only variable id setVariable accepts.
    notifyPropertyChanged(24);
    requestRebind();
  }

  public RegistrationBinding2(DataBindingComponent bindingComponent, View root) {
    // There are 9 slots: indices 0 to 3 hold bound views, with the included binding at 3, and 4 to
    // 8 are the ids in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
  }

  private RegistrationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (InputBinding) bindings[3]
        , (FrameLayout) bindings[0]
        , (Button) bindings[2]
        );
    setContainedBinding(this.includedLayout);
    this.frameLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.actionButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    // Places layout_input inside the view at index 1, the content layout, and stores its binding
    // in slot 3.
    INCLUDES.setIncludes(1, new String[] {"layout_input"}, new int[] {3}, new int[] {R.layout.layout_input});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.logo, 4);
    VIEW_IDS.put(R.id.registration_header, 5);
    VIEW_IDS.put(R.id.info_text_2, 6);
    VIEW_IDS.put(R.id.top_guideline, 7);
    VIEW_IDS.put(R.id.center_guideline, 8);
  }

  public static final class ClickListener implements View.OnClickListener {
    public LoginViewModel viewModel;

    @Override
    public final void onClick(View arg0) {
      viewModel.onForgotPasswordClick(arg0);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (24 == variableId) {
      setLogin((LoginViewModel) variable);
      return true;
    }
    return false;
  }
}
