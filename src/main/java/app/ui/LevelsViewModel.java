/*
 * Backs the levels screen. The interactor (a DatabaseHolder) is the coroutine scope that fills
 * userLevels, and SpektrumDatabase supplies the stored user as LiveData. A LevelsUserObserver
 * stays attached to that LiveData until onCleared. nextLevel, playerStatus and inProgressLevel are
 * plain observable fields set from outside, for example by NextLevelObserver and
 * PlayerStatusObserver. onCleared cancels the interactor's job and detaches the observer.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import hu.mibebex.spektrumkviz.model.InProgressUserLevel;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import app.usecase.FetchUserLevelsCoroutine;
import app.usecase.DatabaseHolder;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LevelsViewModel extends BaseViewModel {
    public final Lazy interactor;
    public final Lazy database;
    public final Lazy user;
    public final Lazy userLevels;
    public final ObservableField<NextLevel> nextLevel;
    public final ObservableField<PlayerStatus> playerStatus;
    public final ObservableField<InProgressUserLevel> inProgressLevel;
    public final LevelSelectAction onLevelClicked;
    /**
     * Assigned only in the constructor; onCleared still checks it for null before removing it.
     */
    public LevelsUserObserver levelsObserver;

    public LevelsViewModel() {
        LevelsScopeProvider scopeProvider = new LevelsScopeProvider(this);
        LevelRepositoryProvider repositoryProvider = new LevelRepositoryProvider(this, scopeProvider);
        interactor = LazyKt.lazy(repositoryProvider);
        DatabaseProvider databaseProvider = new DatabaseProvider(this);
        database = LazyKt.lazy(databaseProvider);
        // Reads the stored user from the database resolved by DatabaseProvider.
        final class UserInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ((SpektrumDatabase) LevelsViewModel.this.database.getValue()).statusDao().observeStoredUser();
            }

            public UserInitializer() {
                super(0);
            }
        }
        UserInitializer userInitializer = new UserInitializer();
        user = LazyKt.lazy(userInitializer);
        final class UserLevelsInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // getInteractor resolves DatabaseHolder through Koin here if nothing has read it
                // yet.
                DatabaseHolder holder = LevelsViewModel.this.getInteractor();
                Ref.ObjectRef levelsRef = new Ref.ObjectRef<>();
                levelsRef.element = new ObservableArrayList<>();
                // The coroutine is launched directly in the holder's own scope with an empty extra
                // context and default start, unlike the BaseUseCase.launch calls used by the other
                // view models.
                BuildersKt.launch(holder, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchUserLevelsCoroutine(holder, levelsRef, null));
                return (ObservableList) levelsRef.element;
            }

            public UserLevelsInitializer() {
                super(0);
            }
        }
        UserLevelsInitializer userLevelsInitializer = new UserLevelsInitializer();
        userLevels = LazyKt.lazy(userLevelsInitializer);
        nextLevel = new ObservableField<>();
        playerStatus = new ObservableField<>();
        inProgressLevel = new ObservableField<>();
        onLevelClicked = LevelSelectAction.INSTANCE;
        // The observer is kept in levelsObserver so onCleared can remove this exact instance;
        // database and user are assigned above because registration reads user.
        LevelsUserObserver observer = levelsObserver = new LevelsUserObserver(this);
        ((LiveData) user.getValue()).observeForever(observer);
    }

    @Override
    public final void onCleared() {
        // If the interactor was never read, this resolves it through Koin only to cancel its job.
        getInteractor().cancelJob();
        LevelsUserObserver observer = levelsObserver;
        if (observer != null) {
            ((LiveData) user.getValue()).removeObserver(observer);
        }
    }

    public final DatabaseHolder getInteractor() {
        return (DatabaseHolder) interactor.getValue();
    }
}
