/*
 * Packs many small callbacks into one Action: run() picks a behaviour by kind and casts first and
 * second to the types that behaviour needs, so a wrong pairing of kind and arguments fails with
 * ClassCastException only when run. Most cases send an event to a view model or start an activity,
 * then return Unit. Kind 6 returns a collection of slots, and any kind outside 0 to 11 returns an
 * enum descriptor. The private helpers serve kind 0, kind 6 and the default case.
 */
package app.lambdas;

import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.Collection;

import collection.DefaultMap;
import collections.CollectionOps;
import collections.EmptyCollection;
import core.Unit;
import domain.Match;
import app.competition3.Tournoi;
import app.competition3.User;
import functions.Action;
import functions.Function1;
import inspection.CompositionHolder;
import inspection.SlotPosition;
import internal.Intrinsics;
import mapping.MatchMapper;
import navhost.ComposeSurface;
import navigation.Navigator;
import navstack.StackEntry;
import app.playerdetails.PlayerDetailsViewModel;
import app.playerdetails.ShowSdCardDialogAction;
import app.player.EditMode;
import app.player.EditPlayerState;
import app.player.EditPlayerViewModel;
import app.player.PlayerManagerViewModel;
import playersui.ShowEditPlayerEvent;
import playersui.ShowSdCardDialog;
import resource.DataState;
import serialinternal.EnumDescriptor;
import serialinternal.EnumTypeSerializer;
import serialinternal.PluginDescriptor;
import sport.SportType;
import zbr.pedro.panotournament.presentation.SettingsActivity;

public final class ActionDispatcher implements Action {
    /**
     * Selects the branch of run(); 0 to 11 have their own cases, and every other value falls to
     * the default.
     */
    public final int kind;
    /**
     * Arguments of the chosen behaviour; their meaning and type depend on kind, e.g. a map and a
     * sink for 0, or a Context and a Match for 8.
     */
    public final Object first, second;

