/*
 * Drives a match result screen in one of two ways, chosen by kind: kind 0 renders a ResultState,
 * and any other kind reacts to a ResultEvent. Rendering copies the match, championship, loading
 * flag, result flag and cumulative match from the view model into fields of SetResultAct. It then
 * binds the screen's views into other activity fields and fills team names, avatars, ratings,
 * scores, penalties, cumulative score, matchday, TV label, comment and winner colours, and
 * attaches listeners to three action buttons. Event handling closes the activity: a ValidateEvent
 * may first show an interstitial, gated by competition size, time since the last show and the
 * share of matches played, then returns RESULT_OK; a CancelEvent returns result code 2. The two
 * paths share state only through the activity's fields, and the validate path reads act.navigator,
 * which the render path fills, throwing UninitializedPropertyAccessException while it is still
 * null.
 */
package app.competition.result;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import util.RegistrationMapper;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import widget.PouleScorePresenter;

import common.AdUnit;
import common.AnalyticsAction;
import common.AvatarCallback;
import common.CompetitionSize;
import common.LoadingSeries;

import prefs.PreferenceNames;

import app.competition3.ConfChampionnat;
import app.competition3.Match;
import app.competition3.User;

import ads.AdsManager;
import ads.LogTracker;

import app.transport.TaggedHandler;

import imageloader.ImageLoader;

import state.ResultState;

import zbr.pedro.panotournament.R;
import zbr.pedro.panotournament.presentation.ui.competition.result.SetResultAct;

/**
 * Implementing Function1 lets one class act as either the state observer or the event observer,
 * with the role fixed by kind at construction; invoke returns Unit.INSTANCE whenever it completes
 * without throwing.
 */
public final class SetResultHandler implements Function1 {

    /**
     * Only 0 has its own case; every other value, negative or positive, goes to the default branch
     * and is treated as event handling.
     */
    public final int kind;
    /**
     * All reads and writes go through this activity, so the handler keeps no state of its own
     * beyond these two final fields, and two handlers built on the same activity see each other's
     * writes.
     */
    public final SetResultAct activity;

    /**
     * Both arguments are stored unchanged with no checks, so a null activity shows up only when
     * invoke first dereferences it.
     */
    public SetResultHandler(SetResultAct act, int k) {
        kind = k;
        activity = act;
    }

