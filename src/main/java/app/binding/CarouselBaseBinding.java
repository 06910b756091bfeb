/*
 * Holds the views of a carousel screen layout as final fields fixed at construction, along with
 * the dashboard view model the screen is bound to. Concrete subclasses implement setViewModel to
 * accept that view model, and mViewModel keeps the one last given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DashboardViewModel;

import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;

public abstract class CarouselBaseBinding extends ViewDataBinding {
    public final TextView actionText;

    public final TextView descriptionText;

    public final TextView footerText;

    public final ImageView pageIcon1;

    public final ImageView pageIcon2;

    public final ImageView pageIcon3;

    public final ImageView pageIcon4;

    public final ImageView pageIcon5;

    public final TextView pageCounterText;

    public final TextView pageTitleText;

    public final OverflowPagerIndicator pagerIndicator;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Stays null until a concrete binding assigns it, so code reading it must handle null.
     */
    public DashboardViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass views
     * by position exactly as listed here; swapping two views of the same type, such as two page
     * icons, would still compile but wire the wrong view.
     */
    public CarouselBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ImageView pageIcon1, ImageView pageIcon2, ImageView pageIcon3, ImageView pageIcon4, TextView pageCounterText, OverflowPagerIndicator pagerIndicator, TextView pageTitleText, ImageView pageIcon5, TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText, TextView actionText) {
        // The 5 tells the base binding how many observable slots subclasses may register through
        // updateRegistration or updateLiveDataRegistration.
        super(_bindingComponent, _root, 5);
        this.recyclerView = recyclerView;
        this.pageIcon1 = pageIcon1;
        this.pageIcon2 = pageIcon2;
        this.pageIcon3 = pageIcon3;
        this.pageIcon4 = pageIcon4;
        this.pageCounterText = pageCounterText;
        this.pagerIndicator = pagerIndicator;
        this.pageTitleText = pageTitleText;
        this.pageIcon5 = pageIcon5;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
