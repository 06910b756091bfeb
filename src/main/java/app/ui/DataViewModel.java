package app.ui;

import app.actions.IndexedAction;
import app.handler.IndexedHandler;

public final class DataViewModel extends BaseViewModel {
    public final kc.i_2 repository;
    public final androidx.databinding.l_2 loading;
    public final IndexedAction onProfileLoaded;
    public final ClickListener onAcceptTerms;
    public final IndexedHandler onRefresh;

    public DataViewModel() {
        DataScopeProvider scopeProvider = new DataScopeProvider(this);
        DataRepositoryProvider repositoryProvider = new DataRepositoryProvider(this, scopeProvider);
        // repository resolves TermsUseCase, which the accept-terms click reads through getValue().
        repository = new kc.i_2<>(repositoryProvider);
        loading = new androidx.databinding.l_2();
        onProfileLoaded = new IndexedAction(1, this);
        // Index 0 selects the ClickListener branch that casts to DataViewModel and launches
        // SetTermsAcceptedCoroutine.
        onAcceptTerms = new ClickListener(this, 0);
        onRefresh = new IndexedHandler(1, this);
    }
}
