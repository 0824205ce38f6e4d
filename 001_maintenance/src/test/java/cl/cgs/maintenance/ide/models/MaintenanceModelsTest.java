/*
 * Tests the maintenance table models on their own, without the dialog. Each test loads a workspace
 * from the test resources, propagates its events over 01/01/2026 - 11/01/2026 from the chain root
 * and hands the root's metric to the model. The tests check the derived shares, the totals and
 * MTTR, the grouping into impact ranges, and that a null metric gives zeros instead of failing.
 */
package cl.cgs.maintenance.ide.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.propagationRf.IntervalFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.main.Workspace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * The rules of the models, on the chain root's metric over 01/01/2026 - 11/01/2026 (240 h).
 */
class MaintenanceModelsTest {

    /**
     * Dates are parsed as midnight in the default time zone. The propagator must run before
     * calculate, because calculate takes the propagator it reads the events from.
     */
    private static ISsMetric metric(String workspace) throws Exception {
        Subsystem root = Workspace.load(new File(MaintenanceModelsTest.class.getResource(workspace).toURI()))
                .getChain().getRootSubsystem();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date from = format.parse("01/01/2026");
        Date to = format.parse("11/01/2026");
        ISsPropagator propagator = PropagatorFactory.getPropagator();
        propagator.propagate(root, from, to);
        ISsMetric metric = MetricFactory.getMetric();
        metric.calculate(propagator, root, IntervalFactory.create(from, to));
        return metric;
    }

    @Test
    void activitySharesAreFractionsOfTheirTotal() throws Exception {
        ActivityModel model = new ActivityModel();
        model.setMetric(metric("/maintenance.txt"));
        // programmed MP + DO = 2 events, 4 h; non-programmed Mc = 1 + 0.5 events, 2 + 4 · 0.5 h
        assertEquals(2 / 3.5, (Double) model.getValueAt(4, 1), 1e-9);
        assertEquals(1.5 / 3.5, (Double) model.getValueAt(5, 1), 1e-9);
        // Row 6 is the sum of the two shares, 1.0 in events.
        assertEquals(1.0, (Double) model.getValueAt(6, 1), 1e-9);
        assertEquals(0.5, model.getValueAt(4, 2));
        assertEquals(0.5, model.getValueAt(5, 2));
        // A null metric is allowed, and each cell then reads 0.0.
        model.setMetric(null);
        assertEquals(0.0, model.getValueAt(4, 1));
        assertEquals(0.0, model.getValueAt(6, 2));
    }

    @Test
    void correctiveTotalRowTakesTheMcFiguresAndTheirMttr() throws Exception {
        CorrectiveModel model = new CorrectiveModel();
        model.setMetric(metric("/maintenance.txt"));
        // There are eight event rows and a Total row at index 8.
        assertEquals(9, model.getRowCount());
        assertEquals("Total", model.getValueAt(8, 0));
        assertEquals(1.5, model.getValueAt(8, 1));
        assertEquals(4.0, model.getValueAt(8, 2));
        // MTTR is hours over events: Total gives 4 / 1.5, MCM gives 2 / 1 = 2.0, and MCE gives 2 h
        // / 0.5 events = 4.0.
        assertEquals(4.0 / 1.5, (Double) model.getValueAt(8, 3), 1e-9);
        assertEquals(2.0, model.getValueAt(0, 3));
        assertEquals(4.0, model.getValueAt(1, 3));
        // A row past the last one throws instead of returning a default.
        assertThrows(RuntimeException.class, () -> model.getValueAt(9, 1));
        model.setMetric(null);
        // With no metric, MTTR is 0.0 even though both hours and events are zero.
        assertEquals(0.0, model.getValueAt(8, 3));
    }

    @Test
    void eventRangesPutEachImpactInItsRange() throws Exception {
        SummaryRangesModel model = new SummaryRangesModel();
        // ranges.txt holds the MCM events whose impacts the comment below lists.
        model.setMetric(metric("/ranges.txt"));
        // MCM impacts 100 | 99, 75 | 74.9, 50 | 25 | 24.9
        int[] expected = {1, 2, 2, 1, 1};
        // Each range is checked by its label in column 0, so the failure message names the range.
        // An impact equal to a lower bound, such as 75 or 50, is counted with the group above it.
        for (int row = 0; row < expected.length; row++) {
            assertEquals(expected[row], model.getValueAt(row, 1), model.getValueAt(row, 0).toString());
        }
        assertEquals(0, model.getValueAt(0, 2));
        assertEquals(4.488, (Double) model.getValueAt(5, 1), 1e-9);
        // Without a metric the range labels stay and the counts drop to 0.
        model.setMetric(null);
        assertEquals("100%", model.getValueAt(0, 0));
        assertEquals(0, model.getValueAt(0, 1));
    }
}
