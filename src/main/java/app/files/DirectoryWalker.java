/*
 * Common parent of the two walkers that visit a directory's direct children.
 */
package app.files;

import java.io.File;

public abstract class DirectoryWalker
        extends FileWalker
{
    public DirectoryWalker(File file) {
        super(file);
    }
}
