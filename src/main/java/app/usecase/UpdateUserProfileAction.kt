package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.core.os.bundleOf
import app.fragment.DashboardFragment

class UpdateUserProfileAction(private val dataUseCase: MyDataUseCase, private val firstName: String, private val nameChanged: Boolean, private val nickname: String?, private val email: String?) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        dataUseCase.updateProfile(firstName, nameChanged)
        // The password change runs only when both values are present. Otherwise only the profile
        // update is sent.
        if (nickname != null && email != null) {
            // ProfileViewModel passes the current password as nickname and the new one as email.
            dataUseCase.changePassword(email, nickname)
        }
        // This is reached only if both calls succeed. newInstance needs a public no-argument
        // constructor.
        val dashboard = DashboardFragment::class.java.newInstance()
        dashboard.arguments = bundleOf()
        dataUseCase.authRepository.navigateTo(dashboard, true)
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(dataUseCase: MyDataUseCase, firstName: String, nameChanged: Boolean, nickname: String?, email: String?, continuation: Continuation<*>?) : this(dataUseCase, firstName, nameChanged, nickname, email)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
