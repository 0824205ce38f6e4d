package cl.cgs.nelsonaalen.ide.renderer;

import java.awt.Color;
import java.awt.Paint;
import java.util.List;

import org.jfree.chart.renderer.xy.XYBubbleRenderer;

/**
 * Bubble renderer whose bubble for item i is filled with a semi-transparent colour taken from a
 * gradient running from yellow (no duration) to red (the largest duration), by durations.get(i).
 */
@SuppressWarnings("serial")
public class GradientXYBubbleRenderer extends XYBubbleRenderer {

	private List<Double> durations;

	private double maxDuration;

	public GradientXYBubbleRenderer(int scaleType, List<Double> durations) {
		super(scaleType);
		this.durations = durations;
		for (Double duration : durations) {
			maxDuration = Math.max(maxDuration, duration);
		}
	}

	@Override
	public Paint getItemPaint(int series, int item) {
		float ratio = maxDuration == 0 ? 0f : (float) (durations.get(item) / maxDuration);
		return new Color(1f, 1f - ratio, 0f, 0.25f);
	}
}
