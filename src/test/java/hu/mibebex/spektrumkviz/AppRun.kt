package hu.mibebex.spektrumkviz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.ApiService
import app.util.AppPreferences
import backend.QuizBackend
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.actionCodeSettings
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import hu.mibebex.spektrumkviz.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Runs the app as a phone would: the stand-in backend on loopback, then the Application (Koin) and MainActivity under
 * Robolectric, with the main looper and the clock let run until the screen settles.
 */
class AppRun {
    val backend: QuizBackend = QuizBackend.start()

    init {
        PlayServicesDevice.install()
    }
    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    /**
     * A player who registered with e-mail earlier and confirmed it (the link from the stand-in's log), still signed in
     * unless told otherwise. Stand-in accounts outlive a test, so each test names its own e-mail.
     */
    fun player(email: String, password: String = "titok123", name: String = "Emese", signedIn: Boolean = true): AppRun {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        val user = auth.currentUser!!
        user.sendEmailVerification(actionCodeSettings { url = "https://quiz.example/?email=$email" })
        auth.applyActionCode(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter("oobCode="))
        api { registerCms("v1", RegistrationRequest(name, email), it) }
        if (!signedIn) auth.signOut()
        return this
    }

    fun launch(intent: Intent? = null): AppRun {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return this
    }

    /** Lets time pass on the main looper (ExoPlayer's, the network's and the coroutines' work comes back there). */
    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(5)
    }

    /**
     * Idles until the condition holds, for at most the given time on the app's clock, then as waitReal does (the
     * backend's replies come in real time, which a loaded machine stretches).
     */
    fun until(maxMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (!condition()) {
            if (waited >= maxMillis) return waitReal(condition = condition)
            idle()
            waited += 100
        }
        return true
    }

    /** The screen in the navigation container. */
    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Waits until the container shows a screen of this type; the dashboard once it has stored the signed-in player, whom
     * the screens after it read from the database (as a player sees their name there before going on).
     */
    fun <T : Fragment> waitFor(type: Class<T>, maxMillis: Long = 20_000): T {
        until(maxMillis) {
            type.isInstance(screen()) && screen()!!.isResumed && (type != app.fragment.DashboardFragment::class.java
                || runBlocking { GlobalContext.get().get<SpektrumDatabase>().getDao().getUser() } != null)
        }
        val screen = screen()
        if (!type.isInstance(screen)) throw AssertionError("expected ${type.simpleName}, screen is $screen")
        return type.cast(screen)!!
    }

    /** The texts of the visible text views under a view, in layout order. */
    fun texts(view: View = activity.window.decorView): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    /**
     * Calls the stand-in backend as the player with this e-mail, for a step that is not the job under test; the player
     * signed in before stays signed in.
     */
    fun <T> api(email: String, call: suspend ApiService.(token: String) -> T): T {
        val auth = FirebaseAuth.getInstance()
        val before = auth.currentUser?.email
        if (before == email) return api(call)
        auth.signInWithEmailAndPassword(email, "titok123")
        try {
            return api(call)
        } finally {
            if (before != null) auth.signInWithEmailAndPassword(before, "titok123") else auth.signOut()
        }
    }

    /** The signed-in player's ID token as the backend takes it. */
    fun bearer() = "Bearer " + FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token

    /** The stand-in's user id of a player, as the leaderboard shows it. */
    fun userId(email: String): Int = api(email) { getLeaderboard("v1", LeaderboardPageRequest(1, null), it) }
        .users.single().userId

    fun stop() {
        try {
            if (this::controller.isInitialized) controller.pause().stop().destroy()
        } finally {
            // A new install for the next test: the preferences singleton outlives the test's Application.
            AppPreferences.getEditor().clear().commit()
            stopKoin()
            FirebaseApp.clearInstancesForTest()
            FirebaseAuth.getInstance().signOut()
            backend.stop()
            // Crashlytics' crash handler goes with its app: chained to the next tests' handlers, it would hold a
            // coroutine worker seconds at a time for each test before, whenever a leftover of this one fails.
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }
}

/** The first visible view under this one that shows the text (or has it as its description), or fails. */
fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription == text) }
        ?: throw AssertionError("no view shows \"$text\"")
}

/** The first list (RecyclerView) under this view, or fails. */
fun View.findList(): androidx.recyclerview.widget.RecyclerView {
    if (this is androidx.recyclerview.widget.RecyclerView) return this
    if (this is ViewGroup) for (i in 0 until childCount) try { return getChildAt(i).findList() } catch (e: AssertionError) {}
    throw AssertionError("no list under $this")
}

/**
 * Idles in small steps of the app's clock while real time passes (for the backend's replies), until the condition
 * holds or realMillis of real time are gone; the quiz's timers barely move meanwhile.
 */
fun AppRun.waitReal(realMillis: Long = 15_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + realMillis
    while (!condition()) {
        if (System.currentTimeMillis() > end) return false
        idle(10)
        Thread.sleep(20)
    }
    return true
}

/**
 * A duel another player started: [challenger] (made here, named Anna) challenges [challenged] (made here, named Bence)
 * and plays the duel's quiz through the API, every answer right; then [challenged] is signed in and, if [played],
 * plays it too, every answer wrong. Returns the duel's id.
 */
