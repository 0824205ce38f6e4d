/*
 * Maps column 0 of the impact-range table to the string manager and every other column, for any
 * row, to one shared two-decimal double manager, so no column index yields null.
 */
package cl.cgs.maintenance.ide.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class SummaryRangesLayer extends ATableLayer {
	private StringCellManager strManager;
	private DoubleCellManager dblManager;

	public SummaryRangesLayer() {
		strManager = new StringCellManager();
		dblManager = new DoubleCellManager(2, false);
	}

	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return strManager;
		default:
			return dblManager;
		}
	}
}