    /**
     * The argument must match kind: a ResultState for kind 0 and a ResultEvent otherwise; a
     * mismatched object fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object value) {
        int currentKind = kind;
        Unit unit = Unit.INSTANCE;
        SetResultAct act = activity;

        switch (currentKind) {
            case 0:
                ResultState state = (ResultState) value;
                int defaultFlag = SetResultAct.DEFAULT_FLAG;
                // A null state throws NullPointerException naming "state" here, before any field
                // or view is touched.
                Intrinsics.checkNotNullParameter(state, "state");
                // With no data nothing is rendered and Unit is returned, so the views keep
                // whatever they last showed or their layout defaults.
                if (state.data != null) {
                    // The Match is taken from the view model's current result state value rather
                    // than from the argument; checkNotNull throws NullPointerException if that
                    // value's data is null.
                    Match match = (Match) ((ResultState) act.getViewModel().resultState.a.getValue()).data;
                    Intrinsics.checkNotNull(match);
                    act.match = match;
                    // The championship is stored in act.navigator, which the event branch later
                    // reads for player and match counts; a null championship throws here before
                    // any view lookup.
                    ConfChampionnat confChampionnat = ((SetupState) act.getViewModel().setupState.a.getValue()).championship;
                    Intrinsics.checkNotNull(confChampionnat);
                    act.navigator = confChampionnat;
                    // Loading flag, result flag and cumulative match are copied on every emission,
                    // so a later state overwrites values left by an earlier one; cumulMatch may
                    // stay null and is checked before use.
                    act.isLoading = ((SetupState) act.getViewModel().setupState.a.getValue()).loading;
                    act.hasResult = ((SetupState) act.getViewModel().setupState.a.getValue()).hasResult;
                    act.cumulMatch = ((SetupState) act.getViewModel().setupState.a.getValue()).cumulMatch;

                    // These eight views stay local and are not null-checked, so a layout missing
                    // one of these ids fails later, at first use, with NullPointerException.
                    RatingBar imageViewNoteEquipe1B = (RatingBar) act.findViewById(R.id.equipe1Note);
                    RatingBar imageViewNoteEquipe2B = (RatingBar) act.findViewById(R.id.equipe2Note);
                    ImageView imageViewAvatarEquipe1B = (ImageView) act.findViewById(R.id.avatarEquipe1);
                    ImageView imageViewAvatarEquipe2B = (ImageView) act.findViewById(R.id.avatarEquipe2);
                    AppCompatTextView textViewMatchListScoreCumulB = (AppCompatTextView) act.findViewById(R.id.textViewMatchListScoreCumul);
                    AppCompatTextView textViewMatchListDayB = (AppCompatTextView) act.findViewById(R.id.textViewMatchListDay);
                    AppCompatTextView textViewMatchListTVB = (AppCompatTextView) act.findViewById(R.id.textViewMatchListTV);
                    ConstraintLayout constraintLayoutAutresMatchsLayoutB = (ConstraintLayout) act.findViewById(R.id.constraintLayoutAutres);
                    View mainSetResultView = act.findViewById(R.id.mainSetResult);
                    // Views kept in activity fields are checked right after lookup; a missing id
                    // throws NullPointerException carrying the "findViewById(...)" message before
                    // any text is set.
                    Intrinsics.checkNotNullExpressionValue(mainSetResultView, "findViewById(...)");
                    act.mainContent = (CoordinatorLayout) mainSetResultView;
                    View zoneEditPenaltiesView = act.findViewById(R.id.zoneEditPenalties);
                    Intrinsics.checkNotNullExpressionValue(zoneEditPenaltiesView, "findViewById(...)");
                    act.contentLayout = (ConstraintLayout) zoneEditPenaltiesView;
                    View nomEquipe1View = act.findViewById(R.id.nomEquipe1);
                    Intrinsics.checkNotNullExpressionValue(nomEquipe1View, "findViewById(...)");
                    act.titleView = (AppCompatTextView) nomEquipe1View;
                    View nomEquipe2View = act.findViewById(R.id.nomEquipe2);
                    Intrinsics.checkNotNullExpressionValue(nomEquipe2View, "findViewById(...)");
                    act.subtitleView = (AppCompatTextView) nomEquipe2View;
                    View scoreEquipe1Edit = act.findViewById(R.id.editTextScoreEquipe1);
                    Intrinsics.checkNotNullExpressionValue(scoreEquipe1Edit, "findViewById(...)");
                    act.score1Input = (AppCompatEditText) scoreEquipe1Edit;
                    View scoreEquipe2Edit = act.findViewById(R.id.editTextScoreEquipe2);
                    Intrinsics.checkNotNullExpressionValue(scoreEquipe2Edit, "findViewById(...)");
                    act.score2Input = (AppCompatEditText) scoreEquipe2Edit;
                    View scoreEquipe1Text = act.findViewById(R.id.textViewScoreEquipe1);
                    Intrinsics.checkNotNullExpressionValue(scoreEquipe1Text, "findViewById(...)");
                    act.label1 = (AppCompatTextView) scoreEquipe1Text;
                    View scoreEquipe2Text = act.findViewById(R.id.textViewScoreEquipe2);
                    Intrinsics.checkNotNullExpressionValue(scoreEquipe2Text, "findViewById(...)");
                    act.label2 = (AppCompatTextView) scoreEquipe2Text;
                    View penaltyEquipe1Edit = act.findViewById(R.id.editTextPenaltyEquipe1);
                    Intrinsics.checkNotNullExpressionValue(penaltyEquipe1Edit, "findViewById(...)");
                    act.set1Input = (AppCompatEditText) penaltyEquipe1Edit;
                    View penaltyEquipe2Edit = act.findViewById(R.id.editTextPenaltyEquipe2);
                    Intrinsics.checkNotNullExpressionValue(penaltyEquipe2Edit, "findViewById(...)");
                    act.set2Input = (AppCompatEditText) penaltyEquipe2Edit;
                    View penaltyEquipe1Text = act.findViewById(R.id.textViewPenaltyEquipe1);
                    Intrinsics.checkNotNullExpressionValue(penaltyEquipe1Text, "findViewById(...)");
                    act.player1Label = (AppCompatTextView) penaltyEquipe1Text;
                    View penaltyEquipe2Text = act.findViewById(R.id.textViewPenaltyEquipe2);
                    Intrinsics.checkNotNullExpressionValue(penaltyEquipe2Text, "findViewById(...)");
                    act.player2Label = (AppCompatTextView) penaltyEquipe2Text;
                    View noteView = act.findViewById(R.id.note);
                    Intrinsics.checkNotNullExpressionValue(noteView, "findViewById(...)");
                    act.extraInput = (AppCompatEditText) noteView;
                    // The comment view is held only as a local, unchecked, and its visibility is
                    // changed only in the non-loading branch.
                    View edittext = (AppCompatTextView) act.findViewById(R.id.comment);
                    View textViewNoteView = act.findViewById(R.id.textViewNote);
                    Intrinsics.checkNotNullExpressionValue(textViewNoteView, "findViewById(...)");
                    act.extraLabel = (AppCompatTextView) textViewNoteView;
                    // A START status hides the scroll view (visibility 8 is View.GONE) and skips
                    // all binding, including the button listeners; any other status makes it
                    // visible (0 is View.VISIBLE) and fills it.
                    if (((ResultState) act.getViewModel().resultState.a.getValue()).status == LoadingSeries.START) {
                        View scrollView = act.findViewById(R.id.scrollView);
                        Intrinsics.checkNotNullExpressionValue(scrollView, "findViewById(...)");
                        scrollView.setVisibility(8);
                    } else {
                        View scrollView = act.findViewById(R.id.scrollView);
                        Intrinsics.checkNotNullExpressionValue(scrollView, "findViewById(...)");
                        scrollView.setVisibility(0);

                        // Every field read below follows the same guard: a null value throws
                        // UninitializedPropertyAccessException with the quoted name, and the throw
                        // null after it is never reached.
                        TextView textView = act.titleView;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ1");
                            throw null;
                        }
                        Match match2 = act.match;
                        if (match2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        textView.setText(match2.team1);
                        TextView textView2 = act.subtitleView;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ2");
                            throw null;
                        }
                        Match match3 = act.match;
                        if (match3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        textView2.setText(match3.team2);

                        ConfChampionnat confChampionnat2 = act.navigator;
                        if (confChampionnat2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_confChampionnat");
                            throw null;
                        }
                        Match match4 = act.match;
                        if (match4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        // Each team name must be non-null and must resolve to a User in the
                        // championship; a null name or a null result from findPlayer throws
                        // NullPointerException.
                        String name1 = match4.team1;
                        Intrinsics.checkNotNull(name1);
                        User player1 = confChampionnat2.findPlayer(name1);
                        Intrinsics.checkNotNull(player1);
                        // pickerDialog and confirmDialog hold the Users for team1 and team2; the
                        // avatar and rating steps read them back from these fields rather than
                        // from the locals.
                        act.pickerDialog = player1;

                        ConfChampionnat confChampionnat3 = act.navigator;
                        if (confChampionnat3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_confChampionnat");
                            throw null;
                        }
                        Match match5 = act.match;
                        if (match5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        String name2 = match5.team2;
                        Intrinsics.checkNotNull(name2);
                        User player2 = confChampionnat3.findPlayer(name2);
                        Intrinsics.checkNotNull(player2);
                        act.confirmDialog = player2;

                        // The image loader is built only while the field is null, so later state
                        // emissions reuse the same instance.
                        if (act.toolbarHelper == null) {
                            act.toolbarHelper = TaggedHandler.forActivity(act);
                        }
                        User user = act.pickerDialog;
                        if (user == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_player1");
                            throw null;
                        }
                        // With an avatar value the image is requested through the loader into the
                        // first avatar view with an AvatarCallback on the activity; without one
                        // the bundled avatar_160 drawable is set. If the loader field is null the
                        // view is left as it was.
                        if (RegistrationMapper.hasValue(user.avatar)) {
                            ImageLoader imageUtils = act.toolbarHelper;
                            if (imageUtils != null) {
                                User user2 = act.pickerDialog;
                                if (user2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_player1");
                                    throw null;
                                }
                                String avatar1 = user2.avatar;
                                Intrinsics.checkNotNull(avatar1);
                                imageUtils.load(RegistrationMapper.toImageSource(avatar1), imageViewAvatarEquipe1B, new AvatarCallback(act));
                            }
                        } else {
                            imageViewAvatarEquipe1B.setImageDrawable(act.getDrawable(R.drawable.avatar_160));
                        }
                        User user3 = act.confirmDialog;
                        if (user3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_player2");
                            throw null;
                        }
                        // Same rule for team2 as for team1, writing into the second avatar view.
                        if (RegistrationMapper.hasValue(user3.avatar)) {
                            ImageLoader imageUtils2 = act.toolbarHelper;
                            if (imageUtils2 != null) {
                                User user4 = act.confirmDialog;
                                if (user4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_player2");
                                    throw null;
                                }
                                String avatar2 = user4.avatar;
                                Intrinsics.checkNotNull(avatar2);
                                imageUtils2.load(RegistrationMapper.toImageSource(avatar2), imageViewAvatarEquipe2B, new AvatarCallback(act));
                            }
                        } else {
                            imageViewAvatarEquipe2B.setImageDrawable(act.getDrawable(R.drawable.avatar_160));
                        }
                        User user5 = act.pickerDialog;
                        if (user5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_player1");
                            throw null;
                        }
                        // The RatingBar receives the player rating divided by 20, so a rating of
                        // 80 shows as 4.0 and a rating of 50 as 2.5.
                        imageViewNoteEquipe1B.setRating(user5.rating / 20.0f);
                        User user6 = act.confirmDialog;
                        if (user6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_player2");
                            throw null;
                        }
                        imageViewNoteEquipe2B.setRating(user6.rating / 20.0f);

                        // When isLoading is false, scores and comment are shown as text labels
                        // with the edit fields gone and the other-matches layout hidden; when
                        // true, those views keep their layout visibility and only the cumulative
                        // score and penalty zone are touched.
                        if (!act.isLoading) {
                            View view = act.label1;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ1");
                                throw null;
                            }
                            view.setVisibility(0);
                            View view2 = act.score1Input;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_scoreJ1");
                                throw null;
                            }
                            view2.setVisibility(8);
                            View view3 = act.label2;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ2");
                                throw null;
                            }
                            view3.setVisibility(0);
                            View view4 = act.score2Input;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_scoreJ2");
                                throw null;
                            }
                            view4.setVisibility(8);
                            // This is the unchecked comment view from above, so a layout without
                            // that id throws NullPointerException here.
                            edittext.setVisibility(0);
                            View view5 = act.extraLabel;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewComment");
                                throw null;
                            }
                            view5.setVisibility(0);
                            View view6 = act.extraInput;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_comment");
                                throw null;
                            }
                            view6.setVisibility(8);
                            constraintLayoutAutresMatchsLayoutB.setVisibility(8);
                            // Penalties appear only when the result flag is set and both penalty
                            // values are zero or more; a negative value on either side leaves the
                            // penalty zone as laid out.
                            if (act.hasResult) {
                                Match match6 = act.match;
                                if (match6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_match");
                                    throw null;
                                }
                                if (match6.penalty1 >= 0 && match6.penalty2 >= 0) {
                                    View view7 = act.contentLayout;
                                    if (view7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_zoneEditPenalties");
                                        throw null;
                                    }
                                    // In this case the zone is shown in read-only form: both
                                    // penalty edit fields are gone and both penalty labels are
                                    // visible.
                                    view7.setVisibility(0);
                                    View view8 = act.set1Input;
                                    if (view8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_scoreJ1Tab");
                                        throw null;
                                    }
                                    view8.setVisibility(8);
                                    View view9 = act.player1Label;
                                    if (view9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewPenaltyJ1");
                                        throw null;
                                    }
                                    view9.setVisibility(0);
                                    View view10 = act.set2Input;
                                    if (view10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_scoreJ2Tab");
                                        throw null;
                                    }
                                    view10.setVisibility(8);
                                    View view11 = act.player2Label;
                                    if (view11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewPenaltyJ2");
                                        throw null;
                                    }
                                    view11.setVisibility(0);
                                    TextView textView3 = act.player1Label;
                                    if (textView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewPenaltyJ1");
                                        throw null;
                                    }
                                    Match match7 = act.match;
                                    if (match7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_match");
                                        throw null;
                                    }
                                    // With penalties 4 and 3 the two labels read "4" and "3".
                                    textView3.setText(String.valueOf(match7.penalty1));
                                    TextView textView4 = act.player2Label;
                                    if (textView4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewPenaltyJ2");
                                        throw null;
                                    }
                                    Match match8 = act.match;
                                    if (match8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_match");
                                        throw null;
                                    }
                                    textView4.setText(String.valueOf(match8.penalty2));
                                }
                            }

                            // The cumulative score pairs this match's score1 with
                            // cumulMatch.score2 and its score2 with cumulMatch.score1: with this
                            // match at 2-1 and cumulMatch at 0-3 the label reads "(5 - 1)". With
                            // no cumulative match the label keeps its layout visibility.
                            Match match9 = act.cumulMatch;
                            if (match9 != null) {
                                textViewMatchListScoreCumulB.setVisibility(0);
                                Match match10 = act.match;
                                if (match10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_match");
                                    throw null;
                                }
                                int homeScore = match10.score1;
                                textViewMatchListScoreCumulB.setText("(" + (homeScore + match9.score2) + " - " + (match10.score2 + match9.score1) + ")");
                            }
                        } else {
                            // In loading mode only cumulMatch's own scores are shown, in reverse
                            // order: a cumulMatch of 1-3 reads "(3 - 1)".
                            if (act.cumulMatch != null) {
                                textViewMatchListScoreCumulB.setVisibility(0);
                                Match match11 = act.cumulMatch;
                                Intrinsics.checkNotNull(match11);
                                int cumulScore2 = match11.score2;
                                Match match12 = act.cumulMatch;
                                Intrinsics.checkNotNull(match12);
                                textViewMatchListScoreCumulB.setText("(" + cumulScore2 + " - " + match12.score1 + ")");
                            }

                            // Here the penalty zone is made visible from the result flag alone,
                            // without checking the penalty values.
                            if (act.hasResult) {
                                View view12 = act.contentLayout;
                                if (view12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_zoneEditPenalties");
                                    throw null;
                                }
                                view12.setVisibility(0);
                            }
                        }

                        // The header is the matchday string, a space and the day, so day 7 gives
                        // that string followed by " 7"; when hasMatchday() is false it is replaced
                        // by the match string and the match number.
                        String matchdayLabel = act.getResources().getString(R.string.matchday);
                        Match dayMatch = act.match;
                        if (dayMatch == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        String dayText = matchdayLabel + " " + dayMatch.day;
                        Match match13 = act.match;
                        if (match13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        if (!match13.hasMatchday()) {
                            String matchLabel = act.getResources().getString(R.string.match);
                            Match match14 = act.match;
                            if (match14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_match");
                                throw null;
                            }
                            dayText = matchLabel + " " + match14.number;
                        }

                        // The header is set once, after the choice between matchday and match
                        // number is made.
                        textViewMatchListDayB.setText(dayText);
                        TextView textView5 = act.titleView;
                        if (textView5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ1");
                            throw null;
                        }
                        Match match15 = act.match;
                        if (match15 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        textView5.setText(match15.team1);
                        TextView textView6 = act.subtitleView;
                        if (textView6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ2");
                            throw null;
                        }
                        Match match16 = act.match;
                        if (match16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        textView6.setText(match16.team2);

                        Match match17 = act.match;
                        if (match17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        // The TV label is "TV" followed directly by the tv field, with no
                        // separator.
                        textViewMatchListTVB.setText("TV" + match17.tv);
                        TextView textView7 = act.extraInput;
                        if (textView7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_comment");
                            throw null;
                        }
                        Match match18 = act.match;
                        if (match18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        // The comment goes into the edit field as an editable buffer; TextView
                        // treats a null comment as empty text.
                        textView7.setText(match18.comment, TextView.BufferType.EDITABLE);
                        Match match19 = act.match;
                        if (match19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        String comment = match19.comment;
                        // The labelled block lets the non-blank case skip the "---" fallback with
                        // break; null, empty and blank comments all fall through to it.
                        commentBlock:
                        {
                            if (comment != null) {
                                // Trim surrounding whitespace to tell whether the comment is blank
                                int end = comment.length() - 1;
                                // Characters with code 32 or less count as blank. start moves
                                // right until a non-blank character is found, then end moves left:
                                // for "  ok " start stops at 2 and end at 3, leaving "ok".
                                boolean startFound = false;
                                int start = 0;
                                // For an all-blank string start passes end and the range is empty;
                                // for an empty string end starts at -1 and the loop never runs.
                                while (start <= end) {
                                    boolean isBlank = Intrinsics.compare(comment.charAt(!startFound ? start : end), 32) <= 0;
                                    if (!startFound) {
                                        if (!isBlank) {
                                            startFound = true;
                                        } else {
                                            start++;
                                        }
                                    } else if (!isBlank) {
                                        break;
                                    } else {
                                        end--;
                                    }
                                }
                                // The trimmed text serves only this emptiness test; a non-blank
                                // comment is shown in the label exactly as stored, surrounding
                                // whitespace included.
                                if (comment.subSequence(start, end + 1).toString().length() != 0) {
                                    TextView textView8 = act.extraLabel;
                                    if (textView8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewComment");
                                        throw null;
                                    }
                                    Match match20 = act.match;
                                    if (match20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_match");
                                        throw null;
                                    }
                                    textView8.setText(match20.comment);
                                    break commentBlock;
                                }
                            }

                            TextView textView9 = act.extraLabel;
                            if (textView9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewComment");
                                throw null;
                            }
                            // Null, empty and blank comments all show "---" in the label.
                            textView9.setText("---");
                        }

                        Match match21 = act.match;
                        if (match21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_match");
                            throw null;
                        }
                        // Scores, penalties and winner colours are set only when the match status
                        // is 1, the same value the validate branch counts when tallying matches.
                        if (match21.status == 1) {
                            String score1Text = String.valueOf(match21.score1);
                            Match match22 = act.match;
                            if (match22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_match");
                                throw null;
                            }
                            // Both the edit fields and the labels receive the same score text, so
                            // whichever pair is visible shows the stored score.
                            String score2Text = String.valueOf(match22.score2);

                            TextView textView10 = act.score1Input;
                            if (textView10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_scoreJ1");
                                throw null;
                            }
                            textView10.setText(score1Text);
                            TextView textView11 = act.score2Input;
                            if (textView11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_scoreJ2");
                                throw null;
                            }
                            textView11.setText(score2Text);
                            TextView textView12 = act.label1;
                            if (textView12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ1");
                                throw null;
                            }
                            textView12.setText(score1Text);
                            TextView textView13 = act.label2;
                            if (textView13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ2");
                                throw null;
                            }
                            textView13.setText(score2Text);

                            Match match23 = act.match;
                            if (match23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_match");
                                throw null;
                            }
                            int penalty1 = match23.penalty1;
                            // A -1 on either side leaves the penalty edit fields untouched; any
                            // other pair of values, including other negatives, is written as text.
                            if (penalty1 != -1 && match23.penalty2 != -1) {
                                TextView textView14 = act.set1Input;
                                if (textView14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_scoreJ1Tab");
                                    throw null;
                                }
                                textView14.setText(String.valueOf(penalty1));
                                TextView textView15 = act.set2Input;
                                if (textView15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_scoreJ2Tab");
                                    throw null;
                                }
                                Match match24 = act.match;
                                if (match24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_match");
                                    throw null;
                                }
                                textView15.setText(String.valueOf(match24.penalty2));
                            }

                            // Winner colours are applied only outside loading mode; both colours
                            // come from theme attributes, so the theme must define them for
                            // resourceId to name a colour resource.
                            if (!act.isLoading) {
                                TypedValue typedValue = new TypedValue();
                                // resolveAttribute is called with resolveRefs true so that
                                // references are followed before resourceId is read.
                                act.getTheme().resolveAttribute(R.attr.couleurGagnantMatch, typedValue, true);
                                int color = act.getColor(typedValue.resourceId);

                                TypedValue typedValue2 = new TypedValue();
                                act.getTheme().resolveAttribute(R.attr.couleurPerdantOuNul, typedValue2, true);
                                int color2 = act.getColor(typedValue2.resourceId);

                                Match match25 = act.match;
                                if (match25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("_match");
                                    throw null;
                                }
                                String winner = match25.winner;
                                // A null winner or the string "nul" gives both names and both
                                // score labels the colour from couleurPerdantOuNul.
                                if (winner == null || winner.equals("nul")) {
                                    TextView textView16 = act.titleView;
                                    if (textView16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_nomJ1");
                                        throw null;
                                    }
                                    textView16.setTextColor(color2);
                                    TextView textView17 = act.subtitleView;
                                    if (textView17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_nomJ2");
                                        throw null;
                                    }
                                    textView17.setTextColor(color2);
                                    TextView textView18 = act.label1;
                                    if (textView18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ1");
                                        throw null;
                                    }
                                    textView18.setTextColor(color2);
                                    TextView textView19 = act.label2;
                                    if (textView19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ2");
                                        throw null;
                                    }
                                    textView19.setTextColor(color2);
                                } else {
                                    Match match26 = act.match;
                                    if (match26 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("_match");
                                        throw null;
                                    }
                                    // The winner is compared to team1 by value; any other non-null
                                    // winner that is not "nul", even one equal to neither team,
                                    // colours team2 as the winner.
                                    if (Intrinsics.areEqual(match26.winner, match26.team1)) {
                                        TextView textView20 = act.titleView;
                                        if (textView20 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ1");
                                            throw null;
                                        }
                                        // Team1's name and score take the winning colour, team2's
                                        // take the other colour.
                                        textView20.setTextColor(color);
                                        TextView textView21 = act.subtitleView;
                                        if (textView21 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ2");
                                            throw null;
                                        }
                                        textView21.setTextColor(color2);
                                        TextView textView22 = act.label1;
                                        if (textView22 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ1");
                                            throw null;
                                        }
                                        textView22.setTextColor(color);
                                        TextView textView23 = act.label2;
                                        if (textView23 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ2");
                                            throw null;
                                        }
                                        textView23.setTextColor(color2);
                                    } else {
                                        TextView textView24 = act.titleView;
                                        if (textView24 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ1");
                                            throw null;
                                        }
                                        // Mirror of the team1 case: team2's name and score take
                                        // the winning colour.
                                        textView24.setTextColor(color2);
                                        TextView textView25 = act.subtitleView;
                                        if (textView25 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_nomJ2");
                                            throw null;
                                        }
                                        textView25.setTextColor(color);
                                        TextView textView26 = act.label1;
                                        if (textView26 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ1");
                                            throw null;
                                        }
                                        textView26.setTextColor(color2);
                                        TextView textView27 = act.label2;
                                        if (textView27 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("_textViewScoreJ2");
                                            throw null;
                                        }
                                        textView27.setTextColor(color);
                                    }
                                }
                            }
                        }

                        // The three action views are found as PouleScorePresenter and each gets a
                        // ResultButtonListener on the activity, with codes 0, 1 and 2 for
                        // validerMatch, resetMatch and simulateMatch; every non-START emission
                        // replaces the previous listeners.
                        View validateButton = (PouleScorePresenter) act.findViewById(R.id.validerMatch);
                        View resetButton = (PouleScorePresenter) act.findViewById(R.id.resetMatch);
                        View simulateButton = (PouleScorePresenter) act.findViewById(R.id.simulateMatch);

                        validateButton.setOnClickListener(new ResultButtonListener(act, 0));
                        resetButton.setOnClickListener(new ResultButtonListener(act, 1));
                        simulateButton.setOnClickListener(new ResultButtonListener(act, 2));
                    }
                }
                // Reached after every case-0 path, including null data and START status.
                return unit;
            default:
                // The value must be a ResultEvent; events that are neither ValidateEvent nor
                // CancelEvent fall through and do nothing.
                ResultEvent event = (ResultEvent) value;
                int defaultFlag2 = SetResultAct.DEFAULT_FLAG;
                if (event instanceof ValidateEvent) {
                    // Validation first decides whether to show an interstitial and then closes the
                    // activity whether or not an ad was shown.
                    AdsManager adsManager = act.getAdManager();
                    ConfChampionnat confChampionnat4 = act.navigator;
                    if (confChampionnat4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_confChampionnat");
                        throw null;
                    }
                    // The player count decides the competition size; act.navigator must already
                    // have been set by the render path, or the guard throws.
                    int playerCount = confChampionnat4.playerCount(true);
                    ConfChampionnat confChampionnat5 = act.navigator;
                    if (confChampionnat5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_confChampionnat");
                        throw null;
                    }
                    // Matches with status 1 are counted as played; the total is the size of the
                    // full match list.
                    Iterable iterable = confChampionnat5.matches;
                    ArrayList arrayList = new ArrayList();
                    for (Object element : iterable) {
                        if (((Match) element).status == 1) {
                            arrayList.add(element);
                        }
                    }
                    // For example, 6 played out of 20 gives a progress of 30.0 below.
                    int size = arrayList.size();
                    ConfChampionnat confChampionnat6 = act.navigator;
                    if (confChampionnat6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_confChampionnat");
                        throw null;
                    }
                    int size2 = confChampionnat6.matches.size();

                    // Show the big-competition interstitial once the configured delay has passed
                    // and the share of played matches lies in the configured range
                    if (AdsManager.competitionForPlayers(playerCount) != CompetitionSize.SMALL_COMPETION) {
                        // The last-show time is read from the default shared preferences in
                        // private mode (0); a missing entry gives 0, so elapsed time counts from
                        // the epoch and the delay has always passed the first time.
                        Context context = adsManager.context;
                        long lastShown = context.getSharedPreferences(PreferenceNames.defaultName(context), 0)
                                .getLong(context.getString(R.string.lastShowInterstialBigCompetitionKey), 0L);
                        // Milliseconds are divided by 1000 with truncation, so 2999 ms count as 2
                        // seconds.
                        long elapsedSeconds = (System.currentTimeMillis() - lastShown) / 1000;

                        // Ordinal 0 leaves the delay null, which skips the ad; ordinals 1 and 2
                        // use the medium and big delay keys; any other ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = AdsManager.competitionForPlayers(playerCount).ordinal();
                        Number delay;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                delay = com.google.android.gms.internal.play_billing.i.l("delay_show_big_competition_interstitial");
                            } else {
                                delay = com.google.android.gms.internal.play_billing.i.l("delay_show_medium_competition_interstitial");
                            }
                        } else {
                            delay = null;
                        }

                        // The delay is compared in seconds and must be strictly exceeded; equal
                        // values do not show an ad.
                        if (delay != null && elapsedSeconds > delay.longValue()) {
                            // Progress is the played share as a float percentage: 6 of 20 gives
                            // 30.0. With an empty match list both counts are 0, 0f/0f is NaN,
                            // every range comparison is false, and no ad is shown.
                            float progress = (float) size / size2 * 100;
                            // The && chain runs left to right, so showAd is called only when
                            // progress lies within the inclusive range, and its result decides
                            // whether the timestamp is saved and the action logged.
                            if (progress >= com.google.android.gms.internal.play_billing.i.l("range_match_competition_start")
                                    && progress <= com.google.android.gms.internal.play_billing.i.l("range_match_competition_end")
                                    && act.showAd(AdUnit.UNITID_INTERSTITIAL_AD_BIG_COMPETITION)) {
                                // The timestamp is stored only when an interstitial was shown in
                                // range, so a missed opportunity does not restart the delay.
                                Context adContext = act.getAdManager().context;
                                adContext.getSharedPreferences(PreferenceNames.defaultName(adContext), 0).edit()
                                        .putLong(adContext.getString(R.string.lastShowInterstialBigCompetitionKey),
                                                System.currentTimeMillis()).apply();
                                // The show is logged with the activity's analytics and screen name
                                // only after the new timestamp has been stored.
                                LogTracker.logAction(act.getAnalytics(), AnalyticsAction.ACTION_SHOW_INTERSTITIAL_BIG_COMPETITION, act.getScreenName(), null, 12);
                            }
                        }
                    }
                    // Soft input mode 4 is WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
                    // both closing branches set it before finishing.
                    act.getWindow().setSoftInputMode(4);
                    // RESULT_OK (-1) reports a validated result to the caller.
                    act.setResult(-1);
                    act.finish();
                } else if (event instanceof CancelEvent) {
                    act.getWindow().setSoftInputMode(4);
                    // Cancellation reports result code 2, which differs both from RESULT_OK and
                    // from the RESULT_CANCELED an activity returns when no result is set.
                    act.setResult(2);
                    act.finish();
                }
                // Reached for every event, whether or not it was handled.
                return unit;
        }
    }
}
