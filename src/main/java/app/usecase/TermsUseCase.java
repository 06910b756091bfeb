package app.usecase;

import app.api.ApiService;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Both dependencies resolve on first getValue, not at construction. userDao holds an ApiService
 * and database holds the SpektrumDatabase.
 */
public final class TermsUseCase extends BaseUseCase {
  public final Lazy<SpektrumDatabase> database;
  public final Lazy<ApiService> userDao;

  public TermsUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    this.userDao = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         TermsUseCase useCase = TermsUseCase.this;
         de.c_2 koin = useCase.h();
         return koin.a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(ApiService.class), null, ge.b_2.u));
   }
}
));
    // Resolved separately from userDao, so reading one never triggers the other's lookup.
    this.database = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
         de.c_2 koin = TermsUseCase.this.h();
        return koin.a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, ge.b_2.u));
      }
   }));
  }
}
