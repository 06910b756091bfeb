package app.ui.list;

import androidx.databinding.ViewDataBinding;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the paged list adapters: the pages arrive through submitList and are diffed into the
 * adapter by differ, from which subclasses read their items and count.
 */
public abstract class PagingAdapter<T, B extends ViewDataBinding, VH extends RecyclerView.ViewHolder, D extends DiffUtil.ItemCallback<T>> extends RecyclerView.Adapter<VH> {

    public final AsyncPagedListDiffer<T> differ;

    public PagingAdapter(D diffCallback) {
        this.differ = new AsyncPagedListDiffer<T>(this, diffCallback);
    }

    public void submitList(PagedList<T> pagedList) {
        this.differ.submitList(pagedList);
    }

    @Override
    public int getItemCount() {
        return this.differ.getItemCount();
    }
}
