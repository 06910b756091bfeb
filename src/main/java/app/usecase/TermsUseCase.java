/*
 * Use case that holds Koin lookups for the API service and the Spektrum database as public Lazy
 * fields. Neither is resolved until its getValue() is first called, and later calls return the
 * same instance.
 */
package app.usecase;

import app.api.ApiService;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.Koin;

public final class TermsUseCase extends BaseUseCase {
  public final Lazy<SpektrumDatabase> database;
  public final Lazy<ApiService> userDao;

  public TermsUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    // The lookup goes through this use case's getKoin(), so Koin only has to be running by the
    // first access, not when the object is built.
    this.userDao = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         TermsUseCase useCase = TermsUseCase.this;
         Koin koin = useCase.getKoin();
         return koin.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
   }
}
));
    this.database = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         Koin koin = TermsUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
      }
   }));
  }
}
