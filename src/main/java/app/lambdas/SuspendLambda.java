/*
 * Implements seven small suspend lambdas in one class, selected by caseIndex. invoke() calls
 * create() to build a new instance of the same case that holds the argument in input, then runs
 * its body at once through resumeWith(Unit). No body suspends. Each one tests a session state,
 * execution mode, paging state or item, logs a message, or, in the default case, converts a
 * MatchWithRelationsEntity with its optional players and tournament into a Match.
 */
package app.lambdas;

import android.util.Log;

import continuations.SuspendLambdaBase;
import conversion.UserMapper;
import core.Unit;
import coroutines.Continuation;
import domain.Match;
import app.competition3.Tournoi;
import app.competition3.User;
import app.dto.MatchWithRelationsEntity;
import entities.PlayerEntity;
import app.dto.TournoiDto;
import flows.ExecutionMode;
import functions.Function2;
import collections.IndexedItem;
import internal.Intrinsics;
import intrinsics.CoroutineSingletons;
import mapping.MatchMapper;
import paging.PageEvent;
import result.ResultHolder;
import store.LoadedState;
import store.PagingState;
import transform.RegistrationMapper;

public final class SuspendLambda extends SuspendLambdaBase implements Function2 {
    /**
     * Argument of the current call, stored on the copy that create() makes.
     */
    public Object input;
    /**
     * Values 0 to 5 select their own body; any other value uses the match-mapping body.
     */
    public final int caseIndex;
    public SuspendLambda(int capacity, Continuation continuation, int mode) {
        super(capacity, continuation);
        this.caseIndex = mode;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0: {
                // Case 0 returns its boolean boxed, while cases 1 and 5 drop the body's result and
                // return Unit themselves.
                return ((SuspendLambda)create((SessionState)arg1, (Continuation)arg2)).resumeWith(Unit.INSTANCE);
            }
            case 1: {
                SuspendLambda suspendLambda2 = (SuspendLambda)create((String)arg1, (Continuation)arg2);
                Unit unit = Unit.INSTANCE;
                suspendLambda2.resumeWith(unit);
                return unit;
            }
            case 2: {
                return ((SuspendLambda)create((ExecutionMode)arg1, (Continuation)arg2)).resumeWith(Unit.INSTANCE);
            }
            case 3: {
                return ((SuspendLambda)create((PagingState)arg1, (Continuation)arg2)).resumeWith(Unit.INSTANCE);
            }
            case 4: {
                return ((SuspendLambda)create((IndexedItem)arg1, (Continuation)arg2)).resumeWith(Unit.INSTANCE);
            }
            case 5: {
                SuspendLambda suspendLambda5 = (SuspendLambda)create((PageEvent)arg1, (Continuation)arg2);
                Unit unit5 = Unit.INSTANCE;
                suspendLambda5.resumeWith(unit5);
                return unit5;
            }
        }
        // Every caseIndex outside 0 to 5 lands here.
        return ((SuspendLambda)create((MatchWithRelationsEntity)arg1, (Continuation)arg2)).resumeWith(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object passedInput, Continuation continuation) {
        SuspendLambda suspendLambda_;
        switch (this.caseIndex) {
            case 0: {
                // Each call yields a new instance with capacity 2 and the same case, so one
                // receiver can serve many calls without sharing input.
                suspendLambda_ = new SuspendLambda(2, continuation, 0);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
            case 1: {
                suspendLambda_ = new SuspendLambda(2, continuation, 1);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
            case 2: {
                suspendLambda_ = new SuspendLambda(2, continuation, 2);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
            case 3: {
                suspendLambda_ = new SuspendLambda(2, continuation, 3);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
            case 4: {
                suspendLambda_ = new SuspendLambda(2, continuation, 4);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
            case 5: {
                suspendLambda_ = new SuspendLambda(2, continuation, 5);
                suspendLambda_.input = passedInput;
                return suspendLambda_;
            }
        }
        // Any caseIndex outside 0 to 5 is normalised to 6 in the copy.
        suspendLambda_ = new SuspendLambda(2, continuation, 6);
        suspendLambda_.input = passedInput;
        return suspendLambda_;
    }

    @Override
    public final Object resumeWith(Object obj) {
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure passed to resumeWith is rethrown before the body runs; every case does
                // this.
                ResultHolder.throwOnFailure(obj);
                // True only for SessionState.ShutDown, so a null input gives false.
                return (SessionState)this.input == SessionState.ShutDown;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHolder.throwOnFailure(obj);
                String errMsg = (String)this.input;
                // Logged at error level under the SessionConfigFetcher tag; the input is appended
                // as is, so a null shows as "null".
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + errMsg);
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHolder.throwOnFailure(obj);
                ExecutionMode obj2 = (ExecutionMode)this.input;
                // False only for START, and true for every other mode, including null.
                return obj2 != ExecutionMode.START;
            }
            case 3: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHolder.throwOnFailure(obj);
                PagingState state = (PagingState)this.input;
                // True for any state that is not a LoadedState; null is not an instance, so it
                // also gives true.
                return true ^ state instanceof LoadedState;
            }
            case 4: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHolder.throwOnFailure(obj);
                IndexedItem item = (IndexedItem)this.input;
                return item != null;
            }
            case 5: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultHolder.throwOnFailure(obj);
                PageEvent event = (PageEvent)this.input;
                // 2 is Log.VERBOSE, so the message is built only when verbose logging is enabled
                // for the Paging tag.
                if (Log.isLoggable("Paging", 2)) {
                    String logMsg = "Sent " + event;
                    Intrinsics.checkNotNullParameter(logMsg, "message");
                    Log.v("Paging", logMsg, null);
                }
                return Unit.INSTANCE;
            }
        }
        MatchWithRelationsEntity item = (MatchWithRelationsEntity)this.input;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHolder.throwOnFailure(obj);
        // Throws if the entity itself is null, before any mapping happens.
        Intrinsics.checkNotNullParameter(item, "<this>");
        Match domainMatch = MatchMapper.toDomain(item.match);
        PlayerEntity player1Entity = item.player1;
        User domainPlayer1 = null;
        // The player and tournament relations are optional; a missing one stays null in the
        // result.
        if (player1Entity != null) {
            domainPlayer1 = UserMapper.toDomain(player1Entity);
        }
        PlayerEntity player2Entity = item.player2;
        User domainPlayer2 = null;
        if (player2Entity != null) {
            domainPlayer2 = UserMapper.toDomain(player2Entity);
        }
        TournoiDto tournament = item.tournament;
        Tournoi toDomain = null;
        if (tournament != null) {
            toDomain = RegistrationMapper.toDomain(tournament);
        }
        // Each field of the mapped match is copied into a new Match so that the mapped players and
        // tournament can be attached.
        long id = domainMatch.id;
        long idTournoi = domainMatch.idTournoi;
        long idGroup = domainMatch.idGroup;
        String label = domainMatch.label;
        int round = domainMatch.round;
        String scorePlayer1 = domainMatch.scorePlayer1;
        String scorePlayer2 = domainMatch.scorePlayer2;
        int setsPlayer1 = domainMatch.setsPlayer1;
        int setsPlayer2 = domainMatch.setsPlayer2;
        String status = domainMatch.status;
        int position = domainMatch.position;
        int nextPosition = domainMatch.nextPosition;
        long startedAt = domainMatch.startedAt;
        long finishedAt = domainMatch.finishedAt;
        int gamesPlayer1 = domainMatch.gamesPlayer1;
        int gamesPlayer2 = domainMatch.gamesPlayer2;
        int court = domainMatch.court;
        String comment = domainMatch.comment;
        long idPlayer1 = domainMatch.idPlayer1;
        long idPlayer2 = domainMatch.idPlayer2;
        int pointsPlayer1 = domainMatch.pointsPlayer1;
        int pointsPlayer2 = domainMatch.pointsPlayer2;
        int bracket = domainMatch.bracket;
        // The float argument is set to 0.0f rather than read from domainMatch.
        return new Match(id, idTournoi, idGroup, label, round, scorePlayer1, scorePlayer2, setsPlayer1, setsPlayer2, status, position, nextPosition, startedAt, finishedAt, gamesPlayer1, gamesPlayer2, court, comment, idPlayer1, idPlayer2, domainPlayer1, domainPlayer2, toDomain, pointsPlayer1, pointsPlayer2, 0.0f, bracket);
    }
}
