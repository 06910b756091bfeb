/*
 * Carries the state of DashboardUseCase's suspending update between its suspension points. When
 * resumed, it stores the result and calls DashboardUseCase.loadDashboard again with itself, so
 * execution goes on from the saved label.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "hu.mibebex.spektrumkviz.usecase.DashboardUseCase",
   f = "DashboardUseCase.kt",
   l = {49, 50, 51},
   m = "update"
)
public final class UpdateContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public DashboardUseCase useCase;
   public final DashboardUseCase owner;

   public UpdateContinuation(DashboardUseCase $receiver, Continuation $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // The sign bit marks a resumption, which lets the method that is re-entered tell it apart
      // from a first call.
      this.label |= Integer.MIN_VALUE;
      return DashboardUseCase.loadDashboard(this.owner, this);
   }
}
