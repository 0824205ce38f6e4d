package cl.cgs.rmes.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;

/**
 * Drives the host and its windows from a test, as a user would, on the event thread.
 */
public final class HostTestSupport {

    private HostTestSupport() {
    }

    /**
     * Starts the host as its main class does, with the plug-in jars of target/ of the running module.
     */
    public static void start(String workspace, String... jars) throws Exception {
        final String[] args = new String[jars.length + (workspace == null ? 0 : 1)];
        for (int i = 0; i < jars.length; i++) {
            args[i] = jars[i];
        }
        if (workspace != null) {
            args[jars.length] = new File(HostTestSupport.class.getResource(workspace).toURI()).getPath();
        }
        onEdt(() -> {
            MainSystem.getInstance().start(args);
            return null;
        });
    }

    /**
     * Starts the host with the plug-in jar alone and checks that the "view" menu and the tool bar
     * hold its action, with its name, tooltip and icon, and that its toolbar.xml names its key.
     */
    public static void assertPluginLoaded(String jar, String name, String tooltip, String key) throws Exception {
        start(null, jar);
        MainForm form = MainSystem.getInstance().getMainForm();
        onEdt(() -> {
            JMenu view = form.getJMenuBar().getMenu(0);
            assertEquals("Ver", view.getText());
            assertEquals(name, view.getItem(0).getText());
            for (AbstractButton item : new AbstractButton[]{view.getItem(0), (AbstractButton) form.getToolBar().getComponentAtIndex(0)}) {
                assertEquals(name, item.getAction().getValue(Action.NAME));
                assertEquals(tooltip, item.getToolTipText());
                assertNotNull(item.getIcon());
            }
            return null;
        });
        assertEquals(key, MainSystem.getInstance().getPlugins().get(0).getToolbarXml().getDocumentElement().getAttribute("key"));
    }

    public static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Throwable ex) {
                failure.set(ex);
            }
        });
        if (failure.get() instanceof Exception) {
            throw (Exception) failure.get();
        } else if (failure.get() != null) {
            throw (Error) failure.get();
        }
        return result.get();
    }

    /**
     * Clicks the item of the main form's menu with that text; returns at once, the item may open a
     * modal dialog.
     */
    public static void clickMenuItem(String text) throws Exception {
        JMenuItem item = onEdt(() -> find(MainSystem.getInstance().getMainForm().getJMenuBar().getMenu(0)
                .getPopupMenu(), JMenuItem.class, b -> text.equals(b.getText())));
        SwingUtilities.invokeLater(item::doClick);
    }

    /**
     * Clicks the button with that text inside the window; returns at once.
     */
    public static void click(Window window, String text) throws Exception {
        AbstractButton button = onEdt(() -> find(window, AbstractButton.class, b -> text.equals(b.getText())));
        SwingUtilities.invokeLater(button::doClick);
    }

    /**
     * @return the first component of that type under root that passes the test
     */
    public static <C extends Component> C find(Container root, Class<C> type, Predicate<? super C> test) {
        for (Component child : root.getComponents()) {
            if (type.isInstance(child) && test.test(type.cast(child))) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                C found = find((Container) child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for a showing dialog holding a component of that type.
     */
    public static JDialog waitDialog(Class<? extends Component> content) throws Exception {
        for (int i = 0; i < 200; i++) {
            JDialog dialog = onEdt(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && find((JDialog) window, content, c -> true) != null) {
                        return (JDialog) window;
                    }
                }
                return null;
            });
            if (dialog != null) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog with a " + content.getSimpleName());
    }

    /**
     * Waits for a message box, closes it and gives its message.
     */
    public static String closeMessage() throws Exception {
        JDialog dialog = waitDialog(JOptionPane.class);
        return onEdt(() -> {
            dialog.dispose();
            return String.valueOf(find(dialog, JOptionPane.class, c -> true).getMessage());
        });
    }

    /**
     * Waits for the save dialog and saves to <code>file</code> with the format described as
     * <code>format</code>; null cancels.
     */
    public static void saveAs(File file, String format) throws Exception {
        JFileChooser chooser = find(waitDialog(JFileChooser.class), JFileChooser.class, c -> true);
        onEdt(() -> {
            if (file == null) {
                chooser.cancelSelection();
                return null;
            }
            for (FileFilter filter : chooser.getChoosableFileFilters()) {
                if (filter.getDescription().equals(format)) {
                    chooser.setFileFilter(filter);
                }
            }
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /**
     * Exports through the window's Exportar button to target/<code>name</code> in that format ("HTML"
     * or "Excel"), checks the success message and gives the file written.
     */
    public static File export(Window window, String name, String format) throws Exception {
        File file = new File("target/" + name + (format.equals("HTML") ? ".html" : ".xls"));
        file.delete();
        click(window, "Exportar");
        saveAs(new File("target/" + name), format);
        assertEquals("Archivo exportado exitosamente", closeMessage());
        return file;
    }

    /**
     * @return the text that the table shows in that cell
     */
    public static String cell(JTable table, int row, int column) {
        JComponent rendered = (JComponent) table.prepareRenderer(table.getCellRenderer(row, column), row, column);
        return ((JLabel) rendered).getText();
    }

    /**
     * Waits until the window is no longer showing.
     */
    public static void waitClosed(Window window) throws Exception {
        for (int i = 0; i < 200 && onEdt(window::isShowing); i++) {
            Thread.sleep(50);
        }
        if (onEdt(window::isShowing)) {
            throw new AssertionError("window still showing");
        }
    }

    /**
     * Writes the period, as "dd/MM/yyyy HH:mm", in the window's calendar.
     */
    public static void setPeriod(Window window, String from, String to) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        onEdt(() -> {
            HistoricIntervalCalendarPanel calendar = find(window, HistoricIntervalCalendarPanel.class, c -> true);
            calendar.setFrom(format.parse(from));
            calendar.setTo(format.parse(to));
            return null;
        });
    }

    /**
     * @return the window's table that shows a model of that class
     */
    public static JTable table(Window window, Class<?> model) throws Exception {
        return onEdt(() -> find(window, JTable.class, t -> model.isInstance(t.getModel())));
    }

    /**
     * Presses Escape in the window; returns at once.
     */
    public static void pressEscape(JDialog dialog) {
        SwingUtilities.invokeLater(() -> dialog.getRootPane().dispatchEvent(new KeyEvent(dialog.getRootPane(),
                KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
    }
}
