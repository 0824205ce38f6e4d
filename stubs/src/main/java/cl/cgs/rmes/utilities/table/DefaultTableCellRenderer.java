// Stand-in for the host: renders each cell as its layer formats it.
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.exported.table.ATableLayer;

import java.awt.Component;

import javax.swing.JTable;

/**
 * Dibuja cada celda con el texto que le da el administrador de su capa.
 */
public class DefaultTableCellRenderer extends javax.swing.table.DefaultTableCellRenderer {

    private final ATableLayer layer;

    public DefaultTableCellRenderer(ATableLayer layer) {
        this.layer = layer;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setText(layer.getCellManagerAt(table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column))
                .format(value));
        return this;
    }
}
