// Stand-in for the host: the scroll panel around the tree table.
package cl.cgs.rmes.ide.treeTableRefactor.swing;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel con desplazamiento para la tabla del árbol.
 */
public class TTPanel extends JPanel {

    public TTPanel(Window owner, TTObject table) {
        super(new BorderLayout());
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Este panel no tiene listas auxiliares, así que no hay nada que mostrar u ocultar.
     */
    public void setListsVisible(boolean visible) {
    }
}
