/*
 * Event that carries a player pseudo for the stats header to load; two instances are equal exactly
 * when their pseudo strings are equal, and the hash is the pseudo's own hash.
 */
package op;

public final class LoadData extends StatsEvent {
    public final String pseudo;

    public LoadData(String pseudo) {
        al.l.f(pseudo, "pseudo");
        super();
        this.pseudo = pseudo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadData)) {
            return false;
        }
        LoadData other = (LoadData) o;
        if (!al.l.a(pseudo, other.pseudo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return pseudo.hashCode();
    }

    @Override
    public final String toString() {
        return a0.o_2.j("LoadData(pseudo=", pseudo, ")");
    }
}
