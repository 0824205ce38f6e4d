/*
 * Drives the Nelson-Aalen plug-in's two dialogs inside the running host. selectAndOpen selects a
 * subsystem in the host's tree and clicks "N. Aalen". openAndLoad opens the event table for Equipo
 * 1 and presses Actualizar for a period. openChart loads the whole period and opens the chart
 * dialog from Graficar, leaving the table dialog open behind it. The tests check the table
 * contents, the chart's datasets and legend, the messages for a wrong selection or an empty
 * period, and the Excel and HTML exports. close shuts dialogs in the order given and waits for
 * each.
 */
package cl.cgs.nelsonaalen.ide.gui;

import static cl.cgs.rmes.test.HostTestSupport.cell;
import static cl.cgs.rmes.test.HostTestSupport.click;
import static cl.cgs.rmes.test.HostTestSupport.closeMessage;
import static cl.cgs.rmes.test.HostTestSupport.find;
import static cl.cgs.rmes.test.HostTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.nelsonaalen.ide.renderer.GradientXYBubbleRenderer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.test.HostTestSupport;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYZDataset;
import org.junit.jupiter.api.Test;

/**
 * The dialogs opened from the host's menu on nelsonaalen.txt, over 01/01/2026 - 11/01/2026.
 */
class NelsonAalenDialogTest {

    /**
     * The expected table rows in date order. The columns are start date, duration in hours with
     * four decimals, event type, whether it stops the system, and impact in percent. Row i is also
     * the chart's i-th event.
     */
    private static final String[][] ROWS = {
        {"02/01/2026 00:00", "2,0000", "Mantención correctiva mecánica", "SI", "100,00"},
        {"02/01/2026 12:00", "1,5000", "Mantención correctiva eléctrica", "NO", "50,00"},
        {"04/01/2026 08:00", "3,0000", "Mantención programada", "SI", "100,00"},
        {"06/01/2026 00:00", "1,0000", "Detención operacional", "NO", "40,00"}};

