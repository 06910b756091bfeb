/*
 * Linear layout manager that turns off predictive item animations and otherwise behaves as the
 * base class. Both context and attrs must be non-null.
 */
package hu.mibebex.spektrumkviz.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final boolean supportsPredictiveItemAnimations() {
        // With false, RecyclerView skips its pre-layout pass and animates appearing and
        // disappearing items with simple animations only.
        return false;
    }
}
