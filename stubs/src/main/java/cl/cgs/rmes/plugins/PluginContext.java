// Stand-in for the host: what a plug-in sees of the running host.
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.main.Workspace;
import cl.cgs.rmes.resources.Utilities;

/**
 * Contexto entregado a los plug-ins: formulario principal y selección del espacio de trabajo activo.
 */
public class PluginContext {

    public MainForm getMainForm() {
        return MainSystem.getInstance().getMainForm();
    }

    public Chain getSelectedChain() throws PluginContextException {
        return getWorkspace().getChain();
    }

    /**
     * @return el subsistema seleccionado en el árbol, o null si no hay selección
     */
    public Subsystem getSelectedMachine() throws PluginContextException {
        return getWorkspace().getForm().getSelectedSubsystem();
    }

    private Workspace getWorkspace() throws PluginContextException {
        Workspace workspace = MainSystem.getInstance().getActiveWorkspace();
        if (workspace == null) {
            throw new PluginContextException(Utilities.getString("No_hay_espacio_de_trabajo_activo"));
        }
        return workspace;
    }
}
