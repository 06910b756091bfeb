/*
 * Binds one leaderboard row from a UserRanking and an Integer rank. The row shows position + 1,
 * the name, the points, a friend avatar and a challenge button, and its background is tinted when
 * the rank equals the ranking's position. setRanking and setRank, or setVariable with ids 29 and
 * 42, store their value, set their own dirty bit and request a rebind. executeBindings then
 * recomputes only what those bits touch. Bit 1 is the ranking, bit 2 the rank and bit 4 a full
 * invalidation, so a change to the rank alone repaints only the background.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.UserRanking;

public final class RankingItemBindingImpl extends UserRankingBinding {

    /**
     * The ten mapBindings slots hold the root LinearLayout and the five bound views in slots 0 to
     * 5. Views that have ids but no bindings sit in slots 6 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings sets its background and also resolves colors through
     * it.
     */
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.left_side_guideline, 7);
        sViewsWithIds.put(R.id.end_position_side_guideline, 8);
        sViewsWithIds.put(R.id.right_side_guideline, 9);
    }

    public RankingItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The views are mapped first so that they can be handed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, (IncludedLayouts) null, sViewsWithIds));
    }

    private RankingItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageButton) bindings[5], (ImageView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.mActionButton.setTag((String) null);
        this.mAvatarView.setTag((String) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((String) null);
        this.mNameView.setTag((String) null);
        this.mPointsView.setTag((String) null);
        this.mRankView.setTag((String) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String pointsText;
        int actionVisibility;
        boolean friend;
        int avatarVisibility;
        String positionText;
        String name;
        boolean challengeable;
        int position;
        int rank;
        boolean highlighted;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during the bind
            // leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UserRanking userRanking = this.mRanking;
        Integer num = this.mRank;
        int backgroundColor;
        // Mask 7 covers the ranking, the rank and invalidation. Both inputs default to 0 when
        // null, so with neither set, 0 == 0 and the row counts as highlighted.
        if ((dirtyFlags & 7) != 0) {
            if (userRanking != null) {
                position = userRanking.getPosition();
            } else {
                position = 0;
            }
            if (num != null) {
                rank = num.intValue();
            } else {
                rank = 0;
            }
            // The shown position is one-based, so a ranking at position 3 displays "4". Mask 5
            // skips this when only the rank changed, because the text does not depend on the rank.
            if ((dirtyFlags & 5) != 0) {
                Object valueOf = Integer.valueOf(position + 1);
                Object[] args = {valueOf};
                positionText = String.format("%d", args);
            } else {
                positionText = null;
            }
            // For example, rank 3 with position 3 tints the row with alphaMinLightPurple. Rank 2
            // with position 3 gives a transparent background.
            if (rank == position) {
                highlighted = true;
            } else {
                highlighted = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (highlighted) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if (highlighted) {
                backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, R.color.alphaMinLightPurple);
            } else {
                backgroundColor = ViewDataBinding.getColorFromResource(this.mboundView0, android.R.color.transparent);
            }
            // Name, points and both flags come from the ranking alone, so they are read only under
            // mask 5. A null ranking gives a null name, points "0" and both flags false.
            if ((dirtyFlags & 5) != 0) {
                int points;
                if (userRanking != null) {
                    name = userRanking.getName();
                } else {
                    name = null;
                }
                if (userRanking != null) {
                    points = userRanking.getPoints();
                } else {
                    points = 0;
                }
                if (userRanking != null) {
                    challengeable = userRanking.getChallengeable();
                } else {
                    challengeable = false;
                }
                if ((dirtyFlags & 5) != 0) {
                    if (challengeable) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if (userRanking != null) {
                    friend = userRanking.getFriend();
                } else {
                    friend = false;
                }
                if ((dirtyFlags & 5) != 0) {
                    if (friend) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                Integer valueOf2 = Integer.valueOf(points);
                Object[] args2 = {valueOf2};
                pointsText = String.format("%d", args2);
                // 0 is View.VISIBLE. A non-challengeable row uses INVISIBLE (4), so the button
                // keeps its space, while a non-friend's avatar uses GONE (8) and takes no space.
                if (challengeable) {
                    actionVisibility = 0;
                } else {
                    actionVisibility = 4;
                }
                if (friend) {
                    avatarVisibility = 0;
                } else {
                    avatarVisibility = 8;
                }
            } else {
                // This branch runs only when the rank alone changed. These defaults are never
                // applied, because the mask-5 block below is skipped.
                name = null;
                avatarVisibility = 0;
                pointsText = null;
                challengeable = false;
                actionVisibility = 0;
            }
        } else {
            backgroundColor = 0;
            pointsText = null;
            actionVisibility = 0;
            positionText = null;
            name = null;
            avatarVisibility = 0;
            challengeable = false;
        }
        if ((dirtyFlags & 5) != 0) {
            View view = this.mActionButton;
            view.setClickable(challengeable);
            this.mActionButton.setVisibility(actionVisibility);
            this.mAvatarView.setVisibility(avatarVisibility);
            TextViewBindingAdapter.setText(this.mNameView, name);
            TextViewBindingAdapter.setText(this.mPointsView, pointsText);
            TextViewBindingAdapter.setText(this.mRankView, positionText);
        }
        // The background is rebuilt on any of the three bits, with a new ColorDrawable each time.
        if ((dirtyFlags & 7) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit. Both masks include that bit, so the next pass
            // refreshes every view.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setRank(Integer num) {
        // The rank is stored before its bit is set. notifyPropertyChanged(42) informs property
        // listeners, and requestRebind schedules executeBindings.
        this.mRank = num;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setRanking(UserRanking userRanking) {
        this.mRanking = userRanking;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones setRank and setRanking announce. An unknown id returns false,
        // and a value of the wrong type fails at the cast with ClassCastException.
        if (42 == variableId) {
            setRank((Integer) variable);
            return true;
        }
        if (29 == variableId) {
            setRanking((UserRanking) variable);
            return true;
        }
        return false;
    }
}
