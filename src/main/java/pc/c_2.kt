/*
 * Runs the same one-shot step as a ContinuationImpl bound to the given context. At label 0 it
 * calls block on receiver with this continuation, at label 1 it hands back the value it was
 * resumed with, and any later call throws. A failure passed in at either step is rethrown by
 * getOrThrow.
 */
package pc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class c_2(completion: Continuation<Any?>,
				   context: CoroutineContext,
				   private val block: Function2<Any?, Continuation<Any?>, Any?>,
				   private val receiver: Any?) : ContinuationImpl(completion, context)
{
	private var label: Int = 0

	protected override fun invokeSuspend(`$result`: Result<Any?>): Any?
	{
		val result: Any?
		when (label)
		{
			0 ->
			{
				this.label = 1
				`$result`.getOrThrow()
				result = this.block((this.receiver as Any?), (this as Continuation<Any?>))
			}
			1 ->
			{
				this.label = 2
				result = `$result`.getOrThrow()
			}
			else ->
			{
				throw IllegalStateException("This coroutine had already completed")
			}
		}
		return result
	}
}
