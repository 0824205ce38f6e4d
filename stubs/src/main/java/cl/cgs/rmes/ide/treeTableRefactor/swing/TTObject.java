// Stand-in for the host: the table that shows the chain's tree.
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;

import javax.swing.JTable;

/**
 * Tabla con los subsistemas de la cadena.
 */
public class TTObject extends JTable {

    /**
     * @param showHeader false oculta el encabezado de la columna
     */
    public TTObject(TTSsModel model, boolean showHeader) {
        super(model);
        if (!showHeader) {
            setTableHeader(null);
        }
    }
}
