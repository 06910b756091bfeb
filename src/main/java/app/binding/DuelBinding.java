package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ChallengeViewModel;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;
import hu.mibebex.spektrumkviz.model.DuelState;

/**
 * Binding of fragment_challenge on ChallengeViewModel's challenge detail. Slots: 0 root, 1 page,
 * 2/3 my and the partner's cell, 4 status title, 5 my photo, 6 time, 7 partner photo, 8 points,
 * 9 wins and losses, 10 status image, 11 status detail, 12 accept button, 13 my name, 14 partner
 * name, 15 reject row, 16 share button (by id). Accept and reject are shown only while the duel
 * waits for me, share only once it has a result. Bits: 1 the detail changed, 2 view model
 * replaced, 4 full rebind.
 */
public final class DuelBinding extends QuizBaseBinding2 {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final Button shareButton;

    static {
        VIEW_IDS.put(R.id.challenge_share, 16);
    }

    public DuelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_IDS));
    }

    private DuelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[3], (TextView) bindings[4], (ImageView) bindings[5],
                (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (ImageView) bindings[10], (TextView) bindings[11], (Button) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (LinearLayout) bindings[15]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.shareButton = (Button) bindings[16];
        this.rootLayout.setTag(null);
        this.primaryLayout.setTag(null);
        this.secondaryLayout.setTag(null);
        this.titleView.setTag(null);
        this.leadingIcon.setTag(null);
        this.subtitleView.setTag(null);
        this.trailingIcon.setTag(null);
        this.valueView.setTag(null);
        this.labelView.setTag(null);
        this.statusIcon.setTag(null);
        this.badgeView.setTag(null);
        this.actionButton.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.footerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChallengeViewModel viewModel = this.viewModel;
        if ((flags & 7L) != 0L) {
            ObservableField<ChallengeDetail> detailField = viewModel != null ? viewModel.getChallengeDetail() : null;
            updateRegistration(0, detailField);
            ChallengeDetail detail = detailField != null ? detailField.get() : null;
            // Until the detail has loaded, texts are empty, photos keep their placeholder and the
            // buttons stay hidden.
            DuelState status = detail != null ? detail.getChallengeStatus() : null;
            // The status line names the partner, as in the challenge list.
            String title = status != null ? this.titleView.getResources().getString(status.getStringId(), detail.getPartnerName()) : null;
            String detailText = status != null ? this.badgeView.getResources().getString(status.getDetailStringId()) : null;
            String points = detail != null ? detail.getMyPoints() + " - " + detail.getPartnerPoints() : null;
            String result = detail != null ? this.labelView.getResources().getString(R.string.challenge_result, Integer.valueOf(detail.getCountOfWins()), Integer.valueOf(detail.getCountOfLosses())) : null;
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, detail != null ? detail.getTime() : null);
            TextViewBindingAdapter.setText(this.valueView, points);
            TextViewBindingAdapter.setText(this.labelView, result);
            TextViewBindingAdapter.setText(this.badgeView, detailText);
            TextViewBindingAdapter.setText(this.startLabel, detail != null ? detail.getMyName() : null);
            TextViewBindingAdapter.setText(this.endLabel, detail != null ? detail.getPartnerName() : null);
            if (detail != null) {
                BindingAdaptersKt.loadImage(this.leadingIcon, detail.getMyPhotoUrl(), null);
                BindingAdaptersKt.loadImage(this.trailingIcon, detail.getPartnerPhotoUrl(), null);
            }
            if (status != null) {
                this.statusIcon.setImageResource(status.getImageId());
            }
            boolean waitsForMe = status == DuelState.DUEL_NO_ACTION_BY_ME;
            BindingAdaptersKt.setVisible(this.actionButton, waitsForMe);
            BindingAdaptersKt.setVisible(this.footerLayout, waitsForMe);
            BindingAdaptersKt.setVisible(this.shareButton, status == DuelState.DUEL_RESULT_WIN
                    || status == DuelState.DUEL_RESULT_LOST || status == DuelState.DUEL_RESULT_DRAW);
        }
        if ((flags & 6L) != 0L) {
            // Accept asks for confirmation before starting; reject asks before rejecting.
            View.OnClickListener acceptClick = viewModel != null ? viewModel.acceptClick : null;
            View.OnClickListener rejectClick = viewModel != null ? viewModel.noActionClick : null;
            this.actionButton.setOnClickListener(acceptClick);
            this.footerLayout.setOnClickListener(rejectClick);
            this.shareButton.setOnClickListener(viewModel != null ? viewModel.dismissClick : null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ChallengeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setViewModel((ChallengeViewModel) variable);
            return true;
        }
        return false;
    }
}
