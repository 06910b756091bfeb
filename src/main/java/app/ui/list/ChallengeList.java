package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.ChallengeItemBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapter over challenges (item_challenge rows), for the duel page and the friend profile. The
 * bindings build it from a profile's or the duel page's challenge list, or empty when there is
 * none. A row click forwards the ChallengeWrapper to the optional click listener.
 */
public final class ChallengeList extends ClickableAdapter {
    @NotNull
    public final List<ChallengeWrapper> challenges;
    @Nullable
    public Function1<? super ChallengeWrapper, Unit> clickListener;

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_challenge, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ChallengeList.ChallengeViewHolder((ChallengeItemBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        ChallengeList.ChallengeViewHolder viewHolder = (ChallengeList.ChallengeViewHolder) holder;
        ChallengeWrapper item = this.challenges.get(position);
        // The listener is captured at bind time and stays with the row until it is rebound.
        Function1<? super ChallengeWrapper, Unit> listener = this.clickListener;
        viewHolder.binding.setChallenge(item);
        viewHolder.binding.executePendingBindings();
        viewHolder.itemView.setOnClickListener(view -> {
            // With no listener set, the click is dropped.
            if (listener != null) {
                listener.invoke(item);
            }
        });
    }

    public int getItemCount() {
        return this.challenges.size();
    }

    /**
     * The list is stored without copying.
     */
    public ChallengeList(@NotNull List<ChallengeWrapper> challenges) {
        Intrinsics.checkNotNullParameter(challenges, "challenges");
        this.challenges = challenges;
    }

    public ChallengeList() {
        this(new ArrayList<>());
    }

    public static final class ChallengeViewHolder extends ViewHolder {
        public final ChallengeItemBinding binding;

        public ChallengeViewHolder(@NotNull ChallengeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
