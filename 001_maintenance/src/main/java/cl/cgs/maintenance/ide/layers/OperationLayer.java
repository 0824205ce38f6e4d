package cl.cgs.maintenance.ide.layers;

import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.MeanTimeCellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;

/**
 * A layer representation for Operation table.<br>
 * Column 0 returns a {@link StringCellManager} to manage the first column and
 * column 1 returns a {@link MeanTimeCellManager} to represent calculated times
 * like MTBF.
 * 
 */
public class OperationLayer extends ATableLayer {
	private StringCellManager strManager;
	private MeanTimeCellManager mtbfManager;

	public OperationLayer() {
		strManager = new StringCellManager();
		mtbfManager = new MeanTimeCellManager(2, false);
	}

	/**
	 * Matches the two columns of OperationalModel: labels in column 0, times in column 1; any
	 * other index yields null.
	 */
	public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		case 0:
			return strManager;
		case 1:
			return mtbfManager;
		default:
			return null;
		}
	}
}
