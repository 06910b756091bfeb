package app.usecase;

import app.api.ApiService;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Use case of the incorrect-answers screen: FetchIncorrectAnswersCoroutine loads the answers
 * through apiService and then refreshes the dashboard through dashboardUseCase, which is built
 * with the same exception handler. Both lookups run on first getValue, not at construction.
 */
public final class IncorrectAnswersUseCase extends BaseUseCase {
  public final Lazy<ApiService> apiService;
  public final Lazy<DashboardUseCase> dashboardUseCase;

  public IncorrectAnswersUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    this.apiService = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
        Koin koin = IncorrectAnswersUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
      }
    }));
    this.dashboardUseCase = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
        Koin koin = IncorrectAnswersUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(DashboardUseCase.class), null, new Function0() {
          public final Object invoke() {
            return DefinitionParametersKt.parametersOf(exHandler);
          }
        });
      }
    }));
  }
}
