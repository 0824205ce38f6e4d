/*
 * Two-column model showing available, total and net utilization taken from an ISsMetric, with
 * fixed labels in column 0 and the metric's value in column 1, or 0.0 before setMetric is called.
 */
package cl.cgs.maintenance.ide.models;

import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Holds percentage values (usage figures) in a two dimensional table model.
 * 
 */
public class PercentualModel extends AbstractTableModel {
	private ISsMetric metric;
	private String[] headers;

	public PercentualModel() {
		headers = new String[] { " ", Utilities.getString("Valor(%)") };
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0: // columna 1
			switch (row) {
			case 0: // fila 1
				return Utilities.getString("Utilizacion_Disponible");
			case 1: // fila 2
				return Utilities.getString("Utilizacion_Total");
			case 2: // fila 3
				return Utilities.getString("Utilizacion_Neta");
			default:
				throw new RuntimeException("Fila inválida");
			}
		case 1: // columna 2
			switch (row) {
			case 0: // fila 1
				// The zero test maps any value equal to 0, including -0.0, to a plain 0.0; all
				// other values pass through unchanged.
				return metric == null ? 0.0
						: metric.getAvailability() == 0 ? 0.0 : metric
								.getAvailability();
			case 1: // fila 2
				return metric == null ? 0.0
						: metric.getUsage() == 0 ? 0.0 : metric.getUsage();
			case 2: // fila 3
				return metric == null ? 0.0
						: metric.getEffectiveUsage() == 0 ? 0.0 : metric
								.getEffectiveUsage();
			default:
				throw new RuntimeException("Fila inválida");
			}
		default:
			return null;
		}
	}

	public int getColumnCount() {
		// Hardcoded to 2, and must match the length of headers, which getColumnName indexes
		// directly.
		return 2;
	}

	public int getRowCount() {
		// Three rows, one for each utilization case in getValueAt.
		return 3;
	}

	public String getColumnName(int column) {
		return headers[column];
	}

	public void setMetric(ISsMetric metric) {
		this.metric = metric;
	}
}
