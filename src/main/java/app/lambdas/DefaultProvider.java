/*
 * Supplies fallback values and lazily built objects through one Action. run() switches on kind and
 * returns a fresh value, a constant or null, or throws when a required value is absent. Kinds 0, 4
 * and 10 throw. Kinds 16 and 17 resolve SQLite methods by reflection. Kinds 18 to 21 reach the
 * application held in FactoryHolder, and 18 and 19 nest providers of kinds 21 and 20. The
 * serializer constructor, and any kind without its own case, yield a descriptor for kotlin.Unit.
 */
package app.lambdas;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.y0_2;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import collections.ArrayOps;
import core.LazyValue;
import core.Unit;
import dbreflect.ReflectionCache;
import descriptors.ClassSerialDescriptorBuilder;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorImpl;
import descriptors.SerialKind;
import app.holder2.FactoryHolder;
import dicore.KoinHolder;
import dilazy.Owner;
import discope.Scope;
import errors.ProviderMissingException;
import factory.ListBuilder;
import functions.Action;
import inspection.ModeLocal;
import inspection.TablesLocal;
import internal.ClassReferences;
import internal.Intrinsics;
import app.navigation2.ResultMapper;
import owners.LifecycleLocals;
import saveable.MapAdapter;
import saveable.SaveableLocals;
import serialinternal.EnumTypeSerializer;
import serialinternal.SerializerMarker;
import support.ComposeEmpty;
import tags.ClassTag;
import text.TextChecks;
import theme.ColorScheme;
import theme.Palettes;
import theme.ThemeHolder;
import zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode;

public final class DefaultProvider implements Action {
    /**
     * Picks the branch of run(); values 0 to 22 have their own cases, and all others go to the
     * default.
     */
    public final int kind;

    public DefaultProvider(final int kind) {
        this.kind = kind;
    }

    public DefaultProvider(SerializerMarker ignored) {
        // Kind 23 has no case of its own, so this constructor always gets the kotlin.Unit
        // descriptor branch; the marker argument is not kept.
        this(23);
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                // The diagnostic call runs before the throw, so it happens every time this default
                // is reached.
                Diagnostics.reportFailure("Unexpected call to default provider");
                throw new ProviderMissingException();
            case 1:
                return Boolean.TRUE;
            case 2:
                return new MapAdapter(new LinkedHashMap());
            case 3: {
                // Reading the static field initialises its holder class, but the value returned is
                // null; kinds 6, 7 and 8 follow the same pattern.
                ReadOnlyState local = SaveableLocals.LOCAL;
                return null;
            }
            case 4:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 5:
                // A new state is built on each call, so callers never share one.
                return StateFactory.mutable(Boolean.FALSE);
            case 6: {
                ReadOnlyState local = TablesLocal.LOCAL;
                return null;
            }
            case 7: {
                ReadOnlyState local = ModeLocal.LOCAL;
                return null;
            }
            case 8: {
                ObservableState local = LifecycleLocals.LOCAL;
                return null;
            }
            case 9: {
                PlayerManagerMode[] values = PlayerManagerMode.values();
                Intrinsics.checkNotNullParameter(values, "values");
                // The serializer is named by the fully qualified enum class name and holds all
                // constants in declaration order, as values() returns them.
                return new EnumTypeSerializer("zbr.pedro.panotournament.presentation.ui.players.PlayerManagerMode", values);
            }
            case 10:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 11: {
                ColorScheme scheme = Palettes.DEFAULT.colors;
                return new ThemeHolder(scheme);
            }
            case 12:
                return new ComposeEmpty();
            case 13:
                return null;
            case 14:
                return new y0_2();
            case 15: {
                // Capacity 2 is only an initial size; a single entry is added, mapping the
                // ClassTag class reference to a ResultMapper of kind 6.
                ListBuilder builder = new ListBuilder(2);
                ResultMapper mapper = new ResultMapper(6);
                builder.add(ClassReferences.of(ClassTag.class), mapper);
                return builder.build();
            }
            case 16: {
                Method sessionGetter = null;
                try {
                    // getDeclaredMethod can reach non-public methods, and setAccessible lets them
                    // be invoked. Any failure, including the method's absence, is swallowed and
                    // null is returned.
                    Method declared = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declared.setAccessible(true);
                    sessionGetter = declared;
                } catch (Throwable t) {
                }
                return sessionGetter;
            }
            case 17: {
                Object lazyValue = null;
                try {
                    // Depends on the cached thread-session getter; if that is null, or any
                    // reflective step throws, the result is null.
                    Method getter = (Method) ((LazyValue) ReflectionCache.threadSessionMethod).getValue();
                    if (getter != null) {
                        Class<?> cls = getter.getReturnType();
                        if (cls != null) {
                            Class[] m = new Class[]{
                                int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class
                            };
                            // Looks up, on the class returned by that getter, the beginTransaction
                            // overload that takes an int, a listener, an int and a cancellation
                            // signal.
                            lazyValue = cls.getDeclaredMethod("beginTransaction", m);
                        }
                    }
                } catch (Throwable t) {
                }
                return lazyValue;
            }
            case 18: {
                c1_2 owner2 = FactoryHolder.application;
                // Kinds 18 to 21 each make this check at run time, and the nested providers built
                // in 18 and 19 make it again when they run.
                if (owner2 == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // The Owner gets the application and also a kind-21 provider that reads it again
                // when run.
                Owner owner = new Owner(owner2, new DefaultProvider(21));
                return owner;
            }
            case 19: {
                c1_2 owner = FactoryHolder.application;
                if (owner == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                // owner.d is cast to KoinHolder; its scope goes into an Owner together with a
                // kind-20 provider that reads the same scope again later.
                Scope scope = ((KoinHolder) owner.d).scope;
                return new Owner(scope, new DefaultProvider(20));
            }
            case 20: {
                c1_2 owner = FactoryHolder.application;
                if (owner == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return ((KoinHolder) owner.d).scope;
            }
            case 21: {
                c1_2 owner = FactoryHolder.application;
                if (owner == null) {
                    throw new IllegalStateException("KoinApplication has not been started");
                }
                return owner;
            }
            case 22:
                return Unit.INSTANCE;
            default: {
                SerialKind kind = SerialKind.OBJECT;
                SerialDescriptor[] typeParams = new SerialDescriptor[0];
                // The name must not be blank and the kind must not be CLASS; both hold for these
                // fixed values, so construction goes ahead.
                if (TextChecks.isBlank("kotlin.Unit")) {
                    throw new IllegalArgumentException("Blank serial names are prohibited");
                }
                if (kind.equals(SerialKind.CLASS)) {
                    throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                }
                ClassSerialDescriptorBuilder saveDescriptor = new ClassSerialDescriptorBuilder("kotlin.Unit");
                // The element count comes from the builder, which has no elements added here, and
                // the type parameter list is empty.
                return new SerialDescriptorImpl("kotlin.Unit", kind, saveDescriptor.elementNames.size(),
                        ArrayOps.asList(typeParams), saveDescriptor);
            }
        }
    }
}
