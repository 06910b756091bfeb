/*
 * Handles a tap on a ranking row's name. It holds the selected position, the row's UserRanking and
 * a callback. It calls the callback with the ranking unless the ranking's position equals the held
 * one.
 */
package app.ui.list;

import android.view.View;

import hu.mibebex.spektrumkviz.model.UserRanking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankingClickListener implements View.OnClickListener {
    public final UserRanking ranking;
    public final Function1<Object, Unit> listener;
    /**
     * The selected position at bind time. UserRankingAdapter passes -1 when nothing is selected,
     * so then any ranking whose position is not -1 triggers the callback.
     */
    public final int position;

    public void onClick(@Nullable View v) {
        UserRanking item = this.ranking;
        // Throws on a null ranking at tap time. The constructor does not check for null.
        Intrinsics.checkParameterIsNotNull(item, "$item");
        // clicking the already selected ranking does nothing
        if (this.position != item.getPosition()) {
            Function1 clickListener = this.listener;
            if (clickListener != null) {
                clickListener.invoke(item);
            }
        }

    }

    public RankingClickListener(int position,@NotNull UserRanking ranking, Function1<Object, Unit> listener) {
        this.position = position;
        this.ranking = ranking;
        this.listener = listener;
    }
}
