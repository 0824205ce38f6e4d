/*
 * Lets the user pick a date range for the machine selected in the plugin context, load
 * Nelson-Aalen rows for it into a table, plot them in a NelsonAalenChartDialog and export the
 * table as a report. The update button hands a NelsonAalenTask to Utilities.runIndeterminateTask,
 * and the task calls back into updateTable. That method stores the calendar range in the static
 * from and to fields, reloads the model and enables plotting. Plotting reads the model together
 * with that stored range. Export reloads the model for the calendar range itself before building
 * the report.
 */
package cl.cgs.nelsonaalen.ide.gui;

import cl.cgs.nelsonaalen.ide.models.NelsonAalenModel;
import cl.cgs.nelsonaalen.ide.renderer.DataCellRendererWrapper;
import cl.cgs.nelsonaalen.ide.renderer.NelsonAalenExportLayer;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.ExportableTableCreatorDefault;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseAction;

import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class NelsonAalenDialog extends JDialog {

    private static transient PluginLogger logger = PluginServices.getLogger(
	    NelsonAalenDialog.class.getName());
    private HistoricIntervalCalendarPanel calendar;
    /**
     * Because these are static, the last stored range is shared by every instance and outlives the
     * dialog. initValues sets them only while they are null; after that, only updateTable and
     * export change them.
     */
    private static Date from;
    private static Date to;
    private NelsonAalenModel model;
    private PluginContext context;
    private DataCellRendererWrapper renderer;

    /**
     * context must be assigned before initValues, which reads the selected machine from it to
     * build the model; a PluginContextException from getSelectedMachine propagates out of the
     * constructor.
     */
    public NelsonAalenDialog(PluginContext ctx) throws PluginContextException {
	super(ctx.getMainForm(),
		Utilities.getString("Nelson-Aalen") + "" + ctx.getSelectedMachine().
		getName(), true);
	context = ctx;

	initComponents();
	initValues();

	ListenerDialogCloseAction dialogCloseActionListener =
		new ListenerDialogCloseAction(this);
	dialogCloseActionListener.registerCloseKey();
    }

    public void showMe() {

	java.awt.Dimension dimension = Utilities.getSmallSizeForPlugin();
	setSize(dimension);
	setLocationRelativeTo(null);
	setVisible(true);
    }

    private void initValues() throws PluginContextException {
	updateTableButton.setText(Utilities.getString("Actualizar"));
	closeButton.setText(Utilities.getString("Cerrar"));
	plotButton.setText(Utilities.getString("Graficar"));
	// Plotting stays disabled until updateTable has reloaded the model without an exception.
	plotButton.setEnabled(false);

	calendar = new HistoricIntervalCalendarPanel();

	// Only the first dialog opened after the class loads takes the calendar's default range; later
	// ones start from the range last stored.
	if (from == null) {
	    from = calendar.getFrom();
	}

	if (to == null) {
	    to = calendar.getTo();
	}

	calendar.setFrom(from);
	calendar.setTo(to);

	calendarPanel.add(calendar);
	// The model is built for the same range the calendar now shows.
	model = new NelsonAalenModel(context.getSelectedMachine(), from, to);

	renderer = new DataCellRendererWrapper();

	// The renderer applies to every column whose class the table reports as Double.
	table.setDefaultRenderer(Double.class, renderer);
	
	table.setModel(model);
	table.getTableHeader().setReorderingAllowed(false);
	// This is set after setModel because a JTable that creates its columns from the model rebuilds
	// them on a model change; the same width is applied again after each reload.
	table.getColumnModel().getColumn(0).setPreferredWidth(150);
    }

    /**
     * Returns true only when the model's data list exists and has at least one row; a null or
     * empty list gives false.
     */
    public boolean isPlotable() {
	if (model.getData() != null && model.getData().size() > 0) {
	    return true;
	}

	return false;
    }

    /**
     * The chart's interval comes from the stored from and to, which can differ from the calendar
     * if the range was changed without updating; with no data, only an information message
     * appears.
     */
    private void plot() {

	if (isPlotable()) {
	    NelsonAalenChartDialog dialog = new NelsonAalenChartDialog(context,
		    model, new Interval(from, to));

	    dialog.showMe();
	} else {
	    JOptionPane.showMessageDialog(this, Utilities.getString(
		    "No_existen_datos_en_el_periodo_seleccionado"), Utilities.getString(
		    "Informacion"), javax.swing.JOptionPane.INFORMATION_MESSAGE);
	}
    }

    /**
     * Runs directly in the button's action, not through NelsonAalenTask. Unlike updateTable, it
     * stores the calendar range only after a successful reload and never changes the plot button.
     */
    private void export() {
	try {
	    MainSystem.getInstance().getMainForm().setCursor(
		    MainSystem.cursorWait);
	    this.setCursor(MainSystem.cursorWait);
	    MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this);
	    MesDataFileChooser data = fc.getData();

	    // A null result from getData skips the reload and the export entirely.
	    if (data != null) {
		calendar.getSimpleInterval();
		// The model is reloaded for the calendar range before that range is stored, so the report
		// rows are those of its dates, and a failed reload leaves rows and range as they were.
		model.updateTable(calendar.getFrom(), calendar.getTo());
		table.getColumnModel().getColumn(0).setPreferredWidth(150);
		from = calendar.getFrom();
		to = calendar.getTo();
		String title = Utilities.getString("Nelson-Aalen");
		ExportableReport eReport = new ExportableReport();

		eReport.setHeader(title);
		eReport.setTitle(title);
		eReport.setFrom(from);
		eReport.setTo(to);

		ExportableTableCreatorDefault creator =
			new ExportableTableCreatorDefault();

		// The creator builds the table from the model with a NelsonAalenExportLayer, and the cast
		// to ExportableTable allows it to be centred in the report.
		ExportableTable tableExportable = (ExportableTable) creator.create(title, model,
			new NelsonAalenExportLayer());
		tableExportable.setAlign(ExportableTable.TableAligment.CENTER);
		eReport.addExportableObject(tableExportable);

		// The exporter type follows the chosen filter, and the file is passed both to the factory
		// and to export.
		IExporter exporter = ExporterFactory.create(data.getFilter(),
			eReport, data.getFile());

		exporter.export(data.getFile());
		JOptionPane.showMessageDialog(this,
			Utilities.getString("Archivo_exportado_exitosamente"),
			Utilities.getString("Exportacion_exitosa"),
			javax.swing.JOptionPane.INFORMATION_MESSAGE);
	    }
	} catch (Exception ex) {
	    // A failed reload and a failed write are both reported as an export error. If the reload
	    // failed, the stored range is unchanged, and in either case the plot button keeps its
	    // state.
	    logger.error("Error", ex);
	    JOptionPane.showMessageDialog(this,
		    Utilities.getString("Error_de_exportacion") + ". "
		    + Utilities.getString(
		    "Para_mas_informacion_favor_de_revisar_el_log"), Utilities.getString(
		    "Error"),
		    javax.swing.JOptionPane.ERROR_MESSAGE);
	    // Log all Exceptions
	} finally {
	    // Runs on every path, including a null selection, so the wait cursor never stays on either
	    // window.
	    this.setCursor(MainSystem.cursorDefault);
	    MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorDefault);
	}
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        centerPanel = new javax.swing.JPanel();
        calendarPanel = new javax.swing.JPanel();
        reportPanel = new javax.swing.JPanel();
        scrollPanel = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        updateTableButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        plotButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        centerPanel.setPreferredSize(new java.awt.Dimension(500, 600));
        centerPanel.setLayout(new java.awt.BorderLayout());

        centerPanel.add(calendarPanel, java.awt.BorderLayout.SOUTH);

        reportPanel.setPreferredSize(new java.awt.Dimension(500, 200));
        reportPanel.setLayout(new java.awt.BorderLayout());

        // This is the form designer's placeholder model; initValues replaces it with the
        // NelsonAalenModel.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null},
                {null, null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4", "Title 5"
            }
        ));
        scrollPanel.setViewportView(table);

        reportPanel.add(scrollPanel, java.awt.BorderLayout.CENTER);

        centerPanel.add(reportPanel, java.awt.BorderLayout.CENTER);

        getContentPane().add(centerPanel, java.awt.BorderLayout.CENTER);

        buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

        updateTableButton.setText("Actualizar");
        updateTableButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateTableButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(updateTableButton);

        exportButton.setText("Exportar");
        exportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exportButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(exportButton);

        plotButton.setText("Graficar");
        plotButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                plotButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(plotButton);

        closeButton.setText("Cerrar");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });
        buttonPanel.add(closeButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void plotButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_plotButtonActionPerformed
	plot();
    }//GEN-LAST:event_plotButtonActionPerformed

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
	dispose();
    }//GEN-LAST:event_closeButtonActionPerformed

    /**
     * Called from NelsonAalenTask. The calendar range is stored in the shared fields before the
     * model reloads. If the reload throws, the exception is logged, an error is shown and plotting
     * is disabled, since the old rows no longer match the stored range.
     */
    public void updateTable() {
	try {
	    from = calendar.getFrom();
	    to = calendar.getTo();

	    // Wall-clock times before and after the reload are logged, with the elapsed time formatted
	    // by DurationUtil.
	    Date initDate = new Date();
	    logger.info("Hora de inicio " + initDate);

	    model.updateTable(from, to);

	    Date endDate = new Date();

	    logger.info("Hora de termino " + endDate + " - Duración: "
		    + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));
	    table.getColumnModel().getColumn(0).setPreferredWidth(150);
	    // This line is reached only when the reload returned normally, which is why plotting is
	    // enabled here.
	    plotButton.setEnabled(true);


	} catch (Exception ex) {
	    logger.error("Error", ex);
	    plotButton.setEnabled(false);
	    JOptionPane.showMessageDialog(this, Utilities.getString("Error") + ". "
		    + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
		    Utilities.getString("Error"), javax.swing.JOptionPane.ERROR_MESSAGE);
	}
    }

    private void updateTableButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateTableButtonActionPerformed
	// A new task is created for each click and run with this dialog as parent; its run method
	// calls updateTable.
	NelsonAalenTask task = new NelsonAalenTask(this);

	Utilities.runIndeterminateTask(this, task);
    }//GEN-LAST:event_updateTableButtonActionPerformed

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exportButtonActionPerformed

	export();
    }//GEN-LAST:event_exportButtonActionPerformed
// Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel calendarPanel;
    private javax.swing.JPanel centerPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton plotButton;
    private javax.swing.JPanel reportPanel;
    private javax.swing.JScrollPane scrollPanel;
    private javax.swing.JTable table;
    private javax.swing.JButton updateTableButton;
    // End of variables declaration//GEN-END:variables
}
