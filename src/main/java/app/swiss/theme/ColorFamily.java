/*
 * Value holder for six extra theme colors, each kept as a long: toolbar, content on the toolbar,
 * success, promotion zone, relegation zone and table border. TournamentTheme builds one for its
 * light scheme and one for its dark scheme, and wraps each in an ExtendedColorScheme.
 */
package app.swiss.theme;

import u1.q_2;

public final class ColorFamily {

    public final long toolBarColor;
    public final long onToolbarColor;
    public final long success;
    public final long promotionZone;
    public final long relegationZone;
    public final long tableBorderColor;

    public ColorFamily(long toolBarColor, long onToolbarColor, long success, long promotionZone, long relegationZone, long tableBorderColor) {
        this.toolBarColor = toolBarColor;
        this.onToolbarColor = onToolbarColor;
        this.success = success;
        this.promotionZone = promotionZone;
        this.relegationZone = relegationZone;
        this.tableBorderColor = tableBorderColor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorFamily)) return false;
        ColorFamily family = (ColorFamily) other;
        // The colors are compared one field at a time through q_2.c rather than ==, in declaration
        // order, and the first mismatch stops the check.
        if (!q_2.c(toolBarColor, family.toolBarColor)) return false;
        if (!q_2.c(onToolbarColor, family.onToolbarColor)) return false;
        if (!q_2.c(success, family.success)) return false;
        if (!q_2.c(promotionZone, family.promotionZone)) return false;
        if (!q_2.c(relegationZone, family.relegationZone)) return false;
        if (!q_2.c(tableBorderColor, family.tableBorderColor)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int colorProperty = q_2.h;

        // The hash starts from toolBarColor's Long hash times 31 and folds in the next four colors
        // through x4.a_2.c with multiplier 31. tableBorderColor's Long hash is added last, with no
        // further multiply.
        int result = x4.a_2.c(x4.a_2.c(x4.a_2.c(x4.a_2.c(Long.hashCode(toolBarColor) * 31, 31, onToolbarColor), 31, success), 31, promotionZone), 31, relegationZone);
        return Long.hashCode(tableBorderColor) + result;
    }

    @Override
    public String toString() {
        // Each color is formatted with q_2.i. The strings are computed in a different order from
        // the output, but the result lists the fields in declaration order.
        String toolBarStr = q_2.i(toolBarColor);
        String onToolbarStr = q_2.i(onToolbarColor);
        String tableBorderStr = q_2.i(tableBorderColor);
        String relegationZoneStr = q_2.i(relegationZone);
        String promotionZoneStr = q_2.i(promotionZone);
        String successStr = q_2.i(success);

        return "ColorFamily(" +
                "toolBarColor=" + toolBarStr + ", " +
                "onToolbarColor=" + onToolbarStr + ", " +
                "success=" + successStr + ", " +
                "promotionZone=" + promotionZoneStr + ", " +
                "relegationZone=" + relegationZoneStr + ", " +
                "tableBorderColor=" + tableBorderStr + ")";
    }
}
