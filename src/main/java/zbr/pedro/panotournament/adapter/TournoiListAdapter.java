/*
 * Shows saved tournaments in a RecyclerView, either as ongoing ones or as finished ones. Each row
 * shows the name and the date, plus either a type label and icon or the list of winners. A click
 * on a row opens a menu dialog whose choices depend on the list type. The choices start the
 * manager screen for the tournament's type, or open a confirmation dialog that deletes or reopens
 * the tournament. Deletion removes the row from the held list, while reopening asks the hosting
 * AccueilAct to reload its lists.
 */
package zbr.pedro.panotournament.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.AccueilAct;
import zbr.pedro.panotournament.ChampionsLeagueManager;
import zbr.pedro.panotournament.ChampionshipManager;
import zbr.pedro.panotournament.CupManager;
import zbr.pedro.panotournament.DAO.ConfChampionnatDAO;
import zbr.pedro.panotournament.DAO.TournoiDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.Tournoi;

/**
 * Two constructor arguments set the mode independently: m_afficheVainqueur picks what a row
 * displays, and m_typeTournoiList picks which menu a click opens.
 */
public class TournoiListAdapter extends RecyclerView.Adapter<TournoiListAdapter.ViewHolder> {
    private static final String TAG = "TournoiListeAdapter";
    /**
     * These are the values m_typeTournoiList is compared with in the click listener; any other
     * value makes a row click do nothing.
     */
    public static final int TOURNOI_EN_COURS = 1;
    public static final int TOURNOI_TERMINE = 2;

    /**
     * Used for DAOs, strings, dialogs and starting activities; confirmOpen casts it to AccueilAct,
     * so reopening needs the adapter to be built with that activity.
     */
    private Context m_context;
    /**
     * Stored as given, not copied, so removeAt also removes the entry from the caller's list.
     */
    private List<Tournoi> m_listeTournoi;
    /**
     * Unboxed in onBindViewHolder, so it must not be null; true shows winners, false shows type
     * label and icon.
     */
    private Boolean m_afficheVainqueur;
    private int m_typeTournoiList;


    public TournoiListAdapter(Context context, List<Tournoi> listeTournois, Boolean afficheVainqueur, int typeTournoiList) {
        this.m_listeTournoi = listeTournois;
        this.m_context = context;
        this.m_afficheVainqueur = afficheVainqueur;
        this.m_typeTournoiList = typeTournoiList;
    }

