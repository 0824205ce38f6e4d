package cl.cgs.maintenance.ide.renderers;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderizador de celdas de tabla sin borde
 *
 *
 */
public class GeneralRendererMaintenance extends DefaultTableCellRenderer {

    public GeneralRendererMaintenance() {
        super();
        // Starts the renderer without a border, so cells are drawn borderless as the class comment
        // states.
        this.setBorder(null);
    }
}
