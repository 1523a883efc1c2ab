/*
 * Builds the schedule of a new competition on a worker thread, then saves it and updates the
 * progress screen. run works on the shared ConfChampionnat. For tournament types 3, 4 and 5 it
 * names the pools, splits the players among them, renumbers each player's group and generates pool
 * or single-pool matches. For any other type it builds a direct elimination bracket, padded with
 * fake players up to a power of two. A caught single-pool failure clears the shared flag, which
 * makes the end of run reset the step instead of saving. Changes to the text, button and logo go
 * through runOnUiThread.
 */
package app.competition;

import ads.LogTracker;
import app.screen.Screen;
import app.screen.ScreenTagDataModel;
import constants.AnalyticsAction;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import reporting.ColumnLookup;
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.CompetitionType;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.InfosPoule;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.Poule;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;
import zbr.pedro.panotournament.service.CalendarServiceKt;
import zbr.pedro.panotournament.service.CompetitionServiceKt;
import zbr.pedro.panotournament.utils.ErrorCode;
import zbr.pedro.panotournament.utils.ListFunctionsKt;

/**
 * run sleeps for several seconds, so it has to run off the main thread. What run writes to state,
 * status and config is what the caller reads afterwards.
 */
public final class CompetitionCreationTask implements  Runnable {

    public final NewCompetitionPlayerAct activity;
    public final ConfChampionnat config;
    /**
     * Shared with the caller. run only ever writes false to it, when single-pool generation
     * throws, and its value at the end picks between saving and resetting the step.
     */
    public final Ref.BooleanRef state;
    public final AlertDialog dialog;

    // Views
    public final AppCompatTextView textView;
    public final ImageView imageView;
    public final Button button;
    /**
     * Receives the error code when single-pool generation fails; run writes nothing to it
     * otherwise.
     */
    public final Ref.ObjectRef<ErrorCode> status;


    /**
     * Parameter names differ from the fields: _generating becomes state, progressDialog becomes
     * dialog, progressText becomes textView and messageText becomes status.
     */
    public CompetitionCreationTask(NewCompetitionPlayerAct activity, ConfChampionnat config, Ref.BooleanRef _generating, AlertDialog progressDialog, AppCompatTextView progressText, Ref.ObjectRef<ErrorCode> messageText , Button commencerButton, ImageView logoImageView) {
        this.activity = activity;
        this.config = config;
        this.state = _generating;
        this.dialog = progressDialog;
        this.textView = progressText;
        this.status = messageText;
        this.button = commencerButton;
        this.imageView = logoImageView;
    }

