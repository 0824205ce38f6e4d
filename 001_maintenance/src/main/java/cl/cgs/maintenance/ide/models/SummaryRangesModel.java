/*
 * Table model counting failures by impact range for each of twelve failure types read from an
 * ISsMetric. Column 0 lists the row labels. Each other column fetches the FailureEventRanged of
 * one FailureType and passes it to getRangeValue, which picks by row one of five impact bands, the
 * period's total impact or its total duration. The header order in columnNames must match the type
 * order in the getValueAt switch.
 */
package cl.cgs.maintenance.ide.models;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

public class SummaryRangesModel extends AbstractTableModel {
	private ISsMetric metric;
	/**
	 * Seven labels: five impact bands from 100% down to just above 0%, then the two period totals;
	 * getRowCount takes its size from this array.
	 */
	private String[] rowNames = { "100%", "[75%;100%[", "[50%;75%[",
			"[25%;50%[", "]0%;25%[",
			Utilities.getString("Mantenciones_del_Periodo"),
			Utilities.getString("Horas_de_Mantenciones_del_Periodo") };

	private String[] columnNames = {
			Utilities.getString("Rango_Impacto"),
			Utilities.getString("MCM") + " [Nº]",
			Utilities.getString("MCE") + " [Nº]",
			Utilities.getString("MCI") + " [Nº]",
			Utilities.getString("MCCTRL") + " [Nº]",
			Utilities.getString("MCL") + " [Nº]",
			Utilities.getString("MCH") + " [Nº]",
			Utilities.getString("MCV") + " [Nº]",
			Utilities.getString("MCR") + " [Nº]",
			Utilities.getString("DO") + " [Nº]",
			Utilities.getString("DNP") + " [Nº]",
			Utilities.getString("MP") + " [Nº]",
			Utilities.getString("DCE") + " [Nº]" };

	public void setMetric(ISsMetric metric) {
		this.metric = metric;
	}

	@Override
	public String getColumnName(int column) {
		return columnNames[column];
	}

	@Override
	public int getRowCount() {
		return rowNames.length;
	}

	@Override
	public int getColumnCount() {
		return columnNames.length;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Before a metric is set, data cells show an Integer 0 while column 0 still returns its
		// labels, because this check requires columnIndex above 0.
		if (columnIndex > 0 && metric == null) {
			return 0;
		}

		FailureEventRanged range;

		switch (columnIndex) {
		case 0:
			return rowNames[rowIndex];
		case 1:
			range = metric.getRangeFlexible(FailureType.MCM);
			return getRangeValue(range, rowIndex);
		case 2:
			range = metric.getRangeFlexible(FailureType.MCE);
			return getRangeValue(range, rowIndex);
		case 3:
			range = metric.getRangeFlexible(FailureType.MCI);
			return getRangeValue(range, rowIndex);
		case 4:
			range = metric.getRangeFlexible(FailureType.MCCTRL);
			return getRangeValue(range, rowIndex);
		case 5:
			range = metric.getRangeFlexible(FailureType.MCL);
			return getRangeValue(range, rowIndex);
		case 6:
			range = metric.getRangeFlexible(FailureType.MCH);
			return getRangeValue(range, rowIndex);
		case 7:
			range = metric.getRangeFlexible(FailureType.MCV);
			return getRangeValue(range, rowIndex);
		case 8:
			range = metric.getRangeFlexible(FailureType.MCR);
			return getRangeValue(range, rowIndex);
		case 9:
			range = metric.getRangeFlexible(FailureType.DO);
			return getRangeValue(range, rowIndex);
		case 10:
			// Column 10 is headed DNP in columnNames but reads FailureType.DONP.
			range = metric.getRangeFlexible(FailureType.DONP);
			return getRangeValue(range, rowIndex);
		case 11:
			range = metric.getRangeFlexible(FailureType.MP);
			return getRangeValue(range, rowIndex);
		case 12:
			range = metric.getRangeFlexible(FailureType.DCE);
			return getRangeValue(range, rowIndex);
		default:
			return null;
		}
	}

	/**
	 * Rows 0 to 4 select a band count and rows 5 and 6 select the totals. Row 7 or higher throws
	 * here, while column 0 with such a row fails on the rowNames array instead.
	 */
	private Object getRangeValue(FailureEventRanged range, int rowIndex) {
		switch (rowIndex) {
		case 0:
			return range.getFailuresIn100();
		case 1:
			return range.getFailuresIn100x75();
		case 2:
			return range.getFailuresIn75x50();
		case 3:
			return range.getFailuresIn50x25();
		case 4:
			return range.getFailuresIn25x0();
		case 5:
			return range.getTotalImpact();
		case 6:
			return range.getTotalDuration();
		default:
			throw new RuntimeException("Fila inválida");
		}
	}
}
