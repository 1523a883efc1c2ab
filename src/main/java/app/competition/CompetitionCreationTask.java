package app.competition;

import al.w_2;

import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.Screen;
import app.analytics.ScreenEvent;
import app.competition3.ConfChampionnat;
import app.competition3.InfosPoule;
import app.competition3.Match;
import app.competition3.Poule;
import app.competition3.User;
import app.constants.AnalyticsAction;
import app.constants.CompetitionType;
import app.constants.ErrorCode;
import app.generation.StreamCopier;
import app.matches.MatchList;
import app.players.PlayerFinder;
import app.rules.ChampionshipRules;
import app.steps.StepTask;
import app.tasks.CoroutineTask;
import app.tournament.TournamentDao;
import app.util.ColumnLookup;
import app.util.FakePlayerFactory;
import ads.LogTracker;

import ej.i1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import zbr.pedro.panotournament.presentation.ui.competition.create.NewCompetitionPlayerAct;

/**
 * Builds the schedule for a new competition off the UI thread, saves it and re-reads it, then
 * either shows the finished screen or returns the activity to player selection when generation
 * failed.
 */
public final class CompetitionCreationTask implements  Runnable {

    public final NewCompetitionPlayerAct activity;
    public final ConfChampionnat config;
    public final al.s_2 state;
    public final k.h_2 dialog;

    // Views
    public final AppCompatTextView textView;
    public final ImageView imageView;
    public final Button button;
    public final w_2 status;


