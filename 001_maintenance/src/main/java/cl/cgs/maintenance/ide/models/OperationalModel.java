/*
 * Two-column table model pairing five fixed labels with the MTBF, MTTR, MTBS, TTM and running time
 * read from an ISsMetric given through setMetric. Column 0 names each row, and column 1 queries
 * the metric on every call, falling back to 0.0 while no metric is set.
 */
package cl.cgs.maintenance.ide.models;

import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Table model holding the operational times (MTBF, MTTR, MTBS, TTM and
 * running time).
 *
 */
public class OperationalModel extends AbstractTableModel {
	private String[] headers;
	private ISsMetric metricMT;

	public OperationalModel() {
		headers = new String[] { " ", Utilities.getString("Tiempo_(Hrs.)") };
	}

	public void setMetric(ISsMetric metricMT) {
		this.metricMT = metricMT;
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0: // columna 1
			switch (row) {
			case 0: // fila 1
				return Utilities.getString("MTBF");
			case 1: // fila 2
				return Utilities.getString("MTTR");
			case 2: // fila 3
				return Utilities.getString("MTBS");
			case 3: // fila 4
				return Utilities.getString("TTM");
			case 4: // fila 5
				return Utilities.getString("Tiempo_corrido");
			default:
				throw new RuntimeException("Fila inválida");
			}
		case 1:
			switch (row) {
			case 0: // fila 1
				return metricMT == null ? 0.0 : metricMT.getMtbf();
			case 1: // fila 2
				return metricMT == null ? 0.0 : metricMT.getMttr();
			case 2: // fila 3
				return metricMT == null ? 0.0 : metricMT.getMtbs();
			case 3: // fila 4
				return metricMT == null ? 0.0 : metricMT.getTtm();
			case 4: // fila 5
				return metricMT == null ? 0.0 : metricMT.getRunningTime();
			default:
				throw new RuntimeException("Fila inválida");
			}
		default:
			return null;
		}
	}

	public int getColumnCount() {
		return headers.length;
	}

	public int getRowCount() {
		// Must stay equal to the number of row cases in getValueAt; any higher index throws.
		return 5;
	}

	public String getColumnName(int column) {
		return headers[column];
	}

	/**
	 * Declaring column 1 as Double lets a JTable choose its numeric renderer and sorting for the
	 * times; any column past 1 reports Object.
	 */
	public Class getColumnClass(int col) {
		switch (col) {
		case 0:
			return String.class;
		case 1:
			return Double.class;
		default:
			return Object.class;
		}
	}
}
