/*
 * Two File helpers. getExtension passes the file name to TextSearch.substringAfterLast with '.'
 * and an empty default. resolveInImageCache places image_cache under a given base, unless that
 * path itself has a root prefix.
 */
package app.files;

import runtime.Intrinsics;

import app.query.TextSearch;

import rules.MatchRules;

import java.io.File;

public abstract class FileCacheKt
        extends MatchRules
{
    public static String getExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        return TextSearch.substringAfterLast(name, '.', "");
    }

    public static File resolveInImageCache(File file) {
        File cacheDir = new File("image_cache");
        String path = cacheDir.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        char separator = File.separatorChar;
        // Length of the path's root prefix (leading separator, drive letter or network share)
        int firstSeparator = TextSearch.indexOf(path, separator, 0, 4);
        int rootLength;
        // A leading separator gives a root of length 1. When the separator is doubled, the root
        // extends through the host and share segments that follow.
        if (firstSeparator == 0) {
            if (path.length() > 1 && path.charAt(1) == separator) {
                int hostEnd = TextSearch.indexOf(path, separator, 2, 4);
                if (hostEnd >= 0) {
                    int shareEnd = TextSearch.indexOf(path, separator, hostEnd + 1, 4);
                    rootLength = shareEnd >= 0 ? shareEnd + 1 : path.length();
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else {
            // Otherwise, a colon right before the first separator, or a colon at the end of a
            // separator-free path, marks a drive prefix.
            rootLength = firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':' ? firstSeparator + 1
                    : firstSeparator == -1 && TextSearch.endsWith(path, ':') ? path.length() : 0;
        }
        if (rootLength > 0) {
            return cacheDir;
        }
        String base = file.toString();
        Intrinsics.checkNotNullExpressionValue(base, "toString(...)");
        // A separator is inserted only when the base is non-empty and does not already end with
        // one. So on a '/' system, base /data and base /data/ both give /data/image_cache.
        if (base.length() != 0 && !TextSearch.endsWith(base, separator)) {
            return new File(base + separator + cacheDir);
        }
        return new File(base + cacheDir);
    }
}