    public CompetitionCreationTask(NewCompetitionPlayerAct activity, ConfChampionnat config, al.s_2 _generating, k.h_2 progressDialog, AppCompatTextView progressText, w_2 messageText , Button commencerButton, ImageView logoImageView) {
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
        TournamentDao dao = new TournamentDao(activity.getDatabase().competitionDao(), activity);

        Log.d("COMMENCER", "Creation de la coupe !!!");
        try {
            // The fixed pause runs before generation starts, so the loading text always appears at
            // least this late. An interrupt only logs and then continues.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new LoadingTextRunnable(this.textView, activity, 1));


        long startTime = 0, stopTime = 0, duration = 0;
        startTime = System.currentTimeMillis();


        // Types 3, 4 and 5 go through the pool path. Every other type is built as a
        // direct-elimination cup.
        if(config.typeTournoi == 3 || config.typeTournoi == 4 || config.typeTournoi == 5) {
            int nombrePoules = activity.nbPoules;
            int nombreQualifPoule = config.nbQualifPoule;
            ArrayList<InfosPoule> listeInfosPoules = new ArrayList<>();
            // Pools are numbered from 1 and named by letter from code 65, so three pools become A,
            // B and C.
            for (int i = 1, codeAscii= 65; i < nombrePoules + 1; i++, codeAscii++) {
                InfosPoule infosPoules = new InfosPoule();

                infosPoules.numPoule = i;
                infosPoules.nomPoule = "" + (char)codeAscii;
                // Integer division drops any remainder. For example, 8 qualifiers over 3 pools
                // gives 2 per pool, so only 6 qualify in total.
                infosPoules.nbQualifie = nombreQualifPoule/nombrePoules;

                listeInfosPoules.add(infosPoules);
            }
            config.infosPoules = listeInfosPoules;

            boolean tirageAuto = config.tirageAutomatique;

            int nombrePoules2 = activity.nbPoules;
            List<User> listJoueurs = config.listeJoueurs;

            ArrayList<List<User>> resultat = new ArrayList<>();

            ArrayList<User> listRandomJoueurs = new ArrayList<>();
            for(User u : listJoueurs) {
                listRandomJoueurs.add(u);
            }
            // The shuffled copy is only consumed by the automatic draw. The manual draw keeps the
            // order of the player list.
            Collections.shuffle(listRandomJoueurs);

            if(tirageAuto) {
                List<User> listeJ = listRandomJoueurs;
                for(int nbPoule = 0; nbPoule < nombrePoules2; nbPoule++) {
                    List<User> listeJoueursPoule = new ArrayList<>();
                    // Earlier pools take the extra players. With 10 players in 3 pools, the first
                    // pool gets 4 because 10 % 3 > 0, then 6 % 2 == 0 gives 3, and the last pool
                    // also gets 3. The base size uses the full list while the remainder uses the
                    // players still left.
                    int nbJoueursPoule = listeJ.size() % (nombrePoules2 - nbPoule) > 0 ? (listJoueurs.size() / nombrePoules2)+1 : (listJoueurs.size() / nombrePoules2);
                    while(listeJoueursPoule.size() < nbJoueursPoule) {
                        // This empties the shuffled copy from the front, so each player lands in
                        // exactly one pool.
                        listeJoueursPoule.add(listeJ.remove(0));
                    }
                    resultat.add(listeJoueursPoule);
                }
            } else {
                for(int nbPoule = 1; nbPoule < nombrePoules2 + 1; nbPoule++) {
                    List<User> listeJoueursPoule = new ArrayList<>();

                    if(nombrePoules2 > 1) {
                        List<User> listeJoueursTries = new ArrayList<>();
                        for(User u : listJoueurs) {
                            // In a manual draw a player's numPoule is 1-based here. A player whose
                            // number matches no pool is left out of every pool.
                            if(u.numPoule == nbPoule) {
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
            // Each Poule entry links one player name to its 1-based pool number. config.phases
            // holds one entry per pooled player.
            long nbPoule = 1;
            for(List<User> uu : resultat) {
                for(User u : uu) {
                    Poule p = new Poule();
                    p.numPoule = nbPoule;
                    p.nomJoueur = u.pseudo != null ? u.pseudo : "";
                    listePoule.add(p);
                }
                nbPoule++;
            }

            config.phases = listePoule;

            if((config.isChampionnatPlayable() || config.isTypeCoupe()) && Boolean.TRUE.equals(config.tirageAutomatique)) {
                ArrayList<User> listCopyJoueurs = new ArrayList<>();
                listCopyJoueurs.addAll(config.listeJoueurs);
                Collections.shuffle(listCopyJoueurs);

                List<List<User>> listeAvecRepartition = mk.l.b0(config.listeJoueurs.size() / config.nbTerrains, listCopyJoueurs);
                int nbRepartition = 0;
                for(List<User> uu : listeAvecRepartition) {
                    for(User u : uu) {
                        // The automatic redistribution numbers groups from 0, and each group has
                        // size listeJoueurs.size() / nbTerrains.
                        u.numPoule = nbRepartition;
                        u.tourAtteint = 1L;
                    }
                    nbRepartition++;
                }

            } else {
                for(User user : config.listeJoueurs) {
                    // This shifts the manual 1-based pool numbers to the same 0-based scheme the
                    // automatic branch uses. It must run after the pools above have been built
                    // from the 1-based values.
                    user.numPoule = user.numPoule - 1;
                    user.tourAtteint = 1L;
                }
            }

            /*
             ****************************** Creation des matchs ******************************
             */
            int nombreTV = ChampionshipRules.computeNbTv(config.typeTournoi, config.estTermine, config.listeJoueurs.size(), config.nbTv, config.infosPoules, config.phases);
            config.nbTv = nombreTV;

            // Creation des matchs en fonction du type de competition (poules, champ, coupe, ...)
            if(activity.nbPoules > 1) {
                List<User> listJ = config.listeJoueurs;
                List<InfosPoule> listeInfosPoules1 = config.infosPoules;
                List<Poule> listePoulePoules = config.phases;
                boolean allerRetour = (config.allerRetourPoule != 0);

                List<Match> results = new ArrayList<>();
                List<User> listeJoueurPoule;

                // Pour chaque infos poule, on récupère la liste des joueurs associés
                // et on shuffle la liste.

                // Ajout des joueurs dans chaque poule
                for(InfosPoule infoP : listeInfosPoules1) {
                    // Noms des joueurs de la poule
                    List<String> iDS = new ArrayList<>();
                    for(Poule poule : listePoulePoules) {
                        if(poule.numPoule == infoP.numPoule) {
                            iDS.add(poule.nomJoueur);
                        }
                    }

                    // Verifie que les joueurs sont bien dans la liste des participants.
                    listeJoueurPoule = new ArrayList<>();
                    for(String i : iDS) {
                        // Players are matched by pseudo, so a pool name with no participant throws
                        // NoSuchElementException and stops generation. Duplicate pseudos always
                        // resolve to the first match.
                        listeJoueurPoule.add(listJ.stream().filter(value -> Objects.equals(value.pseudo, i)).findFirst()
                                .orElseThrow(() -> new NoSuchElementException("Collection contains no element matching the predicate.")));
                    }
                    listeJoueurPoule = al.a0_2.b(listeJoueurPoule);
                    Collections.shuffle(listeJoueurPoule);
                    // tourAtteint is set to the pool number for pooled players.
                    for(User u : listeJoueurPoule) u.tourAtteint = infoP.numPoule;

                    // Je cree et j'ajoute les matchs pour les joueurs de la poule.
                    List<Match> newMatches = StreamCopier.generatePoolMatches(infoP.numPoule,
                            listeJoueurPoule
                            ,allerRetour);

                    // J'attribue à la liste de matchs générés le numéro de la poule (definir l'ordre)
                    StreamCopier.orderPoolMatches(listeJoueurPoule.size(), newMatches);

                    // j'ajoute les matchs générés à la liste globale.
                    results.addAll(newMatches);
                }


                // Match numbering starts at 1 across all pools combined, and it is applied before
                // TVs are assigned and before the final sort.
                StreamCopier.numberMatches(results, 1L);

                List<Match> dup = mk.l.u0(results, new androidx.recyclerview.widget.o_2(6));
                List<Match> dup2 = al.a0_2.b(dup);

                StreamCopier.assignTvs(listJ, dup2, nombreTV, null, 24);

                androidx.recyclerview.widget.o_2 comparator = new androidx.recyclerview.widget.o_2(5);
                config.matches = mk.l.B0(mk.l.u0(dup2, new i1_2(1, comparator)));
            } else {
                // Cas du mini-champ ou du pas de poule (simple poule)
                try {
                    if(config.isSoloChampionnat()) {
                        // Cas du championnat SANS poules
                        List<User> listJoueur = config.listeJoueurs;
                        config.matches = StreamCopier.generateChampionshipMatches(config.nbTerrains, config.nbTv, listJoueur);
                    } else if(config.typeTournoi == 5) {
                        config.matches = StreamCopier.generateSinglePoolMatches(config.phases, config.matches, config.listeJoueurs, config.nbTv, 0L, 0,224);
                    }
                } catch (Exception e) {
                    // Any exception in single-pool generation clears the success flag. This sends
                    // the run to the rollback branch at the end instead of saving.
                    state.a = false;
                    ErrorCode errorCode = ErrorCode.ERROR_CODE_COMPETITION_UNIQUE_POULE;
                    status.a = errorCode;
                    ColumnLookup.logError("NewCompetitionPlayerAct", errorCode, "Erreur lors de la creation d'une competition à poule unique: " + e.getMessage());
                    LogTracker.logAction(activity.getSettingsStore(), AnalyticsAction.ACTION_ERROR_UNIQUE_POULE, new ScreenEvent(Screen.inscription_participants, null, 6), null, 12);
                }


                }

        } else {
            config.nbTv = ChampionshipRules.computeNbTv(config.typeTournoi, config.estTermine, config.listeJoueurs.size(), config.nbTv, config.infosPoules, config.phases);
            ArrayList<User> joueursCoupe;
            if(Boolean.TRUE.equals(config.tirageAutomatique)) {
                int nbJoueurs = config.listeJoueurs.size();
                LinkedHashMap tableau;
                // A bracket needs a power-of-two size. For example, 6 players are padded with 2
                // fake players to make 8, which gives halves of 4.
                if(ChampionshipRules.nextPowerOfTwo(nbJoueurs) != nbJoueurs) {
                    // Complete avec des joueurs fictifs jusqu'a la puissance de 2 suivante.
                    int nbJoueursTableau = ChampionshipRules.nextPowerOfTwo(config.listeJoueurs.size());
                    List<User> listeJoueursQualifies = config.listeJoueurs;
                    int nbFictifs = nbJoueursTableau - listeJoueursQualifies.size();
                    ArrayList<User> joueurs = new ArrayList<>();
                    joueurs.addAll(listeJoueursQualifies);
                    Collections.shuffle(joueurs);
                    for(; nbFictifs > 0; nbFictifs--) {
                        joueurs.add(FakePlayerFactory.create());
                    }
                    int moitie = nbJoueursTableau / 2;
                    ArrayList<User> hautTableau = mk.l.B0(mk.l.v0(moitie, joueurs));
                    Collections.shuffle(hautTableau);
                    // The bottom half is the last moitie entries of the reversed list, so the
                    // padded fake players end up there.
                    ArrayList<User> basTableau = mk.l.B0(mk.l.v0(moitie, mk.l.s0(joueurs)));
                    Collections.shuffle(basTableau);
                    // Alterne les deux moities en numerotant les tetes de serie.
                    ArrayList<User> joueursTries = new ArrayList<>();
                    long tete = 1L;
                    // Players from the top half get the odd seeds 1, 3, 5 and so on, and their
                    // bottom-half partners get 2, 4, 6, with the two halves alternating in the
                    // list.
                    for(int i = 0; i < hautTableau.size(); i++) {
                        User joueur = hautTableau.get(i);
                        joueur.tourAtteint = tete;
                        joueursTries.add(joueur);
                        basTableau.get(i).tourAtteint = tete + 1L;
                        tete += 2L;
                        joueursTries.add(basTableau.get(i));
                    }
                    List<User> joueursOrdonnes = mk.l.A0(joueursTries);
                    ArrayList<String> pseudos = new ArrayList<>(mk.m_2.T(joueursOrdonnes, 10));
                    for(User u : joueursOrdonnes) {
                        pseudos.add(u.pseudo);
                    }
                    tableau = ChampionshipRules.buildSeeding(2, pseudos, null, joueursOrdonnes, false);
                } else {
                    List<User> joueurs = config.listeJoueurs;
                    ArrayList<String> pseudos = new ArrayList<>(mk.m_2.T(joueurs, 10));
                    for(User u : joueurs) {
                        String pseudo = u.pseudo;
                        // When no padding is needed every pseudo must be non-null. A null pseudo
                        // throws here.
                        Objects.requireNonNull(pseudo);
                        pseudos.add(pseudo);
                    }
                    tableau = ChampionshipRules.buildSeeding(2, pseudos, null, joueurs, false);
                }
                joueursCoupe = ChampionshipRules.buildCupPlayers(2, CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, tableau, config.listeJoueurs, false, false, null);
            } else {
                // Reprend l'ordre des joueurs des matchs deja etablis.
                MatchList matchList = activity.matchList;
                ArrayList matches = matchList.matches;
                List<User> userList = config.listeJoueurs;
                joueursCoupe = new ArrayList<>();
                // Each existing match adds its two players in order, so the cup keeps the pairings
                // already shown. Any side whose pseudo equals the marker string gets a freshly
                // created fake player.
                for(Object o : matches) {
                    Match match = (Match) o;
                    String pseudo1 = match.pseudoJoueur1;
                    if("#&*!-+=~VCM_Fake_Player~=+-!*&#".equals(pseudo1)) {
                        joueursCoupe.add(FakePlayerFactory.create());
                    } else {
                        User joueur1 = PlayerFinder.findByPseudo(pseudo1, userList);
                        // A pseudo that is not in the participant list throws rather than leaving
                        // a gap in the bracket.
                        Objects.requireNonNull(joueur1);
                        joueursCoupe.add(joueur1);
                    }
                    String pseudo2 = match.pseudoJoueur2;
                    if("#&*!-+=~VCM_Fake_Player~=+-!*&#".equals(pseudo2)) {
                        joueursCoupe.add(FakePlayerFactory.create());
                        continue;
                    }
                    User joueur2 = PlayerFinder.findByPseudo(pseudo2, userList);
                    Objects.requireNonNull(joueur2);
                    joueursCoupe.add(joueur2);
                }
            }
            ArrayList matchsCoupe = StreamCopier.generateCupMatches(joueursCoupe, CompetitionType.TYPE_COMPETITION_COUPE_ELIMINATION_DIRECT, 1, config.nbTv,
                    Boolean.TRUE.equals(config.petiteFinale), config.nbRepechages > 0, config.nbConsolantes > 0,
                    Boolean.TRUE.equals(config.tirageAutomatique), Boolean.TRUE.equals(config.finaleAuto));
            // Cup matches are numbered from 1 before they are stored.
            StreamCopier.numberMatches(matchsCoupe, 1L);
            config.matches = mk.l.B0(matchsCoupe);
        }

        stopTime = System.currentTimeMillis();
        // Duration is in milliseconds. For example, 1,400 ms becomes 1.400 s below.
        duration = (startTime != 0 ? (stopTime - startTime) : 0);

        if (state.a) {
            double floatIt = duration / (double) 1000;
            Log.d("COMMENCER", "Calendrier généré en " + String.format("%.3f", floatIt) + "s.");
            config.stampDateDebut();
            // This saves activity._confChamp, not config, and then re-reads it by id so the
            // follow-up task works on the stored copy.
            dao.save(activity._confChamp);

            // Relecture du tournoi enregistré.
            long id = activity._confChamp.id;
            dao.open();
            final ConfChampionnat con = dao.findById(id);

            ll.z_2.B(new CoroutineTask(activity, con, null, 27));

            dao.close();

            activity.getSettingsStore().logCompetition(activity._confChamp, new ScreenEvent(Screen.inscription_participants, null, 6));

            // This pads the wait so generation plus the wait lasts about 6 s. For example, 1.4 s
            // of generation truncates to 1, so the wait is 5 s. Generation of 6 s or more gives no
            // wait.
            floatIt = Math.max(6 - (int) floatIt, 0);

            Log.d("COMMENCER", "Attente de : " + (int) floatIt + "s.");

            try {
                Thread.sleep((int) floatIt * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            activity.runOnUiThread(new TournamentFinishRunnable(this.textView, activity, this.button, this.imageView, 1));

        } else {
            // On failure this returns to step 0 for an automatic draw and step 1 otherwise, and
            // clears the progress flags before the dialog closes.
            activity.stepIndex = Boolean.TRUE.equals(config.tirageAutomatique) ? 0 : 1;

            activity.hasAdvanced = false;
            activity.selectingPlayers = false;

            dialog.dismiss();
            ll.z_2.w(ll.z_2.b(ql.n_2.a), null, null, new StepTask(5, activity, null), 3);
        }
    }
}
