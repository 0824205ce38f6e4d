/*
 * Gives the string manager to column 0 and the two-decimal double manager to every other column,
 * for any row, matching CorrectiveModel, where only column 0 holds names.
 */
package cl.cgs.maintenance.ide.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class CorrectiveLayer extends ATableLayer {
	private StringCellManager strManager;
	private DoubleCellManager dblManager;

	public CorrectiveLayer() {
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
