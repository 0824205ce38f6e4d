/*
 * Builds a Swing panel holding a JFreeChart scatter plot of the model's tuples. Each tuple is
 * placed at its start date on the x axis and at its 1-based position in the model list on the y
 * axis. Dataset 0 splits the tuples into eighteen series by type and by detention, and
 * setTuplesFigures gives those series shapes and red or green paint. Dataset 1 redraws the same
 * points as bubbles sized by impact, and a red pointer annotation labels each point. The static
 * fields are filled in the constructor before createChart reads them.
 */
package cl.cgs.nelsonaalen.ide.chart;

import cl.cgs.nelsonaalen.ide.models.NelsonAalenModel;
import cl.cgs.nelsonaalen.ide.renderer.GradientXYBubbleRenderer;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYBubbleRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.TextAnchor;
import org.jfree.util.ShapeUtilities;

public class NelsonAalenChart extends JPanel {

    private JDialog parent;
    private transient static PluginLogger logger = PluginServices.getLogger(NelsonAalenChart.class);
    /**
     * Static, so all instances share these fields and each new chart replaces them; the helpers
     * read them instead of taking parameters.
     */
    private static List<Tuple> tuplas;
    private static List<Date> dateList;
    private static List<Double> durationList;
    private static DateAxis dateAxis;
    private static NumberAxis yAxis;

    /**
     * Create the panel
     * @param model 
     * @param parent
     */
    public NelsonAalenChart(NelsonAalenModel model, JDialog parent) {
        this.parent = parent;
        setLayout(new BorderLayout());

        // Every helper below iterates this list, and each tuple's index in it later becomes its y
        // value.
        tuplas = model.getData();
        dateList = createDateList();
        Collections.sort(dateList);

        // Must run before createChart, because setBubblesFigures hands durationList to the bubble
        // renderer.
        createDurationList();

        JFreeChart chart = createChart();
        ChartPanel chartPanel = new ChartPanel(chart);
        add(chartPanel);


    }

    /**
     * Collects each tuple's start date in model order; the constructor sorts this copy, so tuplas
     * itself keeps its order.
     */
    private List<Date> createDateList() {
        ArrayList<Date> dates = new ArrayList<Date>();
        for (Tuple tuple : tuplas) {
            dates.add(tuple.getFromAsDate());
        }
        return dates;

    }

    /**
     * One z value per tuple in tuplas order, so entry k matches the k-th bubble point built in
     * createBubblesDataSet.
     */
    private static List<Double> createImpactList() {
        ArrayList<Double> impacts = new ArrayList<Double>();
        for (Tuple tuple : tuplas) {
            impacts.add(getFixedImpact(tuple.getImpact()));
        }
        return impacts;

    }

    /**
     * Converts each tuple's duration with DurationUtil.getMillsToHours, in tuplas order, into a
     * new static list that the bubble renderer receives.
     */
    private void createDurationList() {

        durationList = new ArrayList<Double>();

        for (Tuple tuple : tuplas) {

            long duration = tuple.getDuration();

            durationList.add(DurationUtil.getMillsToHours(duration));
        }
    }

    /**
     * With SCALE_ON_RANGE_AXIS the z value is measured in range-axis units, so adding 0.5 makes a
     * zero impact still draw a bubble half an event row tall; an impact of 2 becomes 2.5.
     */
    private static double getFixedImpact(double imp) {
        return imp + 0.5;
    }

