/*
 * Swing table model listing the tuples that NelsonAalenCalculator returns for one subsystem over a
 * date range, one row per tuple with five columns: start date, duration in hours, type, system
 * detention and impact. The constructor only stores the subsystem and dates and takes the active
 * workspace's chain, so the table stays empty until updateTable is called. Each updateTable call
 * replaces the whole list and signals a structure change. Columns 1 and 4 report Double, which are
 * the columns DataCellRendererWrapper formats.
 */
package cl.cgs.nelsonaalen.ide.models;

import cl.cgs.rmes.calculators.nelsonaalen.NelsonAalenCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.imported.tupleManagment.decorators.tupletype.ITupleTypeDecorator;
import cl.cgs.rmes.imported.tupleManagment.decorators.tupletype.TupleTypeDecoratorFactory;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

@SuppressWarnings("serial")
public class NelsonAalenModel extends AbstractTableModel {

	private List<Tuple> tuples;
	private static transient PluginLogger logger = PluginServices
			.getLogger(Utilities.class);
	private Chain chain;
	private static Date from, to;
	private Subsystem selectedSubsystem;

	public NelsonAalenModel(Subsystem ss, Date fromDate, Date toDate) {
		from = fromDate;
		to = toDate;
		tuples = new ArrayList<Tuple>();
		chain = MainSystem.getInstance().getActiveWorkspace().getChain();
		selectedSubsystem = ss;
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		Class clazz;

		// Case 1 runs on into case 4, so both columns end with Double.class; every other column
		// takes the AbstractTableModel default, Object.
		switch (columnIndex) {
		case 1:
			clazz = Double.class;
		case 4:
			clazz = Double.class;
			break;
		default:
			clazz = super.getColumnClass(columnIndex);
			break;
		}
		return clazz;
	}

	@Override
	public int getRowCount() {
		return tuples.size();
	}

	/**
	 * 5 columnas
	 */
	public int getColumnCount() {
		return 5;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		// Column 0 returns text, not a Date, formatted as two-digit day, two-digit month,
		// four-digit year, then 24-hour hours and minutes.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		switch (columnIndex) {
		// Fecha
		case 0:
			return format.format(tuples.get(rowIndex).getFromAsDate());
		case 1:
			// The tuple's duration is in milliseconds.
			return DurationUtil.getMillsToHours(tuples.get(rowIndex).getDuration());
		case 2:
			ITupleTypeDecorator decorator = TupleTypeDecoratorFactory
					.getDecorator();
			TupleType tt = tuples.get(rowIndex).getTupleType();
			return decorator.getScreenString(tt);
		case 3:
			// The boolean detention flag becomes the localized SI or NO string.
			return (tuples.get(rowIndex).getSystemDetention() ? Utilities
					.getString("SI") : Utilities.getString("NO"));
		case 4:
			return tuples.get(rowIndex).getImpact();
		default:
			return null;
		}
	}

	public String getColumnName(int col) {

		if (col == 0)
			return Utilities.getString("Fecha");
		if (col == 1)
			return Utilities.getString("Duracion");
		if (col == 2)
			return Utilities.getString("Tipo");
		if (col == 3)
			return Utilities.getString("Det.Sistema");
		if (col == 4)
			return Utilities.getString("Impacto");
		else
			return "?";
	}

	/**
	 * Returns the list the model holds, not a copy; updateTable replaces it with a new list, so a
	 * reference kept by a caller stops tracking the table after the next update.
	 */
	public List<Tuple> getData() {
		return tuples;
	}

	public void updateTable(Date f, Date t) throws PropagationException {
		from = f;
		to = t;
		// The list is assigned only after the calculator returns, so a PropagationException leaves
		// the previous rows in place.
		tuples = NelsonAalenCalculator.getNelsonAalenTuples(selectedSubsystem,
				from, to, chain);
		// A structure change, unlike a plain data change, also makes an attached JTable re-read
		// column count, names and classes.
		fireTableStructureChanged();
	}

}
