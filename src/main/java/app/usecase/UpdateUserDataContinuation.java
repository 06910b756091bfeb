/*
 * Keeps the state of MyDataUseCase's suspending user-data update across its suspension points: the
 * user name, the flag and the step label. When resumed, it calls updateProfile again with itself.
 */
package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "hu.mibebex.spektrumkviz.usecase.MyDataUseCase",
   f = "MyDataUseCase.kt",
   l = {89, 90, 92, 93},
   m = "updateUserData"
)
public final class UpdateUserDataContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public MyDataUseCase useCase;
   public Object input;
   public boolean flag;
   public String userName;
   public final MyDataUseCase owner;

   public UpdateUserDataContinuation(MyDataUseCase $receiver, Continuation $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      // The null name and false flag are not the saved values. Those are kept in the userName and
      // flag fields of this continuation.
      return this.owner.updateProfile(null, false, this);
   }
}
