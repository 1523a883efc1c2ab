/*
 * Places a popup at the anchor's top-left plus a fixed offset, with x and y each kept within the
 * window by alignWithin.
 */
package ui.popup;

import gestures.StringUtils;

import units.Direction;
import units.PixelRect;

import window.PlacementProvider;

public final class PopupPositionProvider implements PlacementProvider {
    /**
     * Packed pair: x in the high 32 bits, y in the low 32 bits.
     */
    public final long offset;

    public PopupPositionProvider(long offset) {
        this.offset = offset;
    }

    @Override // window.PlacementProvider
    public final long calculatePosition(PixelRect anchorBounds, long windowSize, Direction layoutDirection, long contentSize) {
        int left = anchorBounds.left;
        long offset = this.offset;
        // x uses the anchor's left plus the offset's high half, against the content and window
        // widths and the layout-direction flag; y uses the top plus the low half and always passes
        // true. For offset (8, 4) and an anchor at (100, 50), the inputs are 108 and 54. The y
        // result is masked so that a negative value cannot spill into x.
        return (long) StringUtils.alignWithin(left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (windowSize >> 32), layoutDirection == Direction.Ltr) << 32
                | StringUtils.alignWithin(anchorBounds.top + (int) (offset & 0xFFFFFFFFL), (int) (contentSize & 0xFFFFFFFFL), (int) (windowSize & 0xFFFFFFFFL), true)
                & 0xFFFFFFFFL;
    }
}
