/*
 * Empty base type shared by the screen's state variants, such as ErrorState and LoadingState.
 */
package app.swiss.state;

public abstract class UiState {
}
