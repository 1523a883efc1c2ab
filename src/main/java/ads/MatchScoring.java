package ads;

import android.util.Log;

import com.google.android.gms.internal.ads.a6_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.play_billing.n1_2;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import collections.Maps;
import app.competition3.ConfChampionnat;
import competition.Match;
import core.Pair;
import maths.Rounding;
import players.NameChecks;
import random.DefaultRandom;
import random.RandomHolder;
import ranges.IntSpan;
import result.Outcome;
import runtime.Intrinsics;
import sampling.WeightedRandom;
import strings.StringUtils;

/** Logique de génération de résultat et de score d'un match. */
public abstract class MatchScoring {

    /** Coefficients de répartition des points selon l'écart de niveau (cf. [computeScores]). */
    public static final HashMap<Integer, List<Float>> coefficients;

    static {
        // Each list gives the outsider, draw and favourite shares of the combined ratings, in that
        // order, and each sums to 1. The key grows with the rating gap, as chosen in
        // computeScores.
        coefficients =
                Maps.hashMapOf(
                        new Pair[] {
                            new Pair(
                                    0,
                                    n1_2.A(
                                            new Float[] {0.25F, 0.50F, 0.25F})),
                            new Pair(
                                    1,
                                    n1_2.A(
                                            new Float[] {0.25F, 0.25F, 0.50F})),
                            new Pair(
                                    2,
                                    n1_2.A(
                                            new Float[] {0.00F, 0.50F, 0.50F})),
                            new Pair(
                                    3,
                                    n1_2.A(
                                            new Float[] {0.00F, 0.25F, 0.75F}))
                        });
    }

    /**
     * Gagnant d'une confrontation aller-retour.
     *
     * <p>Si le match aller compte un joueur exempté (voir [isPlayable]), l'autre joueur du match
     * retour est désigné. Sinon, si le match aller est saisi, on compare le score cumulé des 2
     * matchs, puis les buts à l'extérieur si ceux-ci comptent, puis le départage (tabJ1/tabJ2) du
     * match retour.
     *
     * @param matchAller match aller
     * @param matchRetour match retour
     * @param confChampionnat configuration du tournoi
     * @return nom du gagnant, le nom "nul" si aucun gagnant
     */
    public static final String resultLabel(
            Match matchAller, Match matchRetour, ConfChampionnat confChampionnat) {
        // matchRetour is not checked here, so a null return leg fails on the first field read.
        Intrinsics.checkNotNullParameter((Object) matchAller, "matchAller");
        Intrinsics.checkNotNullParameter((Object) confChampionnat, "confChampionnat");
        String nomJ1 = matchRetour.nomJ1;
        String nomJ2 = matchRetour.nomJ2;

        // Calcul du score total des 2 parties
        int scoreTotalJ1 = matchRetour.scoreJ1 + matchAller.scoreJ2;
        // Each player's total adds their home goals in the return leg to their away goals in the
        // first leg, where they are player 2.
        int scoreTotalJ2 = matchRetour.scoreJ2 + matchAller.scoreJ1;

        // A true result means one of the first leg's players is exempt and the match has no TV
        // number. In that case the other player wins without any score comparison.
        if (!isPlayable(matchAller, false)) {
            // Si le match est saisi, on génère le gagnant
            if (matchAller.saisi == 1) {
                // On teste si le score total est différent de chaque coté
                if (scoreTotalJ1 > scoreTotalJ2) {
                    // Le joueur 1 a + de buts (aller cumulé avec retour)
                    return nomJ1;
                }

                if (scoreTotalJ1 < scoreTotalJ2) {
                    // Le joueur 2 a + de buts (aller cumulé avec retour)
                    return nomJ2;
                }

                // Si les buts à l'extérieur comptent en fin de tournoi
                if (Intrinsics.areEqual((Object) confChampionnat.butExterieur, (Object) true)) {
                    // matchAller.scoreJ2 is player 1's away goals and matchRetour.scoreJ2 is
                    // player 2's away goals.
                    if (matchAller.scoreJ2 > matchRetour.scoreJ2) {
                        // But à l'extérieur, le joueur 1 est le gagnant
                        return nomJ1;
                    } else {
                        if (matchAller.scoreJ2 < matchRetour.scoreJ2) {
                            // But à l'extérieur, le joueur 2 est le gagnant
                            return nomJ2;
                        }
                    }
                }
                // A shootout value of -1 on both sides means no shootout, so the result falls
                // through to "nul".
                if (matchRetour.tabJ1 > matchRetour.tabJ2) {
                    return nomJ1;
                }
                if (matchRetour.tabJ1 < matchRetour.tabJ2) {
                    return nomJ2;
                }
            }
            // Aucun gagnant
            return "nul";
        }
        // Cas où un joueur est exempté
        return NameChecks.isExempt(nomJ1, false) ? nomJ2 : nomJ1;
    }

