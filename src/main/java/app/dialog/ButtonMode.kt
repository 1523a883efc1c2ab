/*
 * A plain enum with no fields or methods; ordinals run from 0 for NO_BUTTON_MODE to 5 for
 * YES_RESERVATION.
 */
package app.dialog

/**
 * Buttons a dialog built on BaseDialogFragment shows (written from its callers): OK_MODE the
 * tertiary button only, YES_MODE the neutral one, YES_NO_MODE neutral and secondary,
 * YES_CANCEL_MODE neutral and primary, YES_RESERVATION those three, NO_BUTTON_MODE none.
 */
enum class ButtonMode {
    NO_BUTTON_MODE,
    OK_MODE,
    YES_MODE,
    YES_NO_MODE,
    YES_CANCEL_MODE,
    YES_RESERVATION
}
