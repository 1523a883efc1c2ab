/*
 * Value type holding five colors for a context menu, each packed in a long: background, text,
 * icon, disabled text and disabled icon. Equality compares the five colors one by one through
 * ColorValue.equalsValue. hashCode folds them in the same field order, and toString prints each
 * through the color formatter.
 */
package ui.popup;

import formatting.ColorFormat;

import graphics.ColorValue;

import helpers.HashHelpers;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors other = (ContextMenuColors) object;
        // Returns at the first color that differs, checking in field order.
        if (!ColorValue.equalsValue(backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!ColorValue.equalsValue(textColor, other.textColor)) {
            return false;
        }
        if (!ColorValue.equalsValue(iconColor, other.iconColor)) {
            return false;
        }
        if (!ColorValue.equalsValue(disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        return ColorValue.equalsValue(disabledIconColor, other.disabledIconColor);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int result = ColorValue.hashSeed;
        // Starts from backgroundColor's hash times 31, then mixes in textColor, iconColor and
        // disabledTextColor with factor 31 at each step, and finally adds disabledIconColor's
        // hash. Swapping the order of the fields changes the hash.
        int originY = HashHelpers.mixLong(HashHelpers.mixLong(HashHelpers.mixLong(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
        return Long.hashCode(this.disabledIconColor) + originY;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes one color followed by the label of the next field, so the
        // labels stay one step ahead of the values.
        ColorFormat.appendColor(backgroundColor, ", textColor=", builder);
        ColorFormat.appendColor(textColor, ", iconColor=", builder);
        ColorFormat.appendColor(iconColor, ", disabledTextColor=", builder);
        ColorFormat.appendColor(disabledTextColor, ", disabledIconColor=", builder);
        // The last color has no following label, so it is described directly and the closing
        // parenthesis ends the text.
        return builder.append((Object) ColorValue.describe(disabledIconColor)).append(')').toString();
    }
}
