package app.ui;

import app.actions.IndexedAction;
import app.handler.IndexedHandler;
import androidx.databinding.ObservableBoolean;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class DataViewModel extends BaseViewModel {
    public final Lazy repository;
    public final ObservableBoolean loading;
    public final IndexedAction onProfileLoaded;
    public final ClickListener onAcceptTerms;
    public final IndexedHandler onRefresh;

    public DataViewModel() {
        DataScopeProvider scopeProvider = new DataScopeProvider(this);
        DataRepositoryProvider repositoryProvider = new DataRepositoryProvider(this, scopeProvider);
        // repository resolves TermsUseCase, which the accept-terms click reads through getValue().
        repository = LazyKt.lazy(repositoryProvider);
        loading = new ObservableBoolean();
        onProfileLoaded = new IndexedAction(1, this);
        // Index 0 selects the ClickListener branch that casts to DataViewModel and launches
        // SetTermsAcceptedCoroutine.
        onAcceptTerms = new ClickListener(this, 0);
        onRefresh = new IndexedHandler(1, this);
    }
}