    @Override
    public final void run() {
        // Created up front but used only in the success branch, to save the competition and
        // re-read it.
        ConfChampionnatDAO dao = new ConfChampionnatDAO(activity);

        Log.d("COMMENCER", "Creation de la coupe !!!");
        try {
            // Fixed two-second pause before the loading text appears. An interrupt is only printed
            // and run goes on, and this pause is not counted in duration.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(() -> this.textView.setText(activity.getText(R.string.loading_cup)));


        long startTime = 0, stopTime = 0, duration = 0;
        startTime = System.currentTimeMillis();


        // Types 3, 4 and 5 take the pool path; any other type falls to the bracket branch below.
        if(config.getTypeTournoi() == 3 || config.getTypeTournoi() == 4 || config.getTypeTournoi() == 5) {
            int nombrePoules = activity.getNbPoules();
            int nombreQualifPoule = config.getNbQualifPoule();
            ArrayList<InfosPoule> listeInfosPoules = new ArrayList<>();
            // Pools get ids from 1 and single-letter names from A upward, one for each pool the
            // activity reports.
            for (int i = 1, codeAscii= 65; i < nombrePoules + 1; i++, codeAscii++) {
                InfosPoule infosPoules = new InfosPoule();

                infosPoules.set_idPoule(i);
                infosPoules.set_nomPoule("" + (char)codeAscii);
                // Integer division spreads the qualifiers evenly and drops the remainder: 8
                // qualifiers over 3 pools gives 2 per pool.
                infosPoules.set_nbQualifPhasesFinales(nombreQualifPoule/nombrePoules);

                listeInfosPoules.add(infosPoules);
            }
            config.setListeInfosPoules(listeInfosPoules);

            boolean tirageAuto = config.getTirageAutomatique();

            int nombrePoules2 = activity.getNbPoules();
            List<User> listJoueurs = config.getListJoueurs();

            ArrayList<List<User>> resultat = new ArrayList<>();

            ArrayList<User> listRandomJoueurs = new ArrayList<>();
            for(User u : listJoueurs) {
                listRandomJoueurs.add(u);
            }
            // Only this copy is shuffled, so the order of config's player list is left as it was;
            // only the automatic draw reads the copy.
            Collections.shuffle(listRandomJoueurs);

            if(tirageAuto) {
                List<User> listeJ = listRandomJoueurs;
                for(int nbPoule = 0; nbPoule < nombrePoules2; nbPoule++) {
                    List<User> listeJoueursPoule = new ArrayList<>();
                    // A pool takes the rounded-up share when the players left do not divide evenly
                    // among the pools left. With 10 players and 3 pools, 10 % 3 is 1 so pool 1
                    // gets 4, then 6 % 2 is 0 so pool 2 gets 3, then 3 % 1 is 0 so pool 3 gets 3,
                    // using all 10.
                    int nbJoueursPoule = listeJ.size() % (nombrePoules2 - nbPoule) > 0 ? (listJoueurs.size() / nombrePoules2)+1 : (listJoueurs.size() / nombrePoules2);
                    while(listeJoueursPoule.size() < nbJoueursPoule) {
                        // remove(0) consumes the shuffled copy, so each player lands in one pool
                        // only.
                        listeJoueursPoule.add(listeJ.remove(0));
                    }
                    resultat.add(listeJoueursPoule);
                }
            } else {
                for(int nbPoule = 1; nbPoule < nombrePoules2 + 1; nbPoule++) {
                    List<User> listeJoueursPoule = new ArrayList<>();

                    // With a single pool every player goes into it, whatever his manual number.
                    if(nombrePoules2 > 1) {
                        List<User> listeJoueursTries = new ArrayList<>();
                        for(User u : listJoueurs) {
                            // In a manual draw a player's numPouleManuel is 1-based here. A player whose
                            // number matches no pool is left out of every pool.
                            if(u.getNumPouleManuel() == nbPoule) {
                                listeJoueursTries.add(u);
                            }
                        }

                        // Ajout des joueurs dans les poules respectives
                        for(User u : listeJoueursTries) {
                            listeJoueursPoule.add(u);
                        }


                    } else {
                        // 1. Ajout des joueurs dans les poules respectives
                        listeJoueursPoule.addAll(listJoueurs);
                    }
                    // 2. Ajout de la poule dans la liste des poules
                    resultat.add(listeJoueursPoule);
                }

            }


            ArrayList<Poule> listePoule = new ArrayList<>();
            // Each Poule entry links one player name to its 1-based pool number. The listePoule
            // holds one entry per pooled player.
            long nbPoule = 1;
            // Pool numbers follow the order of resultat, so pool n is the nth list built above. A
            // null pseudo is stored as an empty name.
            for(List<User> uu : resultat) {
                for(User u : uu) {
                    Poule p = new Poule();
                    p.setIdPoule(nbPoule);
                    p.setNomJoueur(u.getPseudo() != null ? u.getPseudo() : "");
                    listePoule.add(p);
                }
                nbPoule++;
            }

            config.setListePoule(listePoule);

            // This block runs after the pools are built because it overwrites numPouleManuel,
            // which the manual branch above compared against 1-based pool numbers.
            if((config.isChampionnatPlayable() || config.isTypeCoupe()) && Boolean.TRUE.equals(config.getTirageAutomatique())) {
                ArrayList<User> listCopyJoueurs = new ArrayList<>();
                listCopyJoueurs.addAll(config.getListJoueurs());
                Collections.shuffle(listCopyJoueurs);

                // With 10 players and 3 pots the chunk size is 10 / 3 = 3, giving chunks of 3, 3,
                // 3 and 1, so numbers 0 to 3. Fewer players than pots makes the size 0, which
                // chunked rejects, and 0 pots divides by zero.
                List<List<User>> listeAvecRepartition = CollectionsKt.chunked(listCopyJoueurs, config.getListJoueurs().size() / config.getNbPots());
                int nbRepartition = 0;
                for(List<User> uu : listeAvecRepartition) {
                    for(User u : uu) {
                        // The automatic redistribution numbers groups from 0, and each group has
                        // size listeJoueurs.size() / nbPots.
                        u.setNumPouleManuel(nbRepartition);
                        // Every player gets idPouleJoueur 1 on both branches.
                        u.setIdPouleJoueur(1L);
                    }
                    nbRepartition++;
                }

            } else {
                for(User user : config.getListJoueurs()) {
                    // Turns the manual 1-based numbers into 0-based ones. This happens once per
                    // run, after the pool lists were built from the 1-based values.
                    user.setNumPouleManuel(user.getNumPouleManuel() - 1);
                    user.setIdPouleJoueur(1L);
                }
            }

            /*
             ****************************** Creation des matchs ******************************
             */
            int nombreTV = CompetitionServiceKt.checkAndGetTVMax(config.getTypeTournoi(), config.isPoulesTerminee(), config.getListJoueurs().size(), config.getNbTv(), config.getListeInfosPoules(), config.getListePoule());
            // The checked TV count replaces the configured one, and it is the count passed to the
            // multi-pool generator.
            config.setNbTv(nombreTV);

            // Creation des matchs en fonction du type de competition (poules, champ, coupe, ...)
            if(activity.getNbPoules() > 1) {
                boolean allerRetour = (config.getAllerRetourPoule() != 0);

                // Each group plays a round robin of its shuffled players; the matches are numbered
                // from 1 across the groups, sorted by round and spread over the TVs.
                config.setListMatches(CalendarServiceKt.genererMatchesPhasesPoule(config.getListJoueurs(), config.getListeInfosPoules(), config.getListePoule(), allerRetour, nombreTV));
            } else {
                // Cas du mini-champ ou du pas de poule (simple poule)
                try {
                    if(config.isSoloChampionnat()) {
                        // Cas du championnat SANS poules
                        List<User> listJoueur = config.getListJoueurs();
                        config.setListMatches(CalendarServiceKt.genererMatchesChampionnat(listJoueur, config.getNbTv(), config.getAllerRetourPoule() != 0, config.getTypeRepartitionTV()));
                    } else if(config.getTypeTournoi() == 5) {
                        // getNbTv already holds the checked count set above. A TV count of 0 makes
                        // the modulo in generateSinglePoolMatches throw, and that exception lands
                        // in the catch below.
                        config.setListMatches(generateSinglePoolMatches(config.getListJoueurs(), config.getNbTv()));
                    }
                } catch (Exception e) {
                    // Clearing the flag sends run to the reset branch at the end instead of
                    // saving.
                    state.element = false;
                    ErrorCode errorCode = ErrorCode.ERROR_CODE_COMPETITION_UNIQUE_POULE;
                    status.element = errorCode;
                    ColumnLookup.reportError("NewCompetitionPlayerAct", errorCode, "Erreur lors de la creation d'une competition à poule unique: " + e.getMessage());
                    LogTracker.logActionWithDefaults(activity.getPreferences(), AnalyticsAction.ACTION_ERROR_UNIQUE_POULE, new ScreenTagDataModel(Screen.inscription_participants, null, 6), null, 12);
                }


                }

        } else {
            // Same TV check as on the pool path. It is done before the bracket is drawn, so the
            // match generator below reads the checked value.
            config.setNbTv(CompetitionServiceKt.checkAndGetTVMax(config.getTypeTournoi(), config.isPoulesTerminee(), config.getListJoueurs().size(), config.getNbTv(), config.getListeInfosPoules(), config.getListePoule()));
            ArrayList<User> joueursCoupe;
            if(Boolean.TRUE.equals(config.getTirageAutomatique())) {
                int nbJoueurs = config.getListJoueurs().size();
                Map<Integer, List<User>> tableau;
                // The bracket size is a power of two: 6 players give 8 slots and 2 fake players
                // with a null pseudo.
                if(nextPowerOfTwo(nbJoueurs) != nbJoueurs) {
                    // Complete avec des joueurs fictifs jusqu'a la puissance de 2 suivante.
                    int nbJoueursTableau = nextPowerOfTwo(config.getListJoueurs().size());
                    List<User> listeJoueursQualifies = config.getListJoueurs();
                    int nbFictifs = nbJoueursTableau - listeJoueursQualifies.size();
                    ArrayList<User> joueurs = new ArrayList<>();
                    joueurs.addAll(listeJoueursQualifies);
                    // Real players are shuffled before the fakes are appended, so every fake sits
                    // at the end of the list.
                    Collections.shuffle(joueurs);
                    for(; nbFictifs > 0; nbFictifs--) {
                        joueurs.add(new User((String) null));
                    }
                    int moitie = nbJoueursTableau / 2;
                    ArrayList<User> hautTableau = new ArrayList<>(CollectionsKt.take(joueurs, moitie));
                    Collections.shuffle(hautTableau);
                    // The bottom half is the last moitie entries taken in reverse, so it holds all
                    // the fakes. Because the count is not a power of two, the fakes number fewer
                    // than half: with 6 players the top holds 4 real players and the bottom holds
                    // both fakes plus 2 real ones.
                    ArrayList<User> basTableau = new ArrayList<>(CollectionsKt.take(CollectionsKt.reversed(joueurs), moitie));
                    Collections.shuffle(basTableau);
                    // Alterne les deux moities en numerotant les tetes de serie.
                    ArrayList<User> joueursTries = new ArrayList<>();
                    long tete = 1L;
                    // Interleaves the halves. Top players get the odd seeds 1, 3, 5 and so on, and
                    // the bottom player at the same index gets the next even seed. With 8 slots
                    // joueursTries runs top0, bottom0, top1, bottom1 and so on, with seeds 1 to 8.
                    for(int i = 0; i < hautTableau.size(); i++) {
                        User joueur = hautTableau.get(i);
                        joueur.setIdPouleJoueur(tete);
                        joueursTries.add(joueur);
                        basTableau.get(i).setIdPouleJoueur(tete + 1L);
                        tete += 2L;
                        joueursTries.add(basTableau.get(i));
                    }
                    List<User> joueursOrdonnes = CollectionsKt.toList(joueursTries);
                    ArrayList<String> pseudos = new ArrayList<>(joueursOrdonnes.size());
                    for(User u : joueursOrdonnes) {
                        pseudos.add(u.getPseudo());
                    }
                    // Even positions hold the top half and odd positions the bottom half, so pot 1
                    // gets every fake player.
                    tableau = buildSeeding(joueursOrdonnes);
                } else {
                    List<User> joueurs = config.getListJoueurs();
                    ArrayList<String> pseudos = new ArrayList<>(joueurs.size());
                    for(User u : joueurs) {
                        String pseudo = u.getPseudo();
                        // A real player without a pseudo makes requireNonNull throw, and run does
                        // not catch it on this path.
                        Objects.requireNonNull(pseudo);
                        pseudos.add(pseudo);
                    }
                    // Without byes there are no seeds: the whole list is drawn.
                    tableau = null;
                }
                // Each top-half player meets a bottom-half one, and no seed meets its neighbour.
                joueursCoupe = new ArrayList<>(CompetitionServiceKt.genererListeUserTirageCoupeEliminationAvecTeteDeSerie(2, CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, tableau, tableau == null ? config.getListJoueurs() : null));
            } else {
                // Reprend l'ordre des joueurs des matchs deja etablis.
                List<Match> matches = config.getListMatches();
                List<User> userList = config.getListJoueurs();
                joueursCoupe = new ArrayList<>();
                // Each existing match adds its two players in order, so the cup keeps the pairings
                // already shown. Any side left empty (a bye) gets a freshly created fake player.
                for(Object o : matches) {
                    // Each element is cast to Match, and its players are found by pseudo in
                    // config's player list.
                    Match match = (Match) o;
                    String pseudo1 = match.getJ1();
                    if(pseudo1 == null) {
                        joueursCoupe.add(new User((String) null));
                    } else {
                        User joueur1 = ListFunctionsKt.findPlayerFromPseudo(userList, pseudo1);
                        // A pseudo that matches no player in config throws here, and run does not
                        // catch it.
                        Objects.requireNonNull(joueur1);
                        joueursCoupe.add(joueur1);
                    }
                    String pseudo2 = match.getJ2();
                    if(pseudo2 == null) {
                        joueursCoupe.add(new User((String) null));
                        continue;
                    }
                    User joueur2 = ListFunctionsKt.findPlayerFromPseudo(userList, pseudo2);
                    Objects.requireNonNull(joueur2);
                    joueursCoupe.add(joueur2);
                }
            }
            // The flags come from config, and a null Boolean is read as false.
            List<Match> matchsCoupe = CalendarServiceKt.genererMatchesPhasesFinalesCoupe(joueursCoupe, CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, 1, config.getNbTv(),
                    Boolean.TRUE.equals(config.hasPetiteFinale()), config.getAllerRetourElimination() > 0, config.getAllerRetourFinale() > 0,
                    Boolean.TRUE.equals(config.getTirageAutomatique()), Boolean.TRUE.equals(config.getTirageAleatoireProchainsTours()));
            // A player drawn against a fake player (a bye) goes straight through to his next match.
            CalendarServiceKt.qualifierExemptes(matchsCoupe);
            // Ids start at 1 and are assigned after the byes are resolved.
            CalendarServiceKt.affecterIdMatches(matchsCoupe, 1L);
            // The generated list is stored as a new ArrayList copy.
            config.setListMatches(new ArrayList<>(matchsCoupe));
        }

        stopTime = System.currentTimeMillis();
        // Milliseconds of generation only, measured after the two-second pause.
        duration = (startTime != 0 ? (stopTime - startTime) : 0);

        if (state.element) {
            double floatIt = duration / (double) 1000;
            Log.d("COMMENCER", "Calendrier généré en " + String.format("%.3f", floatIt) + "s.");
            config.ecrireDate();
            // This saves activity._confChamp, not config, and then re-reads it by id.
            dao.add(activity._confChamp);

            // Relecture du tournoi enregistré.
            long id = activity._confChamp.getIdTournoi();
            // The DAO is opened only around the select and closed right after.
            dao.open();
            final ConfChampionnat con = dao.select(id);

            dao.close();

            activity.getPreferences().logNewCompetition(activity._confChamp, new ScreenTagDataModel(Screen.inscription_participants, null, 6));

            // Pads the pause so that generation plus waiting comes to about six seconds: 1.7 s
            // truncates to 1, giving a 5 s pause, and 6 s or more gives no pause.
            floatIt = Math.max(6 - (int) floatIt, 0);

            Log.d("COMMENCER", "Attente de : " + (int) floatIt + "s.");

            try {
                // Seconds are turned back into milliseconds. An interrupt is printed and the
                // finish screen still shows.
                Thread.sleep((int) floatIt * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // On success the dialog stays open: the text turns to the finish message, the start
            // button appears and the logo animation stops.
            activity.runOnUiThread(() -> {
                this.textView.setText(activity.getText(R.string.tournament_finish));
                this.button.setVisibility(View.VISIBLE);
                this.imageView.clearAnimation();
            });

        } else {
            // An automatic draw goes back to step 0, a manual one to step 1.
            activity.setStepIndex(Boolean.TRUE.equals(config.getTirageAutomatique()) ? 0 : 1);

            activity.setHasAdvanced(false);
            activity.setSelectingPlayers(false);

            // The dialog is dismissed straight from this thread, before the step refresh is
            // posted.
            dialog.dismiss();
            // The step is shown again on the main thread.
            activity.runOnUiThread(activity::refreshStep);
        }
    }

    /**
     * Smallest power of two not below value: 5 gives 8, 8 gives 8.
     */
    private static int nextPowerOfTwo(int value) {
        // Values of 1 or less, including 0 and negatives, return 1; otherwise the loop doubles
        // from 1 until it reaches value.
        int power = 1;
        while (power < value) {
            power *= 2;
        }
        return power;
    }

    /**
     * Puts the players of a list alternating top and bottom halves into two pots: the even
     * positions into pot 0, the odd ones into pot 1.
     */
    private static Map<Integer, List<User>> buildSeeding(List<User> joueurs) {
        // LinkedHashMap keeps keys 0 and 1 in insertion order, and both pots exist even for an
        // empty list.
        Map<Integer, List<User>> pots = new LinkedHashMap<>();
        pots.put(0, new ArrayList<>());
        pots.put(1, new ArrayList<>());
        for (int i = 0; i < joueurs.size(); i++) {
            // With an odd count pot 0 gets one more player: 5 players give 3 and 2.
            pots.get(i % 2).add(joueurs.get(i));
        }
        return pots;
    }

    /**
     * First round of a Swiss system: the shuffled players of pot 0 meet those of pot 1 at the
     * same place, one match per pair, the TVs given in turn.
     */
    private static List<Match> generateSinglePoolMatches(List<User> joueurs, int nbTv) {
        List<User> pot1 = new ArrayList<>();
        List<User> pot2 = new ArrayList<>();
        for (User u : joueurs) {
            // A numPouleManuel of 0 puts a player in the first pot; any other value, negatives
            // included, puts him in the second.
            if (u.getNumPouleManuel() == 0) pot1.add(u); else pot2.add(u);
        }
        Collections.shuffle(pot1);
        Collections.shuffle(pot2);
        List<Match> matches = new ArrayList<>();
        // Pairs players by index up to the smaller pot, so extra players in the larger pot get no
        // match.
        for (int i = 0; i < Math.min(pot1.size(), pot2.size()); i++) {
            // TVs cycle from 1: with 2 TVs the matches use 1, 2, 1, 2. An nbTv of 0 throws
            // ArithmeticException.
            Match match = new Match(1, pot1.get(i).getPseudo(), pot2.get(i).getPseudo(), i % nbTv + 1);
            // Every match gets the championship pool id.
            match.setIdPoule(ConfChampionnat.ID_POULE_CHAMPIONNAT);
            matches.add(match);
        }
        // Match ids start at 1.
        CalendarServiceKt.affecterIdMatches(matches, 1L);
        return matches;
    }
}
