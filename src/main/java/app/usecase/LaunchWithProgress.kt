package app.usecase

/**
 * Runs block with the progress indicator shown, the way BaseUseCase.launch shows it for the
 * coroutines it starts: showProgress before, hideProgress once block has finished or failed.
 */
suspend fun BaseUseCase.launchWithProgress(block: suspend () -> Unit) {
    authRepository.showProgress()
    try {
        block()
    } finally {
        authRepository.hideProgress()
    }
}
