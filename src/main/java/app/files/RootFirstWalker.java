/*
 * Walks one directory level root first: nextFile returns the directory itself, then each direct
 * child from listFiles in array order, then null. A directory with entries a and b yields dir, a,
 * b, null.
 */
package app.files;

import runtime.Intrinsics;

import java.io.File;

public final class RootFirstWalker
        extends DirectoryWalker
{
    public File[] children;
    public int index;
    public boolean rootReturned;

    public RootFirstWalker(final File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        final boolean rootReturned = this.rootReturned;
        final File file = this.file;
        if (!rootReturned) {
            this.rootReturned = true;
            return file;
        }
        final File[] children = this.children;
        if (children != null && this.index >= children.length) {
            return null;
        }
        // Children are listed lazily on the second call. An empty listing is stored, so later
        // calls stop at the length check, while a null listing is not stored and is listed again
        // next time.
        if (children == null) {
            this.children = file.listFiles();
            final File[] children2 = this.children;
            if (children2 == null) {
                return null;
            }
            if (children2.length == 0) {
                return null;
            }
        }
        final File[] children3 = this.children;
        Intrinsics.checkNotNull(children3);
        return children3[this.index++];
    }
}
