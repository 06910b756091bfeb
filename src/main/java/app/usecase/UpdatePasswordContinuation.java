/*
 * Saves the state of MyDataUseCase's suspending password change, keeping the user, the password
 * and the step label across its suspension points. When resumed, it calls changePassword again
 * with itself.
 */
package app.usecase;

import com.google.firebase.auth.FirebaseUser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "hu.mibebex.spektrumkviz.usecase.MyDataUseCase",
   f = "MyDataUseCase.kt",
   l = {81, 82},
   m = "updatePassword"
)
public final class UpdatePasswordContinuation extends ContinuationImpl {
   public MyDataUseCase useCase;
   public FirebaseUser credentials;
   public int label;
   public Object input;
   public String password;
   public final MyDataUseCase owner;

   public UpdatePasswordContinuation(MyDataUseCase $receiver, Continuation $completion) {
      super($completion);
      this.owner = $receiver;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      this.label |= Integer.MIN_VALUE;
      // The null arguments are not the saved inputs. Those are kept in this object's credentials
      // and password fields.
      return this.owner.changePassword(null, null, this);
   }
}
