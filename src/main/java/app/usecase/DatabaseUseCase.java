/*
 * Use case that holds two Koin lookups, one for the API service and one for the Spektrum database,
 * and exposes the database through a getter. Neither lookup runs when the object is built. Each is
 * resolved on its first getValue().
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

public final class DatabaseUseCase extends BaseUseCase {
  /**
   * Kotlin's default lazy is synchronized, so threads that read this at the same time for the
   * first time still get one database instance.
   */
  public final Lazy<SpektrumDatabase> database;
  public final Lazy<ApiService> userDao;

  public DatabaseUseCase(CoroutineExceptionHandler exHandler) {
    super(exHandler);
    this.userDao = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
        Koin koin = DatabaseUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
      }
    }));
    // Both lookups pass no qualifier and no parameters, so Koin returns the default definition it
    // has for each type.
    this.database = LazyKt.lazy((Function0) (new Function0() {
      public final Object invoke() {
        Koin koin = DatabaseUseCase.this.getKoin();
        return koin.get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
      }
    }));
  }

  /**
   * The first call resolves the database through getKoin(); later calls return the same cached instance.
   */
  public final SpektrumDatabase getDatabase() {
    return (SpektrumDatabase)this.database.getValue();
  }
}
