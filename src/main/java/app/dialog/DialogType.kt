/*
 * A plain enum with no fields or methods; ordinals run from 0 for EDIT_PLAYER to 5 for ABOUT.
 */
package app.dialog

/**
 * Body layout of a dialog built on BaseDialogFragment (written from its callers: the subclasses
 * pass these constants, BaseDialogFragment inflates one body layout per constant).
 */
enum class DialogType {
    EDIT_PLAYER,
    INFO,
    LOADING,
    MANAGE_COMPETITION,
    WINNER,
    ABOUT
}
