package app.usecase;

import app.api.ApiService;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.Koin;
import org.koin.core.parameter.DefinitionParametersKt;

public final class SessionUseCase extends BaseUseCase {
  public final Lazy<ApiService> userDao;
  public final Lazy<DashboardUseCase> sessionService;

  public SessionUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    this.userDao = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
        Koin koin = SessionUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
      }
   }));
    // the dashboard use case is created with the exception handler as its parameter
    Function0 parameters = new Function0() {
      public final Object invoke() {
        // Runs only when sessionService is first read, and captures the exHandler given to this
        // constructor.
        return DefinitionParametersKt.parametersOf(exHandler);
      }
    };
    // Unlike the other lookups, this passes the parameters function instead of null, so the
    // dashboard lookup gets the handler.
    this.sessionService = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         return SessionUseCase.this.getKoin().get(Reflection.getOrCreateKotlinClass(DashboardUseCase.class), null, parameters);
      }
   }));
  }
}
