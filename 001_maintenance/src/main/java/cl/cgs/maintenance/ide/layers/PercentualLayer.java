/*
 * Assigns the string manager to the label column and a two-decimal manager built with the true
 * flag to the value column of PercentualModel; any other column gets null.
 */
package cl.cgs.maintenance.ide.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class PercentualLayer extends ATableLayer {
	private StringCellManager strManager;
	private DoubleCellManager perManager;

	public PercentualLayer() {
		strManager = new StringCellManager();
		perManager = new DoubleCellManager(2, true);
	}

	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return strManager;
		case 1:
			return perManager;
		default:
			return null;
		}
	}
}
