/*
 * Implements an immutable coroutine context as a left-leaning chain in which each node holds one
 * element and the context to its left, ending in a plain element. Lookups walk from the newest
 * element leftward, and fold visits elements oldest first. For serialization the chain is
 * flattened into an a_2 array and rebuilt by adding the elements back onto the empty context.
 */
package oc

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class c_2(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Checks each node before moving left, so the latest element for a key wins, and the final
     * non-c_2 left answers the rest.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * A match here leaves just left. Otherwise removal recurses, reusing this node if nothing
     * changed and collapsing to the bare element when left empties.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> c_2(element, newLeft)
        }
    }

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    // Number of elements in the chain
    fun c(): Int {
        var cur = this
        // Starts at 2 because the last node holds its own element plus its plain left, so three
        // nodes count 4.
        var size = 2
        while (true) {
            cur = (cur.left as? c_2) ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // With equal sizes, finding every element of this chain by key in other proves the same
        // elements regardless of order.
        if (other !is c_2 || other.c() != c()) return false
        var cur = this
        while (true) {
            if (other[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                next as Element
                return other[next.key] == next
            }
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    /**
     * Elements are stored in fold order, oldest first, and the check confirms fold visited exactly
     * c() of them.
     */
    private fun writeReplace(): Any {
        val n = c()
        val elements = arrayOfNulls<CoroutineContext>(n)
        var index = 0
        fold(Unit) { _, element ->
            elements[index++] = element
        }
        check(index == n)
        @Suppress("UNCHECKED_CAST")
        return a_2(elements as Array<CoroutineContext>)
    }

    class a_2(val t: Array<CoroutineContext>) : Serializable {
        /**
         * Re-adding in stored order rebuilds an equal chain.
         */
        private fun readResolve(): Any = t.fold<CoroutineContext, CoroutineContext>(EmptyCoroutineContext, CoroutineContext::plus)
    }
}
