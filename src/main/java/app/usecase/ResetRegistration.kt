package app.usecase

class ResetRegistration(private val useCase: RegistrationUseCase) {
    suspend operator fun invoke() {
        with(useCase) {
            // Clears stored user state so registration starts over.
            userService.clear()
        }
    }
}
