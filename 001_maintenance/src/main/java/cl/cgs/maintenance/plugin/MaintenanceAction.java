/*
 * Swing action that opens the maintenance dialog: when triggered, it checks for an active
 * workspace and then passes a MaintenaceLoadTask to the utility task runner, with the main form as
 * owner. Its name and icon come from static fields shared by all instances, and getValue supplies
 * the tooltip text instead of storing it.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Acción para desplegar Mantenimiento
 *
 */
public class MaintenanceAction extends AbstractAction {

    private static transient PluginLogger logger = PluginServices.getLogger(MaintenanceAction.class);
    private PluginContext context;
    private static final transient Icon icon = PluginServices.getInstance().getIcon("/icons", "plugin_maintenance.png", MaintenanceAction.class);
    private ClassLoader classloader;
    private static final transient String name = Utilities.getString("Mant.");

    /**
     * Constructor
     *
     * @param title Título para el ícono
     * @param ctx <code>PluginContext</code>
     */
    public MaintenanceAction(String title, PluginContext ctx) {
        super(title, icon);
        this.context = ctx;
    }

    /**
     * Constructor
     *
     * @param ctx <code>PluginContext</code>
     */
    public MaintenanceAction(PluginContext ctx) {
        super(name, icon);
        this.context = ctx;
    }

    /**
     * Constructor
     *
     * @param ctx <code>PluginContext</code>
     * @param loader <code>ClassLoader</code>
     */
    public MaintenanceAction(PluginContext ctx, ClassLoader loader) {
        super(name, icon);
        this.context = ctx;
        this.classloader = loader;
    }

    /**
     * Acción
     *
     * @param e <code>ActionEvent</code>
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // With no active workspace the action does nothing; the message below appears only
            // when an exception is thrown.
            if (MainSystem.getInstance().getActiveWorkspace() != null) {
                MainForm mf = MainSystem.getInstance().getMainForm();
                MaintenaceLoadTask task = new MaintenaceLoadTask(context);
                Utilities.runIndeterminateTask(mf, task);
            }
        } catch (Exception ex) {
            // Any exception from the workspace lookup or the task start is logged and then
            // reported as a missing workspace, with the context's main form as the dialog parent.
            logger.error("Error", ex);
            JOptionPane.showMessageDialog(
                    this.context.getMainForm(),
                    Utilities.getString("Debe_seleccionar_un_espacio_de_trabajo"));
        }
    }

    /**
     * Retorno de valores
     *
     * @param key Identificador clave para el objeto que será retornado
     * @return Valor asociado a la clave
     */
    @Override
    public Object getValue(String key) {
        // The short description (tooltip) is looked up through Utilities.getString on each call
        // instead of being stored with putValue, and other keys fall back to the stored values; a
        // null key would throw here.
        if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Reporte_de_Mantencion");
        } else {
            return super.getValue(key);
        }
    }
}
