/*
 * Runs when a job started by BaseUseCase.launch finishes, whatever the cause. It hides the
 * progress indicator that launch showed, logs the completion and ignores the cause.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class CompletionHandler extends Lambda implements Function1 {
   public final BaseUseCase owner;

   public CompletionHandler(BaseUseCase owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object cause) {
      this.owner.getAuthRepository().hideProgress();
      Timber.d("OnCompletion");
      return Unit.INSTANCE;
   }
}
