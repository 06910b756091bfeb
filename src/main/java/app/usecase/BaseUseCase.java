package app.usecase;

import app.navigation.NavigationService;
import app.user.UserService;
import app.util.UtilKt;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;

/**
 * Base for use cases. Owns a coroutine scope and resolves navigation, user and Firebase auth
 * services lazily through h().
 */
public class BaseUseCase implements pe.a_2, CoroutineScope {
   public final ContextScope scope;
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
      b6.a_2.o(job);
   }
}

   public BaseUseCase(CoroutineExceptionHandler exHandler) {
      this.exHandler = exHandler;
      this.scope = UtilKt.createScope();
      // The qualifier is read once here and captured by the lookup below. The other lookups pass
      // null.
      he.a_2 qualifier = pe.a_2.a_3.a().a();
      this.authRepository$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            de.c_2 koin = BaseUseCase.this.h();
            return koin.a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(NavigationService.class), qualifier, ge.b_2.u));
         }
      }));
      this.prefs$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            de.c_2 koin = BaseUseCase.this.h();
            return koin.a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(UserService.class), null, ge.b_2.u));
         }
      }));
      this.firebaseAuth$delegate = LazyKt.lazy((Function0) (new Function0() {
         public final Object invoke() {
            de.c_2 koin = BaseUseCase.this.h();
            return koin.a.c(new ee.f_2("", Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, ge.b_2.u));
         }
      }));
   }

   // mask bit 1: use the default context, mask bit 2: use the default start mode
   public static void launch$default(BaseUseCase useCase, CoroutineContext context, Function2 block, int mask) {
      if ((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      int start;
      // For example, mask 3 gives an empty context and start 1. Mask 0 keeps the caller's context
      // with start 0.
      if ((mask & 2) != 0) {
         start = 1;
      } else {
         start = 0;
      }

      // Only an empty context becomes the scope context plus exHandler. A caller-supplied context
      // is used as is, without the handler. With a null exHandler the context stays empty.
      if (context instanceof EmptyCoroutineContext) {
         CoroutineExceptionHandler handler = useCase.exHandler;
         if (handler != null) {
            context = useCase.scope.getCoroutineContext().plus(handler);
         }
      }

      fd.g1_2 job = xc.w_2.G(useCase, context, start, block);
      // Progress is shown for every launch. Only the completion handler registered next hides it
      // again.
      useCase.getAuthRepository().showProgress();
      job.g0(new CompletionHandler(useCase));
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

   public final UserService getPrefs() {
      Lazy delegate = this.prefs$delegate;
      return (UserService)delegate.getValue();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      return this.scope.getCoroutineContext();
   }

    @Override
    public final de.c_2 h() {
       return pe.a_2.a_3.a();
    }
}
