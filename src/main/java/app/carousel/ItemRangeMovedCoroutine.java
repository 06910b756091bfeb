/*
 * Coroutine body for a list move reported by WeakReferenceOnListChangedCallback.onItemRangeMoved,
 * which builds it from that callback, the changed list and both positions and launches it on the
 * main dispatcher. When run, it replaces the callback's items with a fresh copy of the observable
 * list. If the adapter is still reachable, it then reports the move. The body has no suspension
 * point, so it runs to the end in one step.
 */
package app.carousel;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeMoved$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
public final class ItemRangeMovedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

	public final int toPosition;
	public final ObservableList<Object> items;
	public final int fromPosition;

	// Held strongly; its items list and its weakly held adapter are what the body updates.
	public final WeakReferenceOnListChangedCallback<Object, ObservableList<Object>, RecyclerView.ViewHolder> callback;

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Builds a fresh instance for the continuation that launch supplies and runs its body at
		// once, passing Unit as the successful resume result.
		return ((ItemRangeMovedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new ItemRangeMovedCoroutine(this.callback, this.items, this.fromPosition, this.toPosition, (Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the coroutine was resumed with a failure, before any state is changed.
		ResultKt.throwOnFailure(result);
		WeakReferenceOnListChangedCallback<Object, ObservableList<Object>, RecyclerView.ViewHolder> weakReferenceBindingRecyclerViewAdapter = this.callback;
		weakReferenceBindingRecyclerViewAdapter.items.clear();
		ObservableList<Object> list = this.items;
		// A null list leaves the callback's items empty after the clear above.
		if (list != null) {
			List<Object> newList = CollectionsKt.toMutableList(this.items);
			weakReferenceBindingRecyclerViewAdapter.items.addAll(newList);
		}
		// get() returns null once the adapter has been collected; the items copy is refreshed
		// either way.
		RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
		if (bindingRecyclerViewAdapter != null) {
			// Moves the item from fromPosition to toPosition.
			bindingRecyclerViewAdapter.notifyItemMoved(this.fromPosition, this.toPosition);
		}
		return Unit.INSTANCE;
	}

	public ItemRangeMovedCoroutine(WeakReferenceOnListChangedCallback<Object, ObservableList<Object>, RecyclerView.ViewHolder> callback, ObservableList<Object> items, int fromPosition, int toPosition, Continuation<? super ItemRangeMovedCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.callback = callback;
		this.items = items;
		this.fromPosition = fromPosition;
		this.toPosition = toPosition;

	}
}
