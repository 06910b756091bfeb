/*
 * Shows the result of a challenge from a ChallengeDetail: a progress bar and a correct-answer text
 * for each player, both names and points, a wins/losses summary, a visibility switch for one image
 * and a share text resource. setChallengeDetail and invalidateAll only set a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and, if either bit was set, recomputes every string from the current detail and writes all the
 * views in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;
import hu.mibebex.spektrumkviz.model.DuelState;

public final class ChallengeResultBinding extends ChallengeDetailBinding {
    /**
     * Gives views that have ids but no binding expressions slots 12 to 22 of the array mapBindings
     * fills; slots 0 to 11 hold the tagged views the constructor wires up.
     */
    public static final SparseIntArray sViewsById = new SparseIntArray();
    /**
     * Bit 1 means a new detail was set and bit 2 a full invalidation; executeBindings rebinds when
     * either is set.
     */
    public long mDirtyFlags;

    public final TextView mMyCorrectCountView;
    public final ProgressBar mMyProgress;
    public final ProgressBar mPartnerProgress;
    public final TextView mPartnerCorrectCountView;

    static {
        sViewsById.put(R.id.duel_page_root, 12);
        sViewsById.put(R.id.logo, 13);
        sViewsById.put(R.id.answers, 14);
        sViewsById.put(R.id.myAnswer, 15);
        sViewsById.put(R.id.partnerAnswer, 16);
        sViewsById.put(R.id.ic_duel, 17);
        sViewsById.put(R.id.myPhoto, 18);
        sViewsById.put(R.id.partnerPhoto, 19);
        sViewsById.put(R.id.result_top, 20);
        sViewsById.put(R.id.challenge_result_title, 21);
        sViewsById.put(R.id.verticalCenter, 22);
    }

    public ChallengeResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,
                view, 23, null, sViewsById));
    }

    private ChallengeResultBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (TextView) os[11],
                (ImageView) os[8], (TextView) os[6], (ImageView) os[18], (TextView) os[7],
                (TextView) os[9], (ImageView) os[19], (TextView) os[10],
                (TextView) os[1]);
        // Starts non-zero so bindings count as pending at once; invalidateAll then replaces it
        // with 2.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.photoImage.setTag(null);
        ((LinearLayout) os[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) os[2];
        this.mMyProgress = progressBar;
        progressBar.setTag(null);
        TextView textView = (TextView) os[3];
        this.mMyCorrectCountView = textView;
        textView.setTag(null);
        ProgressBar progressBar2 = (ProgressBar) os[4];
        this.mPartnerProgress = progressBar2;
        progressBar2.setTag(null);
        TextView textView2 = (TextView) os[5];
        this.mPartnerCorrectCountView = textView2;
        textView2.setTag(null);
        this.pointsText.setTag(null);
        this.secondNameText.setTag(null);
        this.secondPointsText.setTag(null);
        this.scoreText.setTag(null);
        this.detailText.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChallengeDetail challengeDetail = this.challengeDetail;
        // Masks bits 1 and 2; when neither is set, no view below is touched.
        long detailDirty = dirtyFlags & 3L;
        boolean friend = false;
        DuelState challengeStatus = null;
        int myCorrectUserAnswerCount;
        String myName;
        int partnerCorrectUserAnswerCount;
        int shareStringId;
        String myCorrectText;
        String resultText;
        String partnerPointsText;
        String partnerName;
        String myPointsText;
        String partnerCorrectText;
        if (detailDirty != 0L) {
            int partnerPoints;
            int countOfWins;
            int myPoints;
            int countOfLosses;
            // With a null detail every count falls back to 0 and both names to null, so the count
            // and points views still get formatted strings for 0.
            if (challengeDetail != null) {
                countOfLosses = challengeDetail.getCountOfLosses();
                partnerName = challengeDetail.getPartnerName();
                challengeStatus = challengeDetail.getChallengeStatus();
                friend = challengeDetail.getFriend();
                myCorrectUserAnswerCount = challengeDetail.getMyCorrectUserAnswerCount();
                myName = challengeDetail.getMyName();
                partnerCorrectUserAnswerCount = challengeDetail.getPartnerCorrectUserAnswerCount();
                partnerPoints = challengeDetail.getPartnerPoints();
                countOfWins = challengeDetail.getCountOfWins();
                myPoints = challengeDetail.getMyPoints();
            } else {
                myPoints = 0;
                countOfLosses = 0;
                friend = false;
                myCorrectUserAnswerCount = 0;
                partnerCorrectUserAnswerCount = 0;
                partnerPoints = 0;
                countOfWins = 0;
                partnerName = null;
                myName = null;
            }
            // A missing status gives resource id 0, which is passed to setTextResource as is.
            shareStringId = challengeStatus != null ? challengeStatus.getShareStringId() : 0;
            // For example, 7 correct answers formats R.string.successful_answer_count with 7, and
            // the same 7 becomes mMyProgress's progress below.
            myCorrectText = this.mMyCorrectCountView.getResources().getString(R.string.successful_answer_count, Integer.valueOf(myCorrectUserAnswerCount));
            partnerCorrectText = this.mPartnerCorrectCountView.getResources().getString(R.string.successful_answer_count, Integer.valueOf(partnerCorrectUserAnswerCount));
            partnerPointsText = this.scoreText.getResources().getString(R.string.points, Integer.valueOf(partnerPoints));
            // Wins come before losses, so 3 wins and 1 loss pass (3, 1) to
            // R.string.challenge_result.
            resultText = this.nameText.getResources().getString(R.string.challenge_result, Integer.valueOf(countOfWins), Integer.valueOf(countOfLosses));
            myPointsText = this.secondNameText.getResources().getString(R.string.points, Integer.valueOf(myPoints));
        } else {
            partnerCorrectText = null;
            resultText = null;
            myPointsText = null;
            partnerName = null;
            myName = null;
            partnerPointsText = null;
            myCorrectText = null;
            shareStringId = 0;
            myCorrectUserAnswerCount = 0;
            partnerCorrectUserAnswerCount = 0;
        }
        if (detailDirty != 0L) {
            // Mind which view gets which value: nameText shows the summary, pointsText and
            // secondPointsText the two names, secondNameText and scoreText the two points strings.
            TextViewBindingAdapter.setText(this.nameText, resultText);
            BindingAdaptersKt.setVisible(this.photoImage, friend);
            // ProgressBar clamps the value to 0..max, and max is not set here.
            this.mMyProgress.setProgress(myCorrectUserAnswerCount);
            TextViewBindingAdapter.setText(this.mMyCorrectCountView, myCorrectText);
            this.mPartnerProgress.setProgress(partnerCorrectUserAnswerCount);
            TextViewBindingAdapter.setText(this.mPartnerCorrectCountView, partnerCorrectText);
            TextViewBindingAdapter.setText(this.pointsText, myName);
            TextViewBindingAdapter.setText(this.secondNameText, myPointsText);
            TextViewBindingAdapter.setText(this.secondPointsText, partnerName);
            TextViewBindingAdapter.setText(this.scoreText, partnerPointsText);
            BindingAdaptersKt.setTextResource(this.detailText, shareStringId);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops bit 1, which changes nothing because
            // executeBindings treats both bits alike.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observed field exists, so only setChallengeDetail and invalidateAll schedule a
        // rebind.
        return false;
    }

    @Override // app.binding.ChallengeDetailBinding
    public final void setChallengeDetail(ChallengeDetail challengeDetail) {
        this.challengeDetail = challengeDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 26 is the id setVariable routes to this setter, so property listeners learn the detail
        // changed.
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other type under id 26 throws ClassCastException; null is accepted and binds the
        // fallback values.
        if (26 == variableId) {
            setChallengeDetail((ChallengeDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