    /**
     * Puts both datasets on one XYPlot that shares the date axis and the event-number axis, adds
     * the annotations, then widens the date range.
     */
    private JFreeChart createChart() {

        yAxis = new NumberAxis(Utilities.getString("Numero_de_Evento"));
        dateAxis = new DateAxis("Fecha");

        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // Points sit at y = 1..n, so a range of 0 to n+1 leaves one empty unit below and above;
        // with 3 tuples the axis runs from 0 to 4.
        yAxis.setRange(0.0, tuplas.size() + 1);

        XYDataset dataset1 = createDataset1();
        XYLineAndShapeRenderer xyrender = new XYLineAndShapeRenderer();

        XYPlot xyplot = new XYPlot();
        xyplot.setDomainAxis(dateAxis);
        xyplot.setRangeAxis(yAxis);
        xyplot.setDataset(0, dataset1);
        xyplot.setRenderer(0, xyrender);

        // Must come after setRenderer(0, ...), because setTuplesFigures reads renderer 0 back and
        // casts it.
        setTuplesFigures(xyplot);
        setBubblesFigures(xyplot);

        xyplot.setOrientation(PlotOrientation.VERTICAL);

        List<XYPointerAnnotation> pointerList = createAnnotationList();

        for (XYPointerAnnotation ann : pointerList) {
            xyplot.addAnnotation(ann);
        }
        // widen the date axis on both sides by half the average spacing between events
        long actualLowerAxisDate = dateAxis.getMinimumDate().getTime();
        long actualUpperAxisDate = dateAxis.getMaximumDate().getTime();
        // The bounds come from the axis auto range, which is computed from the datasets and
        // annotations added above, so this step must run after them.
        long actualDateRange = actualUpperAxisDate - actualLowerAxisDate;
        // With a single tuple the divisor 2*(n-1) would be zero, so the auto range is kept as it
        // is.
        if (tuplas.size() != 1) {
            // Example: 5 events spread over 8 days give a pad of 8/(2*4) = 1 day on each side; the
            // division is on longs, so fractions of a millisecond are dropped.
            long lowerInMillis = actualLowerAxisDate - actualDateRange / (2 * (tuplas.size() - 1));
            long upperInMillis = actualUpperAxisDate + actualDateRange / (2 * (tuplas.size() - 1));
            Date lower = new Date(lowerInMillis);
            Date upper = new Date(upperInMillis);
            dateAxis.setRange(lower, upper);
        }

        // The title is the name of the selected subsystem in the active workspace form; true turns
        // on the legend, whose items setTuplesFigures fixes.
        return new JFreeChart(MainSystem.getInstance().getActiveWorkspace().getForm().getSelectedSubsystem().getName(),
                JFreeChart.DEFAULT_TITLE_FONT, xyplot, true);
    }

    /**
     * Adds dataset 1 on the same axes; durationList is in the same tuplas order as the bubble
     * items.
     */
    private void setBubblesFigures(XYPlot xyplot) {
        XYDataset xydataset = createBubblesDataSet();
        xyplot.setDataset(1, xydataset);
        GradientXYBubbleRenderer br = new GradientXYBubbleRenderer(XYBubbleRenderer.SCALE_ON_RANGE_AXIS, durationList);
        xyplot.setRenderer(1, br);
    }

