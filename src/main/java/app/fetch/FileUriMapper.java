/*
 * Converts request data with a mapping chosen by type. Type 0 turns a Uri into a File only when
 * the Uri names an absolute local path, and returns null for every other Uri. Any other type
 * parses a String into a Uri.
 */
package app.fetch;

import android.graphics.Bitmap;
import android.net.Uri;

import app.collections.Lists;
import app.lang.Chars;
import app.lang.Intrinsics;
import app.request.Options;
import app.util.Bitmaps;

import java.io.File;

public final class FileUriMapper implements Mapper {

    public final int type;

    public FileUriMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object map(Object data, Options options) {
        switch (this.type) {
            case 0:
                {
                    Uri uri = (Uri) data;
                    Bitmap.Config[] configs = Bitmaps.supportedConfigs;
                    boolean isFile;
                    // Asset URIs (file:///android_asset/...) are not plain files
                    if (!(Intrinsics.areEqual(uri.getScheme(), "file")
                            && Intrinsics.areEqual(Lists.firstOrNull(uri.getPathSegments()), "android_asset"))) {
                        String scheme = uri.getScheme();
                        // A missing scheme counts as a local path, just like the file scheme;
                        // content, http and every other scheme give null.
                        if (scheme == null || Intrinsics.areEqual(scheme, "file")) {
                            String path = uri.getPath();
                            if (path == null) {
                                path = "";
                            }
                            isFile = path.length() > 0 && Chars.equal(path.charAt(0), '/', false)
                                    && Lists.firstOrNull(uri.getPathSegments()) != null;
                        } else {
                            isFile = false;
                        }
                    } else {
                        isFile = false;
                    }
                    File file = null;
                    if (isFile) {
                        // The scheme is removed so that only the path part of the Uri feeds the
                        // File constructor.
                        Uri withoutScheme = uri.getScheme() != null ? uri.buildUpon().scheme(null).build() : uri;
                        file = new File(withoutScheme.toString());
                    }
                    return file;
                }
            default:
                {
                    Uri uri = Uri.parse((String) data);
                    return uri;
                }
        }
    }
}