    /**
     * Vrai si l'un des 2 joueurs est exempté ; si allowTV vaut false, le match doit en plus avoir
     * numTv == -1.
     */
    public static final boolean isPlayable(Match match, boolean allowTV) {
        Intrinsics.checkNotNullParameter((Object) match, "match");
        boolean hasDayOff =
                NameChecks.isExempt(match.nomJ1, allowTV) || NameChecks.isExempt(match.nomJ2, allowTV);
        // With allowTV set, numTv is ignored.
        return allowTV ? hasDayOff : hasDayOff && match.numTv == -1;
    }

    /**
     * Tire au sort un nombre de buts (de 0 à 7) selon des probabilités pondérées.
     *
     * @param maxDiff borne supérieure du résultat (7 si null)
     * @param oneIsMinimum si vrai, un tirage de 0 donne 1
     */
    public static final int computeMaxScore(Integer maxDiff, boolean oneIsMinimum) {
        // The weights sum to 1.0, so goals above 4 are rare. At most 7 goals can come out.
        WeightedRandom weights = new WeightedRandom();
        weights.add(0.20D, 0);
        weights.add(0.25D, 1);
        weights.add(0.25D, 2);
        weights.add(0.20D, 3);
        weights.add(0.08D, 4);
        weights.add(0.008D, 5);
        weights.add(0.0015D, 6);
        weights.add(0.0005D, 7);

        // A winner's goal count minus 1 is passed as maxDiff, so the loser always scores strictly
        // fewer.
        int result =
                Math.min(maxDiff != null ? maxDiff.intValue() : 7, weights.draw());
        // Winners use this flag so that a 1-0 result is the smallest possible win.
        if (oneIsMinimum && result == 0) {
            return 1;
        }
        return result;
    }

