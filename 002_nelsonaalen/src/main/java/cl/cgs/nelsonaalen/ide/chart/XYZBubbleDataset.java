/*
 * Joins one XYSeries, which supplies x and y, and a parallel list, which supplies z, into a
 * single-series XYZ dataset keyed "Impacto".
 */
package cl.cgs.nelsonaalen.ide.chart;

import java.util.List;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.data.xy.AbstractXYZDataset;
import org.jfree.data.xy.XYSeries;

public class XYZBubbleDataset extends AbstractXYZDataset {

    private XYSeries sxy;
    private List<Double> z;

    private NumberAxis axis;

    public void addXYValues(XYSeries s) {
        this.sxy = s;
    }

    public void addZValues(List<Double> list) {
        this.z = list;
    }

    public int getSeriesCount() {
        return 1;
    }

    public Comparable getSeriesKey(int series) {
        return "Impacto";
    }

    /**
     * Counts the z values, so addZValues must be called first, and the XY series needs at least as
     * many items.
     */
    public int getItemCount(int series) {
        return this.z.size();
    }

    public Number getX(int series, int item) {
        return this.sxy.getX(item);
    }

    public Number getY(int series, int item) {
        return this.sxy.getY(item);
    }

    public Number getZ(int series, int item) {
        return this.z.get(item);
    }

}
