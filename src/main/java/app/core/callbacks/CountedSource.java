/*
 * Declares a Component source that also reports a count.
 */
package app.core.callbacks;

import core.Component;

public interface CountedSource<T> extends Component, Source<Object>
{
    int count();
}
