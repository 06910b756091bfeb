/*
 * Runs one quiz round for a chosen level. loadLevel clears the previous round and loads the
 * level's questions through the quiz use case, then shows the prepare screen, whose coroutine
 * calls showNextQuestion. Each question screen starts a countdown timer. submitAnswer stops the
 * timer, records an AnswerRequestItem and shows the answer screen. Once every question has a
 * record, showNextQuestion shows the upload screen, and finishQuiz sends the results and presents
 * either the challenge result or the summary. These steps share the state fields with the bound
 * layouts, so resetState has to run before each new round.
 */
package app.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.profile.DialogClickListener
import app.fragment.BaseFragment
import app.fragment.ChallengeFragment
import app.fragment.QuizAnswerFragment
import app.fragment.QuizPrepareFragment
import app.fragment.QuizQuestionFragment
import app.fragment.QuizQuestionFreeWordsFragment
import app.fragment.QuizResultUploadFragment
import app.fragment.QuizSummaryFragment
import app.usecase.BaseUseCase
import app.usecase.QuizByLevelCoroutine
import app.usecase.QuizPrepareCoroutine
import app.usecase.QuizUseCase
import app.usecase.UploadQuizResultCoroutine
import app.util.createFieldValidator
import app.util.showAlertDialog
import app.util.validateFields
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.model.AnswerRequestItem
import hu.mibebex.spektrumkviz.model.BackgroundImage
import hu.mibebex.spektrumkviz.model.Category
import hu.mibebex.spektrumkviz.model.Level
import hu.mibebex.spektrumkviz.model.PromoVideo
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.errorHandlerService.DialogActionListener
import hu.mibebex.spektrumkviz.util.`Validator$StateConfig` as StateConfig
import hu.mibebex.spektrumkviz.view.PromoVideoActivity
import app.state.ButtonState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import java.util.Timer
import kotlin.reflect.KProperty

class QuizViewModel : BaseViewModel() {
	/**
	 * Holds the free-word answer field's state. showNextQuestion resets it before each question
	 * and onFreeWordsSubmit reads its text.
	 */
	@JvmField val freeWordsState: ButtonState = createFieldValidator(
		StateConfig.DEFAULT,
		R.string.quiz_free_words_answer_placeholder,
		EditorActionListener2(this),
		4,
		true
	)

	private val database: SpektrumDatabase by lazy { get<SpektrumDatabase>() }
	/**
	 * Resolved lazily through Koin with this model's errorHandler as its parameter. It is the
	 * scope every coroutine here is launched on, and it owns the latch that showPromoVideo counts
	 * down.
	 */
	val sessionViewModel: QuizUseCase by lazy {
		get<QuizUseCase> {
			parametersOf(errorHandler)
		}
	}

	@JvmField var category: LiveData<Category> = MutableLiveData<Category>()

	@JvmField var questionCount: ObservableInt = ObservableInt(0)
	@JvmField val selectedLevel: ObservableField<Level> = ObservableField<Level>()

	@JvmField var currentQuestion: ObservableField<Question> = ObservableField<Question>()
	@JvmField val timeRemaining: ObservableDouble = ObservableDouble(20.0)

	@JvmField val uploadFailed: ObservableBoolean = ObservableBoolean(false)
	/**
	 * True until loaded questions arrive, and true again after a successful upload. onReset uses
	 * it to choose between asking to quit and leaving.
	 */
	var quizNotStarted: Boolean = true

	var questions: List<Question> = ArrayList<Question>()
	/**
	 * Holds one record per answered question, in order. Its size is the index of the next
	 * question, so no separate cursor is kept.
	 */
	@JvmField val answerRequests: ArrayList<AnswerRequestItem> =
		ArrayList<AnswerRequestItem>()
	var questionIndex: Int = -1

	@JvmField var backgroundImage: BackgroundImage =
		BackgroundImage(R.drawable.bg_category_level_selector)

	val onBackClick = TagClickListener(this, 0)

	/**
	 * Matches the runs of combining marks that NFD splits off accented letters.
	 */
	val diacriticPattern: Regex = Regex("\\p{InCombiningDiacriticalMarks}+")
	var countdownTimer: Timer? = null

	@JvmField val onNextClick = HelpClickListener(this, 0)
	@JvmField val delayedAction = DialogClickListener(7, this)
	val onTimeout = ClickListener(this, 3)
	var promoVideo: PromoVideo? = null
	@JvmField val onEditClick = TagClickListener(this, 1)

