/*
 * Turns an integer resource id into an android.resource URI for the current package. It returns
 * null when the id names no resource in the context's resources.
 */
package app.fetch;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import app.request.Options;

public final class ResourceIdMapper implements Mapper {

    @Override
    public final Object map(Object data, Options options) {
        int resourceId = ((Number) data).intValue();
        Context context = options.context;
        boolean exists;
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that case
            // becomes a null result.
            exists = context.getResources().getResourceEntryName(resourceId) != null;
        } catch (Resources.NotFoundException notFoundException) {
            exists = false;
        }
        Uri uri;
        if (!exists) {
            uri = null;
        } else {
            uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
        }
        return uri;
    }
}
