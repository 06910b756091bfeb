/*
 * Holds the terms-acceptance state. repository lazily resolves TermsUseCase, and the accept-terms
 * click (ClickListener action 0) launches a coroutine whose observer can set termsAccepted to
 * true.
 */
package app.ui;

import app.profile.DialogClickListener;
import app.ui.dialog.ClickHandler;
import androidx.databinding.ObservableBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataViewModel extends BaseViewModel {
    public final Lazy repository;
    public final ObservableBoolean termsAccepted;
    public final DialogClickListener onProfileLoaded;
    public final ClickListener onAcceptTerms;
    public final ClickHandler onRefresh;

    public DataViewModel() {
        DataScopeProvider scopeProvider = new DataScopeProvider(this);
        DataRepositoryProvider repositoryProvider = new DataRepositoryProvider(this, scopeProvider);
        repository = LazyKt.lazy(repositoryProvider);
        // A new ObservableBoolean starts false, so terms count as not accepted until the coroutine
        // reports otherwise.
        termsAccepted = new ObservableBoolean();
        onProfileLoaded = new DialogClickListener(1, this);
        onAcceptTerms = new ClickListener(this, 0);
        onRefresh = new ClickHandler(1, this);
    }
}
