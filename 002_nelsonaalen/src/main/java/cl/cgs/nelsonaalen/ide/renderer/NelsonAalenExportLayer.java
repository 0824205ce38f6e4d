/*
 * Export layer that returns the same StringCellManager for every cell, whatever its row or column.
 */
package cl.cgs.nelsonaalen.ide.renderer;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

public class NelsonAalenExportLayer extends ATableLayer {

	private StringCellManager strManager = new StringCellManager();
	
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		return strManager;
	}

}
