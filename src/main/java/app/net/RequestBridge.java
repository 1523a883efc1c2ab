/*
 * Static helpers that turn a bitmask of default arguments into real values before calling a
 * TournamentRegistrationRepository. Any RequestBridge passed in must be that type, or the cast
 * throws ClassCastException.
 */
package app.net;

import app.competition2.TournamentRegistrationRepository;

import rk.c_2;

public interface RequestBridge {

    // Each bit of defaultsMask marks an argument that takes its default value.
    public static Object requestWithDefaults(RequestBridge registrationRepository, String tournamentId, c_2 continuation, int defaultsMask) {
        // Bit 0 turns the first argument false and bit 1 replaces tournamentId with null. Mask 3
        // calls findRegistrations(false, null, continuation), while mask 0 passes true and
        // tournamentId as given.
        return ((TournamentRegistrationRepository) registrationRepository).findRegistrations((defaultsMask & 1) == 0, (defaultsMask & 2) != 0 ? null : tournamentId, continuation);
    }

    /**
     * There are three bits here: bit 0 clears the first flag, bit 1 clears the second, and bit 2
     * replaces tournamentId with null. For example, mask 5 gives (false, true, null).
     */
    public static Object requestWithFlags(RequestBridge registrationRepository, String tournamentId, c_2 continuation, int defaultsMask) {
        return ((TournamentRegistrationRepository) registrationRepository).loadRegistrationsDetailed((defaultsMask & 1) == 0, (defaultsMask & 2) == 0, (defaultsMask & 4) != 0 ? null : tournamentId, continuation);
    }
}
