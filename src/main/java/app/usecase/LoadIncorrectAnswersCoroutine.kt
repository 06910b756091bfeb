package app.usecase

import androidx.databinding.ObservableArrayList
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.IncorrectAnswer

internal class LoadIncorrectAnswersCoroutine(
    private val useCase: IncorrectAnswersUseCase,
    private val incorrectAnswers: ObservableArrayList<IncorrectAnswer>
) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val response = useCase.apiService.value.getIncorrectAnswers("v1", useToken)
        // Appends to the list without clearing it.
        incorrectAnswers.addAll(response.incorrectAnswers)
        // Dashboard refresh runs only after the answers are added; a failed request skips it.
        useCase.dashboardUseCase.value.updateDashboard()
    }
}
