/*
 * Immutable pair of idTypeTournoi and description, with value equality and a hash taken over both
 * fields.
 */
package app.dto;

public final class TypeTournoiDto {
    public final int idTypeTournoi;
    public final String description;

    public TypeTournoiDto(int idTypeTournoi, String description) {
        this.idTypeTournoi = idTypeTournoi;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TypeTournoiDto) {
                TypeTournoiDto typeTournoiDto = (TypeTournoiDto) other;
                if (this.idTypeTournoi != typeTournoiDto.idTypeTournoi) {
                    return false;
                }
                // description is dereferenced directly, so if it is null on this object, equals
                // throws NullPointerException instead of returning false.
                if (!this.description.equals(typeTournoiDto.description)) {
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
        // For example, id 3 with description "B" hashes to 66 + 3 * 31 = 159; a null description
        // throws, as it does in equals.
        return this.description.hashCode() + (Integer.hashCode(this.idTypeTournoi) * 31);
    }

    @Override
    public final String toString() {
        return "TypeTournoiDto(idTypeTournoi=" + this.idTypeTournoi + ", description=" + this.description + ")";
    }
}
