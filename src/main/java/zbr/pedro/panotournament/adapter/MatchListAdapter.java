/*
 * Shows a list of matches in a RecyclerView, with one ViewHolderMatchList per row inflated from
 * item_match_list_v2. The constructor stores the display options and precomputes a TV group index
 * for each match id. onBindViewHolder passes the match at that position and the shared options to
 * bind. bind fills names, scores, winner colours, avatars and the click callback. Because holders
 * are recycled, bind sets each avatar, score and colour again on every call instead of relying on
 * earlier state.
 */
package zbr.pedro.panotournament.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.CompetitionSettings;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.utils.ImageHelper;
import zbr.pedro.panotournament.utils.Utils;

public class MatchListAdapter extends RecyclerView.Adapter{

    public interface OnItemClickListener {
        void onItemClickListener(Match match);
    }

    /**
     * Called with the clicked match; may be null, in which case clicks do nothing.
     */
    private OnItemClickListener _listener;
    private List<Match> m_listMatch;
    private Context m_context;
    /**
     * When false, bind hides the TV label.
     */
    private Boolean m_afficheTV;

    private ConfChampionnat _confChampionnat;
    private CompetitionSettings _competitionSettings;
    /**
     * Obtained once from ImageHelper in the constructor and shared by every holder for avatar
     * loading.
     */
    private final ImageLoader _imageLoader;

    /**
     * When false, bind gives each row the theme's selectable background.
     */
    private Boolean m_nextMatch;

    /**
     * Maps match id to a group index built in the constructor.
     */
    private Map<Long, Integer> _tvGroup;

