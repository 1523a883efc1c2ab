/*
 * Binds a list of tournament matches to RecyclerView rows built from one item layout, one row per
 * match. Each row shows the two player names, or a placeholder naming the match that feeds an
 * empty side. It also shows optional avatars, the scores, winner and loser colours, a penalty
 * marker, and the TV and match number. For return legs, bind also queries MatchDAO for the paired
 * match and shows a combined score. updateListMatch swaps in a fresh list and refreshes only the
 * positions whose match changed. The holder is an inner class, so every bind reads the adapter's
 * current context, configuration and settings.
 */
package zbr.pedro.panotournament.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import zbr.pedro.panotournament.DAO.MatchDAO;
import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.classe.CompetitionSettings;
import zbr.pedro.panotournament.classe.ConfChampionnat;
import zbr.pedro.panotournament.classe.Match;
import zbr.pedro.panotournament.classe.User;
import zbr.pedro.panotournament.utils.ImageHelper;
import zbr.pedro.panotournament.utils.Utils;

public class MatchListAdapterCoupe extends RecyclerView.Adapter {

	/**
	 * Obtained once in the constructor and passed to every bind, so all rows share one loader.
	 */
	private final ImageLoader _imageLoader;
	private Context m_context;
	private List<Match> m_listMatch;
	private ConfChampionnat m_confCoupe;
	/**
	 * Unboxed in bind, so it must be non-null; false switches every row into return-leg mode with
	 * the cumulative score lookup.
	 */
	private Boolean m_matchAller;
	private MatchListAdapter.OnItemClickListener _listener;
	/**
	 * Read on every bind to decide whether avatars are shown, so it must be set before the first
	 * row is bound.
	 */
	private CompetitionSettings _competitionSettings ;
	private static final String TAG = "MatchListAdapterCoupe" ;

	public MatchListAdapterCoupe(Context m_context, List<Match> m_listMatch, ConfChampionnat m_confCoupe, Boolean m_matchAller, MatchListAdapter.OnItemClickListener listener, CompetitionSettings competitionSettings) {
		super();
		this.m_context = m_context;
		this.m_listMatch = m_listMatch;
		this.m_confCoupe = m_confCoupe;
		this.m_matchAller = m_matchAller;
		this._listener = listener ;
		this._competitionSettings = competitionSettings ;
		// Stable ids come from getItemId, which returns the match id, so ids must be unique within
		// the list for RecyclerView to track rows correctly.
		this.setHasStableIds(true);
		this._imageLoader = ImageHelper.getImageLoader(m_context);
	}

	/**
	 * Rows already on screen keep the listener captured by their click handler until they are
	 * bound again.
	 */
	public void set_listener(MatchListAdapter.OnItemClickListener _listener) {
		this._listener = _listener;
	}

	/**
	 * No notify is issued, so the new settings reach each row only when it is next bound.
	 */
	public void set_competitionSettings(CompetitionSettings competitionSettings) {
		_competitionSettings = competitionSettings;
	}

	//UPDATE AND NOTIFY
	public void updateListMatch(List<Match> liste) {
		// Compares old and new lists index by index over the old list's length. The new list must
		// therefore hold at least as many matches, and any extra trailing matches are neither
		// compared nor notified. For example, if four matches come back and only index 2 differs,
		// only position 2 is rebound.
		List<Integer> _numMatchChanged = new ArrayList<Integer>();
		boolean b = false;
		for (int i =  0; i < m_listMatch.size(); i++) {
			if (m_listMatch.get(i).areTheSame(liste.get(i)) == false) {
				Log.d(TAG, "N - Comparaison des matchs " + m_listMatch.get(i).getId() + " et " + liste.get(i).getId());
				_numMatchChanged.add(i);
				b = true;
			}
		}
		// When nothing differs, the old list object is kept and nothing is notified.
		if (b) {
			// The list is replaced before notifying, so the rebinds triggered below read the new
			// matches.
			m_listMatch = liste;
			for (Integer value : _numMatchChanged) {
				Log.d(TAG, "N - Notify match : " + m_listMatch.get(value).getId());
				notifyItemChanged(value);
			}

		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_match_list_v2, parent, false);
		// Only one view type exists, so every position gets the same holder type.
		return new ViewHolderMatchListCup(view);

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		Match currentItem = m_listMatch.get(position);
		((ViewHolderMatchListCup) holder).bind(currentItem, _listener, new MatchDAO(m_context), _imageLoader);
	}

	@Override
	public long getItemId(int position) {
		return m_listMatch.get(position).getId();
	}

	@Override
	public int getItemCount() {
		return m_listMatch.size();
	}

