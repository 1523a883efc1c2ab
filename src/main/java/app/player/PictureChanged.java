/*
 * An event value carrying a file path; equality and hash depend only on that path, so two
 * instances with equal paths count as the same key.
 */
package app.player;

public final class PictureChanged extends PlayerManagerComposables {
    public final String filePath;

    public PictureChanged(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PictureChanged)) {
            return false;
        }
        PictureChanged event = (PictureChanged) other;
        if (!al.l.a(filePath, event.filePath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls filePath.hashCode() directly, so a null path throws NullPointerException here,
        // even though equals passes the path to al.l.a.
        return filePath.hashCode();
    }

    @Override
    public final String toString() {
        return a0.o_2.j("PictureChanged(filePath=", filePath, ")");
    }
}
