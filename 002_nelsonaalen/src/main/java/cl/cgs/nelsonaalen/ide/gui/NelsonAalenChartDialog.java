/*
 * Shows a model's Nelson-Aalen chart in a modal dialog and exports it as an image inside an HTML
 * or Excel report. The constructor builds the Swing components, swaps the design-time button
 * labels for localized strings, and then adds a NelsonAalenChart to the chart panel. The interval
 * passed in is read only by export, where it dates the report.
 */
package cl.cgs.nelsonaalen.ide.gui;

import cl.cgs.nelsonaalen.ide.chart.NelsonAalenChart;
import cl.cgs.nelsonaalen.ide.models.NelsonAalenModel;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableImageCreator;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseAction;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class NelsonAalenChartDialog extends JDialog {

    private static final PluginLogger logger = PluginServices.getLogger(NelsonAalenChartDialog.class);
    private NelsonAalenModel model;
    private PluginContext ctx;
    private NelsonAalenChart chart;
    private Interval interval;

    public NelsonAalenChartDialog(PluginContext ctx, NelsonAalenModel model, Interval interval) {
	super(ctx.getMainForm(), Utilities.getString("Diagrama_Nelson-Aalen"), true);

	this.interval = interval;
	this.model = model;
	this.ctx = ctx;
	// initComponents has to run before initValues and initChart, because both dereference the
	// buttons and chartPanel it creates; swapping the order would throw a NullPointerException.
	initComponents();
	initValues();
	initChart();

	ListenerDialogCloseAction dialogCloseActionListener = new ListenerDialogCloseAction(this);
	dialogCloseActionListener.registerCloseKey();

	setTitle(Utilities.getString("Diagrama_Nelson-Aalen"));

    }

    /**
     * The fixed 700 by 700 size replaces the one from pack, null centres the dialog on the screen,
     * and because the dialog is modal, setVisible blocks the caller until it closes.
     */
    public void showMe() {
	setSize(700, 700);
	setLocationRelativeTo(null);
	setVisible(true);
    }

    private void initChart() {
	chart = new NelsonAalenChart(model, this);
	chartPanel.add(chart);

    }

    private void initValues() {
	exportButton.setText(Utilities.getString("Exportar"));
	closeButton.setText(Utilities.getString("Cerrar"));
    }

    private void export() {
	try {
	    MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorWait);
	    this.setCursor(MainSystem.cursorWait);
	    // Only the HTML and Excel formats are offered; their constants are combined by addition
	    // into one options value.
	    int options = MesExporterSaveFileChooser.HTML
		    + MesExporterSaveFileChooser.EXCEL;
	    MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(
		    this, options);
	    MesDataFileChooser data = fc.getData();

	    // A null result from getData ends the export with no report, message or error.
	    if (data != null) {
		ExportableReport eReport = new ExportableReport();

		eReport.setHeader(Utilities.getString("Diagrama_de_Nelson-Aalen"));
		eReport.setTitle(Utilities.getString("Diagrama_de_Nelson-Aalen"));
		eReport.setSubtitle(Utilities.getString("Reporte_de_Detenciones"));
		eReport.setFrom(interval.getFromAsDate());
		eReport.setTo(interval.getToAsDate());

		// The report's only object is an image made from chartPanel itself, so it shows what the
		// panel holds at that moment rather than data read again from the model.
		eReport.addExportableObject(ExportableImageCreator.create(chartPanel));

		// The exporter type follows the filter chosen in the file chooser, and the same file is
		// given to both the factory and export.
		IExporter exporter = ExporterFactory.create(data.getFilter(),
			eReport, data.getFile());

		exporter.export(data.getFile());
		JOptionPane.showMessageDialog(MainSystem.getInstance().getMainForm(),
			Utilities.getString("Archivo_exportado_exitosamente"),
			Utilities.getString("Exportacion_exitosa"),
			JOptionPane.INFORMATION_MESSAGE);
	    }
	} catch (Exception ex) {
	    // Any exception from the chooser, report building or writing lands here; it is logged with
	    // its stack trace, and a generic message points the user to the log.
	    logger.error("Error", ex);
	    JOptionPane.showMessageDialog(MainSystem.getInstance().getMainForm(),
		    Utilities.getString("Error_de_exportacion") + ". "
		    + Utilities.getString("Para_mas_informacion_favor_de_revisar_el_log"),
		    Utilities.getString("Error"),
		    JOptionPane.ERROR_MESSAGE);
	    // Log all Exceptions
	} finally {
	    // Runs after success, failure and a null selection alike, so neither window is left with
	    // the wait cursor.
	    this.setCursor(MainSystem.cursorDefault);
	    MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorDefault);
	}
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
// <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

	chartPanel = new javax.swing.JPanel();
	buttonPanel = new javax.swing.JPanel();
	exportButton = new javax.swing.JButton();
	closeButton = new javax.swing.JButton();

	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

	// The LINE_AXIS BoxLayout lines up the chart that initChart adds, and the CENTER position
	// gives the panel the space the SOUTH button row leaves.
	chartPanel.setLayout(new javax.swing.BoxLayout(chartPanel, javax.swing.BoxLayout.LINE_AXIS));
	getContentPane().add(chartPanel, java.awt.BorderLayout.CENTER);

	buttonPanel.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

	exportButton.setText("Exportar");
	exportButton.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		exportButtonActionPerformed(evt);
	    }
	});
	buttonPanel.add(exportButton);

	closeButton.setText("Cerrar");
	closeButton.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		closeButtonActionPerformed(evt);
	    }
	});
	buttonPanel.add(closeButton);

	getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

	pack();
    }// </editor-fold>

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {
	dispose();
    }

    private void exportButtonActionPerformed(java.awt.event.ActionEvent evt) {
	export();
    }
// Variables declaration - do not modify
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel chartPanel;
    private javax.swing.JButton exportButton;
}
