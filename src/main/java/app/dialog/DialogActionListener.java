/*
 * Callback contract for confirm and cancel outcomes; InfoDialog's OK button calls onConfirm.
 */
package app.dialog;

public interface DialogActionListener {

    void onConfirm();

    void onCancel();

}
