/*
 * Click listener that takes one action per kind on its target, which must be the type that kind
 * casts to. It can clear the selection in a configuration detail activity, swap a date picker's f0
 * between 1 and 2, finish an activity, or cancel an ad load. It can also run a navigation menu
 * item, send dialog button messages, collapse a toolbar's action view, clear or mask a text field,
 * toggle a dropdown, or forward the click to a Preference. Kind 5 also casts the clicked view
 * itself, so that view must be a NavigationMenuItemView.
 */
package app.tabs;

import android.os.Message;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.textfield.TextInputLayout;

import app.adviews.LoadAdViewHolder;
import app.adviews.PouleScorePresenter;

import app.widgets.CupStep;

import app.menu.BaseDialog;

import app.toolbar.ExpandedMenuPresenter;

import app.textfield.DismissListener;

import zbr.pedro.panotournament.R;

// Click listener whose behaviour is chosen by kind; target is the object it acts on.
public final class SwitchClickListener
        implements View.OnClickListener
{
    public final int   kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        Message message;
        switch (kind) {
            case 0: {
                ConfigurationItemDetailActivity activity = (ConfigurationItemDetailActivity) target;
                // Sets selected to false on every item in F before clearing F, so no item stays
                // marked once it leaves the list. z is then called with D and E, and G is told its
                // data changed.
                for (Object item : activity.F) {
                    ((PouleScorePresenter) item).selected = false;
                }
                activity.F.clear();
                ConfigurationItemDetailActivity.z(activity.D, activity.E);
                activity.G.notifyDataSetChanged();
                return;
            }
            case 1: {
                com.google.android.material.datepicker.i picker = (com.google.android.material.datepicker.i) target;
                int current = picker.f0;
                // Swaps 2 for 1 and 1 for 2 through l0; any other value leaves the picker
                // unchanged.
                if (current == 2) {
                    picker.l0(1);
                } else if (current == 1) {
                    picker.l0(2);
                }
                return;
            }
            case 2:
                ((j_2) target).o0();
                throw null;
            case 3: {
                app.dialogs.PouleConfig config = (app.dialogs.PouleConfig) target;
                config.closeState = 2;
                config.activity.finish();
                return;
            }
            case 4: {
                LoadAdViewHolder holder = (LoadAdViewHolder) target;
                // Marks the running load as cancelled, puts back the Load button text and its
                // original listener, and hides the progress view with 4. 4 is View.INVISIBLE,
                // which keeps the view's layout space.
                holder.loadState.cancelled = true;
                holder.loading = false;
                Button button = holder.loadButton;
                button.setText(R.string.gmts_button_load_ad);
                holder.refresh();
                button.setOnClickListener(holder.loadListener);
                holder.progressView.setVisibility(4);
                return;
            }
            case 5: {
                NavigationMenuItemView menuView = (NavigationMenuItemView) view;
                CupStep cup = (CupStep) target;
                app.widgets.ButtonMode helper = cup.adapter;
                if (helper != null) {
                    // updateSuspended is true while performItemAction and setCheckedItem run, and
                    // is set back to false before updateMenuView is called.
                    helper.updateSuspended = true;
                }
                BaseDialog itemData = menuView.getItemData();
                boolean consumed = cup.menu.performItemAction(itemData, cup, 0);
                boolean runAfter = false;
                // The checked item moves only when the item exists, is checkable and
                // performItemAction returned true. For example, a plain non-checkable item leaves
                // both the checked item and the menu view unchanged.
                if (itemData != null && itemData.isCheckable() && consumed) {
                    cup.adapter.setCheckedItem(itemData);
                    runAfter = true;
                }
                app.widgets.ButtonMode afterHelper = cup.adapter;
                if (afterHelper != null) {
                    afterHelper.updateSuspended = false;
                }
                if (runAfter) {
                    cup.updateMenuView();
                }
                return;
            }
            case 6: {
                app.alerts.ValidateEvent event = (app.alerts.ValidateEvent) target;
                // Picks the stored message for whichever of the three buttons was clicked and
                // copies it with Message.obtain, so the stored one can be sent again on a later
                // click. A button with no message sends nothing.
                if (view == event.positiveButton && event.positiveMessage != null) {
                    message = Message.obtain(event.positiveMessage);
                } else if (view == event.negativeButton && event.negativeMessage != null) {
                    message = Message.obtain(event.negativeMessage);
                } else if (view == event.neutralButton && event.neutralMessage != null) {
                    message = Message.obtain(event.neutralMessage);
                } else {
                    message = null;
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Whichever button was pressed, message 1 carrying the dialog is then sent to the
                // handler.
                event.handler.obtainMessage(1, event.dialog).sendToTarget();
                return;
            }
            case 7:
                ((app.popups.ClickHandler) target).handleClick();
                return;
            case 8: {
                ExpandedMenuPresenter menu = ((Toolbar) this.target).M;
                BaseDialog item;
                // If there is no presenter or no expanded item, the click does nothing.
                item = (menu == null ? null : menu.expandedItem);
                if (item != null) {
                    item.collapseActionView();
                }
                return;
            }
            case 9: {
                TextInputLayout layout = ((app.textfield.ClearTextHelper) target).textInputLayout;
                Editable text = layout.getEditText().getText();
                // getText can return null, and then the clear is skipped; b5_2.m runs with e0 and
                // g0 either way.
                if (text != null) {
                    text.clear();
                }
                b5_2.m(layout, layout.e0, layout.g0);
                return;
            }
            case 10: {
                DismissListener listener = (DismissListener) target;
                DismissListener.toggleDropdown(listener, (AutoCompleteTextView) listener.textInputLayout.getEditText());
                return;
            }
            case 11: {
                app.textfield.CupStep cup27 = (app.textfield.CupStep) target;
                TextInputLayout layout = cup27.textInputLayout;
                EditText editText = layout.getEditText();
                if (editText != null) {
                    // Records the cursor end before the transformation method changes and restores
                    // it afterwards. getSelectionEnd returns -1 when there is no selection, and
                    // then nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // A hidden password is shown by removing the transformation; otherwise the
                    // password mask is applied.
                    if (app.textfield.CupStep.isPasswordHidden(cup27)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd);
                    }
                    b5_2.m(layout, layout.e0, layout.g0);
                }
                return;
            }
            default:
                ((Preference) target).s(view);
                return;
        }
    }
}
