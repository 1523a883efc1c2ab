/*
 * Holds the path, paints and gradient colour and stop arrays for drawing a shadow, with
 * alpha-adjusted colours prepared once in the constructor.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import config.CompetitionConfig;

public final class ShadowPainter {
  
    public final Path path;
    public final Paint spotPaint;
    public final Paint shadowPaint;  
    public static final int[] SHADOW_COLORS = new int[3];
    public static final float[] SHADOW_POSITIONS = new float[] { 0.0f, 0.5f, 1.0f };
    public static final int[] SPOT_COLORS = new int[4];
    /**
     * SPOT_POSITIONS repeats 0.0, so the first two of its four colours share one stop.
     */
    public static final float[] SPOT_POSITIONS = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };
    public final Paint blurPaint;
    public final Paint blurPaintCopy;
    public int ambientAlpha;
    public int spotAlpha;
    public int penumbraAlpha;
    
    public ShadowPainter() {
        this.path = new Path();
        this.spotPaint = new Paint();
        this.shadowPaint = new Paint();
        // Three colours derived from one base through withAlpha with 68, 20 and 0; only the first
        // is applied to a paint here.
        this.ambientAlpha = CompetitionConfig.withAlpha(-16777216, 68);
        this.spotAlpha = CompetitionConfig.withAlpha(-16777216, 20);
        this.penumbraAlpha = CompetitionConfig.withAlpha(-16777216, 0);
        
        this.shadowPaint.setColor(this.ambientAlpha);
        this.spotPaint.setColor(0);        
        (this.blurPaint = new Paint(4)).setStyle(Paint.Style.FILL);
        this.blurPaintCopy = new Paint(this.blurPaint);

    }

    
}
