package app.usecase

/**
 * Only delegates to the dashboard use case's prefs and adds nothing of its own.
 */
suspend fun checkPendingFriend(useCase: DashboardUseCase) {
    with(useCase) {
        prefs.checkPendingAddFriend()
    }
}
