/*
 * RecyclerView adapter that shows a fixed list of matches with the item_match_list_v2 layout. It
 * hands each row's Match, click listener, tournament, settings and a shared image loader to
 * MatchViewHolder.bind. At construction it also numbers rounds by scanning the list in order and
 * storing each match id's round in roundByMatchId, so the order of the list decides the rounds.
 */
package app.tournament.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoaderFactory;
import app.competition3.CompetitionSettings;
import app.competition3.ConfChampionnat;
import app.competition3.Match;
import app.transport.TaggedHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import zbr.pedro.panotournament.R;

public final class MatchListAdapter extends RecyclerView.Adapter {
    public final List matches;
    public final MatchClickListener listener;
    public final ConfChampionnat tournament;
    /**
     * Fixed to true in the constructor and passed to every bind.
     */
    public final boolean showScores;
    public final CompetitionSettings competitionSettings;
    public final HashMap roundByMatchId;
    public final TaggedHandler imageLoader;
    public final Context context;

    public MatchListAdapter(List m_listMatch, Context context, MatchClickListener listener, ConfChampionnat tournamentCascade, CompetitionSettings _competitionSettings) {
        super();
        al.l.f(m_listMatch, "m_listMatch");
        al.l.f(_competitionSettings, "_competitionSettings");
        this.matches = m_listMatch;
        this.context = context;
        this.showScores = true;
        this.listener = listener;
        this.tournament = tournamentCascade;
        this.competitionSettings = _competitionSettings;
        this.roundByMatchId = new HashMap();
        this.imageLoader = ImageLoaderFactory.create(context);
        // A new round starts each time a TV number comes back
        HashSet seenTv = new HashSet();
        // Trace with TV numbers 1, 2, 1, 2, 3: the third match finds 1 already seen, so round
        // becomes 1 and the set restarts, which gives rounds 0, 0, 1, 1, 1. A repeated match id
        // keeps the round of its last occurrence.
        int round = 0;
        Iterator iterator = m_listMatch.iterator();
        while (iterator.hasNext()) {
            Match match = (Match) iterator.next();
            if (seenTv.contains(match.numTv)) {
                round++;
                seenTv.clear();
            }
            seenTv.add(match.numTv);
            roundByMatchId.put(match.id, round);
        }
    }
    public final int getItemCount() {
        return matches.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MatchViewHolder holder = (MatchViewHolder) viewHolder;
        al.l.f((Object)holder, "holder");
        Match match = (Match) matches.get(position);
        holder.bind(match, listener, showScores, context,false, tournament, competitionSettings, imageLoader);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        al.l.f(parent, "parent");
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_list_v2, parent, false);
        al.l.c(view);
        return new MatchViewHolder(view);
    }
}
