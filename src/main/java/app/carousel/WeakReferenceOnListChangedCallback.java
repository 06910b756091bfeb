package app.carousel;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import fd.CoroutineScope;
import fd.Dispatchers;
import fd.GlobalScope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kc.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import lc.m_2;

import oc.Continuation;

import qc.DebugMetadata;
import qc.SuspendLambda;

import wc.Function2;

import xc.Intrinsics;
import xc.w_2;

/**
 * Mirrors an ObservableList into items and forwards each change to a RecyclerView adapter. Each
 * callback defers its work to a coroutine, so items and the adapter are updated later, not inside
 * the list's own notification.
 */
public final class WeakReferenceOnListChangedCallback<V, M extends ObservableList<V>, VH extends RecyclerView.ViewHolder> extends ObservableList.OnListChangedCallback<M> {

	public final List<V> items;

	public final CoroutineErrorHandler exceptionHandler;

	/**
	 * Held weakly so this callback does not keep the adapter alive. Once the adapter is collected,
	 * items is still refreshed but nothing is notified.
	 */
	public final WeakReference<RecyclerView.Adapter<VH>> adapterRef;

	@Override
	public final void onChanged(final M items) {
		kotlinx.coroutines.scheduling.c_2 scheduler = Dispatchers.a;
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onChanged$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnChangedCoroutine extends SuspendLambda implements Function2 {

			@Override
			public final Object u(Object result) {
				b6.a_2.V(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				// items is cleared before refilling, so a null list leaves it empty rather than
				// stale.
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					// The list is read when the coroutine runs, not when the callback fired. If
					// several changes are queued, each one refills from the latest contents.
					weakReferenceBindingRecyclerViewAdapter.items.addAll(m_2.H0(items));
				}

				// The adapter is reached only after items holds the new contents, so anything it
				// reads during the notification sees them.
				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					bindingRecyclerViewAdapter.t.b();
				}
				return Unit.a;
			}

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnChangedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).u(Unit.a);
			}

			OnChangedCoroutine(Continuation<? super OnChangedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnChangedCoroutine((Continuation) continuation);
			}
		}
		// Launched in GlobalScope, so it is not cancelled along with any screen. Failures are
		// handed to exceptionHandler through the coroutine context.
		w_2.H(
				GlobalScope.t,
				MainDispatcherLoader.a.Y(this.exceptionHandler),
				new OnChangedCoroutine(null),
				2);
	}

	@Override
	public final void e(final M items, final int positionStart, final int itemCount) {
		kotlinx.coroutines.scheduling.c_2 scheduler = Dispatchers.a;
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeChanged$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeChangedCoroutine extends SuspendLambda implements Function2 {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeChangedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).u(Unit.a);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeChangedCoroutine((Continuation) continuation);
			}

			OnItemRangeChangedCoroutine(Continuation<? super OnItemRangeChangedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object u(Object result) {
				b6.a_2.V(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(m_2.H0(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					// The range goes to the adapter with a null payload.
					bindingRecyclerViewAdapter.t.d(positionStart, (Object)null, itemCount);
				}
				return Unit.a;
			}
		}
		w_2.H(
				GlobalScope.t,
				MainDispatcherLoader.a.Y(this.exceptionHandler),
				new OnItemRangeChangedCoroutine(null),
				2);
	}

	@Override
	public final void f(final M items, final int positionStart, final int itemCount) {
		kotlinx.coroutines.scheduling.c_2 scheduler = Dispatchers.a;
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeInserted$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeInsertedCoroutine extends SuspendLambda implements Function2 {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeInsertedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).u(Unit.a);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeInsertedCoroutine((Continuation) continuation);
			}

			OnItemRangeInsertedCoroutine(Continuation<? super OnItemRangeInsertedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object u(Object result) {
				b6.a_2.V(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(m_2.H0(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					bindingRecyclerViewAdapter.t.e(positionStart, itemCount);
				}
				return Unit.a;
			}
		}
		w_2.H(
				GlobalScope.t,
				MainDispatcherLoader.a.Y(this.exceptionHandler),
				new OnItemRangeInsertedCoroutine(null),
				2);
	}

	@Override
	public final void g(ObservableList items, int positionStart, int itemCount) {
		kotlinx.coroutines.scheduling.c_2 scheduler = Dispatchers.a;
		w_2.H(
				GlobalScope.t,
				MainDispatcherLoader.a.Y(this.exceptionHandler),
				new ItemRangeMovedCoroutine((WeakReferenceOnListChangedCallback<Object, ObservableList<Object>, RecyclerView.ViewHolder>) (WeakReferenceOnListChangedCallback) this, items, positionStart, itemCount, null),
				2);
	}

	@Override
	public final void i(final M items, final int positionStart, final int itemCount) {
		kotlinx.coroutines.scheduling.c_2 scheduler = Dispatchers.a;
		@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.util.WeakReferenceOnListChangedCallback$onItemRangeRemoved$1", f = "WeakReferenceOnListChangedCallback.kt", l = {}, m = "invokeSuspend")
		final class OnItemRangeRemovedCoroutine extends SuspendLambda implements Function2 {

			@Override
			public final Object invoke(Object obj, Object obj2) {
				return ((OnItemRangeRemovedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).u(Unit.a);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				return (Continuation<Unit>) (Continuation) new OnItemRangeRemovedCoroutine((Continuation) continuation);
			}

			OnItemRangeRemovedCoroutine(Continuation<? super OnItemRangeRemovedCoroutine> continuation) {
				super(2, (Continuation) continuation);
			}

			@Override
			public final Object u(Object result) {
				b6.a_2.V(result);
				WeakReferenceOnListChangedCallback<V, M, VH> weakReferenceBindingRecyclerViewAdapter = WeakReferenceOnListChangedCallback.this;
				weakReferenceBindingRecyclerViewAdapter.items.clear();
				if (items != null) {
					weakReferenceBindingRecyclerViewAdapter.items.addAll(m_2.H0(items));
				}

				RecyclerView.Adapter bindingRecyclerViewAdapter = weakReferenceBindingRecyclerViewAdapter.adapterRef.get();
				if (bindingRecyclerViewAdapter != null) {
					bindingRecyclerViewAdapter.t.f(positionStart, itemCount);
				}
				return Unit.a;
			}
		}
		w_2.H(
				GlobalScope.t,
				MainDispatcherLoader.a.Y(this.exceptionHandler),
				new OnItemRangeRemovedCoroutine(null),
				2);
	}

	/**
	 * notificationList becomes items and is only filled by the coroutines. The adapter is reached
	 * only through adapterRef.
	 */
	public WeakReferenceOnListChangedCallback(RecyclerView.Adapter bindingRecyclerViewAdapter, ArrayList notificationList) {
		Intrinsics.f(bindingRecyclerViewAdapter, "bindingRecyclerViewAdapter");
		Intrinsics.f(notificationList, "notificationList");
		super();
		this.items = notificationList;
		this.exceptionHandler = new CoroutineErrorHandler();
		this.adapterRef = new WeakReference<>(bindingRecyclerViewAdapter);
	}
}
