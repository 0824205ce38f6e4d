// Stand-in for the host: renders a numeric cell with a formatter.
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dibuja la celda con el texto del formateador, alineado a la derecha.
 */
public class DataCellRenderer extends DefaultTableCellRenderer {

    private final DoubleCellFormatter formatter;

    public DataCellRenderer(DoubleCellFormatter formatter) {
        this.formatter = formatter;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        setText(formatter.format(value));
    }
}
