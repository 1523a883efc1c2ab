/*
 * RecyclerView adapter that draws scheduled matches with the item_match_list_v2 layout, using
 * stable ids taken from each match id. onBindViewHolder chooses between two looks through
 * MatchScoring.isPlayable(match, false). When that returns false, the row shows names or
 * feeder-match placeholders, avatars, scores, TV and match numbers, winner colors and the pool
 * marker, and taps go to the MatchClickListener. Otherwise it draws a faded row with one name and
 * the qualifie text. The label colors captured in onCreateViewHolder let the full look undo the
 * faded one on recycled views, so that capture must happen before any bind.
 */
package app.tournament.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.l0_2;
import androidx.recyclerview.widget.RecyclerView;

import imageloader.ImageLoaderFactory;
import ads.MatchScoring;
import app.ads2.OnClickAction;
import app.competition3.CompetitionSettings;
import app.competition3.ConfChampionnat;
import app.competition3.Match;
import app.competition3.User;
import app.dao.RelationDao;
import app.transport.TaggedHandler;
import helpers.RegistrationMapper;
import coroutines.CoroutineLauncher;
import avatars.AvatarCallback;

import java.util.List;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.data.database.LocalDataBase;

public final class ScheduledMatchAdapter extends RecyclerView.Adapter {
    /**
     * Held as Object and cast to List on each use, so it must be a List of Match.
     */
    public Object items;
    public final ConfChampionnat tournament;
    public final Context context;
    public final boolean isReadOnly;
    public final MatchClickListener listener;
    public CompetitionSettings competitionSettings;
    public final TaggedHandler imageLoader;
    /**
     * Text colors of the first created row's tvLabel and matchLabel, kept so that binds can
     * restore them after the faded look has recolored the labels.
     */
    private ColorStateList defaultTvLabelColors;
    private ColorStateList defaultMatchLabelColors;

    public ScheduledMatchAdapter(Context context, List m_listMatch, ConfChampionnat tournamentCascade, boolean isReadOnly, MatchClickListener _listener, CompetitionSettings _competitionSettings) {
        super();
        al.l.f(_listener, "_listener");
        al.l.f(_competitionSettings, "_competitionSettings");
        this.context = context;
        this.items = m_listMatch;
        this.tournament = tournamentCascade;
        this.isReadOnly = isReadOnly;
        this.listener = _listener;
        this.competitionSettings = _competitionSettings;
        // Stable ids let RecyclerView match rows across data changes by match id, so ids must be
        // unique within items.
        this.setHasStableIds(true);
        this.imageLoader = ImageLoaderFactory.create(context);

    }

    public final int getItemCount() {
        return ((List) this.items).size();
    }

