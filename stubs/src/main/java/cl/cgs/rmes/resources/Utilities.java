// Stand-in for the host: texts, messages and tasks for the plug-ins.
package cl.cgs.rmes.resources;

import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.utilities.task.IndeterminateMesTask;

import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Utilidades del anfitrión: textos en español de <code>Bundle.properties</code>, mensajes y tareas.
 */
public class Utilities {

    private static final ResourceBundle BUNDLE = loadBundle();

    private static ResourceBundle loadBundle() {
        try (Reader reader = new InputStreamReader(Utilities.class.getResourceAsStream("Bundle.properties"),
                StandardCharsets.UTF_8)) {
            return new PropertyResourceBundle(reader);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * @return el texto de la llave, o la llave misma si no tiene texto
     */
    public static String getString(String key) {
        return BUNDLE.containsKey(key) ? BUNDLE.getString(key) : key;
    }

    /**
     * Ejecuta la tarea bajo el cursor de espera y vuelve cuando termina.
     */
    public static void runIndeterminateTask(Component parent, IndeterminateMesTask task) {
        parent.setCursor(MainSystem.cursorWait);
        try {
            task.run();
        } finally {
            parent.setCursor(MainSystem.cursorDefault);
        }
    }

    public static void showWarn(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, getString("Advertencia"), JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, getString("Error"), JOptionPane.ERROR_MESSAGE);
    }

    public static void showInfo(Component parent, String message) {
        JOptionPane.showMessageDialog(parent, message, getString("Informacion"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * @return el tamaño de los diálogos pequeños de los plug-ins
     */
    public static Dimension getSmallSizeForPlugin() {
        return new Dimension(750, 500);
    }
}
