/*
 * A ContentBody whose size and MIME type are given up front and which hands back a stored data
 * source. contentType parses the MIME string into a CupStep again on each call.
 */
package media;

import content.ContentBody;
import content.CupStep;

import com.google.android.gms.internal.measurement.y3_2;

import java.util.regex.Pattern;

import stream.Unit;
import stream.ResultEvent;

public final class MediaItem extends ContentBody {

    public final String mimeType;

    public final long size;

    public final Unit baseDataSource;

    public MediaItem(String mimeType, long size, Unit baseDataSource) {
        this.mimeType = mimeType;
        this.size = size;
        this.baseDataSource = baseDataSource;
    }

    @Override
    public final long contentLength() {
        return this.size;
    }

    @Override
    public final CupStep contentType() {
        // A null mimeType, or one the parser rejects with IllegalArgumentException, yields null
        // rather than an exception, so callers must handle an unknown content type.
        if (this.mimeType != null) {
            // reads CupStep's pattern, which initialises the class before parsing
            Pattern pattern = CupStep.PATTERN;
            try {
                return y3_2.k(this.mimeType);
            } catch (IllegalArgumentException unused) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final ResultEvent source() {
        return this.baseDataSource;
    }
}
