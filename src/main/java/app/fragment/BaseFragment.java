package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.v0_2;

import app.navigation.NavigationService;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import xc.Intrinsics;

/**
 * Defaults for every screen: empty tag and analytics screen, default background. Subclass
 * initializers override them after this constructor.
 */
public class BaseFragment extends Fragment {
    public final kc.i_2 analytics;
    public String tagType = "";
    public String analyticsScreen = "";
    public BackgroundImage backgroundImage;

    public BaseFragment() {
        // The qualifier is fetched at construction. NavigationService is resolved through
        // AnalyticsProvider when first read.
        he.a_2 qualifier = v0_2.o(this).a();
        AnalyticsProvider provider = new AnalyticsProvider(this, qualifier);
        this.analytics = new kc.i_2<>(provider);
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_default), null, 2, null);
    }

    /**
     * Returns the NavigationService, not an analytics object.
     */
    public final NavigationService getAnalytics() {
        return (NavigationService) this.analytics.getValue();
    }

    public final void setAnalyticsScreen(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.analyticsScreen = str;
    }
}
