package app.ui;

import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Level;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

/**
 * Level picker for a quiz. The level and its quiz count are read from the database with the
 * levelId held when each loader runs.
 */
public final class QuizLevelViewModel extends BaseViewModel {
    /**
     * Set this before the level or quiz count is first read, because both loaders query with
     * whatever value it holds at that moment.
     */
    public int levelId;
    public final QuizViewModel quizViewModel;
    public final kc.i_2 databaseLazy;
    public final kc.i_2 levelLazy;
    public final kc.i_2 quizCountLazy;
    public final wc.l_2 levelSelectionHandler;

    public QuizLevelViewModel(QuizViewModel quizViewModel) {
        xc.j_2.f(quizViewModel, "quizViewModel");
        this.quizViewModel = quizViewModel;
        this.databaseLazy = new kc.i_2(new DatabaseProvider(this));
        final class LevelLoader extends xc.k_2 implements wc.a_2 {
            LevelLoader() {
                super(0);
            }

            @Override // wc.a_2
            public final Object q() {
                return ((SpektrumDatabase) QuizLevelViewModel.this.databaseLazy.getValue()).getDao().loadLevel(QuizLevelViewModel.this.levelId);
            }
        }
        this.levelLazy = new kc.i_2(new LevelLoader());
        final class QuizCountLoader extends xc.k_2 implements wc.a_2 {
            QuizCountLoader() {
                super(0);
            }

            @Override // wc.a_2
            public final Object q() {
                return ((SpektrumDatabase) QuizLevelViewModel.this.databaseLazy.getValue()).getDao().loadQuizCount(QuizLevelViewModel.this.levelId);
            }
        }
        this.quizCountLazy = new kc.i_2(new QuizCountLoader());
        // Starts the level while it has questions left, otherwise warns that none remain
        final class LevelSelectionHandler extends xc.k_2 implements wc.l_2 {
            LevelSelectionHandler() {
                super(1);
            }

            @Override // wc.l_2
            public final Object j(Object obj) {
                Level level = (Level) obj;
                xc.j_2.f(level, "level");
                if (level.getQuestionsLeft() > 0) {
                    QuizLevelViewModel quizLevelViewModel = QuizLevelViewModel.this;
                    quizLevelViewModel.quizViewModel.startLevel(level);
                } else if (level.getQuizCount() != 0) {
                    UtilKt.showAlertDialog(QuizLevelViewModel.this.getNavigationService().requireActivity(), R.string.category_level_no_more_question, null, null, null, null, 252);
                }
                return kc.l_2.a;
            }
        }
        this.levelSelectionHandler = new LevelSelectionHandler();
    }
}
