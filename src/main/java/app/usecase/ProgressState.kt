package app.usecase

import app.navigation.NavigationService
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The progress state of a use case's longer work (MyDataUseCase's password change): value is
 * false while the work runs and true once it has ended, also when it failed (the use case's
 * errorHandler sets it). Setting it shows or hides the navigation's progress indicator. Resolved
 * through Koin under NamedScope.progress() with the use case's exception handler as parameter.
 */
class ProgressState(
    private val navigation: NavigationService,
    @Suppress("UNUSED_PARAMETER") exHandler: CoroutineExceptionHandler?,
) {
    var value: Boolean = true
        set(ended) {
            field = ended
            if (ended) navigation.hideProgress() else navigation.showProgress()
        }
}

/** The named Koin definitions of the use cases; progress() is the key of ProgressState. */
enum class NamedScope {
    PROGRESS;

    val qualifier: Qualifier get() = named(this)

    companion object {
        @JvmStatic
        fun progress(): NamedScope = PROGRESS

        /** The definition of ProgressState; the app's startKoin modules list must include it. */
        @JvmField
        val module: Module = module {
            factory(progress().qualifier) { (exHandler: CoroutineExceptionHandler?) -> ProgressState(get(), exHandler) }
        }
    }
}
