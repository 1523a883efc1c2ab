/*
 * Named color constants for the theme, each computed once when the class loads. Most go through
 * g0_2.d with a long literal, while translucentBlack, translucentRed and translucentGold go
 * through g0_2.c with an int literal. TournamentTheme reads them directly to build its two
 * palettes and its two ColorFamily schemes.
 */
package app.swiss.theme;

import u1.g0_2;

public abstract class TournamentColors {
    public static final long darkBlue = g0_2.d(4278203466L);
    public static final long blue = g0_2.d(4278207579L);
    public static final long transparentGreen = g0_2.d(3003663451L);
    /**
     * white fills two slots in lightColors and is also part of the light palette's layout, so
     * editing it changes both slots at once.
     */
    public static final long white = g0_2.d(4287680244L);
    public static final long green = g0_2.d(4278202433L);
    /**
     * lightGreen feeds both darkColors and darkScheme's toolbar color, so a change here shows in
     * both.
     */
    public static final long lightGreen = g0_2.d(4278222250L);
    /**
     * These three constants take int literals through g0_2.c, unlike the long literals passed to
     * g0_2.d elsewhere, so moving one to the other call means changing its literal type too.
     */
    public static final long translucentBlack = g0_2.c(1711308202);
    public static final long orange = g0_2.d(4285512920L);
    public static final long yellow = g0_2.d(4282853888L);
    public static final long red = g0_2.d(4294943232L);
    public static final long translucentRed = g0_2.c(1728029184);
    public static final long pink = g0_2.d(4294490993L);
    public static final long coral = g0_2.d(4294948096L);
    public static final long gold = g0_2.d(4294951680L);
    public static final long translucentGold = g0_2.c(1728037632);
    public static final long grey = g0_2.d(4292982866L);
    public static final long lightGrey = g0_2.d(4294235505L);
    public static final long cloud = g0_2.d(4286695300L);
    public static final long slateGrey = g0_2.d(4282622023L);
    public static final long forest = g0_2.d(4279374354L);
    public static final long ocean = g0_2.d(4280164378L);
    public static final long sky = g0_2.d(4280822564L);
    public static final long meadow = g0_2.d(4281546286L);
    public static final long moss = g0_2.d(4282664004L);
    public static final long deepTeal = g0_2.d(4293951102L);
    public static final long indigo = g0_2.d(4287599237L);
    public static final long mist = g0_2.d(4293322470L);
    public static final long mauve = g0_2.d(4291152058L);
    /**
     * rose is shared by lightColors and darkColors, so a change here appears in both palettes.
     */
    public static final long rose = g0_2.d(4290822336L);
    public static final long cream = g0_2.d(4293783021L);
    public static final long sand = g0_2.d(4292664540L);
    public static final long paleGrey = g0_2.d(4293212469L);
    public static final long taupe = g0_2.d(4290559164L);
    /**
     * lavender is used both in lightColors and as lightScheme's table border color.
     */
    public static final long lavender = g0_2.d(4293059544L);
    public static final long ivory = g0_2.d(4294638330L);
    public static final long amber = g0_2.d(4294917180L);
    public static final long salmon = g0_2.d(4294468708L);
    public static final long slate = g0_2.d(4291543529L);
    public static final long steelBlue = g0_2.d(4282991204L);
    public static final long navy = g0_2.d(4281478220L);
    public static final long clay = g0_2.d(4286940549L);
}
