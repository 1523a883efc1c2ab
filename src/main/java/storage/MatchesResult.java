package storage;

/**
 * The outcome of a billing or storage call: SuccessResult or ErrorResult.
 */
public abstract class MatchesResult {
}
