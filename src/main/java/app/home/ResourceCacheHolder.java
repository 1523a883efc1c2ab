/*
 * Serves several roles through two untyped fields, casting them to the types each method expects.
 * parseConstraintSet reads constraint XML into a SparseArray held in store. b looks up a per-class
 * holder and lazily computes a value into a SoftReference. releaseLock counts down a keyed lock
 * and recycles it into a bounded pool. onDismissAction closes an InfoDialog and notifies
 * AccueilAct. f wraps a drawable's Bitmap and hands it to an encoder. A method must be called only
 * on an instance built for its role, because its casts assume that layout of cache and store.
 */
package app.home;

import al.l;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import app.dialog.DialogActionListener;
import app.dialog.InfoDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

import p8.k_2;

import s8.a0_2;

import t3.m_2;

import zbr.pedro.panotournament.AccueilAct;

import zl.j1_2;
import zl.j_2;
import zl.p_2;
import zl.r0_2;

// Two generic slots shared by several unrelated roles, chosen by the constructor used.
public final class ResourceCacheHolder
        implements DialogActionListener, k_2, j1_2
{
    /**
     * First object for each role: the compute function, the lock map, the InfoDialog or the object
     * wrapped together with the bitmap.
     */
    public Object cache ;
    /**
     * Second object for each role: the SparseArray of parsed sets, the per-class holder map, the
     * lock pool, the AccueilAct or the encoder.
     */
    public Object store;

    public ResourceCacheHolder(Object cache , Object store) {
            this.cache = cache;
            this.store = store;

    }
    
    /**
     * Scans the current tag's attributes for the first one named id. Only when it is found is the
     * rest of the element parsed and stored in store under that id, after which the method
     * returns. With no id attribute, nothing is parsed or stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
            m_2 constraintSet = new m_2();
            int attributeCount = xmlResourceParser.getAttributeCount();
            for (int i = 0; i < attributeCount; i++) {
                String attributeName = xmlResourceParser.getAttributeName(i);
                String attributeValue = xmlResourceParser.getAttributeValue(i);
                if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                    int lastIndexOf = -1;
                    if (attributeValue.contains("/")) {
                        // A value containing a slash is resolved by the name after it through
                        // getIdentifier. getIdentifier returns 0 for an unknown name, and 0 then
                        // becomes the key.
                        lastIndexOf = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
                    }
                    // Otherwise the text after the first character is parsed as a number, so "@12"
                    // gives key 12. A non-numeric tail throws NumberFormatException.
                    if (lastIndexOf == -1) {
                        if (attributeValue.length() > 1) {
                            lastIndexOf = Integer.parseInt(attributeValue.substring(1));
                        } else {
                            // A one-character value leaves the key at -1, and the parsed set is
                            // still stored under -1.
                            Log.e("ConstraintLayoutStates", "error in parsing id");
                        }
                    }
                    try {
                        // The loop starts at the current event, normally the start tag whose
                        // attributes were just read. That tag's name is not in the switch, so it
                        // falls to default.
                        int eventType = xmlResourceParser.getEventType();
                        t3.h_2 constraint = null;
                        loop0:
                        while (eventType != 1) {
                            if (eventType != 0) {
                                if (eventType != 2) {
                                    if (eventType == 3) {
                                        // End tags are compared in lower case. Closing Guideline,
                                        // Constraint or ConstraintOverride stores the current
                                        // entry in c under its a field. Closing ConstraintSet ends
                                        // the loop.
                                        String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                        switch (lowerCase) {
                                            case "guideline":
                                            case "constraint":
                                            case "constraintoverride":
                                                constraintSet.c.put(constraint.a, constraint);
                                                constraint = null;
                                                break;
                                            case "constraintset":
                                                break loop0;
                                            default:
                                                break;
                                        }
                                    }
                                } else {
                                    String name = xmlResourceParser.getName();
                                    switch (name) {
                                        // The child tags from here to PropertySet need an open
                                        // entry. Outside one they throw, with the parser's line
                                        // number in the message.
                                        case "CustomMethod":
                                        case "CustomAttribute":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            } else {
                                                t3.a_2.a(context, xmlResourceParser, constraint.f);
                                                break;
                                            }
                                        case "Transform":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            } else {
                                                constraint.e.a(context, Xml.asAttributeSet(xmlResourceParser));
                                                break;
                                            }
                                        case "Motion":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            } else {
                                                constraint.c.a(context, Xml.asAttributeSet(xmlResourceParser));
                                                break;
                                            }
                                        case "Layout":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            } else {
                                                constraint.d.a(context, Xml.asAttributeSet(xmlResourceParser));
                                                break;
                                            }
                                        case "PropertySet":
                                            if (constraint == null) {
                                                throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                            } else {
                                                constraint.b.a(context, Xml.asAttributeSet(xmlResourceParser));
                                                break;
                                            }
                                        // Guideline and Barrier build an entry the same way as
                                        // Constraint, then set d.a to true or d.h0 to 1.
                                        // ConstraintOverride passes true to m_2.d instead of
                                        // false.
                                        case "Guideline":
                                            constraint = m_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            constraint.d.a = true;
                                            break;
                                        case "Barrier":
                                            constraint = m_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            constraint.d.h0 = 1;
                                            break;
                                        case "Constraint":
                                            constraint = m_2.d(context, Xml.asAttributeSet(xmlResourceParser), false);
                                            break;
                                        case "ConstraintOverride":
                                            constraint = m_2.d(context, Xml.asAttributeSet(xmlResourceParser), true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                xmlResourceParser.getName();
                            }
                            eventType = xmlResourceParser.next();
                        }
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    ((SparseArray)this.store).put(lastIndexOf, constraintSet);
                    return;
                }
            }
    }
    
    @Override // zl.j1_2
    public vl.a_2 b(gl.b_2 klazz) {
        Object value = ((p_2)this.store).get(ba.w_2.r(klazz));
                l.e(value, "get(...)");
                r0_2 holder = (r0_2)value;
                Object cached = holder.a.get();
                if (cached == null) {
                    // The reference is read again under the holder's lock, so racing callers
                    // compute the value at most once while it stays reachable.
                    synchronized (holder) {
                        cached = holder.a.get();
                        if (cached == null) {
                            j_2 entry = new j_2(
                                    (vl.a_2) ((zk.c_2)this.cache).g(klazz)
                            );
                            // The garbage collector may clear a SoftReference under memory
                            // pressure; the next call then recomputes the entry.
                            holder.a = new SoftReference(entry);
                            cached = entry;
                        }
                    }
                }
      return ((j_2)cached).a;

    }

    /**
     * Decrements the count of interested threads on the lock for safeKey. At zero, the lock is
     * removed from the map and offered to the pool. The unlock runs last, outside the synchronized
     * block.
     */
    public void releaseLock(String safeKey) {
        u8.b_2 lock;
        synchronized (this) {
            Object value = ((HashMap)this.cache).get(safeKey);
            com.facebook.appevents.k_2.g(value, "Argument must not be null");
            lock = (u8.b_2) value;
            int n = lock.b;
            // A count below 1 means a release with no matching hold.
            if (n < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b);
            }
            lock.b = n - 1;
            if (lock.b == 0) {
                u8.b_2 removed = (u8.b_2) ((HashMap)this.cache).remove(safeKey);
                // Checks that the key still mapped to this same lock object.
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                og.a_2 pool = (og.a_2) this.store;
                // The pool keeps at most 10 spare locks; any extra lock is dropped.
                synchronized ((ArrayDeque)pool.b) {
                    if (((ArrayDeque)pool.b).size() < 10) {
                        ((ArrayDeque)pool.b).offer(removed);
                    }
                }
            }
        }
        // Uses the lock captured inside the block, even if it has already been offered to the
        // pool.
        lock.a.unlock();
    }

    @Override // app.dialog.DialogActionListener
    public void onDismissAction() {
            ((InfoDialog)this.cache).k0(false, false);
            AccueilAct.onInfoDialogConfirmed((AccueilAct)this.store);
    }

    @Override // p8.k_2
    public boolean f(Object obj, File file, p8.h_2 options) {
        z8.b_2 encoder = (z8.b_2)this.store;
            z8.c_2 resource = new z8.c_2(((BitmapDrawable)((a0_2)obj).get()).getBitmap(), (t8.a_2)this.cache);
            return encoder.f(resource, file, options);
    }

    @Override // p8.k_2
    public int g(p8.h_2 options) {
            return 2;
    }

    @Override // app.dialog.DialogActionListener
    public void onShown() {}

    /**
     * Variant 5 creates two LinkedHashMaps. Any other value creates the lock HashMap and an og.a_2
     * pool built with argument 17.
     */
    public ResourceCacheHolder(int variant) {
        switch(variant) {
            case 5: {
                this.cache = new LinkedHashMap<Object, Object>();
                this.store = new LinkedHashMap();
                break;
            }
            default: {
                this.cache = new HashMap();
                this.store = new og.a_2(17);
                break;
            }
        }
    }

    /**
     * Lookup role: b calls compute when a value is missing, and store keeps the per-class holders.
     */
    public ResourceCacheHolder(zk.c_2 compute) {
        this.cache = compute;
        this.store = new p_2();
    }

    /**
     * Both fields stay null until a caller assigns them.
     */
    public ResourceCacheHolder() {}
}