    public MatchListAdapter(List<Match> listeMatch, Context context, Boolean afficheTV, OnItemClickListener listener
                            , boolean nextMatch, ConfChampionnat confChampionnat, CompetitionSettings competitionSettings){
        m_listMatch = listeMatch;
        m_context = context;
        m_afficheTV = afficheTV;
        _listener = listener;
        m_nextMatch = nextMatch;
        _confChampionnat = confChampionnat;
        _competitionSettings = competitionSettings;
        _tvGroup = new HashMap<>();
        _imageLoader = ImageHelper.getImageLoader(context);

        // a new group starts whenever a TV number repeats
        Set<Integer> setTV = new HashSet<>();
        // Walking the list in order with TV numbers 1, 2, 1, 2, 3 gives groups 0, 0, 1, 1, 1: the
        // second 1 is a repeat, so the set is cleared and the index rises.
        int currentIndex = 0;
        for(Match m : listeMatch){
            if(setTV.contains(m.getNumTv())){
                setTV.clear();
                ++currentIndex;
            }
            setTV.add(m.getNumTv());
            _tvGroup.put(m.getId(), currentIndex );
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_list_v2,parent, false);

        ViewHolderMatchList vh = new ViewHolderMatchList(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Match matchCourant = m_listMatch.get(position);
        ViewHolderMatchList vh = (ViewHolderMatchList) holder;
        // The match at this position and all adapter-wide options go to bind, so a holder keeps no
        // per-match state between binds.
        vh.bind(matchCourant, _listener, m_afficheTV, m_context, m_nextMatch, position, _confChampionnat, _competitionSettings, _imageLoader);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is read directly, so any change to it shows only
        // after the adapter is notified.
        return m_listMatch.size();
    }

    public static class ViewHolderMatchList extends RecyclerView.ViewHolder {

        private static final String TAG = "MatchListAdapter";

        public ConstraintLayout match;
        public LinearLayout layoutScore;
        public LinearLayout layoutScoreCumul;
        public LinearLayout layoutPen;
        public ImageView avatarEquipe1;
        public ImageView avatarEquipe2;
        public TextView j1;
        public TextView j2;
        public TextView scoreJ1;
        public TextView scoreJ2;
        public TextView penJ1;

        public TextView penJ2;
        public TextView tv;
        public TextView numMatch;
        public TextView cumulJ1;
        public TextView cumulJ2;

        /**
         * Looks up every child view once per holder so bind can reuse the references without
         * searching again.
         */
        public ViewHolderMatchList(View itemView){
            super(itemView);
            match = (ConstraintLayout)itemView.findViewById(R.id.match);
            layoutScore = (LinearLayout)itemView.findViewById(R.id.layoutScore);
            layoutScoreCumul = (LinearLayout)itemView.findViewById(R.id.layoutScoreCumul);
            layoutPen = (LinearLayout)itemView.findViewById(R.id.layoutPen);
            avatarEquipe1 = (ImageView)itemView.findViewById(R.id.avatarEquipe1);
            avatarEquipe2 = (ImageView)itemView.findViewById(R.id.avatarEquipe2);
            j1 = (TextView)itemView.findViewById(R.id.textViewMatchListJ1);
            j2 = (TextView)itemView.findViewById(R.id.textViewMatchListJ2);
            scoreJ1 = (TextView)itemView.findViewById(R.id.textViewMatchListScoreJ1);
            scoreJ2 = (TextView)itemView.findViewById(R.id.textViewMatchListScoreJ2);
            penJ1 = (TextView)itemView.findViewById(R.id.textViewMatchListScorePenJ1);
            penJ2 = (TextView)itemView.findViewById(R.id.textViewMatchListScorePenJ2);
            tv = (TextView)itemView.findViewById(R.id.textViewMatchListTV);
            numMatch = (TextView)itemView.findViewById(R.id.textViewMatchListDay);
            cumulJ1 = (TextView)itemView.findViewById(R.id.textViewMatchListScoreCumulJ1);
            cumulJ2 = (TextView)itemView.findViewById(R.id.textViewMatchListScoreCumulJ2);
        }

        public void bind(final Match matchItem, final OnItemClickListener listener, boolean afficheTV, Context context, boolean nextMatch,
                         int indexMatch, ConfChampionnat confChampionnat, CompetitionSettings competitionSettings, ImageLoader imageLoader){
            // A null match leaves the recycled row showing whatever it displayed before.
            if(matchItem != null) {

                if(competitionSettings.is_showUserPicture()){
                    avatarEquipe1.setVisibility(View.VISIBLE);
                    avatarEquipe2.setVisibility(View.VISIBLE);
                    // If the player is not found in confChampionnat, the avatar shows the
                    // placeholder.
                    avatarEquipe1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_160));
                    avatarEquipe2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_160));
                    if(matchItem.getJ1() != null){
                        User joueur = confChampionnat.getPlayer(matchItem.getJ1());
                        if(joueur != null){
                            // A stored picture path is turned into a file URI and loaded
                            // asynchronously; without a path the placeholder is set.
                            if(Utils.isNotNullAndNotEmpty(joueur.getPicture())){
                                imageLoader.displayImage(Utils.convertToUriFile(joueur.getPicture()), avatarEquipe1, ImageHelper.getImageLoadingListener(TAG, context));
                            }
                            else{
                                avatarEquipe1.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_160));
                            }
                        }
                    }
                    if(matchItem.getJ2() != null){
                        User joueur = confChampionnat.getPlayer(matchItem.getJ2());
                        if(joueur != null){
                            if(Utils.isNotNullAndNotEmpty(joueur.getPicture())){
                                imageLoader.displayImage(Utils.convertToUriFile(joueur.getPicture()), avatarEquipe2, ImageHelper.getImageLoadingListener(TAG, context));
                            }
                            else{
                                avatarEquipe2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.avatar_160));
                            }
                        }
                    }
                }
                else {
                    avatarEquipe1.setVisibility(View.GONE);
                    avatarEquipe2.setVisibility(View.GONE);
                }
                // The penalty and cumulative score areas are never filled here; every bind hides
                // them.
                layoutPen.setVisibility(View.INVISIBLE);
                layoutScoreCumul.setVisibility(View.GONE);
                // Only an entered match (saisi == 1) shows numbers; otherwise both sides show "-".
                if (matchItem.getSaisi() == 1) {
                    scoreJ1.setText(Integer.toString(matchItem.getScoreJ1()));
                    scoreJ2.setText(Integer.toString(matchItem.getScoreJ2()));
                } else {
                    scoreJ1.setText("-");
                    scoreJ2.setText("-");
                }


                // The matchday label is the resource string with the round number appended
                // directly, with no separator added.
                numMatch.setText(context.getResources().getString(R.string.matchday) + Integer.toString(matchItem.getNumTour()));
                j1.setText(matchItem.getJ1());
                j2.setText(matchItem.getJ2());
                if (afficheTV) {
                    tv.setText("TV" + matchItem.getNumTv());
                } else {
                    tv.setVisibility(View.GONE);
                }

                // A null winner or "nul" gives both sides the loser-or-draw colour.
                if(matchItem.getNomGagnant() != null && !matchItem.getNomGagnant().equals("nul")) {
                    if (matchItem.getNomGagnant().equals(matchItem.getJ1())) {
                        j1.setTextColor(ContextCompat.getColor(context, R.color.couleurGagnantMatch));
                        j2.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                        scoreJ1.setTextColor(ContextCompat.getColor(context, R.color.couleurGagnantMatch));
                        scoreJ2.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                    } else {
                        j1.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                        j2.setTextColor(ContextCompat.getColor(context, R.color.couleurGagnantMatch));
                        scoreJ1.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                        scoreJ2.setTextColor(ContextCompat.getColor(context, R.color.couleurGagnantMatch));
                    }
                }
                else{
                    j1.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                    j2.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                    scoreJ1.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                    scoreJ2.setTextColor(ContextCompat.getColor(context, R.color.couleurPerdantOuNul));
                }

                if (!nextMatch) {
                    // Resolves the theme's selectableItemBackground drawable; the TypedArray is
                    // recycled right after the drawable is read.
                    int[] attrs = new int[]{R.attr.selectableItemBackground};
                    TypedArray ta = context.obtainStyledAttributes(attrs);
                    Drawable backgroundResource = ta.getDrawable(0);
                    ta.recycle();

                    // setBackground exists from API 16; older versions use the deprecated
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        match.setBackground(backgroundResource);
                    } else {
                        match.setBackgroundDrawable(backgroundResource);
                    }
                }

                // The listener is set on every bind and captures this bind's match, so a recycled
                // row reports the match it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onItemClickListener(matchItem);
                        }
                    }
                });
            }
        }
    }
}
