/*
 * Replaces the locally stored dashboard data with a server DashboardResponse, through the
 * database's quizRepository. It rewrites the user, then clears user levels, next levels, levels
 * and player statuses before saving the new next-level and player-status records keyed by the
 * user's e-mail. Last it stores user levels, categories, and each category's levels as Level rows.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.Level
import hu.mibebex.spektrumkviz.model.User
import hu.mibebex.spektrumkviz.services.network.response.DashboardResponse

suspend fun DashboardUseCase.dashboardUpdateSuspend(response: DashboardResponse) {
    response.user.run {
        database.quizRepository.deleteUsers()
        database.quizRepository.saveUser(
            User(
                email,
                name,
                creditsEarned,
                creditsSpent,
                quizCount,
                totalAnsweredQuestion,
                totalCorrectAnswers,
                totalIncorrectAnswers,
                challengeQuizCount,
                photoURL,
                playerCode,
                numberOfUnseenNotifications,
                timeSpentWithChallengesInSec,
                challengeable,
                needsToAcceptTerms
            )
        )

        // These four deletes run before any of the saves below, so the old rows are cleared before
        // the new ones are written.
        database.quizRepository.deleteUserLevels()
        database.quizRepository.deleteNextLevels()
        database.quizRepository.deleteLevels()
        database.quizRepository.deletePlayerStatuses()

        database.quizRepository.saveNextLevel(toReachNextLevel.also {
            // also sets the e-mail on the response's own object before it is saved.
            it.userId = email
        })
        database.quizRepository.savePlayerStatus(playerProgressStatus.also {
            it.userId = email
        })
    }

    database.quizRepository.saveUserLevels(response.levels)

    database.quizRepository.saveCategories(response.categories)

    response.categories.forEach { category ->
        database.quizRepository.importLevels(
            category.levels.map {
                // Each Level takes the id of the category it is nested in.
                Level(
                    it.id,
                    category.id,
                    it.name,
                    it.icon,
                    it.quizCount,
                    it.questionsLeft,
                    it.points
                )
            }
        )
    }


}
