package app.ui;

import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Level;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Level picker for a quiz. The category and its levels are read from the database with the
 * categoryId held when each loader runs.
 */
public final class QuizLevelViewModel extends BaseViewModel {
    /**
     * Set this before the category or its levels are first read, because both loaders query with
     * whatever value it holds at that moment.
     */
    public int categoryId;
    public final QuizViewModel quizViewModel;
    public final Lazy databaseLazy;
    public final Lazy categoryLazy;
    public final Lazy levelsLazy;
    public final Function1 levelSelectionHandler;

    public QuizLevelViewModel(QuizViewModel quizViewModel) {
        Intrinsics.checkNotNullParameter(quizViewModel, "quizViewModel");
        this.quizViewModel = quizViewModel;
        this.databaseLazy = LazyKt.lazy(new DatabaseProvider(this));
        final class CategoryLoader extends Lambda implements Function0 {
            CategoryLoader() {
                super(0);
            }

            @Override // Function0
            public final Object invoke() {
                return ((SpektrumDatabase) QuizLevelViewModel.this.databaseLazy.getValue()).getDao().loadSelectedCategory(QuizLevelViewModel.this.categoryId);
            }
        }
        this.categoryLazy = LazyKt.lazy(new CategoryLoader());
        final class LevelsLoader extends Lambda implements Function0 {
            LevelsLoader() {
                super(0);
            }

            @Override // Function0
            public final Object invoke() {
                return ((SpektrumDatabase) QuizLevelViewModel.this.databaseLazy.getValue()).getDao().loadCategoryLevels(QuizLevelViewModel.this.categoryId);
            }
        }
        this.levelsLazy = LazyKt.lazy(new LevelsLoader());
        // Starts the level while it has questions left, otherwise warns that none remain
        final class LevelSelectionHandler extends Lambda implements Function1 {
            LevelSelectionHandler() {
                super(1);
            }

            @Override // Function1
            public final Object invoke(Object obj) {
                Level level = (Level) obj;
                Intrinsics.checkNotNullParameter(level, "level");
                if (level.getQuestionsLeft() > 0) {
                    QuizLevelViewModel quizLevelViewModel = QuizLevelViewModel.this;
                    quizLevelViewModel.quizViewModel.loadLevel(level);
                } else if (level.getQuizCount() != 0) {
                    UtilKt.showAlertDialog(QuizLevelViewModel.this.getNavigationService().requireActivity(), R.string.category_level_no_more_question, null, null, null, null, 252);
                }
                return Unit.INSTANCE;
            }
        }
        this.levelSelectionHandler = new LevelSelectionHandler();
    }
}