    public ActionDispatcher(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object run() {
        switch (kind) {
            // Feeds each occupied key of the map to the sink.
            case 0:
                iterateOrderedKeys((DefaultMap) first, (ElementSink) second);
                break;
            case 1:
                ((Function1) first).invoke((User) second);
                break;
            case 2:
                EditPlayerViewModel model = (EditPlayerViewModel) first;
                // The show event is sent only while the edit state is not visible, so repeated
                // runs do not post it again.
                if (!((EditPlayerState) ((ReadOnlyHolder) second).getValue()).visible) {
                    model.onEvent(new ShowEditPlayerEvent(true));
                }
                return Unit.INSTANCE;
            case 3:
                PlayerManagerViewModel vm = (PlayerManagerViewModel) first;
                Context context = (Context) second;
                // The dialog is closed before SettingsActivity starts; kind 4 does the same
                // through the player details view model.
                vm.onEvent(new ShowSdCardDialog(false));
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            case 4:
                PlayerDetailsViewModel vm2 = (PlayerDetailsViewModel) first;
                Context context2 = (Context) second;
                vm2.onAction(new ShowSdCardDialogAction(false));
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                break;
            case 5:
                EditPlayerViewModel model2 = (EditPlayerViewModel) first;
                ReadOnlyHolder mutableState = (MutableStateHolder) second;
                // The User is read from the holder's current DataState when run() executes, not
                // when the dispatcher was built.
                model2.onEvent(new ShowEditPlayerEvent(true, EditMode.EDIT_MODE, (User) ((DataState) mutableState.getValue()).data));
                break;
            case 6:
                return collectMatchingSlots();
            case 7:
                Tournoi ent = (Tournoi) first;
                Context ctx = (Context) second;
                SportType type = ent.sportType;
                // Without a sport type no tournament screen is opened, and the call just returns
                // Unit.
                if (type != null) {
                    ctx.startActivity(Navigator.openTournament(ctx, type.value, ent.id));
                }
                return Unit.INSTANCE;
            case 8:
                Context ctx2 = (Context) first;
                Match match = (Match) second;
                ctx2.startActivity(Navigator.openMatch(ctx2, match.idTournoi, match, false, match.getWinner(), null, true));
                break;
            case 9:
                Function1 handler = (Function1) first;
                Purchase purchase = (Purchase) second;
                // Only element 0 of purchase.a() reaches the handler; the not-null check throws if
                // that element is null.
                Object content = purchase.a().get(0);
                Intrinsics.checkNotNullExpressionValue(content, "get(...)");
                handler.invoke(content);
                break;
            case 10:
                Action a1 = (Action) first;
                Action a2 = (Action) second;
                // a2 runs only after a1 returns, so an exception from a1 skips a2.
                a1.run();
                a2.run();
                break;
            case 11:
                ComposeSurface surface = (ComposeSurface) first;
                final StackEntry entry = (StackEntry) second;
                surface.dispose(entry, false);
                break;
            default:
                // Any kind above 11, or a negative one, builds an enum descriptor named by second.
                return generateRoleDescriptor((EnumTypeSerializer) first, (String) second);
        }
        return Unit.INSTANCE;
    }

    /**
     * Walks the map's metadata words, each packing 8 one-byte slot markers, and passes to sink the
     * key of every slot whose marker is below 128. Keys come out in array order.
     */
    private static void iterateOrderedKeys(final DefaultMap map, final ElementSink sink) {
        Object[] keys = map.keys;
        long[] metadata = map.hashes;
        // Only words 0 to length-2 are scanned, so a metadata array shorter than 2 words yields
        // nothing.
        int last = metadata.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long word = metadata[i];
                // A word for which this test equals the constant is skipped whole, without
                // inspecting its single bytes.
                if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                    // Worked example: while i < last, i - last is negative, its complement is
                    // non-negative and the shift gives 0, so limit is 8. At i == last the
                    // complement of 0 is -1, the shift gives 1, and only 7 bytes are read.
                    int limit = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < limit; j++) {
                        if ((255 & word) < 128) {
                            // Byte j of word i covers slot i*8+j; for example, word 2, byte 3 is
                            // keys[19].
                            sink.accept(keys[(i << 3) + j]);
                        }
                        // The signed shift moves the next marker into the low byte; only the low 8
                        // bits are tested, so the sign fill does not matter.
                        word >>= 8;
                    }
                    // A limit other than 8 occurs only on the last word, so the walk ends here.
                    if (limit != 8) break;
                }
                if (i == last) break;
                i++;
            }
        }
    }

    // Looks up the group or slot that holds the second value and returns the slots found there
    private Collection collectMatchingSlots() {
        CompositionNode composition = ((CompositionHolder) first).composition;
        SlotTable table = composition.slotTable;
        // When the composition is not tracking, nothing is searched and the empty collection is
        // returned.
        boolean tracking = composition.tracking;
        Collection result = EmptyCollection.EMPTY;
        if (tracking) {
            SlotReader reader = table.openReader();
            SlotPosition found = null;
            try {
                // Groups are checked in order and the first match wins; within a group, its node
                // is checked before its slots.
                int group = 0;
                search:
                while (group < table.groupCount) {
                    if (reader.hasNode(group) && refersTo(reader.node(group), second)) {
                        found = new SlotPosition(group, null);
                        break;
                    }
                    int[] groups = reader.groups;
                    int start = SlotTables.slotStart(group, groups);
                    int next = group + 1;
                    // The slot count is groups[next * 5 + 4], taken as where the next group's
                    // slots begin, minus this group's start. The last group uses the reader's
                    // total slot count instead. For example, start 10 and next start 14 gives
                    // slots 0 to 3.
                    int count = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotCount) - start;
                    for (int slot = 0; slot < count; slot++) {
                        if (refersTo(reader.slot(group, slot), second)) {
                            found = new SlotPosition(group, slot);
                            break search;
                        }
                    }
                    group = next;
                }
            } finally {
                // The reader is closed even when the search breaks out early or throws.
                reader.close();
            }
            if (found != null) {
                int group = found.group;
                Integer slot = found.slot;
                // Tracking is read again before a second reader is opened; if it is now off,
                // result stays empty and only tracked data is added.
                if (composition.tracking) {
                    SlotReader slotReader = table.openReader();
                    try {
                        result = MatchMapper.collectSlots(slotReader, group, slot);
                    } finally {
                        slotReader.close();
                    }
                }
                // Tracked data is appended only when a match was found, so a miss returns the
                // empty collection.
                result = CollectionOps.plus(result, composition.trackedData());
            }
        }
        return result;
    }

    /**
     * Returns true when value is target itself, or is a ValueWrapper whose value field is target.
     * Identity is compared, not equals, so equal but distinct objects do not match.
     */
    private static boolean refersTo(final Object value, final Object target) {
        if (value == target) {
            return true;
        }
        ValueWrapper wrapper = value instanceof ValueWrapper ? (ValueWrapper) value : null;
        return (wrapper != null ? wrapper.value : null) == target;
    }

    /**
     * Builds a descriptor with one element per enum constant, named by Enum.name() in the order of
     * self.values, with the false flag passed for every element.
     */
    private static Object generateRoleDescriptor(final EnumTypeSerializer self, final String name) {
        final Enum[] all = self.values;
        final PluginDescriptor desc = new EnumDescriptor(name, all.length);
        for (final Enum item : all) {
            desc.addElement(item.name(), false);
        }
        return desc;
    }
}
