package app.usecase;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.Koin;

/**
 * Adds only a lazily resolved database to the base services.
 */
public final class DatabaseHolder extends BaseUseCase {
   public final Lazy database$delegate;

   public DatabaseHolder(CoroutineExceptionHandler exHandler) {
      super(exHandler);
      this.database$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            Koin koin = DatabaseHolder.this.getKoin();
            return koin.get(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, null);
         }
      }));
   }

   /**
    * Static accessor. The first call resolves the database through getKoin(), and later calls return the
    * cached value.
    */
   public static final SpektrumDatabase getDatabase(DatabaseHolder holder) {
      Lazy delegate = holder.database$delegate;
      return (SpektrumDatabase)delegate.getValue();
   }

   /**
    * Instance form of the static accessor, read as database from Kotlin.
    */
   public final SpektrumDatabase getDatabase() {
      return getDatabase(this);
   }
}
