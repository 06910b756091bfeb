/*
 * Runs a suspend block that takes a receiver once, tracking progress in label. The first resume
 * calls block with this object as its continuation, a second resume returns the value it was
 * resumed with, and any later resume throws.
 */
package pc

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class b_2(private val receiver: Any?,
				   completion: Continuation<Any?>,
				   private val block: Function2<Any?, Continuation<Any?>, Any?>) : RestrictedContinuationImpl(completion)
{
	private var label = 0

	override fun invokeSuspend(`$result`: Result<Any?>): Any?
	{
		val result: Any?
		when (label)
		{
			0 ->
			{
				label = 1
				`$result`.getOrThrow()
				result = block(receiver, this) // run body
			}
			1 ->
			{
				label = 2 // resumed after the body suspended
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
