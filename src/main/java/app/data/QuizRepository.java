package app.data;

import androidx.lifecycle.LiveData;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.Level;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.model.UserLevel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * Members taking a Continuation follow the Kotlin suspend calling convention: the returned Object
 * is either the result or a suspension marker, and the Continuation's type gives the real result
 * type.
 */
public interface QuizRepository {
    Object deleteLevels(Continuation<? super Unit> continuation);

    Object deleteCategories(Continuation<? super Unit> continuation);

    Object deleteNextLevels(Continuation<? super Unit> continuation);

    Object deletePlayerStatuses(Continuation<? super Unit> continuation);

    Object deleteUserLevels(Continuation<? super Unit> continuation);

    Object deleteUsers(Continuation<? super Unit> continuation);

    Object findNextLevel(String id, Continuation<? super NextLevel> continuation);

    Object findPlayerStatus(String id, Continuation<? super PlayerStatus> continuation);

    /**
     * Returns its list directly, with no Continuation.
     */
    ArrayList getCategories();

    Object getUser(Continuation<? super User> continuation);

    Object getUserLevels(Continuation<? super List<UserLevel>> continuation);

    /**
     * Its Continuation is the caller's (dashboardUpdateSuspend), like the other suspend writes.
     */
    Object importLevels(List levels, Continuation<? super Unit> dashboardUpdateSuspend);

    LiveData observeLevels();

    LiveData observeCategoryLevels(int categoryId);

    LiveData observeCategory(int id);

    LiveData observeCategories();

    LiveData observeUser();

    /** The category with this id, as the quiz screens read it (observeCategory's query). */
    @SuppressWarnings("unchecked")
    default LiveData<Category> loadCategory(int id) {
        return (LiveData<Category>) observeCategory(id);
    }

    /** QuizLevelViewModel's name for the same read: its categoryId is the selected category's id. */
    default LiveData<Category> loadSelectedCategory(int id) {
        return loadCategory(id);
    }

    /** The levels of the category with this id (observeCategoryLevels's query), as the level list shows them. */
    @SuppressWarnings("unchecked")
    default LiveData<List<Level>> loadCategoryLevels(int categoryId) {
        return (LiveData<List<Level>>) observeCategoryLevels(categoryId);
    }

    /** The stored user (observeUser), which the profile, levels and avatar screens observe. */
    @SuppressWarnings("unchecked")
    default LiveData<User> observeStoredUser() {
        return (LiveData<User>) observeUser();
    }

    Object saveCategories(List<Category> categories, Continuation<? super Unit> continuation);

    Object saveNextLevel(NextLevel nextLevel, Continuation<? super Unit> continuation);

    Object savePlayerStatus(PlayerStatus playerStatus, Continuation<? super Unit> continuation);

    Object saveUser(User user, Continuation<? super Unit> continuation);

    Object saveUserLevels(List<UserLevel> userLevels, Continuation<? super Unit> continuation);

    Object updateUser(User user, Continuation<? super Unit> continuation);
}
