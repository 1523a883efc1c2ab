/*
 * Since the constant's name travels as the argument, renaming a constant changes what callers
 * send.
 */
package app.player

/**
 * Whether the player dialog creates a new player or edits an existing one (written from its
 * callers, which pass the constant's name in the "dialog_edit_player_mode" argument).
 */
enum class EditMode {
    CREATE_MODE,
    EDIT_MODE
}
