package app.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompletionHandler extends Lambda implements Function1 {
   public final BaseUseCase owner;

   public CompletionHandler(BaseUseCase owner) {
      super(1);
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object cause) {
      this.owner.getAuthRepository().hideProgress();
      te.a_2.a.a("OnCompletion");
      return Unit.INSTANCE;
   }
}
