/*
 * Walks one directory level, returning each direct child from File.listFiles in array order, then
 * the directory itself, then null. A directory with entries a and b yields a, b, dir, null, and
 * one that cannot be listed yields just dir, then null.
 */
package app.files;

import runtime.Intrinsics;

import java.io.File;

public final class ChildrenFirstWalker
        extends DirectoryWalker
{
    public File[] children;
    public int index;
    public boolean listFailed;
    public boolean rootReturned;

    public ChildrenFirstWalker(final File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        final File file = this.file;
        final boolean listFailed = this.listFailed;
        final File[] files;
        if (!listFailed && this.children == null) {
            files = file.listFiles();
            if ((this.children = files) == null) {
                // Remembering the failure stops listFiles being retried on every call.
                this.listFailed = true;
            }
        }
        final File[] children = this.children;
        if (children != null && this.index < children.length) {
            Intrinsics.checkNotNull(children);
            return children[this.index++];
        }
        if (!this.rootReturned) {
            this.rootReturned = true;
            return file;
        }
        return null;
    }
}
