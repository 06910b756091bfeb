package app.ui;

import androidx.lifecycle.LiveData;

import hu.mibebex.spektrumkviz.model.InProgressUserLevel;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import app.usecase.FetchUserLevelsCoroutine;
import app.usecase.DatabaseHolder;

public final class LevelsViewModel extends BaseViewModel {
    public final kc.i_2 interactor;
    public final kc.i_2 database;
    public final kc.i_2 levelsSource;
    public final kc.i_2 userLevels;
    public final androidx.databinding.n_2<NextLevel> nextLevel;
    public final androidx.databinding.n_2<PlayerStatus> playerStatus;
    public final androidx.databinding.n_2<InProgressUserLevel> inProgressLevel;
    public final LevelSelectAction onLevelClicked;
    public androidx.lifecycle.m_2 levelsObserver;

    public LevelsViewModel() {
        LevelsScopeProvider scopeProvider = new LevelsScopeProvider(this);
        LevelRepositoryProvider repositoryProvider = new LevelRepositoryProvider(this, scopeProvider);
        interactor = new kc.i_2<>(repositoryProvider);
        DatabaseProvider databaseProvider = new DatabaseProvider(this);
        database = new kc.i_2<>(databaseProvider);
        // Reads the countable data status from the database resolved by DatabaseProvider.
        final class StatusSourceInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                return ((SpektrumDatabase) LevelsViewModel.this.database.getValue()).statusDao().getCountableDataStatus();
            }

            public StatusSourceInitializer() {
                super(0);
            }
        }
        StatusSourceInitializer statusSourceInitializer = new StatusSourceInitializer();
        levelsSource = new kc.i_2<>(statusSourceInitializer);
        // Returns an empty list at once; FetchUserLevelsCoroutine receives the same list through
        // levelsRef.
        final class UserLevelsInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                DatabaseHolder holder = LevelsViewModel.this.getInteractor();
                xc.t_2 levelsRef = new xc.t_2<>();
                levelsRef.t = new androidx.databinding.k_2<>();
                xc.w_2.H(holder, null, new FetchUserLevelsCoroutine(holder, levelsRef, null), 3);
                return (androidx.databinding.p_2) levelsRef.t;
            }

            public UserLevelsInitializer() {
                super(0);
            }
        }
        UserLevelsInitializer userLevelsInitializer = new UserLevelsInitializer();
        userLevels = new kc.i_2<>(userLevelsInitializer);
        nextLevel = new androidx.databinding.n_2<>();
        playerStatus = new androidx.databinding.n_2<>();
        inProgressLevel = new androidx.databinding.n_2<>();
        // Shared stateless instance, not a per-view-model object.
        onLevelClicked = LevelSelectAction.INSTANCE;
        // The observer is kept in levelsObserver so onCleared can remove this exact instance;
        // database and levelsSource are assigned above because registration reads levelsSource.
        androidx.lifecycle.m_2 observer = levelsObserver = new androidx.lifecycle.m_2(4, this);
        ((LiveData) levelsSource.getValue()).f(observer);
    }

    @Override
    public final void onCleared() {
        getInteractor().clearListener();
        androidx.lifecycle.m_2 observer = levelsObserver;
        // levelsObserver is a public mutable field, so it is checked for null before removal.
        if (observer != null) {
            ((LiveData) levelsSource.getValue()).j(observer);
        }
    }

    /**
     * Casts the value held by interactor; LevelRepositoryProvider resolves it as DatabaseHolder.
     */
    public final DatabaseHolder getInteractor() {
        return (DatabaseHolder) interactor.getValue();
    }
}