fun AppRun.duel(challenger: String, challenged: String, played: Boolean = false): Long {
    player(challenged, name = "Bence")
    player(challenger, name = "Anna")
    val id = challenge("Bence")
    FirebaseAuth.getInstance().signInWithEmailAndPassword(challenged, "titok123")
    if (played) runBlocking {
        val api = GlobalContext.get().get<ApiService>()
        val mine = bearer()
        val again = hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest(challengeId = id)
        val second = api.startChallengeQuiz("v1", again, mine)
        val wrong = second.questions.map { q ->
            val other = q.answers.firstOrNull { !it.correct }
            hu.mibebex.spektrumkviz.model.AnswerRequestItem(q.quizQuestionId, 1.0, other?.answerId, if (other == null) "x" else "", false)
        }
        api.finishQuiz("v1", hu.mibebex.spektrumkviz.services.network.request.FinishQuizRequest(second.quizId, id, 10.0, 0, wrong), mine)
    }
    return id
}

/** The signed-in player challenges the player of this name and plays the duel's quiz through the API, every answer right. */
fun AppRun.challenge(name: String): Long {
    val api = GlobalContext.get().get<ApiService>()
    val token = bearer()
    return runBlocking {
        val page = hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest(100, null)
        val to = api.getLeaderboard("v1", page, token).users.first { it.name == name }
        val start = hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest(challengedPlayerId = to.userId)
        val quiz = api.startChallengeQuiz("v1", start, token)
        val answers = quiz.questions.map { q ->
            val right = q.answers.first { it.correct }
            hu.mibebex.spektrumkviz.model.AnswerRequestItem(q.quizQuestionId, 1.0, right.answerId, right.answer, true)
        }
        val finish = hu.mibebex.spektrumkviz.services.network.request.FinishQuizRequest(quiz.quizId, quiz.challengeId, 10.0, 0, answers)
        api.finishQuiz("v1", finish, token)
        quiz.challengeId!!
    }
}

/** Clicks a button (DialogInterface.BUTTON_POSITIVE by default) of the alert shown last (alerts open a moment later). */
fun AppRun.answerAlert(which: Int = android.content.DialogInterface.BUTTON_POSITIVE) {
    idle()
    val alert = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    alert.getButton(which).performClick()
    idle()
}

/** The first EditText under this view (an include's field), or fails. */
fun View.findEditText(): android.widget.EditText = this as? android.widget.EditText
    ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).findEditText() }.getOrNull() } }
    ?: throw AssertionError("no text field under $this")

/** Types into this field as the soft keyboard does: the field takes the focus, then the text comes through its input connection. */
fun android.widget.EditText.type(text: String) {
    if (!requestFocus()) throw AssertionError("the field takes no focus")
    val input = onCreateInputConnection(android.view.inputmethod.EditorInfo()) ?: throw AssertionError("the field takes no input")
    input.commitText(text, 1)
}

/** Clicks this view, or the nearest parent that listens for clicks (a text inside a clickable row). */
fun View.tap() {
    var v: View = this
    while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
    v.performClick()
}

/** waitFor, with real time for the backend and the quiz's countdowns (see waitReal). */
fun <T : Fragment> AppRun.waitForReal(type: Class<T>, realMillis: Long = 15_000): T {
    waitReal(realMillis) { type.isInstance(screen()) && screen()!!.isResumed }
    return waitFor(type, 0)
}

/** The signed-in player's duels as the backend lists them. */
fun AppRun.myDuels() = api { getAllChallenges("v1", it) }

/** Calls the stand-in backend as the signed-in player, for what the player or others did before (outside the screens). */
fun <T> AppRun.api(call: suspend ApiService.(token: String) -> T): T =
    runBlocking { GlobalContext.get().get<ApiService>().call(bearer()) }

/** Friends through the API: [first] (made here, named Anna) accepts the request of [second] (made here, named Bence), who is signed in afterwards. */
fun AppRun.friends(first: String, second: String) {
    player(first, name = "Anna")
    player(second, name = "Bence")
    val api = GlobalContext.get().get<ApiService>()
    runBlocking {
        val page = hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest(100, null)
        val ids = api.getLeaderboard("v1", page, bearer()).users.associate { it.name to it.userId.toString() }
        api.requestFriendship("v1", bearer(), ids.getValue("Anna"))
        FirebaseAuth.getInstance().signInWithEmailAndPassword(first, "titok123")
        api.acceptFriendship("v1", bearer(), ids.getValue("Bence"), "0")
        FirebaseAuth.getInstance().signInWithEmailAndPassword(second, "titok123")
    }
}

/** Plays the quiz on screen to its end: the first answer offered to each choice question, "x" to each written one. */
fun AppRun.playQuiz(questions: Int = 3) = repeat(questions) {
    waitReal { screen() is app.fragment.QuizQuestionFragment || screen() is app.fragment.QuizQuestionFreeWordsFragment }
    val question = screen()!!.requireView()
    if (screen() is app.fragment.QuizQuestionFragment) question.findViewWithText(texts(question)[3]).tap()
    else {
        question.findEditText().type("x")
        question.findViewWithText("Küldés").tap()
    }
    waitForReal(app.fragment.QuizAnswerFragment::class.java).requireView().findViewWithText("Tovább").tap()
}

/** Ticks the registration form's two boxes (unless told) and presses its Regisztráció button. */
fun View.submitRegistration(tick: Boolean = true) {
    if (tick) listOf(R.id.terms_checkbox, R.id.gcc_checkbox).forEach { findViewById<android.widget.CheckBox>(it)!!.performClick() }
    val found = ArrayList<View>()
    findViewsWithText(found, "Regisztráció", View.FIND_VIEWS_WITH_TEXT)
    found.first { it is android.widget.Button }.performClick()
}
