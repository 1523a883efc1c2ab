/*
 * Base for walkers that hand out files from one root through nextFile.
 */
package app.files;

import java.io.File;

public abstract class FileWalker
{
    public final File file;

    public FileWalker(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