	public Match getItem(int pos) {
		return null;
	}

	public class ViewHolderMatchListCup extends RecyclerView.ViewHolder {
		public TextView j1;
		public TextView j2;
		public TextView scoreJ1;
		public TextView scoreJ2;
		public TextView numMatch;
		public TextView tv;
		public TextView penJ1;
		public TextView penJ2;
		public TextView cumulJ1;
		public TextView cumulJ2;
		public ConstraintLayout match;
		public LinearLayout layoutScore;
		public LinearLayout layoutScoreCumul;
		public LinearLayout layoutPen;
		public ImageView avatarEquipe1;
		public ImageView avatarEquipe2;

		public ViewHolderMatchListCup(View itemView) {
			super(itemView);
			this.match = (ConstraintLayout) itemView.findViewById(R.id.match);
			this.layoutScore = (LinearLayout) itemView.findViewById(R.id.layoutScore);
			this.layoutScoreCumul = (LinearLayout) itemView.findViewById(R.id.layoutScoreCumul);
			this.layoutPen = (LinearLayout) itemView.findViewById(R.id.layoutPen);
			this.avatarEquipe1 = (ImageView) itemView.findViewById(R.id.avatarEquipe1);
			this.avatarEquipe2 = (ImageView) itemView.findViewById(R.id.avatarEquipe2);
			this.j1 = (TextView) itemView.findViewById(R.id.textViewMatchListJ1);
			this.j2 = (TextView) itemView.findViewById(R.id.textViewMatchListJ2);
			this.scoreJ1 = (TextView) itemView.findViewById(R.id.textViewMatchListScoreJ1);
			this.scoreJ2 = (TextView) itemView.findViewById(R.id.textViewMatchListScoreJ2);
			this.penJ1 = (TextView) itemView.findViewById(R.id.textViewMatchListScorePenJ1);
			this.penJ2 = (TextView) itemView.findViewById(R.id.textViewMatchListScorePenJ2);
			this.tv = (TextView) itemView.findViewById(R.id.textViewMatchListTV);
			this.numMatch = (TextView) itemView.findViewById(R.id.textViewMatchListDay);
			this.cumulJ1 = (TextView) itemView.findViewById(R.id.textViewMatchListScoreCumulJ1);
			this.cumulJ2 = (TextView) itemView.findViewById(R.id.textViewMatchListScoreCumulJ2);
		}