    /**
     * Génère le score d'un match selon la note des 2 équipes, puis un départage (tabJ1/tabJ2) si
     * le match à élimination reste à égalité.
     *
     * @param m le match à modifier
     * @param noteTeam1 note de l'équipe 1
     * @param noteTeam2 note de l'équipe 2
     * @param isKnockout vaut 'true' si c'est un match en élimination
     * @param isTwoLegged vaut 'true' si le résultat se cumule avec un match aller
     * @param scoreAllerJ1 score du joueur 1 du match aller (requis si isTwoLegged)
     * @param scoreAllerJ2 score du joueur 2 du match aller (requis si isTwoLegged)
     * @param butExterieur vaut 'true' si les buts à l'extérieur comptent (requis si isTwoLegged)
     */
    public static void computeScores(Match m, int noteTeam1, int noteTeam2, boolean isKnockout, boolean isTwoLegged, Integer scoreAllerJ1, Integer scoreAllerJ2, Boolean butExterieur) {
        Intrinsics.checkNotNullParameter((Object) m, "m");
        // Example: ratings 60 and 40 give a gap of 20 and a total of 100. The bonus is 10, so the
        // favourite gets 70 and the outsider 40.
        int ptsDiff = Math.abs(noteTeam1 - noteTeam2);
        int ptsTotal = noteTeam1 + noteTeam2;
        // L'équipe 1 reçoit un bonus de 10 % du total des notes
        int ptsFromDiff = Rounding.roundDouble(ptsTotal * 0.1);
        int ptsFavori;
        String nomFavori;
        int ptsOutsider;
        if (noteTeam1 >= noteTeam2) {
            nomFavori = m.nomJ1;
            ptsFavori = ptsFromDiff + noteTeam1;
            ptsOutsider = noteTeam2;
        } else {
            nomFavori = m.nomJ2;
            // When team 2 is the favourite, the bonus goes to the outsider, because team 1 always
            // receives it.
            ptsOutsider = ptsFromDiff + noteTeam1;
            ptsFavori = noteTeam2;
        }
        double d2 = (double) ptsDiff;
        // The gap is an int, so the thresholds mean a gap of 8 or more gives key 3, 5 to 7 gives
        // key 2, 3 to 4 gives key 1, and 0 to 2 gives key 0.
        List<Float> list = coefficients.get(d2 >= 7.5d ? 3 : ptsDiff >= 5 ? 2 : d2 >= 2.5d ? 1 : 0);
        Log.d("MatchService", "NoteTeam 1 : " + noteTeam1 + " - NoteTeam 2 : " + noteTeam2);
        Log.d("MatchService", "Avant coeff --> ptsOutsider : " + ptsOutsider + " - ptsNul : 0 - ptsFavori : " + ptsFavori);
        Log.d("MatchService", "coeef --> " + list);
        float total = ptsTotal;
        Intrinsics.checkNotNull(list);
        // With the 60/40 example (key 3), the outsider gets 0+40=40, the draw gets 25 and the
        // favourite gets 75+70=145.
        int ptsOutsiderCoeff = Rounding.roundFloat(list.get(0).floatValue() * total) + ptsOutsider;
        int ptsNul = Rounding.roundFloat(list.get(1).floatValue() * total);
        int ptsFavoriCoeff = Rounding.roundFloat(list.get(2).floatValue() * total) + ptsFavori;
        Log.d("MatchService",
                StringUtils.newBuilder("Apres coeff --> ptsOutsider : ", ptsOutsiderCoeff, " - ptsNul : ", ptsNul, " - ptsFavori : ").append(ptsFavoriCoeff)
                .toString());
        double ptsRamTot = (double) (ptsNul + ptsOutsiderCoeff + ptsFavoriCoeff);
        double scale = 10000;
        // The percentages are rounded to four decimal places, for example 145/210 becomes about
        // 69.05 and 40/210 about 19.05. The draw takes the remainder, about 11.90, so the three
        // always sum to 100.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(Rounding.roundDouble(ptsFavoriCoeff / ptsRamTot * scale) / 10000.0F));
        BigDecimal multiply = bigDecimal.multiply(BigDecimal.valueOf(100L));
        Intrinsics.checkNotNullExpressionValue(multiply, "multiply(...)");
        BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(Rounding.roundDouble(ptsOutsiderCoeff / ptsRamTot * scale) / 10000.0F));
        BigDecimal multiply2 = bigDecimal2.multiply(BigDecimal.valueOf(100L));
        Intrinsics.checkNotNullExpressionValue(multiply2, "multiply(...)");
        BigDecimal subtract = BigDecimal.valueOf(100L).subtract(multiply);
        Intrinsics.checkNotNullExpressionValue(subtract, "subtract(...)");
        BigDecimal subtract2 = subtract.subtract(multiply2);
        Intrinsics.checkNotNullExpressionValue(subtract2, "subtract(...)");
        Log.d("MatchService", "% de victoire --> outsider : " + multiply2 + " % - ptsNul : " + subtract2 + " % - favori : " + multiply + " %");
        WeightedRandom weightedRandom = new WeightedRandom();
        // The draw result is coded 1 for a favourite win, 2 for an outsider win and 0 for a draw.
        weightedRandom.add(multiply.doubleValue(), 1);
        weightedRandom.add(multiply2.doubleValue(), 2);
        weightedRandom.add(subtract2.doubleValue(), 0);
        int sortieRandom = weightedRandom.draw();
        a6_2.s("Résultat : ", sortieRandom, "MatchService");
        String str2 = null;
        // maxBut1 : buts du favori, maxBut2 : buts de l'outsider
        int maxBut1;
        int maxBut2;
        if (sortieRandom != 1) {
            if (sortieRandom != 2) {
                // For a draw, one count is drawn and both sides score it, 0-0 included.
                maxBut1 = computeMaxScore(null, false);
                maxBut2 = maxBut1;
            } else {
                maxBut2 = computeMaxScore(null, true);
                maxBut1 = computeMaxScore(maxBut2 - 1, false);
            }
        } else {
            maxBut1 = computeMaxScore(null, true);
            maxBut2 = computeMaxScore(maxBut1 - 1, false);
        }
        // The favourite's goals go to whichever slot holds the favourite's name.
        if (Intrinsics.areEqual((Object) m.nomJ1, (Object) nomFavori)) {
            m.scoreJ1 = maxBut1;
            m.scoreJ2 = maxBut2;
        } else {
            m.scoreJ1 = maxBut2;
            m.scoreJ2 = maxBut1;
        }
        departage: {
            if (isKnockout) {
                if (isTwoLegged) {
                    int scoreJ1 = m.scoreJ1;
                    int scoreJ2 = m.scoreJ2;
                    Intrinsics.checkNotNull(scoreAllerJ1);
                    int allerJ1 = scoreAllerJ1;
                    Intrinsics.checkNotNull(scoreAllerJ2);
                    int allerJ2 = scoreAllerJ2;
                    Intrinsics.checkNotNull(butExterieur);
                    boolean butExt = butExterieur;
                    int nb1 = scoreJ1 + allerJ2;
                    int i5 = allerJ1 + scoreJ2;
                    // Un gagnant existe déjà : pas de départage
                    if (nb1 > i5 || nb1 < i5 || butExt && scoreJ2 != allerJ2) {
                        m.tabJ1 = -1;
                        m.tabJ2 = -1;
                        break departage;
                    }
                } else {
                    int scoreJ1 = m.scoreJ1;
                    int scoreJ2 = m.scoreJ2;
                    if (scoreJ1 > scoreJ2 || scoreJ1 < scoreJ2) {
                        m.tabJ1 = -1;
                        m.tabJ2 = -1;
                        break departage;
                    }
                }
                // The shootout winner is a 50/50 coin flip that does not depend on the ratings.
                BigDecimal bf1 = new BigDecimal(String.valueOf(0.5));
                BigDecimal bf2 = new BigDecimal(String.valueOf(0.5));
                WeightedRandom weightedRandom2 = new WeightedRandom();
                weightedRandom2.add(bf1.doubleValue(), 1);
                weightedRandom2.add(bf2.doubleValue(), 2);
                int vainqueurTab = weightedRandom2.draw();
                WeightedRandom weightedRandom3 = new WeightedRandom();
                weightedRandom3.add(0.1d, 3);
                weightedRandom3.add(0.15d, 4);
                weightedRandom3.add(0.2d, 5);
                weightedRandom3.add(0.15d, 6);
                weightedRandom3.add(0.15d, 7);
                weightedRandom3.add(0.1d, 8);
                weightedRandom3.add(0.1d, 9);
                weightedRandom3.add(0.01d, 10);
                weightedRandom3.add(0.01d, 11);
                weightedRandom3.add(0.01d, 12);
                weightedRandom3.add(0.01d, 13);
                weightedRandom3.add(0.005d, 14);
                weightedRandom3.add(0.005d, 15);
                // The winner scores from 3 to 15, most often 5.
                int tabGagnant = weightedRandom3.draw();
                int tabPerdant;
                // Above 5 the loser is exactly one behind, as in sudden death. Otherwise the loser
                // is one or two behind.
                if (tabGagnant > 5) {
                    tabPerdant = tabGagnant - 1;
                } else {
                    IntSpan range = new IntSpan(1, 2, 1);
                    DefaultRandom defaultRandom = RandomHolder.DEFAULT;
                    try {
                        tabPerdant = tabGagnant - h4_2.w(range);
                    } catch (IllegalArgumentException e2) {
                        String message = e2.getMessage();
                        // The exception is rethrown under another type with the same message.
                        throw new NoSuchElementException(message);
                    }
                }
                // In the pair, first is the favourite's value and second is the outsider's value.
                Pair tab;
                if (vainqueurTab == 1) {
                    tab = new Pair(tabGagnant, tabPerdant);
                } else {
                    tab = new Pair(tabPerdant, tabGagnant);
                }
                int tabFavori = ((Number) tab.first).intValue();
                int tabOutsider = ((Number) tab.second).intValue();
                if (Intrinsics.areEqual((Object) m.nomJ1, (Object) nomFavori)) {
                    m.tabJ1 = tabFavori;
                    m.tabJ2 = tabOutsider;
                } else {
                    m.tabJ1 = tabOutsider;
                    m.tabJ2 = tabFavori;
                }
                str2 = a6_2.o("(", m.tabJ1, "-", m.tabJ2, ")");
            } else {
                m.tabJ1 = -1;
                m.tabJ2 = -1;
            }
        }
        StringBuilder sb2 = StringUtils.newTextBuilder("Résultat final : ", m.nomJ1, " vs ", m.nomJ2, " --> ");
        StringUtils.appendAll(sb2, m.scoreJ1, " - ", m.scoreJ2, " ");
        Log.d("MatchService", sb2.append(str2).toString());
    }

    /**
     * Résultat du match vu du joueur [name] : victoire, nul, ou défaite.
     *
     * @param name nom du joueur de référence
     * @param match le match
     */
    public static final Outcome getOutcome(String name, Match match) {
        Intrinsics.checkNotNullParameter((Object) match, "match");
        // A name that is not nomJ1 is treated as player 2. Any winner name other than the two
        // players counts as a draw.
        if (Intrinsics.areEqual((Object) name, (Object) match.nomJ1)) {
            if (Intrinsics.areEqual((Object) match.nomGagnant, (Object) name)) {
                return Outcome.WIN;
            }
            if (Intrinsics.areEqual((Object) match.nomGagnant, (Object) match.nomJ2)) {
                return Outcome.LOSE;
            }
            return Outcome.DRAW;
        }
        if (Intrinsics.areEqual((Object) match.nomGagnant, (Object) name)) {
            return Outcome.WIN;
        }
        if (Intrinsics.areEqual((Object) match.nomGagnant, (Object) match.nomJ1)) {
            return Outcome.LOSE;
        }
        return Outcome.DRAW;
    }
}
