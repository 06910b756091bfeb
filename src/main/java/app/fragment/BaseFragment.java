/*
 * Base for the app's fragments: it resolves a NavigationService lazily through AnalyticsProvider
 * and holds fields that subclasses set in their initializers, namely a tag type, an analytics
 * screen name and a background image that defaults to bg_default.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.koin.core.qualifier.Qualifier;

import app.navigation.NavigationService;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.jvm.internal.Intrinsics;

public class BaseFragment extends Fragment {
    public final Lazy analytics;
    public String tagType = "";
    public String analyticsScreen = "";
    public BackgroundImage backgroundImage;

    public BaseFragment() {
        Qualifier qualifier = null;
        // Only the lambda is built here; Koin is first queried when getAnalytics is called.
        AnalyticsProvider provider = new AnalyticsProvider(this, qualifier);
        this.analytics = LazyKt.lazy(provider);

        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_default), null);
    }

    public final NavigationService getAnalytics() {
        return (NavigationService) this.analytics.getValue();
    }

    public final void setAnalyticsScreen(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.analyticsScreen = str;
    }
}