		public void bind(final Match item, final MatchListAdapter.OnItemClickListener listener, MatchDAO mdao, ImageLoader imageLoader) {
			if (item != null) {
				// Both avatars are first reset to the placeholder because a recycled holder may
				// still show a previous row's image. A side without a player, or whose player has
				// no picture, keeps the placeholder.
				if (_competitionSettings.is_showUserPicture()) {
					avatarEquipe1.setVisibility(View.VISIBLE);
					avatarEquipe2.setVisibility(View.VISIBLE);
					avatarEquipe1.setImageDrawable(ContextCompat.getDrawable(m_context, R.drawable.avatar_160));
					avatarEquipe2.setImageDrawable(ContextCompat.getDrawable(m_context, R.drawable.avatar_160));
					if (item.getJ1() != null) {
						User player = m_confCoupe.getPlayer(item.getJ1());
						if (player != null && Utils.isNotNullAndNotEmpty(player.getPicture())) {
							imageLoader.displayImage(Utils.convertToUriFile(player.getPicture()), avatarEquipe1, ImageHelper.getImageLoadingListener("MatchListAdapterCoupe", m_context));
						} else {
							avatarEquipe1.setImageDrawable(ContextCompat.getDrawable(m_context, R.drawable.avatar_160));
						}
					}
					if (item.getJ2() != null) {
						User player = m_confCoupe.getPlayer(item.getJ2());
						if (player != null && Utils.isNotNullAndNotEmpty(player.getPicture())) {
							imageLoader.displayImage(Utils.convertToUriFile(player.getPicture()), avatarEquipe2, ImageHelper.getImageLoadingListener("MatchListAdapterCoupe", m_context));
						} else {
							avatarEquipe2.setImageDrawable(ContextCompat.getDrawable(m_context, R.drawable.avatar_160));
						}
					}
				} else {
					avatarEquipe1.setVisibility(View.GONE);
					avatarEquipe2.setVisibility(View.GONE);
				}
				// Scores are written only when getSaisi() returns 1; any other value shows a dash
				// on both sides.
				if (item.getSaisi() == 1) {
					scoreJ1.setText(Integer.toString(item.getScoreJ1()));
					scoreJ2.setText(Integer.toString(item.getScoreJ2()));
				} else {
					scoreJ1.setText("-");
					scoreJ2.setText("-");
				}

				if (item.getJ1() != null) {
					j1.setText(item.getJ1());
				} else {
					// With no player assigned yet, the label points to the earlier match that
					// feeds this slot: the loser of that match when its number is positive,
					// otherwise the winner; a first-round side without a player is a bye.
					String ret;
					if (item.getPerdantMatch1() > 0) {
						ret = m_context.getResources().getString(R.string.loserM) + item.getPerdantMatch1();
					} else if (item.getGagnantMatch1() > 0) {
						ret = m_context.getResources().getString(R.string.winnerM) + item.getGagnantMatch1();
					} else {
						// No match feeds this side: the other player has a bye
						ret = m_context.getResources().getString(R.string.qualifie);
					}
					j1.setText(ret);
				}

				if (item.getJ2() != null) {
					j2.setText(item.getJ2());
				} else {
					String ret;
					if (item.getPerdantMatch2() > 0) {
						ret = m_context.getResources().getString(R.string.loserM) + item.getPerdantMatch2();
					} else if (item.getGagnantMatch2() > 0) {
						ret = m_context.getResources().getString(R.string.winnerM) + item.getGagnantMatch2();
					} else {
						// No match feeds this side: the other player has a bye
						ret = m_context.getResources().getString(R.string.qualifie);
					}
					j2.setText(ret);
				}
				// Both labels are plain concatenations, for example TV number 3 gives "TV3" and
				// match 12 gives "Match 12".
				tv.setText("TV" + item.getNumTv());
				numMatch.setText("Match " + item.getNumMatch());

				// A null winner or the literal "nul" greys out both sides. Otherwise the winner
				// colour goes to J1 only on an exact name match, and in every other case it goes
				// to J2.
				if (item.getNomGagnant() == null || item.getNomGagnant().equals("nul")) {
					j1.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
					j2.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
					scoreJ1.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
					scoreJ2.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
				} else {
					if (item.getNomGagnant().equals(item.getJ1())) {
						j1.setTextColor(m_context.getResources().getColor(R.color.couleurGagnantMatch));
						j2.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
						scoreJ1.setTextColor(m_context.getResources().getColor(R.color.couleurGagnantMatch));
						scoreJ2.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
					} else {
						j1.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
						j2.setTextColor(m_context.getResources().getColor(R.color.couleurGagnantMatch));
						scoreJ1.setTextColor(m_context.getResources().getColor(R.color.couleurPerdantOuNul));
						scoreJ2.setTextColor(m_context.getResources().getColor(R.color.couleurGagnantMatch));
					}
				}
				// The "P" marks whichever side gagnantTab() names; any name other than J1 puts it
				// on J2. INVISIBLE rather than GONE keeps the space reserved so rows without
				// penalties stay aligned.
				if (item.isTab()) {
					layoutPen.setVisibility(View.VISIBLE);
					if (item.gagnantTab().equals(item.getJ1())) {
						penJ1.setText("P");
						penJ2.setText(" ");
					} else {
						penJ1.setText(" ");
						penJ2.setText("P");
					}
				} else {
					layoutPen.setVisibility(View.INVISIBLE);
				}
				// Hidden by default so a recycled row never keeps a previous cumulative score; it
				// is shown again only for a return leg with entered scores.
				layoutScoreCumul.setVisibility(View.GONE);
				if (!m_matchAller) {
					// Return leg: add the first leg's score (players are swapped there)
					mdao.open();
					// The paired match is fetched even when no score is entered yet, but it is
					// only read inside the check below. The query runs synchronously on the bind
					// path.
					Match mallerRet = mdao.matchAller(m_confCoupe.getIdTournoi(), item.getNumMatch(), item.getId());
					if (item.getSaisi() == 1) {
						layoutScoreCumul.setVisibility(View.VISIBLE);
						// Each side adds its own score here to the opposite side's score in the
						// paired match. For example, a return leg of 2-1 after a first leg of 0-3
						// shows (5) for J1 and (1) for J2.
						cumulJ1.setText("(" + Integer.toString(item.getScoreJ1() + mallerRet.getScoreJ2()) + ")");
						cumulJ2.setText("(" + Integer.toString(item.getScoreJ2() + mallerRet.getScoreJ1()) + ")");
					}
					// Closed right after the single query, so each bind opens and closes its own
					// DAO.
					mdao.close();

				}
				// The handler is replaced on every bind and captures this row's match, so a click
				// always reports the match currently shown; a null listener makes clicks do
				// nothing.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onItemClickListener(item);
						}
					}
				});
			}
		}
	}

}
