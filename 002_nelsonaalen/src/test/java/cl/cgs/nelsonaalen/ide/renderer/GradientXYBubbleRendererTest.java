/*
 * Checks the bubble colours for durations 1, 4, 2 and 0. The ratio is duration / 4, so green falls
 * from 255 through 191 and 128 to 0. Alpha 0.25 rounds to 64. Masking with 0xFFFFFF compares only
 * the colour, without alpha, against Color.RED.
 */
package cl.cgs.nelsonaalen.ide.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Arrays;

import org.jfree.chart.renderer.xy.XYBubbleRenderer;
import org.junit.jupiter.api.Test;

class GradientXYBubbleRendererTest {

    @Test
    void longerDurationsGiveRedderSemiTransparentBubbles() {
        GradientXYBubbleRenderer renderer = new GradientXYBubbleRenderer(XYBubbleRenderer.SCALE_ON_RANGE_AXIS,
                Arrays.asList(1.0, 4.0, 2.0, 0.0));
        assertEquals(XYBubbleRenderer.SCALE_ON_RANGE_AXIS, renderer.getScaleType());
        Color shortest = (Color) renderer.getItemPaint(0, 3);
        Color shorter = (Color) renderer.getItemPaint(0, 0);
        Color middle = (Color) renderer.getItemPaint(0, 2);
        Color longest = (Color) renderer.getItemPaint(0, 1);
        assertTrue(shortest.getGreen() > shorter.getGreen());
        assertTrue(shorter.getGreen() > middle.getGreen());
        assertTrue(middle.getGreen() > longest.getGreen());
        assertEquals(Color.RED.getRGB() & 0xFFFFFF, longest.getRGB() & 0xFFFFFF);
        assertTrue(longest.getAlpha() > 0 && longest.getAlpha() < 255);
    }
}
