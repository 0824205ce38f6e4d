// Stand-in for the host: the chain's subsystems as table rows.
package cl.cgs.rmes.ide.treeTableRefactor.model;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Una fila por subsistema en el orden del árbol, con el nombre sangrado según su profundidad.
 */
public class TTSsModel extends AbstractTableModel {

    private final List<Subsystem> nodes = new ArrayList<Subsystem>();

    public TTSsModel(Subsystem root) {
        for (Enumeration<?> e = root.preorderEnumeration(); e.hasMoreElements();) {
            nodes.add((Subsystem) e.nextElement());
        }
    }

    public Subsystem getNodeAt(int row) {
        return nodes.get(row);
    }

    @Override
    public int getRowCount() {
        return nodes.size();
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public String getColumnName(int column) {
        return Utilities.getString("Nodos");
    }

    @Override
    public Object getValueAt(int row, int column) {
        Subsystem ss = nodes.get(row);
        return new String(new char[4 * ss.getLevel()]).replace('\0', ' ') + ss.getName();
    }
}
