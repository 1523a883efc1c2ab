/*
 * Walker over one file: the first nextFile call returns it, and every later call returns null.
 */
package app.files;

import java.io.File;

public final class SingleFileWalker
        extends FileWalker
{
    public boolean returned;

    public SingleFileWalker(final File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (this.returned) {
            return null;
        }
        this.returned = true;
        return this.file;
    }
}
