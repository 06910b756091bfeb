/*
 * Binds a scrolling statistics page, made of five included section layouts that each have their
 * own binding, to one dashboard view model. The view model is registered at local field 0, and
 * setting it or a whole-object change on it sets bit 0x1 and requests a rebind. executeBindings
 * then hands the view model to every section through that section's setter, and afterwards runs
 * each section's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * cascaded in the same way, so the sections rebind, report and observe together with the page.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.DashboardViewModel;
import hu.mibebex.spektrumkviz.R;

public final class StatisticsPageBinding extends ScrollViewBinding {

  /**
   * Eleven is the size of the binding array that mapBindings fills for this layout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray sViewsWithIds;

  static {
    String[] includedLayoutNames = {"statistics_section_quizzes", "statistics_section_credits",
        "statistics_section_points", "statistics_section_levels", "statistics_section_played_time"};
    // Places the five included layouts inside the view at slot 1 and maps them, in the listed
    // order, to slots 2 through 6. mapBindings puts each include's own binding object in its slot.
    sIncludes.setIncludes(1, includedLayoutNames, new int[] {2, 3, 4, 5, 6},
        new int[] {R.layout.statistics_section_quizzes,
            R.layout.statistics_section_credits,
            R.layout.statistics_section_points,
            R.layout.statistics_section_levels,
            R.layout.statistics_section_played_time});
    // Views that carry only an id go to slots 7 through 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statistics_page_root, 7);
    sViewsWithIds.put(R.id.statistics_text, 8);
    sViewsWithIds.put(R.id.left_side_guideline, 9);
    sViewsWithIds.put(R.id.right_side_guideline, 10);
  }

  // bit 0: viewModel changed, bit 1: full rebind requested
  public long mDirtyFlags = -1L;

  @NonNull
  public final PlayerProfileBinding quizzesSection;

  @NonNull
  public final StatisticsBaseBinding creditsSection;

  @NonNull
  public final StatisticsBaseBinding2 pointsSection;

  @NonNull
  public final ProfileHeaderBaseBinding levelsSection;

  @NonNull
  public final StatusBaseBinding playedTimeSection;

  public StatisticsPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private StatisticsPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, final Object[] bindings) {
    // Slot 0 is the root scroll view, which the base class takes and exposes as scrollView.
    super(bindingComponent, root, (ScrollView) bindings[0]);
    final Guideline leftSideGuideline = (Guideline) bindings[9];

    final Guideline rightSideGuideline = (Guideline) bindings[10];

    final ScrollView root0 = (ScrollView) bindings[0];

    final androidx.constraintlayout.widget.ConstraintLayout pageRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];

    final TextView statisticsText = (TextView) bindings[8];

    final LinearLayout root1 = (LinearLayout) bindings[1];
    root1.setTag(null);

    // Each include's binding is attached as a contained binding, making it part of this page's
    // binding tree. The casts fix which binding class each section slot must hold.
    this.quizzesSection = (PlayerProfileBinding) bindings[2];
    if (this.quizzesSection != null) {
      setContainedBinding(this.quizzesSection);
    }
    this.creditsSection = (StatisticsBaseBinding) bindings[3];
    if (this.creditsSection != null) {
      setContainedBinding(this.creditsSection);
    }
    this.pointsSection = (StatisticsBaseBinding2) bindings[4];
    if (this.pointsSection != null) {
      setContainedBinding(this.pointsSection);
    }
    this.levelsSection = (ProfileHeaderBaseBinding) bindings[5];
    if (this.levelsSection != null) {
      setContainedBinding(this.levelsSection);
    }
    this.playedTimeSection = (StatusBaseBinding) bindings[6];
    if (this.playedTimeSection != null) {
      setContainedBinding(this.playedTimeSection);
    }
    this.scrollView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Every section is invalidated as well, so a full page rebind also redraws every section's
    // views.
    quizzesSection.invalidateAll();
    creditsSection.invalidateAll();
    pointsSection.invalidateAll();
    levelsSection.invalidateAll();
    playedTimeSection.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The page reports pending work while its own bits or any section's bindings are still
    // unapplied. The checks run in declaration order and return at the first hit.
    if (quizzesSection.hasPendingBindings()) {
        return true;
    }
    if (creditsSection.hasPendingBindings()) {
        return true;
    }
    if (pointsSection.hasPendingBindings()) {
        return true;
    }
    if (levelsSection.hasPendingBindings()) {
        return true;
    }
    if (playedTimeSection.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarding the owner lets sections that observe LiveData follow the same lifecycle as the
    // page.
    super.setLifecycleOwner(lifecycleOwner);
    quizzesSection.setLifecycleOwner(lifecycleOwner);
    creditsSection.setLifecycleOwner(lifecycleOwner);
    pointsSection.setLifecycleOwner(lifecycleOwner);
    levelsSection.setLifecycleOwner(lifecycleOwner);
    playedTimeSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((DashboardViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(DashboardViewModel ViewModel, int fieldId) {
    // Only field id 0 counts as a change of the view model; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        DashboardViewModel viewModel = this.viewModel;

    // Mask 0x3 covers a new view model and a full rebind. The same object, possibly null, goes to
    // all five sections.
    if ((dirtyFlags & 0x3L) != 0) {

        quizzesSection.setProfile(viewModel);

        creditsSection.setViewModel(viewModel);

        pointsSection.setStatistics(viewModel);

        levelsSection.setViewModel(viewModel);

        playedTimeSection.setViewModel(viewModel);
    }
    // These run on every pass, even when the page's own bits were clear, so changes pending inside
    // a section are applied here as well.
    executeBindingsOn(quizzesSection);
    executeBindingsOn(creditsSection);
    executeBindingsOn(pointsSection);
    executeBindingsOn(levelsSection);
    executeBindingsOn(playedTimeSection);
  }

  @Override
  public final void setViewModel(@Nullable DashboardViewModel viewModel) {
    // Registering at slot 0 before storing the field routes later view-model callbacks to
    // onChangeViewModel.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (41 == variableId) {
      setViewModel((DashboardViewModel) variable);
      return true;
    }
    return false;
  }
}
