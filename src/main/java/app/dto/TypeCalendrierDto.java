/*
 * Immutable pair of idTypeCalendrier and description, with value equality and a hash taken over
 * both fields.
 */
package app.dto;

public final class TypeCalendrierDto {
    public final int idTypeCalendrier;
    public final String description;

    public TypeCalendrierDto(int idTypeCalendrier, String description) {
        this.idTypeCalendrier = idTypeCalendrier;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeCalendrierDto) {
                TypeCalendrierDto typeCalendrierDto = (TypeCalendrierDto) other;
                if (this.idTypeCalendrier != typeCalendrierDto.idTypeCalendrier) {
                    return false;
                }
                // description is dereferenced directly, so a null description on this object
                // throws NullPointerException instead of comparing unequal.
                if (!this.description.equals(typeCalendrierDto.description)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, id 1 with description "A" hashes to 65 + 1 * 31 = 96; a null description
        // throws here too, just as it does in equals.
        return this.description.hashCode() + (Integer.hashCode(this.idTypeCalendrier) * 31);
    }

    @Override
    public final String toString() {
        return "TypeCalendrierDto(idTypeCalendrier=" + this.idTypeCalendrier + ", description=" + this.description + ")";
    }
}
