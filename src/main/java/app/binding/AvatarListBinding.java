/*
 * Binds an avatar view model to a picker screen: the user's name goes to the title, an avatar list
 * to the RecyclerView, the social and selected avatars to the image, click handlers to the image
 * and action button, and the loading flag to container visibility. Each observed source owns one
 * dirty bit: 0x1 for the user LiveData, 0x2 for the avatar resource field, 0x4 for loading, 0x8
 * for the selected avatar field and 0x10 for the view model. invalidateAll sets 0x20.
 * executeBindings refreshes only the views whose mask meets a set bit, re-registering each source
 * as it reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdaptersKt;
import app.ui.list.AvatarAdapter;
import app.challenge.ChallengeTarget;
import kotlin.jvm.functions.Function1;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.AvatarViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.AvatarResource;
import hu.mibebex.spektrumkviz.model.User;

import java.util.List;

public final class AvatarListBinding extends ListBaseBinding {

  public static final SparseIntArray VIEW_IDS;

  /**
   * Starts with every bit set, so the first pass refreshes everything.
   */
  public long dirtyFlags = -1L;


  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so changes during this pass are kept for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    AvatarViewModel model = viewModel;
    int containerVisibility = View.VISIBLE;
    String userName;
    Function1 listConfig;
    View.OnClickListener buttonClickHandler;
    View.OnClickListener challengeTarget;
    Avatar selectedAvatar;
    AvatarAdapter avatarsAdapter;
    Avatar socialAvatar;

    // Each inner mask includes 0x10 and 0x20, so a new model or a full refresh recomputes
    // everything. For example, a loading change sets only 0x4, which meets 0x34 but not 0x31,
    // 0x32, 0x30, 0x38 or 0x3a, so only container visibility is applied.
    if ((dirtyFlags & 0x3fL) != 0L) {
      if ((dirtyFlags & 0x31L) != 0L) {
        LiveData userData;
        if (model != null) {
          // The model's user holder yields a LiveData, which is observed as field 0; passing null
          // drops the previous registration.
          userData = (LiveData) model.user.getValue();
        } else {
          userData = null;
        }
        updateLiveDataRegistration(0, userData);
        User user;
        if (userData != null) {
          user = (User) userData.getValue();
        } else {
          user = null;
        }
        if (user != null) {
          userName = user.getName();
        } else {
          userName = null;
        }
      } else {
        userName = null;
      }
      long listFlags = dirtyFlags & 0x32L;
      // This handler goes to setCategoryAdapter together with the adapter, under the same 0x32
      // mask.
      listConfig = listFlags != 0L && model != null ? model.onAvatarChanged : null;
      if ((dirtyFlags & 0x30L) != 0L && model != null) {
        buttonClickHandler = model.onAvatarAction;
        challengeTarget = model.onAvatarSelected;
      } else {
        buttonClickHandler = null;
        challengeTarget = null;
      }
      if ((dirtyFlags & 0x3aL) != 0L) {
        ObservableField resourceField;
        ObservableField selectedField;
        if (model != null) {
          resourceField = (ObservableField) model.avatarResource.getValue();
          selectedField = model.avatar;
        } else {
          resourceField = null;
          selectedField = null;
        }
        // Fields 1 and 3 are registered again on every 0x3a pass, so their later changes set bits
        // 0x2 and 0x8.
        updateRegistration(1, resourceField);
        updateRegistration(3, selectedField);
        AvatarResource avatarResource;
        if (resourceField != null) {
          avatarResource = (AvatarResource) resourceField.get();
        } else {
          avatarResource = null;
        }
        if (selectedField != null) {
          selectedAvatar = (Avatar) selectedField.get();
        } else {
          selectedAvatar = null;
        }
        if (listFlags != 0L) {
          List<Avatar> avatarList;
          if (avatarResource != null) {
            avatarList = avatarResource.getAvatarList();
          } else {
            avatarList = null;
          }
          if (model != null) {
            // A model without an avatar list still gets an empty adapter built with 0, and only a
            // missing model yields no adapter. A list-backed adapter shares the model's avatar
            // field.
            avatarsAdapter = avatarList != null ? new AvatarAdapter(avatarList, model.avatar) : new AvatarAdapter(0);
          } else {
            avatarsAdapter = null;
          }
        } else {
          avatarsAdapter = null;
        }
        // The social avatar and the selected avatar are both passed to loadAvatar below.
        socialAvatar = avatarResource != null ? avatarResource.getSocialAvatar() : null;
      } else {
        socialAvatar = null;
        selectedAvatar = null;
        avatarsAdapter = null;
      }
      long visibilityFlags = dirtyFlags & 0x34L;
      if (visibilityFlags != 0L) {
        ObservableBoolean showContainer;
        if (model != null) {
          showContainer = model.loading;
        } else {
          showContainer = null;
        }
        updateRegistration(2, showContainer);
        boolean show;
        if (showContainer != null) {
          show = showContainer.get();
        } else {
          show = false;
        }
        if (visibilityFlags != 0L) {
          dirtyFlags |= show ? 0x80L : 0x40L;
        }
        if (!show) {
          // A missing showContainer counts as false and hides the container.
          containerVisibility = View.GONE;
        }
      }
    } else {
      userName = null;
      socialAvatar = null;
      listConfig = null;
      buttonClickHandler = null;
      selectedAvatar = null;
      challengeTarget = null;
      avatarsAdapter = null;
    }
    if ((dirtyFlags & 0x20L) != 0L) {
      // Runs only on passes that follow invalidateAll, since no other source sets 0x20.
      recyclerView.setItemAnimator(null);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
      // Writes the selected avatar into whatever adapter is on the view now, if it is an
      // AvatarAdapter. On a pass that also builds a new adapter, this step runs first and reaches
      // the old adapter.
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter != null && adapter instanceof AvatarAdapter) {
        ObservableField<Avatar> selection = ((AvatarAdapter) adapter).selectedItem;
        if (selection != null) {
          selection.set(selectedAvatar);
        }
      }
    }
    if ((dirtyFlags & 0x32L) != 0L) {
      BindingAdaptersKt.setCategoryAdapter(recyclerView, avatarsAdapter, listConfig);
    }
    if ((dirtyFlags & 0x30L) != 0L) {
      // The image gets onAvatarSelected and the button gets onAvatarAction; with no model, both
      // listeners are cleared.
      imageView.setOnClickListener(challengeTarget);
      actionButton.setOnClickListener(buttonClickHandler);
    }
    if ((dirtyFlags & 0x3aL) != 0L) {
      BindingAdaptersKt.loadAvatar(imageView, socialAvatar, selectedAvatar);
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      TextViewBindingAdapter.setText(titleView, userName);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
      // The container stays VISIBLE while loading is true and becomes GONE when it is false; this
      // is applied only on passes that meet 0x34.
      container.setVisibility(containerVisibility);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int i) {
    // Field ids map one to one onto flag bits 0x1 to 0x10. Only property id 0 counts; any other id
    // returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        if (i == 0) {
          synchronized (this) {
            dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1 :
        return onAvatarResourceChanged(i);
      case 2 :
        return onShowContainerChanged(i);
      case 3 :
        return onSelectedAvatarChanged(i);
      case 4 :
        return onViewModelChanged(i);
    }
    return false;
  }

  public final boolean onViewModelChanged(int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  public final boolean onAvatarResourceChanged(int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onShowContainerChanged(int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  public final boolean onSelectedAvatarChanged(int i) {
    if (i == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all pending bits with 0x20, which every mask in executeBindings includes.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final void setList(AvatarViewModel avatarViewModel) {
    // The view model itself is observed as field 4, so its changes set bit 0x10.
    updateRegistration(4, avatarViewModel);
    this.viewModel = avatarViewModel;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    // 41 is the only variable id setVariable accepts.
    notifyPropertyChanged(41);
    requestRebind();
  }

  public AvatarListBinding(DataBindingComponent bindingComponent, View root) {
    // There are 13 slots: indices 0 to 5 hold bound views, and 6 to 12 are the ids in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
  }

  private AvatarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[4]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (Button) bindings[5]
        , (LinearLayout) bindings[1]
        );
    this.recyclerView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.actionButton.setTag(null);
    this.container.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.headerTitle, 6);
    VIEW_IDS.put(R.id.view_separator, 7);
    VIEW_IDS.put(R.id.left_side_guideline, 8);
    VIEW_IDS.put(R.id.right_side_guideline, 9);
    VIEW_IDS.put(R.id.collection_left_side_guideline, 10);
    VIEW_IDS.put(R.id.collection_right_side_guideline, 11);
    VIEW_IDS.put(R.id.top_side_guideline, 12);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (41 == variableId) {
      setList((AvatarViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
