/*
 * Maps a selected position and the current category list to that category's name, or null when the
 * position lies outside the list. The combine in DashboardViewModel calls it with each latest pair
 * of values.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.Category;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "hu.mibebex.spektrumkviz.view.vm.DashboardViewModel$selectedCategoryName$1", f = "DashboardViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectedCategoryName extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Integer x;
    public List y;

    public SelectedCategoryName(Continuation<? super SelectedCategoryName> d) {
        super(3, (Continuation) d);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh instance per call keeps each pair apart, since x and y are instance fields.
        SelectedCategoryName d = new SelectedCategoryName((Continuation) obj3);
        d.x = (Integer) obj;
        d.y = (List) obj2;
        return d.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Integer position = this.x;
        List categories = this.y;
        // A null position throws here.
        Intrinsics.checkNotNullExpressionValue(position, "position");
        // getOrNull returns null for a negative or too large index. For example, position 2 with
        // two categories gives null, and so does position 0 with an empty list.
        Category category = (Category) CollectionsKt.getOrNull(categories, position);
        if (category != null) {
            return category.getName();
        }
        return null;
    }
}
