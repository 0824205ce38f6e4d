/*
 * Picks the cell manager for each cell of the seven-row, three-column activity table that
 * ActivityModel fills. Column 0 always gets the string manager, and columns 1 and 2 share one row
 * layout.
 */
package cl.cgs.maintenance.ide.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class ActivityLayer extends ATableLayer {
	private StringCellManager strManager;
	private DoubleCellManager dblManager;
	/**
	 * Built with the true flag, like PercentualLayer's value manager, and used for rows 4 to 6,
	 * which ActivityModel fills with each part's share of the total.
	 */
	private DoubleCellManager perManager;

	public ActivityLayer() {
		strManager = new StringCellManager();
		dblManager = new DoubleCellManager(2, false);
		perManager = new DoubleCellManager(2, true);
	}

	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return strManager;
		case 1:
			switch (rowIndex) {
			case 0:
				return dblManager;
			case 1:
				return dblManager;
			case 2:
				return dblManager;
			case 3:
				// In ActivityModel, row 3 holds a text label, so this row needs the string manager
				// even in the numeric columns.
				return strManager;
			case 4:
				return perManager;
			case 5:
				return perManager;
			case 6:
				return perManager;
			default:
				throw new RuntimeException("Fila inválida");
			}
		case 2:
			switch (rowIndex) {
			case 0:
				return dblManager;
			case 1:
				return dblManager;
			case 2:
				return dblManager;
			case 3:
				return strManager;
			case 4:
				return perManager;
			case 5:
				return perManager;
			case 6:
				return perManager;
			default:
				throw new RuntimeException("Fila inválida");
			}
		default:
			return null;
		}
	}
}