    /**
     * Styles renderer 0 by series index, which must match the order in which createDataset1 adds
     * series: 0–5 are detained MP, MCE, MCI, MCM, DO and DONP, 6–11 are the free ones, and 12–17
     * are free/detained pairs for D, DCE and DDL. Detained series are red, free ones green, and
     * each type keeps one shape.
     */
    private void setTuplesFigures(XYPlot xyplot) {

        xyplot.setDomainGridlinePaint(Color.GRAY);
        xyplot.setRangeGridlinePaint(Color.GRAY);

        XYLineAndShapeRenderer xyrender = (XYLineAndShapeRenderer) xyplot.getRenderer(0);

        LegendItemCollection chartLegend = new LegendItemCollection();

        // The shapes are centred on the origin so each marker sits on its data point; the circle
        // and the square are 10 units wide.
        Shape circle = new Ellipse2D.Double(-5.0, -5.0, 10.0, 10.0);
        Shape cross = ShapeUtilities.createRegularCross(5.0F, 1.0F);
        Shape square = new Rectangle2D.Double(-5.0, -5.0, 10.0, 10.0);
        Shape downTriangle = ShapeUtilities.createDownTriangle(5.0F);
        Shape diagonalCross = ShapeUtilities.createDiagonalCross(4.0F, 1.0F);
        Shape diamond = ShapeUtilities.createDiamond(5.0F);
        Shape upTriangle = ShapeUtilities.createUpTriangle(5.0F);
        // Both tilted markers are up-triangles rotated by opposite angles about the origin, which
        // gives DCE and DDL marks distinct from D.
        Shape tiltedRight = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5.0F), 77, 0, 0);
        Shape tiltedLeft = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5.0F), -77, 0, 0);

        xyrender.setSeriesShape(0, circle);
        xyrender.setSeriesShape(1, cross);
        xyrender.setSeriesShape(2, square);
        xyrender.setSeriesShape(3, downTriangle);
        xyrender.setSeriesShape(4, diagonalCross);
        xyrender.setSeriesShape(5, diamond);

        xyrender.setSeriesShape(6, circle);
        xyrender.setSeriesShape(7, cross);
        xyrender.setSeriesShape(8, square);
        xyrender.setSeriesShape(9, downTriangle);
        xyrender.setSeriesShape(10, diagonalCross);
        xyrender.setSeriesShape(11, diamond);
        xyrender.setSeriesShape(12, upTriangle);
        xyrender.setSeriesShape(13, upTriangle);
        xyrender.setSeriesShape(14, tiltedRight);
        xyrender.setSeriesShape(15, tiltedRight);
        xyrender.setSeriesShape(16, tiltedLeft);
        xyrender.setSeriesShape(17, tiltedLeft);

        xyrender.setBaseShapesVisible(true);
        // Only filled markers are drawn; points in a series are not joined by lines.
        xyrender.setBaseLinesVisible(false);
        xyrender.setBaseShapesFilled(true);

        // red with detention
        xyrender.setSeriesFillPaint(0, Color.RED);
        xyrender.setSeriesFillPaint(1, Color.RED);
        xyrender.setSeriesFillPaint(2, Color.RED);
        xyrender.setSeriesFillPaint(3, Color.RED);
        xyrender.setSeriesFillPaint(4, Color.RED);
        xyrender.setSeriesFillPaint(5, Color.RED);
        // Series 13, 15 and 17 are the detained D, DCE and DDL series.
        xyrender.setSeriesFillPaint(13, Color.RED);
        xyrender.setSeriesFillPaint(15, Color.RED);
        xyrender.setSeriesFillPaint(17, Color.RED);

        xyrender.setSeriesPaint(0, Color.RED);
        xyrender.setSeriesPaint(1, Color.RED);
        xyrender.setSeriesPaint(2, Color.RED);
        xyrender.setSeriesPaint(3, Color.RED);
        xyrender.setSeriesPaint(4, Color.RED);
        xyrender.setSeriesPaint(5, Color.RED);
        xyrender.setSeriesPaint(13, Color.RED);
        xyrender.setSeriesPaint(15, Color.RED);
        xyrender.setSeriesPaint(17, Color.RED);

        xyrender.setSeriesOutlinePaint(1, Color.RED);
        xyrender.setSeriesOutlinePaint(0, Color.RED);
        xyrender.setSeriesOutlinePaint(2, Color.RED);
        xyrender.setSeriesOutlinePaint(3, Color.RED);
        xyrender.setSeriesOutlinePaint(4, Color.RED);
        xyrender.setSeriesOutlinePaint(5, Color.RED);
        xyrender.setSeriesOutlinePaint(13, Color.RED);
        xyrender.setSeriesOutlinePaint(15, Color.RED);
        xyrender.setSeriesOutlinePaint(17, Color.RED);


        xyrender.setSeriesFillPaint(6, Color.GREEN);
        xyrender.setSeriesFillPaint(7, Color.GREEN);
        xyrender.setSeriesFillPaint(8, Color.GREEN);
        xyrender.setSeriesFillPaint(9, Color.GREEN);
        xyrender.setSeriesFillPaint(10, Color.GREEN);
        xyrender.setSeriesFillPaint(11, Color.GREEN);
        // Series 12, 14 and 16 are the free D, DCE and DDL series.
        xyrender.setSeriesFillPaint(12, Color.GREEN);
        xyrender.setSeriesFillPaint(14, Color.GREEN);
        xyrender.setSeriesFillPaint(16, Color.GREEN);
        xyrender.setSeriesPaint(6, Color.GREEN);
        xyrender.setSeriesPaint(7, Color.GREEN);
        xyrender.setSeriesPaint(8, Color.GREEN);
        xyrender.setSeriesPaint(9, Color.GREEN);
        xyrender.setSeriesPaint(10, Color.GREEN);
        xyrender.setSeriesPaint(11, Color.GREEN);
        xyrender.setSeriesPaint(12, Color.GREEN);
        xyrender.setSeriesPaint(14, Color.GREEN);
        xyrender.setSeriesPaint(16, Color.GREEN);
        xyrender.setSeriesOutlinePaint(6, Color.GREEN);
        xyrender.setSeriesOutlinePaint(7, Color.GREEN);
        xyrender.setSeriesOutlinePaint(8, Color.GREEN);
        xyrender.setSeriesOutlinePaint(9, Color.GREEN);
        xyrender.setSeriesOutlinePaint(10, Color.GREEN);
        xyrender.setSeriesOutlinePaint(11, Color.GREEN);
        xyrender.setSeriesOutlinePaint(12, Color.GREEN);
        xyrender.setSeriesOutlinePaint(14, Color.GREEN);
        xyrender.setSeriesOutlinePaint(16, Color.GREEN);

        
        // One blue entry per shape, so the legend shows tuple type only and nothing of the
        // red/green detention colour.
        chartLegend.add(new LegendItem(Utilities.getString("MP"), null, null, null, circle, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("MCE"), null, null, null, cross, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("MCI"), null, null, null, square, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("MCM"), null, null, null, downTriangle, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("DO"), null, null, null, diagonalCross, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("DONP"), null, null, null, diamond, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("D"), null, null, null, upTriangle, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("DCE"), null, null, null, tiltedRight, Color.blue));
        chartLegend.add(new LegendItem(Utilities.getString("DDL"), null, null, null, tiltedLeft, Color.blue));


        // Replaces the legend items the renderers would otherwise build from series keys, so the
        // flavor-dependent keys such as PL or BL-E never appear in the legend.
        xyplot.setFixedLegendItems(chartLegend);
    }

    /**
     * Builds one red pointer per tuple at (start date, position+1), the same point that the two
     * datasets give that tuple. Its label joins the hours from getMillsToHours, "[hr]", and the
     * impact followed by "%".
     */
    private static List<XYPointerAnnotation> createAnnotationList() {
        ArrayList<XYPointerAnnotation> list = new ArrayList<XYPointerAnnotation>();

        int i = 0;
        for (Tuple tuple : tuplas) {
            long duration = tuple.getDuration();
            double doubleDuration = DurationUtil.getMillsToHours(duration);


            // An angle of 0.0 sets the pointer direction from the point, and HALF_ASCENT_LEFT
            // anchors the left edge of the text at the label position.
            XYPointerAnnotation xypointerannotation = new XYPointerAnnotation(RmesNumberFormat.format(4, doubleDuration)
                    + "[hr]" + "-" + RmesNumberFormat.format(2, tuple.getImpact()) + "%", tuple.getFromAsDate().getTime(), i + 1, 0.0D);
            xypointerannotation.setTextAnchor(TextAnchor.HALF_ASCENT_LEFT);
            xypointerannotation.setPaint(Color.RED);
            xypointerannotation.setArrowPaint(Color.RED);
            list.add(xypointerannotation);
            i++;
        }
        return list;
    }

    /**
     * Sorts each tuple into one of eighteen series by type and by getSystemDetention. Every branch
     * increments i, so each tuple's y is its 1-based position in tuplas, whichever series it lands
     * in.
     */
    private static XYDataset createDataset1() {
        XYSeriesCollection xydataset = new XYSeriesCollection();
        XYSeries mpDetained;
        XYSeries mceDetained;
        XYSeries mciDetained;
        XYSeries mcmDetained;

        XYSeries mpFree;
        XYSeries mceFree;
        XYSeries mciFree;
        XYSeries mcmFree;
        // Under the Xstrata flavors the first four types use PL and BL-* keys; the remaining
        // series use the same keys under every flavor.
        if(MainConfig.getInstance().getActualFlavor()==Flavor.Xstrata||MainConfig.getInstance().getActualFlavor()==Flavor.XstrataLite){
            mpDetained = new XYSeries("PL", false);
            mceDetained = new XYSeries("BL-E", false);
            mciDetained = new XYSeries("BL-I", false);
            mcmDetained = new XYSeries("BL-M", false);

            mpFree = new XYSeries("PL", false);
            mceFree = new XYSeries("BL-E", false);
            mciFree = new XYSeries("BL-I", false);
            mcmFree = new XYSeries("BL-M", false);
        }else{
            mpDetained = new XYSeries("MP", false);
            mceDetained = new XYSeries("MCE", false);
            mciDetained = new XYSeries("MCI", false);
            mcmDetained = new XYSeries("MCM", false);

            mpFree = new XYSeries("MP", false);
            mceFree = new XYSeries("MCE", false);
            mciFree = new XYSeries("MCI", false);
            mcmFree = new XYSeries("MCM", false);
        }
        
        XYSeries doDetained = new XYSeries("DO", false);
        XYSeries donpDetained = new XYSeries("DONP", false);

        XYSeries doFree = new XYSeries("DO", false);
        XYSeries donpFree = new XYSeries("DONP", false);

        XYSeries dFree = new XYSeries("D", false);
        XYSeries dDetained = new XYSeries("D", false);

        XYSeries dceFree = new XYSeries("DCE", false);
        XYSeries dceDetained = new XYSeries("DCE", false);

        XYSeries ddlFree = new XYSeries("DDL", false);
        XYSeries ddlDetained = new XYSeries("DDL", false);

        int i = 0;

        for (Tuple tuple : tuplas) {
            TupleType tupleType = tuple.getTupleType();
            if (tupleType.isMp()) {
                if (tuple.getSystemDetention()) {
                    mpDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    mpFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isMce()) {
                if (tuple.getSystemDetention()) {
                    mceDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    mceFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isMci()) {
                if (tuple.getSystemDetention()) {
                    mciDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    mciFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isMcm()) {
                if (tuple.getSystemDetention()) {
                    mcmDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    mcmFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isDo()) {
                if (tuple.getSystemDetention()) {
                    doDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    doFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isDonp()) {
                if (tuple.getSystemDetention()) {
                    donpDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    donpFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isDCE()) {
                if (tuple.getSystemDetention()) {
                    dceDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    dceFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else if (tupleType.isDDL()) {
                if (tuple.getSystemDetention()) {
                    ddlDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    ddlFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            } else {
                if (tuple.getSystemDetention()) {
                    dDetained.add(tuple.getFromAsDate().getTime(), i + 1);
                } else {
                    dFree.add(tuple.getFromAsDate().getTime(), i + 1);
                }
                ++i;
            }

        }
        // The order of these addSeries calls fixes the series indices that setTuplesFigures
        // styles, so moving one call shifts shapes and colours onto the wrong series.
        xydataset.addSeries(mpDetained);
        xydataset.addSeries(mceDetained);
        xydataset.addSeries(mciDetained);
        xydataset.addSeries(mcmDetained);
        xydataset.addSeries(doDetained);
        xydataset.addSeries(donpDetained);
        xydataset.addSeries(mpFree);
        xydataset.addSeries(mceFree);
        xydataset.addSeries(mciFree);
        xydataset.addSeries(mcmFree);
        xydataset.addSeries(doFree);
        xydataset.addSeries(donpFree);
        xydataset.addSeries(dFree);
        xydataset.addSeries(dDetained);
        xydataset.addSeries(dceFree);
        xydataset.addSeries(dceDetained);
        xydataset.addSeries(ddlFree);
        xydataset.addSeries(ddlDetained);



        return xydataset;
    }

    /**
     * Builds dataset 1 from the same (date, position+1) points as dataset 0, with the impacts as
     * z.
     */
    private XYDataset createBubblesDataSet() {
        XYZBubbleDataset xyzData = new XYZBubbleDataset();

        List<Double> impacts = createImpactList();
        

        // autoSort is false, so the points keep tuplas order, as the impact and duration lists do.
        XYSeries xys = new XYSeries("Fechas", false);

        int i = 0;
        for (Tuple tuple : tuplas) {
            xys.add(tuple.getFromAsDate().getTime(), i + 1);
            ++i;
        }

        // XYZBubbleDataset takes its item count from the z list, so both lists must hold one entry
        // per tuple, in the same order.
        xyzData.addXYValues(xys);
        xyzData.addZValues(impacts);
        return xyzData;
    }
}
