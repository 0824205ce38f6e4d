/*
 * Table model listing, for each corrective failure cause, the event count, hours and MTTR read
 * from an ISsMetric, followed by a final total row. Rows 0 to n-1 follow the order of
 * TupleTypeCause.values(), and each cause is turned into a FailureType through its tuple type's
 * id. Row n takes the Mc aggregates. A null metric yields 0.0 in every data column.
 */
package cl.cgs.maintenance.ide.models;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.TupleTypeCause;
import cl.cgs.rmes.imported.tupleManagment.decorators.tuplecause.TupleCauseDecoratorFactory;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

public class CorrectiveModel extends AbstractTableModel {
	private String[] columnNames;
	private ISsMetric metric;

	public CorrectiveModel() {
		columnNames = new String[] { " ",
				Utilities.getString("Numero_Fallas_Impactadas"),
				Utilities.getString("Duracion_(Hrs.)"),
				Utilities.getString("MTTR_(Hrs.)") };
	}

	public void setMetric(ISsMetric metric) {
		this.metric = metric;
	}

	public Object getValueAt(int row, int col) {
		// Fetched on every call, so the row-to-cause mapping follows the same array that
		// getRowCount uses for its size.
		TupleTypeCause[] values = TupleTypeCause.values();
		switch (col) {
		case 0:
			if (0 <= row && row <= values.length - 1) {
				TupleTypeCause cause = values[row];
				// The display name comes from the decorator factory rather than from the enum
				// itself.
				return TupleCauseDecoratorFactory.getDecorator().getCauseName(
						cause);
			} else if (row == values.length) {
				return Utilities.getString("Total");
			} else {
				throw new RuntimeException("Columna inválida");
			}
		case 1:
			if (0 <= row && row <= values.length - 1) {
				TupleTypeCause cause = values[row];
				TupleType tt = cause.getTupleType();
				FailureType ft = FailureType.get(tt.getIdMesData());
				return metric == null ? 0.0 : metric.getCountFlexible(ft);
			} else if (row == values.length) {
				return metric == null ? 0.0 : metric.getCountMcFlexible();
			} else {
				throw new RuntimeException("Columna inválida");
			}
		case 2:
			if (0 <= row && row <= values.length - 1) {
				TupleTypeCause cause = values[row];
				TupleType tt = cause.getTupleType();
				FailureType ft = FailureType.get(tt.getIdMesData());
				return metric == null ? 0.0 : metric.getTimeFlexible(ft);
			} else if (row == values.length) {
				return metric == null ? 0.0 : metric.getTimeMcFlexible();
			} else {
				throw new RuntimeException("Columna inválida");
			}
		case 3:
			if (0 <= row && row <= values.length - 1) {
				TupleTypeCause cause = values[row];
				TupleType tt = cause.getTupleType();
				FailureType ft = FailureType.get(tt.getIdMesData());
				return metric == null ? 0.0 : metric.getMttrByCause(ft);
			} else if (row == values.length) {
				// The total MTTR is total hours divided by total count; for example, 10 hours
				// across 4 failures gives 2.5. A missing metric or zero hours gives 0.0.
				return metric != null && metric.getTimeMcFlexible() != 0 ? metric
						.getTimeMcFlexible() / metric.getCountMcFlexible()
						: 0.0;
			} else {
				throw new RuntimeException("Columna inválida");
			}
		default:
			return null;
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		// One row per cause plus the Total row; any higher row index throws in columns 0 to 3.
		return TupleTypeCause.values().length + 1;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}
}
