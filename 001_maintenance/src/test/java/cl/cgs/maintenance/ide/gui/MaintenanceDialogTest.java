/*
 * Drives the Maintenance plug-in's dialog end to end inside the running host. openAndCalculate
 * loads maintenance.txt, opens the dialog from the "Mant." menu item, sets the 240 h period and
 * presses Calcular, and each test starts from that point. The tests read the tables through their
 * model classes, and reportTitle reads the titled panel. They check the figures of the selected
 * subsystem, the warning on an invalid period, the HTML export and what happens when an export is
 * cancelled or fails. Each test closes its dialog and waits for it to be gone, so the next test
 * finds no stray window.
 */
package cl.cgs.maintenance.ide.gui;

import static cl.cgs.rmes.test.HostTestSupport.cell;
import static cl.cgs.rmes.test.HostTestSupport.click;
import static cl.cgs.rmes.test.HostTestSupport.closeMessage;
import static cl.cgs.rmes.test.HostTestSupport.find;
import static cl.cgs.rmes.test.HostTestSupport.onEdt;
import static cl.cgs.rmes.test.HostTestSupport.table;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cl.cgs.maintenance.ide.models.ActivityModel;
import cl.cgs.maintenance.ide.models.CorrectiveModel;
import cl.cgs.maintenance.ide.models.OperationalModel;
import cl.cgs.maintenance.ide.models.PercentualModel;
import cl.cgs.maintenance.ide.models.SummaryRangesModel;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.test.HostTestSupport;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

/**
 * The dialog opened from the host's menu on maintenance.txt, over 01/01/2026 - 11/01/2026 (240 h).
 * Equipo 1: MCM 2 h at 100 %, MCE 4 h at 50 %, MP 3 h at 100 %, DO 1 h at 100 %; MCM and MP stop
 * the system.
 */
class MaintenanceDialogTest {

    /**
     * Waits for the dialog by its JTabbedPane because that component identifies it. Calcular is
     * pressed last, so every caller sees tables already filled for 01/01/2026 - 11/01/2026.
     */
    private static JDialog openAndCalculate() throws Exception {
        HostTestSupport.start("/maintenance.txt", "target/maintenance-0.1.jar");
        HostTestSupport.clickMenuItem("Mant.");
        JDialog dialog = HostTestSupport.waitDialog(JTabbedPane.class);
        HostTestSupport.setPeriod(dialog, "01/01/2026 00:00", "11/01/2026 00:00");
        click(dialog, "Calcular");
        return dialog;
    }

    /**
     * Finds the one panel whose TitledBorder starts with "Reporte" and returns that title, which
     * names the subsystem the tables currently show. The lookup runs inside onEdt because it reads
     * Swing state.
     */
    private static String reportTitle(JDialog dialog) throws Exception {
        return onEdt(() -> ((TitledBorder) find(dialog, JPanel.class, p -> p.getBorder() instanceof TitledBorder
                && ((TitledBorder) p.getBorder()).getTitle().startsWith("Reporte")).getBorder()).getTitle());
    }

