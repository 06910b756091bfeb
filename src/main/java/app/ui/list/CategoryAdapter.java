package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.CategoryBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The dashboard's category carousel (DashboardViewModel.categoryAdapter). It follows the stored
 * categories LiveData for as long as it lives, one item_category icon per category; a tap hands
 * that category to clickHandler, which the dashboard binding sets to the view model's
 * categoryClickHandler (open the category's level list).
 */
public final class CategoryAdapter extends ClickableAdapter {
    public final LiveData<List<Category>> categories;
    public List<Category> items = new ArrayList<>();
    public Function1 clickHandler;

    public CategoryAdapter(LiveData<List<Category>> categories) {
        this.categories = categories;
        categories.observeForever(new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> list) {
                items = list != null ? list : new ArrayList<>();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setItemClickListener(Function1 clickListener) {
        this.clickHandler = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        final Category category = items.get(position);
        viewHolder.binding.setCategory(category);
        viewHolder.binding.executePendingBindings();
        viewHolder.itemView.setOnClickListener(v -> {
            Function1 handler = clickHandler;
            // With no handler set, the tap is dropped.
            if (handler != null) {
                handler.invoke(category);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CategoryViewHolder extends ViewHolder {
        public final CategoryBinding binding;

        public CategoryViewHolder(CategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
