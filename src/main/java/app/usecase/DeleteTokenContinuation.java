/*
 * Keeps the state of a MyDataUseCase coroutine between its suspension points. The label records
 * where to resume, and the fields keep values alive across them. When it is resumed it calls
 * updateRegisterToken again with itself.
 */
package app.usecase;

import app.api.ApiService;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "hu.mibebex.spektrumkviz.usecase.MyDataUseCase",
   f = "MyDataUseCase.kt",
   l = {72, 73, 73},
   m = "deleteRegistrationToken"
)
public final class DeleteTokenContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object input;
   public ApiService user;
   public final MyDataUseCase owner;

   public DeleteTokenContinuation(MyDataUseCase $receiver, Continuation $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // Setting the sign bit marks this as a resumption, so the method that is re-entered can tell
      // it apart from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.updateRegisterToken(this);
   }
}
