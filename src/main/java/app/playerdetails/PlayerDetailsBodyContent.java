/*
 * Deferred call to PlayerDetailsAction.playerDetailsBody. The constructor captures every argument
 * of one body render, and invoke replays them later against the composer it is handed, so the body
 * can be composed again without its caller.
 */
package app.playerdetails;

import app.core.Unit;

import app.coroutine.ProfileTabStats;

import app.functions.ComposeFunction;

import app.lambdas.Composer;
import app.lambdas.ScoreMapper;

import app.layout.NavigationHost;

import app.loading.LoadingSeries;

import java.util.List;

public final class PlayerDetailsBodyContent implements ComposeFunction {

    public final String pseudo;

    public final int changedBits;

    public final List lastMatches;

    public final NavigationHost navigator;

    public final ProfileTabStats tabStats;

    public final String name;

    public final String avatarUrl;

    public final LoadingSeries loadingStats;

    public final LoadingSeries loadingMatches;

    /**
     * Forwarded with its lowest bit forced on (changedFlags | 1) and passed through
     * ScoreMapper.updateChangedFlags; changedBits and changedBits2 are forwarded unchanged.
     */
    public final int changedFlags;

    public final int changedBits2;

    public PlayerDetailsBodyContent(String pseudo, int changedBits, List lastMatches, NavigationHost navigationHost, ProfileTabStats profileTabStats, String name, String avatarUrl, LoadingSeries loadingStats, LoadingSeries loadingMatches, int changedFlags, int changedBits2) {
        this.pseudo = pseudo;
        this.changedBits = changedBits;
        this.lastMatches = lastMatches;
        this.navigator = navigationHost;
        this.tabStats = profileTabStats;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.loadingStats = loadingStats;
        this.loadingMatches = loadingMatches;
        this.changedFlags = changedFlags;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Number) changed).intValue();
        PlayerDetailsAction.playerDetailsBody(this.pseudo, this.changedBits, this.lastMatches, this.navigator, this.tabStats, this.name, this.avatarUrl, this.loadingStats, this.loadingMatches, composer, ScoreMapper.updateChangedFlags(this.changedFlags | 1), this.changedBits2);
        // The function contract returns an Object, so the Unit singleton stands in for "no
        // result".
        return Unit.INSTANCE;
    }
}
