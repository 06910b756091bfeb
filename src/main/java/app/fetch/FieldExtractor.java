/*
 * Maps a Url to its url field; any other input fails the cast.
 */
package app.fetch;

import app.http.Url;
import app.request.Options;

public final class FieldExtractor implements Mapper {

    @Override
    public final Object map(Object data, Options options) {
        return ((Url) data).url;
    }
}
