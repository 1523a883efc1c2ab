/*
 * One Parcelable.Creator class serves twenty-seven parcelable types, choosing among them by the
 * int fixed at construction: createFromParcel and newArray switch on the same values, so 0 gives
 * SavedState, 10 gives ClientParams, 21 gives ConfChampionnat and any unlisted value gives User.
 * Types 1 to 10, 18 and 19 are read as tagged fields. Each int header carries a field number in
 * its low 16 bits, and values are assigned by that number. Unknown numbers go to h4_2.H, and
 * locals keep their defaults when a field is absent. Types 11 to 17 and 20 hand the parcel to the
 * target's own Parcel constructor, while 21 to 25 and the default read plain values in a fixed
 * order. writeParcelFields is the writer for ClientParams and uses the field numbers that case 10
 * reads.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.h4_2;

import java.util.ArrayList;

import al.l;

import app.competition3.ConfChampionnat;
import app.competition3.InfosPoule;
import app.competition3.Match;
import app.competition3.Poule;
import app.competition3.PouleStep;
import app.competition3.RankingZone;
import app.competition3.User;

import competition.CompetitionType;

import connection.FeatureInfo;
import connection.ResultInfo;

import client.ClientParams;
import client.ConnectionData;
import client.BaseDialog;
import client.ResponseBundle;
import client.StateConfig;
import client.StateInfo;
import client.AccountInfo;
import client.BinderInfo;

import model.LocationInfo;
import model.PhotoInfo;
import model.ShareInfo;
import model.Payload;
import model.Receipt;
import model.Unit;
import model.TokenInfo;

import state.ToggleState;
import state.CheckState;

import record.RecordInfo;

public final class TypedCreator implements Parcelable.Creator {
    /**
     * Selects which target class both createFromParcel and newArray handle; it is set once in the
     * constructor, so an instance always serves one type, and the two switches must map each value
     * to the same class.
     */
    public final int type;

    /**
     * The caller passes the type code, e.g. SavedState.CREATOR uses 0; values outside 0 to 25 fall
     * to the User branch in both methods.
     */
    public TypedCreator(int i) {
        this.type = i;
    }

    /**
     * Writes a ClientParams as one block. The value returned by b5_2.z is handed back to b5_2.B at
     * the end, and each field carries the number that case 10 of createFromParcel switches on, so
     * renumbering one side without the other breaks the pairing on read.
     */
    public static void writeParcelFields(ClientParams clientParams, Parcel parcel, int flags) {
        int header = b5_2.z(parcel, 20293);
        int version = clientParams.version;
        // Each int field is written as a b5_2.C call with its field number, followed by the raw
        // writeInt; the three ints here use numbers 1, 2 and 3 in that order.
        b5_2.C(parcel, 1, 4);
        parcel.writeInt(version);

        int serviceId = clientParams.serviceId;
        b5_2.C(parcel, 2, 4);
        parcel.writeInt(serviceId);

        int clientVersion = clientParams.clientVersion;
        b5_2.C(parcel, 3, 4);
        parcel.writeInt(clientVersion);

        // Fields 4 to 8 carry the package name, binder, scopes array, extras bundle and account,
        // each through its own b5_2 call; the scopes array and account calls also receive the
        // caller's flags.
        b5_2.t(parcel, 4, clientParams.packageName);
        b5_2.q(parcel, 5, clientParams.binder);
        b5_2.w(parcel, 6, clientParams.scopes, flags);
        b5_2.o(parcel, 7, clientParams.extras);
        b5_2.s(parcel, 8, clientParams.account, flags);

        // Field 9 is never written: the numbers jump from 8 to 10, and case 10 sends a field 9 to
        // h4_2.H like any unknown id.
        FeatureInfo[] defaultFeatures = clientParams.defaultFeatures;
        b5_2.w(parcel, 10, defaultFeatures, flags);

        FeatureInfo[] apiFeatures = clientParams.apiFeatures;
        b5_2.w(parcel, 11, apiFeatures, flags);

        // Booleans are stored as int 1 for true and 0 for false; e.g. supportsConnectionInfo true
        // writes 1 under field 12.
        boolean supportsConnectionInfo = clientParams.supportsConnectionInfo;
        b5_2.C(parcel, 12, 4);
        parcel.writeInt(supportsConnectionInfo ? 1 : 0);

        int requestId = clientParams.requestId;
        b5_2.C(parcel, 13, 4);
        parcel.writeInt(requestId);

        boolean attributionEnabled = clientParams.attributionEnabled;
        b5_2.C(parcel, 14, 4);
        parcel.writeInt(attributionEnabled ? 1 : 0);

        b5_2.t(parcel, 15, clientParams.attributionTag);
        // Passes back the header value taken from b5_2.z at the start, so every field write has to
        // sit between these two calls.
        b5_2.B(parcel, header);
    }

    /**
     * Builds one object of the type chosen by the type field. The tagged-field cases read until
     * the end position obtained from h4_2.K and then pass that end to h4_2.s. The fixed-order
     * cases depend on the writer having emitted exactly the reads below, in the same sequence.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {

        SavedState savedState;
        Scope scope;
        Status status;
        BaseDialog baseDialog;
        ConnectionData connectionData;
        AccountInfo accountInfo;
        BinderInfo binderInfo;
        StateInfo stateInfo;
        ResponseBundle responseBundle;
        StateConfig stateConfig;
        ClientParams clientParams;
        LocationInfo locationInfo;
        PhotoInfo photoInfo;
        ShareInfo shareInfo;
        Payload payload;
        Receipt receipt;
        Unit unit;
        TokenInfo tokenInfo;
        ToggleState toggleState;
        CheckState checkState;
        RecordInfo recordInfo;

        // Each case returns directly, so exactly one branch runs per call and only its local is
        // assigned.
        int creatorType = this.type;
        switch (creatorType) {
            // Reads anchorPosition then anchorOffset, the order SavedState.writeToParcel writes
            // them; swapping either side would exchange the two values.
            case 0:
                savedState = new SavedState();
                savedState.anchorPosition = parcel.readInt();
                savedState.anchorOffset = parcel.readInt();
                return savedState;
            case 1: {
                // end marks where this type's fields stop; the loop compares the parcel position
                // with it before each header, and h4_2.s receives it after the loop.
                int end = h4_2.K(parcel);
                String scopeUri = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field number,
                    // so a header of 0x00040001 selects field 1.
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            // Any field number other than 1 or 2 goes to h4_2.H instead of being
                            // assigned, leaving version and scopeUri untouched.
                            h4_2.H(parcel, header);
                        } else {
                            scopeUri = h4_2.n(parcel, header);
                        }
                    } else {
                        version = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // If field 2 never appears, scopeUri stays null and version stays 0 when the Scope
                // is built.
                scope = new Scope(version, scopeUri);
                return scope;
            }
            case 2: {
                int end = h4_2.K(parcel);
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent pendingIntent = null;
                ResultInfo result = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    h4_2.H(parcel, header);
                                } else {
                                    // Nested objects are built by their own creators: field 4
                                    // through ResultInfo.CREATOR and field 3 through
                                    // PendingIntent.CREATOR; either stays null when absent.
                                    result = (ResultInfo) h4_2.m(parcel, header, ResultInfo.CREATOR);
                                }
                            } else {
                                pendingIntent = (PendingIntent) h4_2.m(parcel, header, PendingIntent.CREATOR);
                            }
                        } else {
                            statusMessage = h4_2.n(parcel, header);
                        }
                    } else {
                        statusCode = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // Arguments follow field numbers 1 to 4 in order: code, message, pending intent,
                // result.
                status = new Status(statusCode, statusMessage, pendingIntent, result);
                return status;
            }
            case 3: {
                int end = h4_2.K(parcel);
                int version = 0;
                ArrayList connections = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            h4_2.H(parcel, header);
                        } else {
                            // Field 2 is a list whose elements come from ConnectionData.CREATOR;
                            // connections stays null if field 2 is absent.
                            connections = h4_2.r(parcel, header, ConnectionData.CREATOR);
                        }
                    } else {
                        version = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                baseDialog = new BaseDialog(version, connections);
                return baseDialog;
            }
            case 4: {
                int end = h4_2.K(parcel);
                int id = 0;
                int statusCode = 0;
                int resultCode = 0;
                int flags = 0;
                long startTime = 0;
                long endTime = 0;
                String name = null;
                String tag = null;
                // index starts at -1 rather than 0, so a ConnectionData read without field 9 gets
                // -1, while every other number defaults to 0.
                int index = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch stands in for the nested ifs here; '\b' and '\t' are the char
                    // literals for field numbers 8 and 9.
                    switch ((char) header) {
                        case 1:
                            id = h4_2.B(parcel, header);
                            break;
                        case 2:
                            statusCode = h4_2.B(parcel, header);
                            break;
                        case 3:
                            resultCode = h4_2.B(parcel, header);
                            break;
                        case 4:
                            startTime = h4_2.C(parcel, header);
                            break;
                        case 5:
                            endTime = h4_2.C(parcel, header);
                            break;
                        case 6:
                            name = h4_2.n(parcel, header);
                            break;
                        case 7:
                            tag = h4_2.n(parcel, header);
                            break;
                        case '\b':
                            flags = h4_2.B(parcel, header);
                            break;
                        case '\t':
                            index = h4_2.B(parcel, header);
                            break;
                        default:
                            h4_2.H(parcel, header);
                            break;
                    }
                }
                h4_2.s(parcel, end);
                // Arguments follow field numbers 1 to 9 in order, with the two longs from fields 4
                // and 5 in the middle.
                connectionData = new ConnectionData(id, statusCode, resultCode, startTime, endTime, name, tag, flags, index);
                return connectionData;
            }
            case 5: {
                int end = h4_2.K(parcel);
                int version = 0;
                Account account = null;
                int sessionId = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    h4_2.H(parcel, header);
                                } else {
                                    signInAccount = (GoogleSignInAccount) h4_2.m(parcel, header, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                sessionId = h4_2.B(parcel, header);
                            }
                        } else {
                            account = (Account) h4_2.m(parcel, header, Account.CREATOR);
                        }
                    } else {
                        version = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // Fields 1 to 4 map in order to version, account, session id and sign-in account;
                // the two account values stay null when absent.
                accountInfo = new AccountInfo(version, account, sessionId, signInAccount);
                return accountInfo;
            }
            case 6: {
                int end = h4_2.K(parcel);
                ResultInfo result = null;
                IBinder binder = null;
                boolean enabled = false;
                boolean optional = false;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        h4_2.H(parcel, header);
                                    } else {
                                        optional = h4_2.z(parcel, header);
                                    }
                                } else {
                                    enabled = h4_2.z(parcel, header);
                                }
                            } else {
                                result = (ResultInfo) h4_2.m(parcel, header, ResultInfo.CREATOR);
                            }
                        } else {
                            binder = h4_2.A(parcel, header);
                        }
                    } else {
                        version = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // Arguments follow field numbers 1 to 5: version, binder, result, then the
                // booleans from fields 4 and 5.
                binderInfo = new BinderInfo(version, binder, result, enabled, optional);
                return binderInfo;
            }
            case 7: {
                int end = h4_2.K(parcel);
                boolean enabled = false;
                boolean optional = false;
                int maxCount = 0;
                int version = 0;
                int interval = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    if (field != 5) {
                                        h4_2.H(parcel, header);
                                    } else {
                                        maxCount = h4_2.B(parcel, header);
                                    }
                                } else {
                                    interval = h4_2.B(parcel, header);
                                }
                            } else {
                                optional = h4_2.z(parcel, header);
                            }
                        } else {
                            enabled = h4_2.z(parcel, header);
                        }
                    } else {
                        version = h4_2.B(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // Argument order is not field order: interval (field 4) and maxCount (field 5)
                // come before the booleans from fields 2 and 3, so field 4 = 30 and field 5 = 2
                // give StateInfo(version, 30, 2, enabled, optional).
                stateInfo = new StateInfo(version, interval, maxCount, enabled, optional);
                return stateInfo;
            }
            case 8: {
                int end = h4_2.K(parcel);
                FeatureInfo[] features = null;
                StateConfig config = null;
                Bundle bundle = null;
                int code = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    h4_2.H(parcel, header);
                                } else {
                                    // Field 4 is a nested StateConfig read through
                                    // StateConfig.CREATOR, field 1 is a Bundle, and field 2 is a
                                    // FeatureInfo array.
                                    config = (StateConfig) h4_2.m(parcel, header, StateConfig.CREATOR);
                                }
                            } else {
                                code = h4_2.B(parcel, header);
                            }
                        } else {
                            features = (FeatureInfo[]) h4_2.q(parcel, header, FeatureInfo.CREATOR);
                        }
                    } else {
                        bundle = h4_2.j(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // ResponseBundle is built with the no-argument constructor and its four fields are
                // set afterwards, so any value whose field was absent keeps its null or 0 default.
                responseBundle = new ResponseBundle();
                responseBundle.bundle = bundle;
                responseBundle.features = features;
                responseBundle.code = code;
                responseBundle.config = config;
                return responseBundle;
            }
            case 9: {
                int end = h4_2.K(parcel);
                int[] includedIds = null;
                int[] excludedIds = null;
                StateInfo commonStateInfo = null;
                boolean enabled = false;
                boolean optional = false;
                int maxCount = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Field 1 is a nested StateInfo read through StateInfo.CREATOR; it
                            // stays null when absent.
                            commonStateInfo = (StateInfo) h4_2.m(parcel, header, StateInfo.CREATOR);
                            break;
                        case 2:
                            enabled = h4_2.z(parcel, header);
                            break;
                        case 3:
                            optional = h4_2.z(parcel, header);
                            break;
                        case 4:
                            // The value from h4_2.D is used as the byte span of this field. A span
                            // of 0 leaves includedIds null. Otherwise the array is read and the
                            // position is then forced to start plus span, so the next header is
                            // read from the field's end, whatever createIntArray consumed.
                            int includedLength = h4_2.D(parcel, header);
                            int includedStart = parcel.dataPosition();
                            if (includedLength == 0) {
                                includedIds = null;
                            } else {
                                includedIds = parcel.createIntArray();
                                parcel.setDataPosition(includedStart + includedLength);
                            }
                            break;
                        case 5:
                            maxCount = h4_2.B(parcel, header);
                            break;
                        case 6:
                            // Field 6 repeats the same span logic for excludedIds; e.g. a span of
                            // 12 starting at position 100 puts the next read at 112.
                            int excludedLength = h4_2.D(parcel, header);
                            int excludedStart = parcel.dataPosition();
                            if (excludedLength == 0) {
                                excludedIds = null;
                            } else {
                                int[] values = parcel.createIntArray();
                                parcel.setDataPosition(excludedLength + excludedStart);
                                excludedIds = values;
                            }
                            break;
                        default:
                            h4_2.H(parcel, header);
                            break;
                    }
                }
                h4_2.s(parcel, end);
                // Arguments follow field numbers 1 to 6 in order.
                stateConfig = new StateConfig(commonStateInfo, enabled, optional, includedIds, maxCount, excludedIds);
                return stateConfig;
            }
            case 10: {
                int end = h4_2.K(parcel);
                // Absent fields keep these defaults: scopes fall back to
                // ClientParams.DEFAULT_SCOPES, extras to a new empty Bundle, and both feature
                // arrays to ClientParams.DEFAULT_FEATURES. Strings, binder and account stay null,
                // and numbers and booleans stay 0 or false.
                Bundle defaultExtras = new Bundle();
                Scope[] defaultScopes = ClientParams.DEFAULT_SCOPES;
                FeatureInfo[] defaultFeatures = ClientParams.DEFAULT_FEATURES;
                FeatureInfo[] apiFeatures = defaultFeatures;
                Bundle extras = defaultExtras;
                Account account = null;
                String attributionTag = null;
                IBinder binder = null;
                int version = 0;
                Scope[] scopes = defaultScopes;
                String packageName = null;
                int serviceId = 0;
                boolean supportsConnectionInfo = false;
                int clientVersion = 0;
                int requestId = 0;
                boolean attributionEnabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = h4_2.B(parcel, header);
                            break;
                        case 2:
                            serviceId = h4_2.B(parcel, header);
                            break;
                        case 3:
                            clientVersion = h4_2.B(parcel, header);
                            break;
                        case 4:
                            packageName = h4_2.n(parcel, header);
                            break;
                        case 5:
                            binder = h4_2.A(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) h4_2.q(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            extras = h4_2.j(parcel, header);
                            break;
                        case '\b':
                            account = (Account) h4_2.m(parcel, header, Account.CREATOR);
                            break;
                        // Field 9 shares the default branch and goes to h4_2.H, matching
                        // writeParcelFields, which never emits it.
                        case '\t':
                        default:
                            h4_2.H(parcel, header);
                            break;
                        case '\n':
                            // Field 10 replaces the default features array; from here on the local
                            // named defaultFeatures holds the parsed value, and that is what the
                            // constructor receives.
                            FeatureInfo[] parsedFeatures = (FeatureInfo[]) h4_2.q(parcel, header, FeatureInfo.CREATOR);
                            defaultFeatures = parsedFeatures;
                            break;
                        case 11:
                            // Field 11 replaces apiFeatures independently, so the two arrays can
                            // differ even though both start from the same default.
                            apiFeatures = (FeatureInfo[]) h4_2.q(parcel, header, FeatureInfo.CREATOR);
                            break;
                        case '\f':
                            supportsConnectionInfo = h4_2.z(parcel, header);
                            break;
                        case '\r':
                            requestId = h4_2.B(parcel, header);
                            break;
                        case 14:
                            attributionEnabled = h4_2.z(parcel, header);
                            break;
                        case 15:
                            attributionTag = h4_2.n(parcel, header);
                            break;
                    }
                }
                h4_2.s(parcel, end);
                // Arguments follow field numbers 1 to 8 and 10 to 15, the order in which
                // writeParcelFields writes them.
                clientParams = new ClientParams(version, serviceId, clientVersion, packageName, binder, scopes, extras, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, attributionEnabled, attributionTag);
                return clientParams;
            }
            // Types 11 to 17 leave all reading to each class's Parcel constructor, so their read
            // order is kept in those classes.
            case 11:
                locationInfo = new LocationInfo(parcel);
                return locationInfo;
            case 12:
                photoInfo = new PhotoInfo(parcel);
                return photoInfo;
            case 13:
                shareInfo = new ShareInfo(parcel);
                return shareInfo;
            case 14:
                payload = new Payload(parcel);
                return payload;
            case 15:
                receipt = new Receipt(parcel);
                return receipt;
            case 16:
                unit = new Unit(parcel);
                return unit;
            case 17:
                tokenInfo = new TokenInfo(parcel);
                return tokenInfo;
            case 18: {
                int end = h4_2.K(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        h4_2.H(parcel, header);
                    } else {
                        // Only field 1 is kept; a parcel without it yields ToggleState(false).
                        enabled = h4_2.z(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                toggleState = new ToggleState(enabled);
                return toggleState;
            }
            case 19: {
                int end = h4_2.K(parcel);
                boolean checked = false;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                h4_2.H(parcel, header);
                            } else {
                                secondBinder = h4_2.A(parcel, header);
                            }
                        } else {
                            binder = h4_2.A(parcel, header);
                        }
                    } else {
                        checked = h4_2.z(parcel, header);
                    }
                }
                h4_2.s(parcel, end);
                // Fields 2 and 3 are two separate binders passed in that order; either stays null
                // when absent.
                checkState = new CheckState(checked, binder, secondBinder);
                return checkState;
            }
            case 20:
                // Like types 11 to 17, RecordInfo reads itself from the parcel.
                recordInfo = new RecordInfo(parcel);
                return recordInfo;
            case 21: {
                // No field numbers from here on: values are read strictly in sequence, so the
                // writer must emit exactly these types in exactly this order, and any change on
                // one side shifts every later value.
                l.f(parcel, "parcel");
                long readLong = parcel.readLong();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                String readString3 = parcel.readString();
                String readString4 = parcel.readString();
                int readInt = parcel.readInt();
                int readInt2 = parcel.readInt();
                int readInt3 = parcel.readInt();
                int readInt4 = parcel.readInt();
                int readInt5 = parcel.readInt();
                int readInt6 = parcel.readInt();
                // Each list is a count followed by that many elements, each built by the element
                // type's CREATOR; a count of 2 reads two Users. A negative count makes new
                // ArrayList throw IllegalArgumentException before the loop runs.
                ArrayList userList = new ArrayList(readInt6);
                for (int index = 0; index != readInt6; index++) {
                    userList.add(User.CREATOR.createFromParcel(parcel));
                }
                // A plain boolean is one int, with any nonzero value meaning true.
                boolean readFlag = parcel.readInt() != 0;
                // A nullable Boolean takes one or two ints: a leading 0 gives null and reads
                // nothing more. Otherwise a second int gives TRUE when nonzero, so the ints 1, 0
                // yield FALSE.
                Boolean readBoolean = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                int readInt7 = parcel.readInt();
                ArrayList matchList = new ArrayList(readInt7);
                for (int index = 0; index != readInt7; index++) {
                    matchList.add(Match.CREATOR.createFromParcel(parcel));
                }
                long readLong2 = parcel.readLong();
                int readInt8 = parcel.readInt();
                int readInt9 = parcel.readInt();
                int readInt10 = parcel.readInt();
                int readInt11 = parcel.readInt();
                // Two more nullable Booleans follow the same one-or-two-int layout, so the number
                // of ints consumed depends on the data.
                Boolean readBoolean2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                Boolean readBoolean3 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
                int readInt12 = parcel.readInt();
                int readInt13 = parcel.readInt();
                // The InfosPoule and Poule lists use the same count-then-elements layout as the
                // user and match lists.
                ArrayList infosPouleList = new ArrayList(readInt13);
                for (int index = 0; index != readInt13; index++) {
                    infosPouleList.add(InfosPoule.CREATOR.createFromParcel(parcel));
                }
                int readInt14 = parcel.readInt();
                ArrayList pouleList = new ArrayList(readInt14);
                for (int index = 0; index != readInt14; index++) {
                    pouleList.add(Poule.CREATOR.createFromParcel(parcel));
                }
                // The last four values are read inside the argument list. Java evaluates arguments
                // left to right, so they are consumed in the order written: a flag, a nullable
                // Boolean (one or two ints), then two ints.
                return new ConfChampionnat(readLong, readString, readString2, readString3, readString4, readInt, readInt2, readInt3, readInt4, readInt5, userList, readFlag, readBoolean, matchList, readLong2, readInt8, readInt9, readInt10, readInt11, readBoolean2, readBoolean3, readInt12, infosPouleList, pouleList, parcel.readInt() != 0, parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt(), parcel.readInt());
            }
            case 22:
                l.f(parcel, "parcel");
                // Reads two longs, a string and two ints in argument order, relying on
                // left-to-right evaluation.
                return new InfosPoule(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt());
            case 23:
                l.f(parcel, "parcel");
                // Three nested objects are nullable. Each is preceded by an int, where 0 means
                // null; otherwise the object follows and is built by User.CREATOR or
                // PouleStep.CREATOR. The sequence must match the writer exactly, including the
                // float near the end.
                return new Match(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : User.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : PouleStep.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readInt());
            case 24:
                l.f(parcel, "parcel");
                // RankingZone.valueOf needs the exact constant name: an unknown string throws
                // IllegalArgumentException and a null string throws NullPointerException.
                return new Poule(parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() == 0 ? null : InfosPoule.CREATOR.createFromParcel(parcel), RankingZone.valueOf(parcel.readString()));
            case 25:
                l.f(parcel, "parcel");
                // Both nullable values sit behind a presence int, so CompetitionType.valueOf is
                // called only when that int is nonzero; the trailing string list comes from
                // createStringArrayList.
                return new PouleStep(parcel.readLong(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : CompetitionType.valueOf(parcel.readString()), parcel.createStringArrayList());
            // Any type not matched above, including negatives and values over 25, is read as a
            // User.
            default:
                l.f(parcel, "parcel");
                return new User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readFloat(), parcel.readInt() != 0);
        }
    }

    /**
     * Returns an array of length i with null elements, of the class chosen by the same type code;
     * each case must name the class that createFromParcel builds, and a negative size throws
     * NegativeArraySizeException.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new SavedState[i];
            case 1:
                return new Scope[i];
            case 2:
                return new Status[i];
            case 3:
                return new BaseDialog[i];
            case 4:
                return new ConnectionData[i];
            case 5:
                return new AccountInfo[i];
            case 6:
                return new BinderInfo[i];
            case 7:
                return new StateInfo[i];
            case 8:
                return new ResponseBundle[i];
            case 9:
                return new StateConfig[i];
            case 10:
                return new ClientParams[i];
            case 11:
                return new LocationInfo[i];
            case 12:
                return new PhotoInfo[i];
            case 13:
                return new ShareInfo[i];
            case 14:
                return new Payload[i];
            case 15:
                return new Receipt[i];
            case 16:
                return new Unit[i];
            case 17:
                return new TokenInfo[i];
            case 18:
                return new ToggleState[i];
            case 19:
                return new CheckState[i];
            case 20:
                return new RecordInfo[i];
            case 21:
                return new ConfChampionnat[i];
            case 22:
                return new InfosPoule[i];
            case 23:
                return new Match[i];
            case 24:
                return new Poule[i];
            case 25:
                return new PouleStep[i];
            // Mirrors the default of createFromParcel, giving User[] for any unlisted type.
            default:
                return new User[i];
        }
    }
}
