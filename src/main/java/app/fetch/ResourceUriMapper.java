/*
 * Maps request data according to type. Type 0 wraps a byte array in a ByteBuffer. Any other type
 * rewrites an android.resource URI that names a resource by type and entry name into one that uses
 * the numeric id, and returns null for URIs it does not handle. Every failure, checked exceptions
 * included, is rethrown unchanged.
 */
package app.fetch;

import android.content.res.Resources;
import android.net.Uri;

import app.lang.Intrinsics;
import app.request.Options;
import app.text.TextChecks;

import java.nio.ByteBuffer;
import java.util.List;

public final class ResourceUriMapper implements Mapper {

    public final int type;

    public ResourceUriMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object map(Object data, Options options) {
        try {
            switch (type) {
                case 0:
                    // ByteBuffer.wrap does not copy, so later changes to the array show through
                    // the buffer.
                    return ByteBuffer.wrap((byte[]) data);
                default:
                    {
                        // Turns a name-based android.resource URI into one that uses the numeric id
                        Uri uri = (Uri) data;
                        boolean handles;
                        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                            String authority = uri.getAuthority();
                            handles = authority != null && !TextChecks.isBlank(authority)
                                    && uri.getPathSegments().size() == 2;
                        } else {
                            handles = false;
                        }
                        Uri mapped;
                        if (!handles) {
                            mapped = null;
                        } else {
                            String authority = uri.getAuthority();
                            if (authority == null) {
                                authority = "";
                            }
                            // getResourcesForApplication throws NameNotFoundException for an
                            // unknown package, and that exception escapes through the rethrow
                            // below.
                            Resources resources = options.context.getPackageManager()
                                    .getResourcesForApplication(authority);
                            List<String> pathSegments = uri.getPathSegments();
                            String resourceType = pathSegments.get(0);
                            int identifier = resources.getIdentifier(pathSegments.get(1), resourceType, authority);
                            // getIdentifier returns 0 when nothing matches, for example a
                            // misspelled name, so such a URI fails instead of mapping.
                            if (identifier == 0) {
                                throw new IllegalStateException("Invalid android.resource URI: " + uri);
                            }
                            mapped = Uri.parse("android.resource://" + authority + "/" + identifier);
                        }
                        return mapped;
                    }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