    /**
     * Starts the host, selects the subsystem of that name in its tree (none when null) and clicks
     * the plug-in's item.
     */
    private static void selectAndOpen(String name) throws Exception {
        HostTestSupport.start("/nelsonaalen.txt", "target/nelsonaalen-0.1.jar");
        onEdt(() -> {
            // The tree lookup and the selection are done inside onEdt because they touch Swing
            // components.
            JTree tree = find(MainSystem.getInstance().getMainForm(), JTree.class, t -> true);
            Subsystem root = MainSystem.getInstance().getActiveWorkspace().getChain().getRootSubsystem();
            // Each matching node is selected in preorder, so with duplicate names the last match
            // stays selected. A null name matches nothing, so no node is selected.
            for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
                Subsystem ss = (Subsystem) e.nextElement();
                if (ss.getName().equals(name)) {
                    tree.setSelectionPath(new TreePath(ss.getPath()));
                }
            }
            return null;
        });
        HostTestSupport.clickMenuItem("N. Aalen");
    }

    /**
     * This always opens for Equipo 1. Only the period varies.
     */
    private static JDialog openAndLoad(String from, String to) throws Exception {
        selectAndOpen("Equipo 1");
        JDialog dialog = HostTestSupport.waitDialog(JTable.class);
        HostTestSupport.setPeriod(dialog, from, to);
        click(dialog, "Actualizar");
        return dialog;
    }

    /**
     * Only the chart dialog is returned. Callers close it first and then the table dialog, which
     * waitDialog(JTable.class) finds again.
     */
    private static JDialog openChart() throws Exception {
        JDialog dialog = openAndLoad("01/01/2026 00:00", "11/01/2026 00:00");
        click(dialog, "Graficar");
        return HostTestSupport.waitDialog(ChartPanel.class);
    }

    /**
     * Dialogs close in the order given. The chart test passes the chart before the table dialog.
     */
    private static void close(JDialog... dialogs) throws Exception {
        for (JDialog dialog : dialogs) {
            click(dialog, "Cerrar");
            HostTestSupport.waitClosed(dialog);
        }
    }

    @Test
    void loadsTheEquipmentEventsOfThePeriodInDateOrder() throws Exception {
        selectAndOpen("Equipo 1");
        JDialog dialog = HostTestSupport.waitDialog(JTable.class);
        JTable table = onEdt(() -> find(dialog, JTable.class, t -> true));
        JButton plot = onEdt(() -> find(dialog, JButton.class, b -> b.getText().equals("Graficar")));
        // The title is "Nelson-Aalen" followed directly by the equipment name, with no separator.
        assertEquals("Nelson-AalenEquipo 1", dialog.getTitle());
        // Before the first Actualizar the table is empty and Graficar is disabled, so nothing can
        // be plotted yet.
        assertEquals(0, (int) onEdt(table::getRowCount));
        assertFalse(onEdt(plot::isEnabled));

        HostTestSupport.setPeriod(dialog, "01/01/2026 00:00", "11/01/2026 00:00");
        click(dialog, "Actualizar");
        onEdt(() -> {
            assertEquals(ROWS.length, table.getRowCount());
            for (int row = 0; row < ROWS.length; row++) {
                for (int column = 0; column < 5; column++) {
                    assertEquals(ROWS[row][column], cell(table, row, column));
                }
            }
            // Loading rows enables Graficar.
            assertTrue(plot.isEnabled());
            return null;
        });
        HostTestSupport.pressEscape(dialog);
        HostTestSupport.waitClosed(dialog);
    }

    @Test
    void theChartDrawsEachEventAtItsDateAndPosition() throws Exception {
        JDialog chartDialog = openChart();
        JFreeChart chart = onEdt(() -> find(chartDialog, ChartPanel.class, c -> true).getChart());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        onEdt(() -> {
            assertEquals("Equipo 1", chart.getTitle().getText());
            XYPlot plot = chart.getXYPlot();
            XYDataset events = plot.getDataset(0);
            XYItemRenderer markers = plot.getRenderer(0);
            // series: 3 detained MCM, 7 free MCE, 0 detained MP, 10 free DO
            int[] series = {3, 7, 0, 10};
            for (int i = 0; i < series.length; i++) {
                assertEquals(1, events.getItemCount(series[i]));
                // Each marker's x is the event's start in milliseconds, and its y is its position
                // in date order, 1 to 4. This gives a cumulative count of events.
                assertEquals(format.parse(ROWS[i][0]).getTime(), events.getXValue(series[i], 0));
                assertEquals(i + 1, events.getYValue(series[i], 0));
                // A marker is red when its event stops the system (SI) and green when it does not.
                assertEquals(ROWS[i][3].equals("SI") ? Color.RED : Color.GREEN, markers.getSeriesPaint(series[i]));
            }
            XYZDataset bubbles = (XYZDataset) plot.getDataset(1);
            assertEquals(4, bubbles.getItemCount(0));
            // The bubble z is the impact plus 0.5: 100 gives 100.5 and 40 gives 40.5. Bubble 2
            // sits at the same y, 3, as its event's marker.
            assertEquals(100.5, bubbles.getZValue(0, 0));
            assertEquals(40.5, bubbles.getZValue(0, 3));
            assertEquals(3, bubbles.getYValue(0, 2));
            assertTrue(plot.getRenderer(1) instanceof GradientXYBubbleRenderer);
            List<?> annotations = plot.getAnnotations();
            assertEquals(4, annotations.size());
            // Annotations follow event order. Each label is the duration with four decimals,
            // "[hr]-", then the impact with two decimals.
            assertEquals("1,5000[hr]-50,00%", ((XYPointerAnnotation) annotations.get(1)).getText());
            assertEquals(9, plot.getFixedLegendItems().getItemCount());
            // Drawing an off-screen image runs every renderer once, including the gradient
            // bubbles, so a failure while painting would surface here.
            chart.createBufferedImage(600, 400);
            return null;
        });
        close(chartDialog);
        close(HostTestSupport.waitDialog(JTable.class));
    }

    @Test
    void anythingButAnEquipmentShowsTheSelectEquipmentMessage() throws Exception {
        // "Linea" is a subsystem with children, so it is not equipment. Both that and no selection
        // show the message and open no dialog.
        selectAndOpen("Linea");
        assertEquals("Debe seleccionar un equipo del espacio de trabajo", closeMessage());
        selectAndOpen(null);
        assertEquals("Debe seleccionar un equipo del espacio de trabajo", closeMessage());
    }

    @Test
    void plottingAPeriodWithoutEventsShowsTheNoDataMessage() throws Exception {
        // No event falls in 2025, so the table loads empty.
        JDialog dialog = openAndLoad("01/01/2025 00:00", "31/12/2025 00:00");
        click(dialog, "Graficar");
        // Graficar is pressed anyway, and the empty period gives a message instead of a chart.
        assertEquals("No existen datos en el periodo seleccionado", closeMessage());
        close(dialog);
    }

    @Test
    void exportsTheTableToExcel() throws Exception {
        JDialog dialog = openAndLoad("01/01/2026 00:00", "11/01/2026 00:00");
        File file = HostTestSupport.export(dialog, "nelson-aalen-table", "Excel");
        try (HSSFWorkbook book = new HSSFWorkbook(Files.newInputStream(file.toPath()))) {
            HSSFSheet sheet = book.getSheetAt(0);
            // The sheet layout: title on row 0, period on row 2, headers on row 5, and events from
            // row 6, so the fourth event is on row 9.
            assertEquals("Nelson-Aalen", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Periodo: 01/01/2026 00:00 - 11/01/2026 00:00", sheet.getRow(2).getCell(0).getStringCellValue());
            assertEquals("Fecha", sheet.getRow(5).getCell(0).getStringCellValue());
            // Numbers are written as plain decimal text such as "2.0" and "100.0", not in the
            // table's comma format.
            String[] first = {"02/01/2026 00:00", "2.0", "Mantención correctiva mecánica", "SI", "100.0"};
            for (int column = 0; column < first.length; column++) {
                assertEquals(first[column], sheet.getRow(6).getCell(column).getStringCellValue());
            }
            assertEquals("06/01/2026 00:00", sheet.getRow(9).getCell(0).getStringCellValue());
        }
        // a period changed without Actualizar exports the rows of that period
        HostTestSupport.setPeriod(dialog, "03/01/2026 00:00", "11/01/2026 00:00");
        // Only the calendar changed here, so the export reads the period again itself instead of
        // reusing the loaded rows.
        file = HostTestSupport.export(dialog, "nelson-aalen-table", "Excel");
        try (HSSFWorkbook book = new HSSFWorkbook(Files.newInputStream(file.toPath()))) {
            HSSFSheet sheet = book.getSheetAt(0);
            assertEquals("Periodo: 03/01/2026 00:00 - 11/01/2026 00:00", sheet.getRow(2).getCell(0).getStringCellValue());
            // Starting on 03/01 drops both 02/01 events. Only two data rows remain, and row 8 does
            // not exist.
            assertEquals("04/01/2026 08:00", sheet.getRow(6).getCell(0).getStringCellValue());
            assertEquals("06/01/2026 00:00", sheet.getRow(7).getCell(0).getStringCellValue());
            assertEquals(null, sheet.getRow(8));
        }
        close(dialog);
    }

    @Test
    void exportsTheChartToHtmlWithItsPicture() throws Exception {
        JDialog chartDialog = openChart();
        File file = HostTestSupport.export(chartDialog, "nelson-aalen-chart", "HTML");
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h1>Diagrama de Nelson-Aalen</h1>"));
        assertTrue(html.contains("<h2>Reporte de detenciones</h2>"));
        assertTrue(html.contains("01/01/2026 00:00 - 11/01/2026 00:00"));
        // Takes the base64 text that runs from just after "base64," (7 characters) to the next
        // double quote, and decodes it as an image.
        String png = html.substring(html.indexOf("base64,") + 7, html.indexOf('"', html.indexOf("base64,")));
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(png)));
        // The picture is as wide as the ChartPanel's container, so the export takes its size from
        // the dialog on screen.
        assertEquals(onEdt(() -> find(chartDialog, ChartPanel.class, c -> true).getParent().getWidth()),
                (Integer) image.getWidth());
        close(chartDialog);
        close(HostTestSupport.waitDialog(JTable.class));
    }
}
