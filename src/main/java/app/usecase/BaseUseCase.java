package app.usecase;

import app.navigation.NavigationService;
import app.user.UserService;
import app.util.UtilKtKt;
import com.google.firebase.auth.FirebaseAuth;
import java.util.concurrent.CancellationException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

/**
 * Base for use cases. Owns a coroutine scope and resolves navigation, user and Firebase auth
 * services lazily through getKoin().
 */
public class BaseUseCase implements KoinComponent, CoroutineScope {
   public final CoroutineScope scope;
   public final Lazy authRepository$delegate;
   public final Lazy prefs$delegate;
   public final Lazy firebaseAuth$delegate;
   public final CoroutineExceptionHandler exHandler;

   /**
    * Does nothing when the scope's context carries no Job.
    */
   public final void cancelJob() {
   Job job = (Job) this.getCoroutineContext().get(Job.Key);
   if (job != null) {
      job.cancel((CancellationException) null);
   }
}

   public BaseUseCase(CoroutineExceptionHandler exHandler) {
      this.exHandler = exHandler;
      this.scope = UtilKtKt.createScope();
      // The qualifier is read once here and captured by the lookup below. The other lookups pass
      // null.
      Qualifier qualifier = null;
      this.authRepository$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            Koin koin = BaseUseCase.this.getKoin();
            return koin.get(Reflection.getOrCreateKotlinClass(NavigationService.class), qualifier, null);
         }
      }));
      this.prefs$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            Koin koin = BaseUseCase.this.getKoin();
            return koin.get(Reflection.getOrCreateKotlinClass(UserService.class), null, null);
         }
      }));
      this.firebaseAuth$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            Koin koin = BaseUseCase.this.getKoin();
            return koin.get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null);
         }
      }));
   }

   // mask bit 1: use the default context, mask bit 2: use the default start mode
   public static void launch(BaseUseCase useCase, CoroutineContext context, Function2 block, int mask) {
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      // Every mask gives the default start, as launch takes no start mode of its own. For example,
      // mask 3 gives an empty context, and mask 0 keeps the caller's context.
      CoroutineStart start = CoroutineStart.DEFAULT;

      // Only an empty context becomes the scope context plus exHandler. A caller-supplied context
      // is used as is, without the handler. With a null exHandler the context stays empty.
      if (context instanceof EmptyCoroutineContext) {
         CoroutineExceptionHandler handler = useCase.exHandler;
         if (handler != null) {
            context = useCase.scope.getCoroutineContext().plus(handler);
         }
      }

      Job job = BuildersKt.launch(useCase, context, start, block);
      // Progress is shown for every launch. Only the completion handler registered next hides it
      // again.
      useCase.getAuthRepository().showProgress();
      job.invokeOnCompletion(new CompletionHandler(useCase));
   }

   public final FirebaseAuth getFirebaseAuth() {
      Lazy delegate = this.firebaseAuth$delegate;
      return (FirebaseAuth)delegate.getValue();
   }

   /**
    * Named authRepository, but it resolves the NavigationService that provides showProgress and
    * hideProgress.
    */
   public final NavigationService getAuthRepository() {
      Lazy delegate = this.authRepository$delegate;
      return (NavigationService)delegate.getValue();
   }

   /** Use cases built without a handler (NotificationViewModel): launch then keeps an empty context. */
   public BaseUseCase() {
      this(null);
   }

   /** The NavigationService behind getAuthRepository(), under the name the Kotlin use cases call. */
   public final NavigationService navigation() {
      return this.getAuthRepository();
   }

   /** getPrefs() under the name its callers use. */
   public final UserService getUserService() {
      return this.getPrefs();
   }

   public final UserService getPrefs() {
      Lazy delegate = this.prefs$delegate;
      return (UserService)delegate.getValue();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

    @Override
    public final Koin getKoin() {
       return KoinComponent.DefaultImpls.getKoin(this);
    }
}