	@JvmField val requiredCount: Int = 1
	@JvmField val pendingAnswers: ArrayList<String> = ArrayList<String>()
	@JvmField val correctCount: ObservableInt = ObservableInt(0)
	@JvmField val showNext: ObservableBoolean = ObservableBoolean(false)
	@JvmField val onRetryClick = HelpClickListener(this, 1)
	@JvmField val answerSelection: ObservableArrayList<Int> = ObservableArrayList<Int>()
	val roundLength: Int = 5
	val roundSize: ObservableInt = ObservableInt(roundLength)

	/**
	 * When set, onBeforePresent pops one back stack entry before the next screen and then clears
	 * the flag.
	 */
	var backStackPending: Boolean = false
	@JvmField var challengeMode: Boolean = false
	var challengeId: Long? = null

	// The same objects under the names the quiz layouts' bindings read them by: the answer buttons
	// (answerClick submits the tapped one, answered holds the ones the 50/50 help took out), the
	// help row (bisectingCredits is the credit balance), the timer and the summary's "next" button.
	@JvmField val answerClick = onBackClick
	@JvmField val answered = answerSelection
	@JvmField val answers = answerRequests
	@JvmField val bisectingCredits = correctCount
	@JvmField val helpClickListener = onRetryClick
	@JvmField val helpEnabled = showNext
	@JvmField val timerProgress = timeRemaining
	@JvmField val onReviewClick = onTimeout

	/**
	 * Runs before each presentation. If a pop was flagged or a dialog fragment is showing, it pops
	 * the top entry once.
	 */
	override fun onBeforePresent(fragmentManager: FragmentManager) {
		if (backStackPending || navigationService.hasDialogFragment()) {
			backStackPending = false
			fragmentManager.popBackStack()
		}
	}

	/**
	 * During a round it asks for confirmation only while a question is set; with no current
	 * question nothing happens. Outside a round it hands the base reset to the use case and then
	 * shows any pending promo video.
	 */
	override fun onReset() {
		if (!quizNotStarted) {
			val current = currentQuestion.get()
			if (current != null) {
				showAlertDialog(
					navigationService.requireActivity(),
					R.string.quiz_quit_message,
					null,
					R.string.dialog_yes,
					DialogActionListener(this, 1),
					R.string.dialog_cancel
				)
			}
		} else {
			sessionViewModel.startClickAwait { super.onReset() }
			showPromoVideo()
		}
	}

	/**
	 * resetState runs first, so answers and the challenge flags from a previous round don't carry
	 * over. category gets a new LiveData object, so anything still holding the old reference won't
	 * see this level's category.
	 */
	fun loadLevel(level: Level) {
		resetState()
		selectedLevel.set(level)
		category = database.getDao().loadCategory(level.categoryId)

		val sessionKey = sessionViewModel
		BaseUseCase.launch(
			sessionKey,
			null,
			QuizByLevelCoroutine(
				sessionKey,
				level,
				{ baseQuestionCount, initialIndex, initialCorrect, loadedQuestions ->
					questionCount = ObservableInt(baseQuestionCount)
					// Questions and counters come from the loader callback. quizNotStarted is
					// cleared before the prepare screen, so from here on a reset asks to quit.
					questions = loadedQuestions
					questionIndex = initialIndex
					quizNotStarted = false
					correctCount.set(initialCorrect)
					showQuizScreen()
				},
				null
			),
			3
		)
	}

	/**
	 * Decomposes, drops the marks, lowercases, then removes anything outside a-z and 0-9. For
	 * example, "Déjà-vu 2!" becomes "dejavu2". Letters that don't decompose into a-z, such as "ß",
	 * are dropped entirely.
	 */
	fun normalizeText(original: String): String {
		val normalized = java.text.Normalizer.normalize(original, java.text.Normalizer.Form.NFD)
		val withoutMarks = normalized.replace(diacriticPattern, "")
		val lower = withoutMarks.lowercase()
		return lower.replace(Regex("[^a-z0-9]"), "")
	}

