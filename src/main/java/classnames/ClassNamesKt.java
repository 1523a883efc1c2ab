/*
 * Process-wide cache that maps each gl.b_2 to the getName() result of ba.w_2.r for it, so that
 * later lookups of the same key skip that call.
 */
package classnames;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ClassNamesKt {
    public static final ConcurrentHashMap<gl.b_2, String> cache;

    static {
        ConcurrentHashMap<gl.b_2, String> cc = new ConcurrentHashMap<>();;
        cache = cc;
    }

    // Caches the Java class name of each Kotlin class
    public static final String simpleName(gl.b_2 kClass) {
        ConcurrentHashMap<gl.b_2, String> cc = cache;
        // get and put are separate steps, so concurrent first lookups of one key can each compute
        // and store the name. A null key throws NullPointerException in ConcurrentHashMap.
        String str = cc.get(kClass);
        if (str == null) {
            str = ba.w_2.r(kClass).getName();
            cc.put(kClass, str);
        }
        return str;
    }
}
