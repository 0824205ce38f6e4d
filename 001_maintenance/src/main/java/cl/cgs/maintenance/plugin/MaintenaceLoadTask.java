/*
 * Builds the maintenance dialog from the stored plugin context and shows it when the task runs; a
 * context error while building or showing the dialog is logged instead of thrown.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.maintenance.ide.gui.MaintenanceDialog;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.task.IndeterminateMesTask;

/**
 * Tarea que carga y muestra el diálogo de Mantencion
 *
 */
public class MaintenaceLoadTask extends IndeterminateMesTask {

    private final PluginContext context;
    private static PluginLogger logger = PluginServices.getLogger(MaintenanceAction.class);

    /**
     * Constructor
     *
     * @param context <code>PluginContext</code> para la acción.
     */
    public MaintenaceLoadTask(PluginContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            MaintenanceDialog dialog = new MaintenanceDialog(this.context);
            dialog.showMe();
        } catch (PluginContextException ex) {
            // A context failure is only logged, so the task ends without showing the dialog and
            // the caller gets no error.
            logger.error("Error", ex);
        }
    }
}