	/**
	 * If a video is pending and a summary fragment exists, the video is started from that fragment
	 * with request code 136 and the latch is left alone. In every other case the latch is counted
	 * down. Every branch clears promoVideo, so a video is offered at most once.
	 */
	fun showPromoVideo() {
		val video = promoVideo
		if (video != null) {
			val intent = Intent(navigationService.requireActivity(), PromoVideoActivity::class.java)
			intent.putExtra("PREFILLED_PROMO_VIDEO", video)
			val summaries = navigationService.fragmentManager.fragments.filterIsInstance<QuizSummaryFragment>()
			val summaryFragment = summaries.firstOrNull()
			if (summaryFragment != null) {
				navigationService.requireActivity()
				summaryFragment.startActivityForResult(intent, 136)
				promoVideo = null
				return
			}
			sessionViewModel.latch?.countDown()
			promoVideo = null
			return
		}
		sessionViewModel.latch?.countDown()
		promoVideo = null
	}

	/**
	 * The next question is chosen by the number of records. With 3 questions and 1 answer, it
	 * shows questions[1]. With no questions and no answers, nothing is presented.
	 */
	fun showNextQuestion() {
		answerSelection.clear()
		if (questions.size > answerRequests.size) {
			val question = questions[answerRequests.size]
			// Enables the help row once correctCount reaches requiredCount.
			showNext.set(correctCount.get() >= requiredCount)
			currentQuestion.set(question)

			// The reset is posted to the main dispatcher, so it may run after the new fragment has
			// been presented.
			GlobalScope.launch(Dispatchers.Main) {
				freeWordsState.reset()
			}

			// Cancelling the old timer keeps a single task counting down timeRemaining.
			countdownTimer?.cancel()
			countdownTimer = null

			if (timeRemaining.get() != 20.0) {
				timeRemaining.set(20.0)
			}

			// Exactly four answers gives the multiple-choice screen. Any other count, including
			// zero, gives the free-word screen.
			val fragment: BaseFragment =
				if (question.answers.size == 4) {
					QuizQuestionFragment().apply { arguments = bundleOf() }.also { fragment ->
						if (challengeMode) {
							fragment.analyticsScreen += "hideBackButton"
						}
					}
				} else {
					QuizQuestionFreeWordsFragment().apply { arguments = bundleOf() }.also { fragment ->
						if (challengeMode) {
							fragment.analyticsScreen += "hideBackButton"
						}
					}
				}

			navigationService.present(fragment)
			// This is a non-daemon Timer firing every 10 ms from the start. Its task runs on the
			// timer thread, not the main thread.
			countdownTimer = Timer("Quiz-Timer", false).apply { scheduleAtFixedRate(CountdownTask(this@QuizViewModel), 0L, 10L) }
		} else if (answerRequests.isNotEmpty()) {
			val fragment = QuizResultUploadFragment().apply { arguments = bundleOf() }
			if (challengeMode) {
				fragment.analyticsScreen += "hideBackButton"
			}
			navigationService.present(fragment)
		}
	}

	/**
	 * Stops if field validation inside the answers container fails. A null text is ignored.
	 */
	fun onFreeWordsSubmit(v: View) {
		if (!validateFields(v.rootView as ViewGroup, R.id.quiz_answers_container)) return

		val value = freeWordsState.text.value
		if (value != null) {
			submitAnswer(answerText = value)
		}
	}

	/**
	 * The prepare screen is presented first. The coroutine then receives the round length, the
	 * observable round size and showNextQuestion as its completion.
	 */
	fun showQuizScreen() {
		val fragment = QuizPrepareFragment().apply { arguments = bundleOf() }
		if (challengeMode) {
			fragment.analyticsScreen += "hideBackButton"
		}
		navigationService.present(fragment)

		val sessionKey = sessionViewModel
		sessionKey.launch(
			block = QuizPrepareCoroutine(
				roundLength,
				roundSize,
				{ showNextQuestion() },
				null
			)
		)
	}