    /**
     * Widens the match id to long for the stable-id contract.
     */
    public final long getItemId(int position) {
        return (long)((Match) ((List) this.items).get(position)).id;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScheduledMatchViewHolder holder = (ScheduledMatchViewHolder) viewHolder;
        al.l.f((Object)holder, "holder");
        View divider = holder.divider;
        TextView rightMarker = holder.rightMarker;
        TextView leftMarker = holder.leftMarker;
        Match match = (Match) ((List) this.items).get(position);
        // The match DAO is fetched on each bind and is only used by the background task launched
        // for editable lists.
        RelationDao matchDao = LocalDataBase.DatabaseProvider.getInstance(this.context).getMatchesDao();
        View pouleIndicator = holder.pouleIndicator;
        TextView matchLabel = holder.matchLabel;
        TextView tvLabel = holder.tvLabel;
        TextView rightScore = holder.rightScore;
        TextView leftScore = holder.leftScore;
        ImageView rightAvatar = holder.rightAvatar;
        ImageView leftAvatar = holder.leftAvatar;
        TextView rightName = holder.rightName;
        TextView leftName = holder.leftName;
        al.l.f(match, "match");
        al.l.f(matchDao, "matchDao");
        TaggedHandler loader = this.imageLoader;
        al.l.f(loader, "imageLoader");
        ScheduledMatchAdapter adapter = holder.adapter;
        Context adapterContext = adapter.context;
        ConfChampionnat adapterTournament = adapter.tournament;
        // Four theme colors: mvtvmaccente for the winning side, mecln for the losing or drawn
        // side, and vmaccente_trans and vdesacv_trans for the named and qualifie sides of the
        // faded look.
        int mvtvmaccente = RegistrationMapper.getThemeColor(adapterContext, R.attr.couleurGagnantMatch);
        int mecln =RegistrationMapper.getThemeColor(adapterContext, R.attr.couleurPerdantOuNul);
        int vmaccente_trans = RegistrationMapper.getThemeColor(adapterContext, R.attr.couleurGagnantFakeMatch);
        int    vdesacv_trans = RegistrationMapper.getThemeColor(adapterContext, R.attr.couleurPerdantFakeMatch);
        // Taken when isPlayable returns false; the label colors restored here come from the
        // defaults captured in onCreateViewHolder.
        if (!MatchScoring.isPlayable(match, false)) {
            leftAvatar.setAlpha(1f);
            rightAvatar.setAlpha(1f);
            holder.extraView.setAlpha(1f);
            tvLabel.setAlpha(1f);
            rightScore.setVisibility(0);
            tvLabel.setTextColor(adapter.defaultTvLabelColors);
            matchLabel.setTextColor(adapter.defaultMatchLabelColors);
            if (adapter.competitionSettings.showUserPicture) {
                leftAvatar.setVisibility(0);
                rightAvatar.setVisibility(0);
                // Both avatars are reset to the default first, so a recycled row does not show the
                // previous match's players while new images load or when a name is null.
                leftAvatar.setImageDrawable(adapterContext.getDrawable(R.drawable.avatar_160));
                rightAvatar.setImageDrawable(adapterContext.getDrawable(R.drawable.avatar_160));
                String nomJ1 = match.nomJ1;
                if (nomJ1 != null) {
                    // Each named player's avatar comes from the tournament's User for that name; a
                    // player without a picture gets the default image.
                    User player1 = adapterTournament.getPlayer(nomJ1);
                    al.l.c(player1);
                    if (RegistrationMapper.hasValue(player1.picture)) {
                        String picture = player1.picture;
                        al.l.c(picture);
                        loader.loadIntoImageView(RegistrationMapper.toImageSource(picture), leftAvatar, new AvatarCallback(adapterContext));
                    } else {
                        leftAvatar.setImageDrawable(adapterContext.getDrawable(R.drawable.avatar_160));
                    }
                }
                String nomJ2 = match.nomJ2;
                if (nomJ2 != null) {
                    User player2 = adapterTournament.getPlayer(nomJ2);
                    al.l.c(player2);
                    if (RegistrationMapper.hasValue(player2.picture)) {
                        String picture = player2.picture;
                        al.l.c(picture);
                        loader.loadIntoImageView(RegistrationMapper.toImageSource(picture), rightAvatar, new AvatarCallback(adapterContext));
                    } else {
                        rightAvatar.setImageDrawable(adapterContext.getDrawable(R.drawable.avatar_160));
                    }
                }
            } else {
                leftAvatar.setVisibility(8);
                rightAvatar.setVisibility(8);
            }
            // Scores show only when state is 1; any other state shows dashes.
            if (match.state == 1) {
                leftScore.setText((CharSequence)String.valueOf(match.scoreJ1));
                rightScore.setText((CharSequence)String.valueOf(match.scoreJ2));
            } else {
                leftScore.setText((CharSequence)"-");
                rightScore.setText((CharSequence)"-");
            }
            String nomJ1 = match.nomJ1;
            if (nomJ1 != null) {
                leftName.setText((CharSequence)nomJ1);
            } else {
                // A missing name becomes a feeder label: loserFromMatch1 3 gives the loserM text
                // followed by 3, while loserFromMatch1 0 falls back to the winnerM text followed
                // by winnerFromMatch1.
                leftName.setText((CharSequence)(match.loserFromMatch1 > 0L ? adapterContext.getResources().getString(R.string.loserM) + match.loserFromMatch1
                        : adapterContext.getResources().getString(R.string.winnerM) + match.winnerFromMatch1));
            }
            String nomJ2 = match.nomJ2;
            if (nomJ2 != null) {
                rightName.setText((CharSequence)nomJ2);
            } else {
                rightName.setText((CharSequence)(match.loserFromMatch2 > 0L ? adapterContext.getResources().getString(R.string.loserM) + match.loserFromMatch2
                        : adapterContext.getResources().getString(R.string.winnerM) + match.winnerFromMatch2));
            }
            // numTv 2 gives TV2.
            tvLabel.setText((CharSequence)("TV" + match.numTv));
            matchLabel.setText((CharSequence)(adapterContext.getString(R.string.match) + " " + match.numMatch));
            String winner = match.winner;
            // A winner of null or "nul" colors all four texts with mecln. Any other winner colors
            // the left side as the winner only if it equals nomJ1, else the right side, even when
            // it matches neither name.
            if (winner != null && !winner.equals("nul")) {
                if (al.l.a(match.winner, match.nomJ1)) {
                    leftName.setTextColor(mvtvmaccente);
                    rightName.setTextColor(mecln);
                    leftScore.setTextColor(mvtvmaccente);
                    rightScore.setTextColor(mecln);
                } else {
                    leftName.setTextColor(mecln);
                    rightName.setTextColor(mvtvmaccente);
                    leftScore.setTextColor(mecln);
                    rightScore.setTextColor(mvtvmaccente);
                }
            } else {
                leftName.setTextColor(mecln);
                rightName.setTextColor(mecln);
                leftScore.setTextColor(mecln);
                rightScore.setTextColor(mecln);
            }
            // The P marker goes on the side of the indicated player, which is the right side
            // unless it equals nomJ1; with no indicator the view is INVISIBLE (4) and keeps its
            // space.
            if (match.hasIndicator()) {
                pouleIndicator.setVisibility(0);
                if (al.l.a(match.getIndicatedPlayer(), match.nomJ1)) {
                    leftMarker.setText((CharSequence)"P");
                    rightMarker.setText((CharSequence)" ");
                } else {
                    leftMarker.setText((CharSequence)" ");
                    rightMarker.setText((CharSequence)"P");
                }
            } else {
                pouleIndicator.setVisibility(4);
            }
            divider.setVisibility(8);
            RecyclerView.ViewHolder rowHolder;
            // Editable lists launch a background task given the DAO, adapter, match and holder,
            // and read-only lists skip it; both paths set rowHolder, so the click listener below
            // is attached either way.
            if (!adapter.isReadOnly) {
                CoroutineLauncher.launch(new l0_2(matchDao, adapter, match, rowHolder = holder, null, 9));
            } else {
                rowHolder = holder;
            }
            // Kind 1 forwards the match to the adapter's listener through MatchClickHandler.
            rowHolder.itemView.setOnClickListener(new MatchClickHandler(listener, match, 1));
            return;
        }
        // In the faded look, when the check on nomJ1 passes, the left side shows qualifie and the
        // right side shows nomJ2, else the reverse. The qualifie side's avatar is INVISIBLE (4) so
        // it keeps its space when pictures are on, and both avatars are GONE (8) when pictures are
        // off.
        if (jm.l.m(match.nomJ1, false)) {
            leftAvatar.setVisibility(adapter.competitionSettings.showUserPicture ? 4 : 8);
            rightAvatar.setVisibility(adapter.competitionSettings.showUserPicture ? 0 : 8);
            leftName.setText((CharSequence)adapterContext.getString(R.string.qualifie));
            rightName.setText((CharSequence)match.nomJ2);
            leftName.setTextColor(vdesacv_trans);
            rightName.setTextColor(vmaccente_trans);
        } else {
            leftAvatar.setVisibility(adapter.competitionSettings.showUserPicture ? 0 : 8);
            rightAvatar.setVisibility(adapter.competitionSettings.showUserPicture ? 4 : 8);
            leftName.setText((CharSequence)match.nomJ1);
            rightName.setText((CharSequence)adapterContext.getString(R.string.qualifie));
            leftName.setTextColor(vmaccente_trans);
            rightName.setTextColor(vdesacv_trans);
        }
        // This path only applies the faded look; the playable branch restores alpha, scoreboard
        // visibility and colors when a recycled view is later bound to a playable match.
        leftAvatar.setAlpha(0.6f);
        rightAvatar.setAlpha(0.6f);
        View extraView = holder.extraView;
        extraView.setAlpha(0.6f);
        // Only the left score shows, as an x in the faded color.
        leftScore.setText((CharSequence)"x");
        rightScore.setVisibility(8);
        leftScore.setTextColor(vdesacv_trans);
        tvLabel.setText((CharSequence)"TV -");
        tvLabel.setTextColor(vdesacv_trans);
        tvLabel.setAlpha(0.6f);
        matchLabel.setText((CharSequence)(adapterContext.getString(R.string.match) + " " + match.numMatch));
        matchLabel.setTextColor(vdesacv_trans);
        pouleIndicator.setVisibility(4);
        divider.setVisibility(8);
        // Replacing the click listener drops any MatchClickHandler a recycled view still held.
        holder.itemView.setOnClickListener(new OnClickAction(1));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        al.l.f(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_list_v2, parent, false);
        al.l.c(view);
        ScheduledMatchViewHolder created = new ScheduledMatchViewHolder(this, view);
        // Captured once, from the first holder, before any bind can recolor it; later holders
        // share these defaults.
        if (this.defaultTvLabelColors == null) {
            this.defaultTvLabelColors = created.tvLabel.getTextColors();
            this.defaultMatchLabelColors = created.matchLabel.getTextColors();
        }
        return created;
    }
}
