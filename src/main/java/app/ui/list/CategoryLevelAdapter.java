/*
 * Shows a list of Level objects in a RecyclerView. Each row is inflated from item_category_level
 * and bound to its Level and to the one Category that all rows share. The caller sets the click
 * callback through setItemClickListener. onBindViewHolder reads that callback when it binds a row
 * and hands it, with the row's Level, to an ItemSelectListener on the row view. Rows bound before
 * a change of callback keep the old one until they are bound again. Row ids come from Level.getId.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.LevelIconBindingBase;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.Level;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryLevelAdapter extends ClickableAdapter {
    @NotNull
    public final List<Level> levels;
    /**
     * Every row shows this same Category. The constructor does not null-check it.
     */
    public final Category category;
    @Nullable
    public Function1<? super Level, Unit> clickListener;

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The stable id is the level's own id widened to long. Two levels with equal ids would
     * therefore share an id.
     */
    public long getItemId(int position) {
        return (long) this.levels.get(position).getId();
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // passed only so the row gets its layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category_level, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new CategoryLevelAdapter.CategoryLevelViewHolder((LevelIconBindingBase) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        CategoryLevelAdapter.CategoryLevelViewHolder viewHolder = (CategoryLevelAdapter.CategoryLevelViewHolder) holder;
        Level item = this.levels.get(position);
        Function1 listener = this.clickListener;
        Intrinsics.checkParameterIsNotNull(item, "item");
        viewHolder.binding.setLevel(item);
        viewHolder.binding.setCategory(this.category);
        // Applies the bindings now instead of on the next frame. A recycled row therefore does not
        // briefly show the previous level.
        viewHolder.binding.executePendingBindings();
        // Kind 1 is passed with the listener read above. If no listener was set, null is passed as
        // is.
        ItemSelectListener itemSelectListener = new ItemSelectListener(1, item, listener);
        viewHolder.itemView.setOnClickListener(itemSelectListener);
    }

    public int getItemCount() {
        return this.levels.size();
    }

    public CategoryLevelAdapter(@NotNull List<Level> levels, Category category) {
        Intrinsics.checkParameterIsNotNull(levels, "levels");
        this.levels = levels;
        this.category = category;
    }

    public static final class CategoryLevelViewHolder extends ViewHolder {
        public final LevelIconBindingBase binding;
        public static final int viewType = 0;

        public CategoryLevelViewHolder(@NotNull LevelIconBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
