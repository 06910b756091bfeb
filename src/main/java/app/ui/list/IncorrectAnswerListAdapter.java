/*
 * Lists IncorrectAnswer records as rows inflated from item_incorrect_answer. Each row is bound to
 * its answer and gets an ItemClickAction with kind 1 that carries the answer and the row callback.
 * The callback comes from setItemClickListener and is read at each bind, so changing it affects
 * only rows bound afterwards. The list is held by reference, and its size is the item count.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.IncorrectAnswerBaseBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IncorrectAnswerListAdapter extends ClickableAdapter {
    @NotNull
    public final List<IncorrectAnswer> answers;
    @Nullable
    public Function1<? super IncorrectAnswer, Unit> clickListener;

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_incorrect_answer, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new IncorrectAnswerListAdapter.IncorrectAnswerViewHolder((IncorrectAnswerBaseBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        IncorrectAnswerListAdapter.IncorrectAnswerViewHolder viewHolder = (IncorrectAnswerListAdapter.IncorrectAnswerViewHolder) holder;
        // The position indexes answers directly, because no header or footer rows shift it.
        IncorrectAnswer item = this.answers.get(position);
        Function1 listener = this.clickListener;
        Intrinsics.checkParameterIsNotNull(item, "item");
        viewHolder.binding.setAnswer(item);
        // Pushes the answer into the views immediately, so a reused row does not briefly show the
        // previous answer.
        viewHolder.binding.executePendingBindings();
        ItemClickAction itemClickAction = new ItemClickAction(1, item, listener);
        viewHolder.itemView.setOnClickListener(itemClickAction);
    }

    public int getItemCount() {
        return this.answers.size();
    }

    /**
     * The parameter is named questions and stored as answers. A null list fails here, and the
     * error reports the name questions.
     */
    public IncorrectAnswerListAdapter(@NotNull List<IncorrectAnswer> questions) {
        Intrinsics.checkParameterIsNotNull(questions, "questions");
        this.answers = questions;
    }

    /**
     * Holds the typed binding, so onBindViewHolder can set the answer without looking up views.
     */
    public static final class IncorrectAnswerViewHolder extends ViewHolder {
        public final IncorrectAnswerBaseBinding binding;
        public static final int viewType = 0;

        public IncorrectAnswerViewHolder(@NotNull IncorrectAnswerBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
