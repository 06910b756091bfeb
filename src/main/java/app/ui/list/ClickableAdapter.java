package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Base of the app's list adapters: each takes one row-click callback through
 * setItemClickListener, and refresh() rebinds every row.
 */
public abstract class ClickableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract void setItemClickListener(Function1 clickListener);

    public final void refresh() {
        this.notifyDataSetChanged();
    }
}