    @Override
    public TournoiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_competition, parent, false);
        final ViewHolder vh = new ViewHolder(v);
        // The listener is installed once per holder rather than on each bind, so the position is
        // read from the holder when the click happens instead of being captured.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int position = vh.getAdapterPosition();
                // The holder has no adapter position when its item was just removed (for example
                // after removeAt) and layout has not caught up, so the click is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (m_typeTournoiList == TOURNOI_EN_COURS) {
                    gererTournoiEnCours(position);
                } else if (m_typeTournoiList == TOURNOI_TERMINE) {
                    gererTournoiTermine(position);
                }
            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tournoi tournoi = m_listeTournoi.get(position);

        // A null entry is skipped, so none of the holder's views are set for that row.
        if (tournoi != null) {
            holder._nomTournoi.setText(tournoi.getNomTournoi());
            holder._dateTournoi.setText(tournoi.getDate());
            if (!m_afficheVainqueur) {
                //Cas des tournois en cours
                ConfChampionnatDAO confChampDAO = new ConfChampionnatDAO(m_context);
                confChampDAO.open();
                long idTypeTournoi = confChampDAO.typeIdTournoi(tournoi.getId());
                confChampDAO.close();

                // Types 1, 2, 3 and 5 have their own label; any other value, including an id the
                // lookup could not resolve, is shown with the type_wc label.
                if (idTypeTournoi == 1) {
                    holder._typeTournoi.setText(m_context.getString(R.string.type_championnat));
                } else if (idTypeTournoi == 2) {
                    holder._typeTournoi.setText(m_context.getString(R.string.type_elim));
                } else if (idTypeTournoi == 3) {
                    holder._typeTournoi.setText(m_context.getString(R.string.type_c1));
                } else if (idTypeTournoi == 5) {
                    holder._typeTournoi.setText(m_context.getString(R.string.type_swiss));
                } else {
                    holder._typeTournoi.setText(m_context.getString(R.string.type_wc));
                }

                // The icon is chosen from the same type id as the label.
                Drawable image = AccueilAct.getImageCupDrawable(m_context, idTypeTournoi);
                holder._imageTournoi.setImageDrawable(image);
                FirebaseCrashlytics.getInstance().log("D/TournoiListeAdapter: Tournoi type " + idTypeTournoi + " : " + tournoi);
            } else {
                //Cas des tournois termines
                TournoiDAO tournoiDAO = new TournoiDAO(m_context);
                tournoiDAO.open();
                List<String> winnerList = tournoiDAO.gagnant(tournoi.getId());
                tournoiDAO.close();

                String text;

                // Plural label only when more than one winner; an empty list keeps the singular
                // label with nothing after the colon.
                if (winnerList.size() > 1) {
                    text = m_context.getString(R.string.champions) + " : ";
                } else {
                    text = m_context.getString(R.string.champion) + " : ";
                }
                // Every name but the last is followed by ", "; for ["A", "B"] the text becomes the
                // champions label, then " : A, B".
                for (int i = 0; i < winnerList.size(); i++) {
                    if (i == (winnerList.size() - 1)) {
                        text += winnerList.get(i);
                    } else {
                        text += winnerList.get(i) + ", ";
                    }
                }

                holder._typeTournoi.setText(text);
            }


        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly, so removeAt must shrink the list before
        // notifying.
        return m_listeTournoi.size();
    }


    /**
     * Fonction qui va gerer les actions possible sur un tournoi
     *
     * @param position position de l'element
     */
    public void gererTournoiEnCours(final int position) {
        // The position comes from the click; the same value is later handed to confirmDelete to
        // remove the row.
        final Tournoi tournoi = m_listeTournoi.get(position);

        LayoutInflater inflater = (LayoutInflater) m_context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes the dialog's content through setView.
        View layout = inflater.inflate(R.layout.dialog_manager_player, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(m_context, R.style.monThemeAlertDialog));
        alertDialog.setView(layout);


        alertDialog.setTitle(tournoi.getNomTournoi());
        alertDialog.setIcon(android.R.drawable.ic_menu_manage);

        // The dialog is created before the item listener is set so the listener can dismiss it
        // before acting.
        final Dialog dialog = alertDialog.create();

        // The order of these entries fixes the option indexes handled in the switch: 0 continues,
        // 1 deletes.
        List<String> itemList = new ArrayList<String>();
        itemList.add(m_context.getString(R.string.opt_continuer));
        itemList.add(m_context.getString(R.string.opt_supprimer));


        ListView listeEquipe = (ListView) layout.findViewById(R.id.listViewDialogManagerPlayer);
        ArrayAdapter<String> adaptateur = new ArrayAdapter<String>(m_context, R.layout.simple_list_item_1, itemList);

        listeEquipe.setAdapter(adaptateur);

        listeEquipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int option, long arg3) {
                // option is the index of the tapped entry in itemList.
                switch (option) {
                    case 0:
                        dialog.dismiss();
                        ConfChampionnatDAO confChampDAO = new ConfChampionnatDAO(m_context);
                        long typeTournoi = 0;
                        Intent intent = null;

                        confChampDAO.open();
                        // The type is read again from storage at click time rather than reused
                        // from the bind.
                        typeTournoi = confChampDAO.typeIdTournoi(tournoi.getId());
                        confChampDAO.close();

                        // Types 3, 4 and 5 share the same manager activity. Any other value leaves
                        // intent null, so nothing is started, although the menu has already been
                        // dismissed.
                        if (typeTournoi == 1) {
                            intent = new Intent(m_context, ChampionshipManager.class);
                        } else if (typeTournoi == 2) {
                            intent = new Intent(m_context, CupManager.class);
                        } else if (typeTournoi == 3 || typeTournoi == 4 || typeTournoi == 5) {
                            intent = new Intent(m_context, ChampionsLeagueManager.class);
                        }

                        if (intent != null) {
                            // The tournament id travels to the started activity as the extra
                            // "idTournoi".
                            intent.putExtra("idTournoi", tournoi.getId());
                            m_context.startActivity(intent);
                        }
                        break;
                    case 1:
                        dialog.dismiss();
                        // The menu is dismissed first so only the confirmation dialog stays on
                        // screen.
                        confirmDelete(tournoi, position);
                        break;
                    default:
                        break;
                }
            }

        });

        dialog.show();
    }


    /**
     * Fonction qui va demander la confirmation de suppression du tournoi
     *
     * @param tournoi  tournoi à supprimer
     * @param position position du tournoi dans la liste
     */
    public void confirmDelete(final Tournoi tournoi, final int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(m_context, R.style.monThemeAlertDialog));

        // Title is the confirmation text followed directly by the tournament name and " ?".
        alert.setTitle(m_context.getString(R.string.confirm_del_tournament) + tournoi.getNomTournoi() + " ?");
        alert.setIcon(android.R.drawable.ic_dialog_alert);

        alert.setPositiveButton(m_context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                final TournoiDAO tournoiDAO = new TournoiDAO(m_context);
                tournoiDAO.open();

                // The row is removed only when the DAO reports that the delete worked; the DAO is
                // closed afterwards in both outcomes.
                if (tournoiDAO.delete(tournoi.getId())) {
                    // Uses the position captured when the menu was opened.
                    removeAt(position);

                    Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_tournament_del), Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_tournament_notdel), Toast.LENGTH_LONG);
                    toast.show();
                }

                tournoiDAO.close();
            }
        });

        // Cancelling only shows a toast; the tournament and the list stay unchanged.
        alert.setNegativeButton(m_context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_cancel), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        alert.show();
    }


    /**
     * Fonction qui va gerer les actions possible sur un tournoi
     *
     * @param position position de l'element
     */
    public void gererTournoiTermine(final int position) {
        // Same dialog construction as gererTournoiEnCours, with a three-entry menu instead of two.
        final Tournoi tournoi = m_listeTournoi.get(position);

        LayoutInflater inflater = (LayoutInflater) m_context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_manager_player, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(m_context, R.style.monThemeAlertDialog));
        alertDialog.setView(layout);


        alertDialog.setTitle(tournoi.getNomTournoi());
        alertDialog.setIcon(android.R.drawable.ic_menu_manage);

        final Dialog dialog = alertDialog.create();

        // Option indexes follow this order: 0 views the tournament, 1 reopens it, 2 deletes it.
        List<String> itemList = new ArrayList<String>();
        itemList.add(m_context.getString(R.string.opt_consulter));
        itemList.add(m_context.getString(R.string.opt_reouvrir));
        itemList.add(m_context.getString(R.string.opt_supprimer));


        ListView listeEquipe = (ListView) layout.findViewById(R.id.listViewDialogManagerPlayer);
        ArrayAdapter<String> adaptateur = new ArrayAdapter<String>(m_context, R.layout.simple_list_item_1, itemList);

        listeEquipe.setAdapter(adaptateur);

        listeEquipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int option, long arg3) {
                switch (option) {
                    case 0:
                        dialog.dismiss();
                        ConfChampionnatDAO confChampDAO = new ConfChampionnatDAO(m_context);
                        long typeTournoi = 0;
                        Intent intent = null;

                        // The id is logged and kept as a crash report key before the type lookup,
                        // so a failure while opening the screen can be traced to this tournament.
                        FirebaseCrashlytics.getInstance().log("D/TournoiListeAdapter: Click sur tournoi  : " + tournoi.getId());
                        FirebaseCrashlytics.getInstance().setCustomKey("idTournoiEnCours", tournoi.getId());
                        confChampDAO.open();
                        typeTournoi = confChampDAO.typeIdTournoi(tournoi.getId());
                        confChampDAO.close();

                        // Same type-to-activity mapping as for ongoing tournaments; a type outside
                        // 1 to 5 starts nothing.
                        if (typeTournoi == 1) {
                            intent = new Intent(m_context, ChampionshipManager.class);
                        } else if (typeTournoi == 2) {
                            intent = new Intent(m_context, CupManager.class);
                        } else if (typeTournoi == 3 || typeTournoi == 4 || typeTournoi == 5) {
                            intent = new Intent(m_context, ChampionsLeagueManager.class);
                        }

                        if (intent != null) {
                            intent.putExtra("idTournoi", tournoi.getId());
                            m_context.startActivity(intent);
                        }
                        break;
                    case 1:
                        dialog.dismiss();
                        // No position is passed because reopening refreshes the lists through the
                        // activity instead of editing this adapter's data.
                        confirmOpen(tournoi);
                        break;
                    case 2:
                        dialog.dismiss();
                        confirmDelete(tournoi, position);
                        break;
                    default:
                        break;
                }
            }

        });

        dialog.show();
    }


    /**
     * Fonction qui va demander la confirmation de re-ouverture le tournoi
     *
     * @param tournoi tournoi à re-ouvrir
     */
    public void confirmOpen(final Tournoi tournoi) {
        AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(m_context, R.style.monThemeAlertDialog));

        alert.setTitle(m_context.getString(R.string.confirm_reopen_tournament) + tournoi.getNomTournoi() + " ?");
        alert.setIcon(android.R.drawable.ic_dialog_alert);

        alert.setPositiveButton(m_context.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                final TournoiDAO tournoiDAO = new TournoiDAO(m_context);
                tournoiDAO.open();

                // On success the activity reloads its tournament lists, so the tournament can
                // leave the finished list and appear among ongoing ones.
                if (tournoiDAO.openTournament(tournoi.getId())) {
                    ((AccueilAct) m_context).updateListTournoi();
                    Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_tournament_reopen), Toast.LENGTH_LONG);
                    toast.show();
                } else {
                    Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_tournament_notreopen), Toast.LENGTH_LONG);
                    toast.show();
                }

                // Closed after the activity refresh and the toast, in both outcomes.
                tournoiDAO.close();
            }
        });

        alert.setNegativeButton(m_context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Toast toast = Toast.makeText(m_context, m_context.getString(R.string.toast_cancel), Toast.LENGTH_SHORT);
                toast.show();
            }
        });
        alert.show();
    }

    /**
     * Fonction qui va supprimer du data set l'element selectionne
     *
     * @param position position de l'element a supprimer
     */
    public void removeAt(int position) {
        // The list must shrink before the notifications so getItemCount already returns the new
        // size when RecyclerView queries it.
        m_listeTournoi.remove(position);
        // notifyItemRemoved animates the removal; with five rows, removing index 2 leaves four,
        // and the former rows 3 and 4 now sit at 2 and 3.
        notifyItemRemoved(position);
        // Rows from the removed position on are marked changed so they rebind with their shifted
        // positions.
        notifyItemRangeChanged(position, m_listeTournoi.size());
    }

    public void updateAdapterEnCours() {}

    /**
     * Classe qui contient les elements gerer par le listAdapter
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView _imageTournoi;
        public TextView _nomTournoi;
        public TextView _typeTournoi;
        public TextView _dateTournoi;

        /**
         * Each row view is looked up once per holder, so onBindViewHolder only sets values.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            this._imageTournoi = (ImageView) itemView.findViewById(R.id.list_avatar);
            this._nomTournoi = (TextView) itemView.findViewById(R.id.list_title);
            this._typeTournoi = (TextView) itemView.findViewById(R.id.list_desc);
            this._dateTournoi = (TextView) itemView.findViewById(R.id.list_date);
        }
    }
}
