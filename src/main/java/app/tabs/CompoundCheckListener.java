/*
 * Passes a compound button's checked changes to one target chosen at construction. Kind 0 copies
 * the state onto a dialog's positive button, and kinds 1 to 3 pass it to a check-box, switch or
 * compat switch preference. Any other kind treats the target as a Chip. The target must match the
 * kind, or the cast in onCheckedChanged throws.
 */
package app.tabs;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.internal.ads.op0;
import com.google.android.material.chip.Chip;

import app.alerts.ResultEvent;

import app.chips.ChipCheckedHandler;

import app.widgets.CancelEvent;

// Checked-change listener whose behaviour is chosen by kind.
public final class CompoundCheckListener
        implements CompoundButton.OnCheckedChangeListener
{
    public final int   kind;
    public final Object target;

    public CompoundCheckListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        switch (kind) {
            case 0:
                ((ResultEvent) target).controller.positiveButton.setEnabled(isChecked);
                return;
            case 1: {
                CheckBoxPreference pref = (CheckBoxPreference) target;
                // Passes the new state to the preference's a and then x; kinds 2 and 3 call the
                // same pair, in the same order, on the switch types.
                pref.a(isChecked);
                pref.x(isChecked);
                return;
            }
            case 2: {
                SwitchPreference pref = (SwitchPreference) target;
                pref.a(isChecked);
                pref.x(isChecked);
                return;
            }
            case 3: {
                SwitchPreferenceCompat pref = (SwitchPreferenceCompat) target;
                pref.a(isChecked);
                pref.x(isChecked);
                return;
            }
            // When the chip has a group handler, checking calls the group's a with the chip and
            // unchecking calls e with the chip and the group's b. If that call returns true, the
            // group's d runs. After that, the listener in i_2, if one is set, gets the same button
            // and state.
            default:
                Chip chip = (Chip) target;
                CancelEvent checkedListener = chip.j;
                if (checkedListener != null) {
                    ChipCheckedHandler handler = (ChipCheckedHandler) checkedListener;
                    op0 group = (op0) handler.checkGroup;
                    boolean update = isChecked ? group.a(chip) : group.e(chip, group.b);
                    if (update) {
                        group.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener listener = chip.i_2;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
        }
    }
}