	/**
	 * The upload is given the total solving time, the index, the challenge id and
	 * pendingAnswers.size times requiredCount. For example, answers taking 7.5 and 12.0 seconds
	 * give a total of 19.5.
	 */
	fun finishQuiz() {
		uploadFailed.set(false)

		val sessionKey = sessionViewModel
		val capturedIndex = questionIndex
		val capturedChallengeId = challengeId
		var totalTime = 0.0
		for (item in answerRequests) {
			totalTime += item.timeToSolve
		}

		BaseUseCase.launch(
			sessionKey,
			null,
			UploadQuizResultCoroutine(
				5,
				sessionKey,
				capturedIndex,
				capturedChallengeId,
				totalTime,
				pendingAnswers.size * requiredCount,
				answerRequests,
				{ success, video ->
					uploadFailed.set(!success)
					// On success, the next reset takes the promo path, and the returned video is
					// kept for showPromoVideo.
					if (success) {
						quizNotStarted = true
						promoVideo = video
						if (challengeMode) {
							// In challenge mode, challengeId must be set by this point, or the !!
							// throws.
							val args = arrayOf("CHALLENGE_ID_KEY" to challengeId!!)
							val resultFragment = ChallengeFragment().apply { arguments = bundleOf(*args) }
							resultFragment.analyticsScreen += "showCloseButton"
							navigationService.present(resultFragment)
						} else {
							navigationService.present(QuizSummaryFragment().apply { arguments = bundleOf() })
						}
					}
				},
				null
			),
			3
		)
	}

	/**
	 * In challenge mode it pops one entry immediately. Otherwise it queues pops that leave only
	 * the first entry, so 4 entries give 3 pops and 0 entries give none. After either path it logs
	 * the close event.
	 */
	class CloseQuizCallback(private val owner: QuizViewModel) : () -> Unit {
		override fun invoke() {
			if (owner.challengeMode) {
				owner.navigationService.popBackStackImmediate()
			} else {
				val count = owner.navigationService.fragmentManager.backStackEntryCount
				repeat(count - 1) {
					owner.navigationService.fragmentManager.popBackStack()
				}
			}
			Analytics.instance.logEvent(
				owner.navigationService.requireActivity(),
				"CLOSE_QUIZ_AFTER_FINISHED_QUIZ",
				null
			)
		}
	}

	/**
	 * currentQuestion gets a new field, so bindings holding the old one keep its value. The
	 * challenge flags are cleared here too, so callers must set them only after loadLevel.
	 */
	fun resetState() {
		selectedLevel.set(null)
		currentQuestion = ObservableField()
		answerRequests.clear()
		pendingAnswers.clear()
		questions = emptyList()
		questionIndex = -1
		correctCount.set(0)
		backStackPending = false
		challengeMode = false
		challengeId = null
	}

	/**
	 * The timer is stopped first so the elapsed time is fixed. With no current question, nothing
	 * is recorded.
	 */
	fun submitAnswer(answerIndex: Int? = null, answerText: String = "") {
		countdownTimer?.cancel()
		countdownTimer = null

		val question = currentQuestion.get() ?: return
		var isCorrect = false
		var answerId: Int? = null

		// An index outside the answer list is recorded as incorrect with a null answerId.
		if (answerIndex != null) {
			if (question.answers.size > answerIndex) {
				val selected = question.answers[answerIndex]
				isCorrect = selected.correct
				answerId = selected.answerId
			}
		} else if (question.answers.isNotEmpty()) {
			// Free-text answers are compared without accents, case and punctuation
			val expected = question.answers[0].answer
			isCorrect = normalizeText(expected) == normalizeText(answerText)
		}

		// The recorded time is 20 minus the seconds left. If 12.5 seconds remain, 7.5 is recorded.
		answerRequests.add(
			AnswerRequestItem(
				question.quizQuestionId,
				20.0 - timeRemaining.get(),
				answerId,
				answerText,
				isCorrect
			)
		)

		val fragment = QuizAnswerFragment().apply { arguments = bundleOf() }
		if (challengeMode) {
			fragment.analyticsScreen += "hideBackButton"
		}
		navigationService.present(fragment)
	}

	/**
	 * Replays the selected level through loadLevel. If no level is selected, nothing is loaded or
	 * logged.
	 */
	class NewQuizCallback(private val owner: QuizViewModel) : () -> Unit {
		override fun invoke() {
			val level = owner.selectedLevel.get()
			if (level != null) {
				owner.loadLevel(level)
				Analytics.instance.logEvent(
					owner.navigationService.requireActivity(),
					"NEW_QUIZ_AFTER_FINISHED_QUIZ",
					null
				)
			}
		}
	}

	companion object {
		/**
		 * The delegated property references Java callers pass to getValue, as the compiled
		 * delegate reads them: [0] is freeWordsState.
		 */
		@JvmField
		val properties: Array<KProperty<Any?>> = arrayOf(QuizViewModel::freeWordsState)
	}
}
