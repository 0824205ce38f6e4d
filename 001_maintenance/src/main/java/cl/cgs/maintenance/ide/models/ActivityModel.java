/*
 * Table model that splits maintenance activity into programmed and non-programmed parts, reading
 * event counts and hours from an ISsMetric given through setMetric. Column 0 holds fixed labels,
 * column 1 holds counts and column 2 holds durations. Rows 0 to 2 are the two parts and their
 * total, row 3 is a text label, and rows 4 to 6 are each part's share of the total. While no
 * metric is set, every numeric cell is 0.
 */
package cl.cgs.maintenance.ide.models;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

public class ActivityModel extends AbstractTableModel {
	private String[] columnNames;
	private ISsMetric metric;

	public ActivityModel() {
		columnNames = new String[] { "", Utilities.getString("Numero_Eventos"),
				Utilities.getString("Duracion_(Hrs.)") };
	}

	public void setMetric(ISsMetric metric) {
		this.metric = metric;
	}

	public Object getValueAt(int row, int col) {
		switch (col) {
		case 0: // columna 1
			switch (row) {
			case 0: // fila 1
				return Utilities.getString("Act_programada");
			case 1: // fila 2
				return Utilities.getString("Act_no_programada");
			case 2: // fila 3
				return Utilities.getString("Total");
			case 3: // fila 4
				return Utilities.getString("MIX_MP_v/s_NP");
			case 4: // fila 5
				return Utilities.getString("Act_programada");
			case 5: // fila 6
				return Utilities.getString("Act_no_programada");
			case 6: // fila 7
				return Utilities.getString("Total");
			default:
				throw new RuntimeException("Fila inválida");
			}
		case 1: // columna 2
			// The helper values only seed these variables. When a metric is set, the sums below
			// replace them, so programmed means MP plus DO, and non-programmed means the Mc count
			// plus DONP.
			double countProg = metric == null ? 0 : getProgramedCount();
			double countNonProg = metric == null ? 0 : getNonProgramedCount();
			double countTotal = countProg + countNonProg;
			double perProg = 0;
			double perNonProg = 0;

			if (metric != null) {
				countProg = metric.getCountFlexible(FailureType.MP)
						+ metric.getCountFlexible(FailureType.DO);
				countNonProg = metric.getCountMcFlexible()
						+ metric.getCountFlexible(FailureType.DONP);
				countTotal = countProg + countNonProg;
			}
			// Shares are computed only for a nonzero total. For example, 3 programmed and 1
			// non-programmed give 0.75 and 0.25, and row 6 sums them to 1.0. A zero total leaves
			// both shares and row 6 at 0.
			if (countTotal != 0) {
				perProg = countProg / countTotal;
				perNonProg = countNonProg / countTotal;
			}
			switch (row) {
			case 0: // fila 1
				return countProg;
			case 1: // fila 2
				return countNonProg;
			case 2: // fila 3
				return countTotal;
			case 3: // fila 4
				return Utilities.getString("P_v/s_NP(%)");
			case 4: // fila 5
				return perProg;
			case 5: // fila 6
				return perNonProg;
			case 6: // fila 7
				return perProg + perNonProg;
			default:
				throw new RuntimeException("Fila inválida");
			}
		case 2: // columna 3
			// Same scheme as column 1, applied to hours from the time getters instead of counts;
			// perProg and perNonProg are reused because the whole switch body is one scope.
			double timeProg = metric == null ? 0 : getProgramedTime();
			double timeNonProg = metric == null ? 0 : getNonProgramedTime();
			double timeTotal = timeProg + timeNonProg;
			perProg = 0;
			perNonProg = 0;

			if (metric != null) {
				timeProg = metric.getTimeFlexible(FailureType.MP)
						+ metric.getTimeFlexible(FailureType.DO);
				timeNonProg = metric.getTimeMcFlexible()
						+ metric.getTimeFlexible(FailureType.DONP);
				timeTotal = timeProg + timeNonProg;
			}

			if (timeTotal != 0) {
				perProg = timeProg / timeTotal;
				perNonProg = timeNonProg / timeTotal;
			}
			switch (row) {
			case 0: // fila 1
				return timeProg;
			case 1: // fila 2
				return timeNonProg;
			case 2: // fila 3
				return timeTotal;
			case 3: // fila 4
				return Utilities.getString("P_v/s_NP(%)");
			case 4: // fila 5
				return perProg;
			case 5: // fila 6
				return perNonProg;
			case 6: // fila 7
				return perProg + perNonProg;
			default:
				throw new RuntimeException("Fila inválida");
			}
		default:
			return null;
		}
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	/**
	 * Fixed at seven to match the seven row cases in getValueAt; any index outside 0 to 6 throws
	 * in columns 0 to 2.
	 */
	public int getRowCount() {
		return 7;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	private double getProgramedCount() {
		return metric.getCountFlexible(FailureType.MP)
				+ metric.getCountFlexible(FailureType.DO);
	}

	private double getNonProgramedCount() {
		return metric.getCountMcFlexible()
				+ metric.getCountFlexible(FailureType.DONP)
				+ metric.getCountFlexible(FailureType.DCE);
	}

	private double getProgramedTime() {
		return metric.getTimeFlexible(FailureType.MP)
				+ metric.getTimeFlexible(FailureType.DO);
	}

	private double getNonProgramedTime() {
		return metric.getTimeMcFlexible()
				+ metric.getTimeFlexible(FailureType.DONP);
	}
}
