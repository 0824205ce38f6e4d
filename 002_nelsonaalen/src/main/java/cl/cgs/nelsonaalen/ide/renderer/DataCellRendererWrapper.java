/*
 * Table cell renderer that picks one of two DataCellRenderer instances by column: four decimals
 * for column 1 (duration in hours) and two decimals for column 4 (impact), matching the Double
 * columns of the Nelson-Aalen table model.
 */
package cl.cgs.nelsonaalen.ide.renderer;

import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

@SuppressWarnings("serial")
public class DataCellRendererWrapper implements TableCellRenderer {

	DataCellRenderer dataCellRenderer2Decimals = 
		new DataCellRenderer(new DoubleCellFormatter(2,false));

	DataCellRenderer dataCellRenderer4Decimals = 
		new DataCellRenderer(new DoubleCellFormatter(4,false));
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int column) {

		Component component;

		switch (column) {
			case 1 : component = dataCellRenderer4Decimals.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			break;
			case 4 : component = dataCellRenderer2Decimals.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);
			break;
			// Any other column throws, so this renderer must only be installed on columns 1 and 4.
			default: throw new RuntimeException("Solo se reciben las columnas 1 y 4, " +
					"cualquier otra corresponde a un error");
		}
		
		return component;
	}

}
