/*
 * Mirrors a data-binding ObservableList into a plain list and tells a RecyclerView adapter to
 * redraw. Each callback launches a coroutine in GlobalScope on the main dispatcher, with a
 * CoroutineErrorHandler that logs and records failures instead of letting them propagate. Each
 * coroutine clears items, refills it with a copy of the observable list, and notifies the adapter
 * if it is still alive. Moves go through ItemRangeMovedCoroutine and notifyItemMoved; every other
 * change redraws the whole set.
 */
package app.carousel;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class WeakReferenceOnListChangedCallback<V, M extends ObservableList<V>, VH extends RecyclerView.ViewHolder> extends ObservableList.OnListChangedCallback<M> {

	/**
	 * The list handed in at construction, kept by reference, so its owner sees each refill. This
	 * class changes it only inside the launched coroutines, which run on the main thread.
	 */
	public final List<V> items;

	/**
	 * A single handler shared by every coroutine this callback launches.
	 */
	public final CoroutineErrorHandler exceptionHandler;

	/**
	 * Held weakly: once nothing else references the adapter, get() returns null, and the
	 * coroutines skip the notify but still refresh items.
	 */
	public final WeakReference<RecyclerView.Adapter<VH>> adapterRef;

	@Override
	public final void onChanged(final M items) {
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onChanged$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

			@Override
			public final Object invokeSuspend(Object result) {
				ResultKt.throwOnFailure(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				// Clearing before the refill keeps items equal to the source rather than appending
				// to it; with a null source it stays empty.
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					// toMutableList builds a new list from the source and addAll copies its
					// elements in, so items never shares storage with the observable list.
					weakReferenceBindingRecyclerViewAdapter.items.addAll(CollectionsKt.toMutableList(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					// A change with no range redraws the whole set.
					bindingRecyclerViewAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			}

			@Override
			public final Object invoke(Object obj, Object obj2) {
				// Builds a fresh instance for the continuation passed by launch and runs its body
				// at once with Unit as the successful result; with no suspension point, this one
				// step finishes the work.
				return ((OnChangedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}

			OnChangedCoroutine(Continuation<? super OnChangedCoroutine> continuation) {
				// Arity 2 matches the (scope, continuation) pair that invoke receives.
				super(2, (Continuation) continuation);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				// The scope value is ignored; the list argument and the outer callback are
				// captured from the enclosing call, so only the continuation is needed.
				return (Continuation<Unit>) (Continuation) new OnChangedCoroutine((Continuation) continuation);
			}
		}
		// launch returns at once and the body runs later on the main dispatcher. Several quick
		// changes therefore queue up, and each one re-copies the list as it stands then. The
		// handler in the context receives any exception the body throws.
		BuildersKt.launch(
				GlobalScope.INSTANCE,
				MainDispatcherLoader.dispatcher.plus(this.exceptionHandler),
				CoroutineStart.DEFAULT,
				new OnChangedCoroutine(null));
	}

	@Override
	public final void onItemRangeChanged(final M items, final int positionStart, final int itemCount) {
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeChanged$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeChangedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeChangedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeChangedCoroutine((Continuation) continuation);
			}

			OnItemRangeChangedCoroutine(Continuation<? super OnItemRangeChangedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				ResultKt.throwOnFailure(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(CollectionsKt.toMutableList(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					// items already holds the latest contents, which later changes may have moved past this
					// range: the whole list is redrawn.
					bindingRecyclerViewAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			}
		}
		BuildersKt.launch(
				GlobalScope.INSTANCE,
				MainDispatcherLoader.dispatcher.plus(this.exceptionHandler),
				CoroutineStart.DEFAULT,
				new OnItemRangeChangedCoroutine(null));
	}

	@Override
	public final void onItemRangeInserted(final M items, final int positionStart, final int itemCount) {
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeInserted$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeInsertedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeInsertedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeInsertedCoroutine((Continuation) continuation);
			}

			OnItemRangeInsertedCoroutine(Continuation<? super OnItemRangeInsertedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				ResultKt.throwOnFailure(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(CollectionsKt.toMutableList(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					bindingRecyclerViewAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			}
		}
		BuildersKt.launch(
				GlobalScope.INSTANCE,
				MainDispatcherLoader.dispatcher.plus(this.exceptionHandler),
				CoroutineStart.DEFAULT,
				new OnItemRangeInsertedCoroutine(null));
	}

	@Override
	public final void onItemRangeMoved(ObservableList items, int fromPosition, int toPosition, int itemCount) {
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		BuildersKt.launch(
				GlobalScope.INSTANCE,
				MainDispatcherLoader.dispatcher.plus(this.exceptionHandler),
				CoroutineStart.DEFAULT,
				new ItemRangeMovedCoroutine((WeakReferenceOnListChangedCallback<Object, ObservableList<Object>, RecyclerView.ViewHolder>) (WeakReferenceOnListChangedCallback) this, items, fromPosition, toPosition, null));
	}

	@Override
	public final void onItemRangeRemoved(final M items, final int positionStart, final int itemCount) {
		CoroutineDispatcher scheduler = Dispatchers.getDefault();
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeRemoved$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeRemovedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeRemovedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeRemovedCoroutine((Continuation) continuation);
			}

			OnItemRangeRemovedCoroutine(Continuation<? super OnItemRangeRemovedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object invokeSuspend(Object result) {
				ResultKt.throwOnFailure(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(CollectionsKt.toMutableList(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					bindingRecyclerViewAdapter.notifyDataSetChanged();
				}
				return Unit.INSTANCE;
			}
		}
		BuildersKt.launch(
				GlobalScope.INSTANCE,
				MainDispatcherLoader.dispatcher.plus(this.exceptionHandler),
				CoroutineStart.DEFAULT,
				new OnItemRangeRemovedCoroutine(null));
	}

	/**
	 * Both arguments must be non-null, or checkNotNullParameter throws. The adapter is wrapped
	 * weakly, while notificationList becomes items directly, without a copy.
	 */
	public WeakReferenceOnListChangedCallback(RecyclerView.Adapter bindingRecyclerViewAdapter, ArrayList notificationList) {
		super();
		Intrinsics.checkNotNullParameter(bindingRecyclerViewAdapter, "bindingRecyclerViewAdapter");
		Intrinsics.checkNotNullParameter(notificationList, "notificationList");

		this.items = notificationList;
		this.exceptionHandler = new CoroutineErrorHandler();
		this.adapterRef = new WeakReference<>(bindingRecyclerViewAdapter);
	}
}
