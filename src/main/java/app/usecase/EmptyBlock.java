/*
 * A singleton no-argument function with an empty body that returns Unit, for places where a block
 * is required.
 */
package app.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyBlock extends Lambda implements Function0 {
   public static final EmptyBlock instance = new EmptyBlock();

   public EmptyBlock() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
