/*
 * Passes a failed task's exception on to a two-argument Kotlin callback, with null as the first
 * argument and the exception as the second.
 */
package app.usecase;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.jvm.functions.Function2;

public final class AuthCallback implements OnFailureListener {
   public final Function2 callback;

   public AuthCallback(Function2 callback) {
      this.callback = callback;
   }

   @Override
   public final void onFailure(Exception it) {
      this.callback.invoke(null, it);
   }
}