    /**
     * Each table is fetched once before the assertions, so the same JTable objects are read again
     * after the tree selection changes and show the new subsystem's figures.
     */
    @Test
    void showsTheFiguresOfTheSelectedSubsystem() throws Exception {
        JDialog dialog = openAndCalculate();
        JTable operational = table(dialog, OperationalModel.class);
        JTable percentual = table(dialog, PercentualModel.class);
        JTable corrective = table(dialog, CorrectiveModel.class);
        JTable activity = table(dialog, ActivityModel.class);
        JTable ranges = table(dialog, SummaryRangesModel.class);
        onEdt(() -> {
            assertEquals("Mantenimiento", dialog.getTitle());
            // running time 240 - 8 = 232 h over 1.5 corrective failures and 2 system stops
            String[] times = {"154,67", "2,67", "116,00", "8,00", "232,00"};
            // Worked numbers: downtime is 2 (MCM) + 4 · 0.5 (MCE) + 3 (MP) + 1 (DO) = 8 h. Row 0
            // is 232 / 1.5 = 154,67, row 1 is 4 / 1.5 = 2,67 and row 2 is 232 / 2 = 116,00. Cells
            // compare as text with a decimal comma.
            for (int row = 0; row < times.length; row++) {
                assertEquals(times[row], cell(operational, row, 1));
            }
            // maintenance 4 + 3 = 7 h: (240 - 7) / 240, 232 / 240, 232 / 233
            assertEquals("97,08 %", cell(percentual, 0, 1));
            assertEquals("96,67 %", cell(percentual, 1, 1));
            assertEquals("99,57 %", cell(percentual, 2, 1));
            // Row 0 of the corrective table is MCM. Row 1 (MCE) counts 0.5 events because its one
            // event has a 50 % impact. Row 8 adds 1 + 0.5 = 1,50 events and 2 + 2 = 4,00 h.
            assertEquals("Mantención correctiva mecánica", cell(corrective, 0, 0));
            assertEquals("0,50", cell(corrective, 1, 1));
            assertEquals("1,50", cell(corrective, 8, 1));
            assertEquals("4,00", cell(corrective, 8, 2));
            // Row 2 holds the 3,50 total events. Row 3 is a text subheader. Row 4 is the
            // programmed share, 2 / 3.5 = 57,14 %, and 4 h of a total of 8 h gives 50,00 % in
            // column 2.
            assertEquals("3,50", cell(activity, 2, 1));
            assertEquals("P v/s NP (%)", cell(activity, 3, 1));
            assertEquals("57,14 %", cell(activity, 4, 1));
            assertEquals("50,00 %", cell(activity, 5, 2));
            assertEquals("1,00", cell(ranges, 0, 1));
            assertEquals("1,00", cell(ranges, 2, 2));
            assertEquals("2,00", cell(ranges, 6, 2));
            return null;
        });
        // Right after Calcular the report covers the whole plant, before anything is picked in the
        // tree.
        assertEquals("Reporte: Planta", reportTitle(dialog));

        TTObject tree = onEdt(() -> find(dialog, TTObject.class, t -> true));
        onEdt(() -> {
            // Selecting a row alone does not change the report. The synthetic MOUSE_RELEASED on
            // the tree is what makes the dialog switch to that row's subsystem.
            tree.setRowSelectionInterval(3, 3);
            tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
            return null;
        });
        // Equipo 2 has no events, so MTBF is 0,00 and the running time is the whole 240,00 h.
        assertEquals("Reporte: Equipo 2", reportTitle(dialog));
        assertEquals("0,00", onEdt(() -> cell(operational, 0, 1)));
        assertEquals("240,00", onEdt(() -> cell(operational, 4, 1)));
        onEdt(() -> {
            // This time the switch comes from a KEY_RELEASED event, so both the mouse and the
            // keyboard paths are covered. The selection is set first, and the event then makes the
            // dialog read it.
            tree.setRowSelectionInterval(2, 2);
            tree.dispatchEvent(new KeyEvent(tree, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        // The same operational table now shows Equipo 1's 154,67 again. This shows the tables are
        // recalculated for each selection and not kept from the first subsystem.
        assertEquals("Reporte: Equipo 1", reportTitle(dialog));
        assertEquals("154,67", onEdt(() -> cell(operational, 0, 1)));
        click(dialog, "Cerrar");
        HostTestSupport.waitClosed(dialog);
    }

    /**
     * The second half reopens the dialog within the same test, so what it sees depends on the
     * first half leaving the dialog with the period it last calculated.
     */
    @Test
    void anInvalidPeriodWarnsShowsZerosAndKeepsTheLastCalculatedPeriod() throws Exception {
        JDialog dialog = openAndCalculate();
        // A start equal to the end is the invalid case. An empty interval is rejected, not only a
        // reversed one.
        HostTestSupport.setPeriod(dialog, "11/01/2026 00:00", "11/01/2026 00:00");
        click(dialog, "Calcular");
        // closeMessage returns the text of the warning it dismisses. The table checks must come
        // after it, or the warning would still block the dialog.
        assertEquals("La fecha inicial debe ser anterior a la final", closeMessage());
        JTable operational = table(dialog, OperationalModel.class);
        JTable corrective = table(dialog, CorrectiveModel.class);
        // After the rejected Calcular both tables show zeros, not the previous figures.
        assertEquals("0,00", onEdt(() -> cell(operational, 4, 1)));
        assertEquals("0,00", onEdt(() -> cell(corrective, 8, 1)));
        // Escape closes the dialog the same way as Cerrar, and the test waits for it to be gone
        // before reopening.
        HostTestSupport.pressEscape(dialog);
        HostTestSupport.waitClosed(dialog);

        HostTestSupport.clickMenuItem("Mant.");
        JDialog again = HostTestSupport.waitDialog(JTabbedPane.class);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        // On reopening, the calendar shows 01/01/2026, the start of the last valid calculation,
        // not the rejected 11/01/2026.
        assertEquals("01/01/2026 00:00", onEdt(() -> format.format(find(again, HistoricIntervalCalendarPanel.class,
                c -> true).getFrom())));
        JTable reopened = table(again, OperationalModel.class);
        // The figures are already there without pressing Calcular, so the dialog restores both the
        // period and its results.
        assertEquals("154,67", onEdt(() -> cell(reopened, 0, 1)));
        click(again, "Cerrar");
        HostTestSupport.waitClosed(again);
    }

    @Test
    void exportsTheReportToHtml() throws Exception {
        JDialog dialog = openAndCalculate();
        // The export produces an HTML file, and the test then reads it back as UTF-8 text.
        File file = HostTestSupport.export(dialog, "maintenance-report", "HTML");
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(html.contains("<h1>Indicadores de mantención</h1>"));
        assertTrue(html.contains("<h2>Reporte de mantención: Planta</h2>"));
        assertTrue(html.contains("01/01/2026 00:00 - 11/01/2026 00:00"));
        // previous starts at -1 so that a missing heading, with indexOf giving -1, fails the
        // check. Each later heading must appear after the one before it.
        int previous = -1;
        for (String title : new String[]{"Indicadores Mantención/Operación", "Actividades Programadas/No Programadas",
                "Indicadores porcentuales", "Mantenciones correctivas", "Rango de eventos"}) {
            int at = html.indexOf("<h3>" + title + "</h3>");
            assertTrue(at > previous, title);
            previous = at;
        }
        // The MTBF row and the activity row are matched as exact cell sequences, with the same
        // comma format as the dialog shows.
        assertTrue(html.contains("<td>MTBF</td><td>154,67</td>"));
        assertTrue(html.contains("<td>Actividad programada</td><td>57,14 %</td><td>50,00 %</td>"));
        click(dialog, "Cerrar");
        HostTestSupport.waitClosed(dialog);
    }

    /**
     * The handler is attached to the dialog class's logger before the dialog opens, so it records
     * everything the export logs.
     */
    @Test
    void aCancelledExportWritesNothingAndAFailedOneShowsTheErrorAndLogsTheCause() throws Exception {
        List<LogRecord> records = new ArrayList<LogRecord>();
        Logger log = Logger.getLogger(MaintenanceDialog.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        log.addHandler(handler);
        JDialog dialog = openAndCalculate();
        click(dialog, "Exportar");
        // A save dialog answered with no file and no format is the cancelled case.
        HostTestSupport.saveAs(null, null);
        // The fixed pause leaves time for any error window to appear before the check that no
        // other JDialog is showing.
        Thread.sleep(500);
        assertFalse(onEdt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w != dialog
                && w instanceof JDialog)));

        click(dialog, "Exportar");
        // The target sits in a folder that does not exist, so writing the file fails.
        HostTestSupport.saveAs(new File("target/no-such-folder/report"), "HTML");
        assertEquals("Error de exportación", closeMessage());
        // The handler is removed once the error message has been dismissed, so other tests do not
        // add to the list.
        log.removeHandler(handler);
        // The failure must be logged with its exception attached, not only shown as a message.
        assertTrue(records.stream().anyMatch(r -> r.getThrown() != null));
        // The failed export must not create the missing folder.
        assertFalse(new File("target/no-such-folder").exists());
        click(dialog, "Cerrar");
        HostTestSupport.waitClosed(dialog);
    }
}
