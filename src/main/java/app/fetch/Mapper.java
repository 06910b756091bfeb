/*
 * Converts data of one type into another, given the request's options.
 */
package app.fetch;

import app.request.Options;

public interface Mapper<T, V> {
    V map(T data, Options options);
}
