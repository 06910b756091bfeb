package app.ui;

import hu.mibebex.spektrumkviz.model.Category;

import java.util.List;

@qc.DebugMetadata(c = "hu.mibebex.spektrumkviz.view.vm.DashboardViewModel$selectedCategoryName$1", f = "DashboardViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectedCategoryName extends qc.SuspendLambda implements wc.Function3 {

    public Integer x;
    public List y;

    public SelectedCategoryName(oc.Continuation<? super SelectedCategoryName> d) {
        super(3, (oc.Continuation) d);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each call builds a new instance holding its own inputs, so calls never share x and y.
        SelectedCategoryName d = new SelectedCategoryName((oc.Continuation) obj3);
        d.x = (Integer) obj;
        d.y = (List) obj2;
        return d.invokeSuspend(kc.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        b6.a_2.V(obj);
        Integer position = this.x;
        List categories = this.y;
        xc.Intrinsics.e(position, "position");
        Category category = (Category) lc.m_2.y0(categories, position);
        if (category != null) {
            return category.getName();
        }
        return null;
    }
}
