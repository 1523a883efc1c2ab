/*
 * Builds four shared singletons at class load: two Cache fields and two ParamCache fields, each
 * wrapping its own freshly made mapper or lambda with a distinct numeric kind.
 * DismissListener.enabled picks which implementation backs all four, so the fields switch together
 * and the choice is fixed once initialization ends.
 */
package app.binding;

import app.home.ResourceCacheHolder;
import app.navigation2.ResultMapper;
import app.ui.lambdas.ScreenLambda;
import caches.MapCache;
import lookup.ValueParamCache;
import support.Cache;
import support.DismissListener;
import support.ParamCache;
import ui.transition.DelegatingCallback;

public abstract class Factories {
    public static final Cache primaryFactory;
    public static final Cache secondaryFactory;
    public static final ParamCache primaryCodec;
    public static final ParamCache secondaryCodec;

    static {
        ResultMapper mapper = new ResultMapper(10);
        // The flag is read a single time into a local, so all four fields are built from the same
        // value.
        boolean enabled = DismissListener.enabled;
        primaryFactory = enabled ? new ResourceCacheHolder(mapper) : new MapCache(mapper);
        ResultMapper secondMapper = new ResultMapper(11);
        secondaryFactory = enabled ? new ResourceCacheHolder(secondMapper) : new MapCache(secondMapper);
        ScreenLambda screen = new ScreenLambda(18);
        primaryCodec = enabled ? new ValueParamCache(screen) : new DelegatingCallback(screen);
        ScreenLambda secondScreen = new ScreenLambda(19);
        secondaryCodec = enabled ? new ValueParamCache(secondScreen) : new DelegatingCallback(secondScreen);
    }
}
