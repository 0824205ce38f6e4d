/*
 * Computes maintenance metrics for every subsystem of the chain selected in the plugin context,
 * over a date interval picked in a calendar panel. The selected subsystem's metric is shown in
 * five tabbed tables and can be exported as a report. calculate() runs the propagator once over
 * the whole tree, then visits each subsystem to fill ssToMetric. updateForSelected() looks up the
 * selected tree row's metric in that map and hands it to all five table models. export() builds
 * the report from those same models and their layers, so it contains what the tables currently
 * show. The constructor has to call initComponents, initI18NResources and initValues in that
 * order.
 */
package cl.cgs.maintenance.ide.gui;

import cl.cgs.maintenance.exporter.ExportableTableCreator;
import cl.cgs.maintenance.ide.layers.ActivityLayer;
import cl.cgs.maintenance.ide.layers.CorrectiveLayer;
import cl.cgs.maintenance.ide.layers.OperationLayer;
import cl.cgs.maintenance.ide.layers.PercentualLayer;
import cl.cgs.maintenance.ide.layers.SummaryRangesLayer;
import cl.cgs.maintenance.ide.models.ActivityModel;
import cl.cgs.maintenance.ide.models.CorrectiveModel;
import cl.cgs.maintenance.ide.models.OperationalModel;
import cl.cgs.maintenance.ide.models.PercentualModel;
import cl.cgs.maintenance.ide.models.SummaryRangesModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.exported.exportFileChooser.ExporterFactory;
import cl.cgs.rmes.exported.exportFileChooser.MesDataFileChooser;
import cl.cgs.rmes.exported.exportFileChooser.MesExporterSaveFileChooser;
import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.exporters.IExporter;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.propagationRf.IntervalFactory;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricIntervalCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsModel;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTObject;
import cl.cgs.rmes.ide.treeTableRefactor.swing.TTPanel;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.listeners.dialog.ListenerDialogCloseAction;
import cl.cgs.rmes.utilities.table.DefaultTableCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class MaintenanceDialog extends JDialog {
    private HistoricIntervalCalendarPanel calendarPanel;

    /**
     * Static, so the interval is shared by every instance of this dialog in the running
     * application. It outlives a closed dialog, and a reopened dialog starts on the last interval
     * that calculate() read.
     */
    private static Date from;

    private static Date to;

    /**
     * Transient because JDialog is Serializable and the logger is not meant to be serialized with
     * it.
     */
    private transient PluginLogger logger;

    private OperationalModel operationalModel;

    private PercentualModel percentualModel;

    private CorrectiveModel correctiveModel;

    private ActivityModel activityModel;

    private SummaryRangesModel summaryModel;

    private OperationLayer operationalLayer;

    private PercentualLayer percentualLayer;

    private CorrectiveLayer correctiveLayer;

    private ActivityLayer activityLayer;

    private SummaryRangesLayer summaryLayer;

    private  String operationalTitle;

    private  String percentualsTitle;

    private  String correctiveTitle;

    private  String activityTitle;
    private  String summaryTitle;

    private TTSsModel treeModel;

    private Chain chain;

    private TTObject treeTable;

    private TTPanel treeTablePanel;

    /**
     * Holds one metric per subsystem of the chain for the interval of the last calculate(). It is
     * cleared at the start of each run and read only by updateForSelected().
     */
    private Map<Subsystem, ISsMetric> ssToMetric;

    private JScrollPane activityScrollPanel;

    private JButton buttonCalculate;

    private JButton buttonClose;

    private JButton buttonExport;

    private JPanel buttonsPanel;

    private JScrollPane correctiveMaintenanceScrollPanel;

    private JScrollPane maintenanceOperationScrollPanel;

    private JPanel panelCalendar;

    private JPanel panelContainer;

    private JPanel panelMain;

    private JPanel panelReport;

    private JPanel panelTreeTable;

    private JScrollPane percentualScrollPanel;

    private JScrollPane scrollSummaryRange;

    private JTabbedPane tabbedMain;

    private JTable tableActivity;

    private JTable tableCorrective;

    private JTable tableOperational;

    private JTable tablePercentual;

    private JTable tableSummaryRange;

    /**
     * Builds the widgets first, because initI18NResources retitles tabs by index and initValues
     * installs models into tables created there. initValues also runs the first calculation before
     * the dialog is shown.
     */
    public MaintenanceDialog(PluginContext context) throws PluginContextException {
        super(context.getMainForm(), Utilities.getString("Mantenimiento"), true);
        logger = PluginServices.getLogger(MaintenanceDialog.class);
        chain = context.getSelectedChain();
        initComponents();
        initI18NResources();
        initValues();
        ListenerDialogCloseAction listener = new ListenerDialogCloseAction(this);
        listener.registerCloseKey();

    }

    /**
     * The tab indexes follow the addTab order in initComponents: 0 corrective, 1 activity, 2
     * percentual, 3 operational, 4 summary. Adding or reordering tabs there means changing these
     * indexes.
     */
    private void initI18NResources() {
        correctiveTitle = Utilities.getString("Mantenciones_Correctivas");
        activityTitle = Utilities.getString("Actividades_Programadas_No_Programadas");
        percentualsTitle = Utilities.getString("Indicadores_Porcentuales");
        operationalTitle = Utilities.getString("Indicadores_Mantencion_Operacion");
        summaryTitle = Utilities.getString("Rango_de_Eventos");
        tabbedMain.setTitleAt(0, correctiveTitle);
        tabbedMain.setTitleAt(1, activityTitle);
        tabbedMain.setTitleAt(2, percentualsTitle);
        tabbedMain.setTitleAt(3, operationalTitle);
        tabbedMain.setTitleAt(4, summaryTitle);
        buttonExport.setText(Utilities.getString("Exportar"));
        buttonCalculate.setText(Utilities.getString("Calcular"));
        buttonClose.setText(Utilities.getString("Cerrar"));

    }

    /**
     * Wires the calendar, models, layers and subsystem tree, then runs calculate() and shows the
     * root subsystem. The root row must be selected before updateForSelected() runs.
     */
    private void initValues() {
        ssToMetric = new HashMap<Subsystem, ISsMetric>();
        calendarPanel = new HistoricIntervalCalendarPanel();
        // Only the first dialog takes the calendar's own default range. Later dialogs reuse the
        // static interval from the previous calculation.
        if (from == null) {
            from = calendarPanel.getFrom();
        }
        if (to == null) {
            to = calendarPanel.getTo();
        }
        calendarPanel.setFrom(from);
        calendarPanel.setTo(to);
        panelCalendar.add(calendarPanel);
        correctiveLayer = new CorrectiveLayer();
        operationalLayer = new OperationLayer();
        percentualLayer = new PercentualLayer();
        activityLayer = new ActivityLayer();
        summaryLayer = new SummaryRangesLayer();
        correctiveModel = new CorrectiveModel();
        operationalModel = new OperationalModel();
        percentualModel = new PercentualModel();
        activityModel = new ActivityModel();
        summaryModel = new SummaryRangesModel();
        // Replaces the placeholder 4x4 DefaultTableModels set in initComponents with the real
        // metric models.
        tableOperational.setModel(operationalModel);
        tablePercentual.setModel(percentualModel);
        tableCorrective.setModel(correctiveModel);
        tableActivity.setModel(activityModel);
        tableSummaryRange.setModel(summaryModel);
        // Column dragging is disabled in all five tables, so the on-screen column order always
        // matches the model's.
        tableOperational.getTableHeader().setReorderingAllowed(false);
        tablePercentual.getTableHeader().setReorderingAllowed(false);
        tableCorrective.getTableHeader().setReorderingAllowed(false);
        tableActivity.getTableHeader().setReorderingAllowed(false);
        tableSummaryRange.getTableHeader().setReorderingAllowed(false);

        // The tree is rooted at the chain's root subsystem, so row 0 is that root.
        treeModel = new TTSsModel(chain.getRootSubsystem());

        treeTable = new TTObject(treeModel, false);
        treeTablePanel = new TTPanel(this, treeTable);
        treeTablePanel.setListsVisible(false);
        panelTreeTable.add(treeTablePanel);
        // Any mouse release on the tree refreshes the tables from whatever row ends up selected.
        treeTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                updateForSelected();

            }
        });
        // Only the up and down arrow keys trigger a refresh. Other keys that move the selection
        // leave the tables showing the previous subsystem until the next click or arrow press.
        treeTable.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
                    updateForSelected();
                }
            }

        });

        treeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selects the root row so updateForSelected() has a row to read on the first call.
        treeTable.setRowSelectionInterval(0, 0);

        // Each table draws its cells through the renderer built on its layer. export() passes that
        // same layer to the table creator.
        tableOperational.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(operationalLayer));
        // OperationalModel gives column 1 the Double class, so that column needs the layer too.
        tableOperational.setDefaultRenderer(Double.class, new DefaultTableCellRenderer(operationalLayer));
        tablePercentual.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(percentualLayer));
        tableCorrective.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(correctiveLayer));
        tableActivity.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(activityLayer));
        tableSummaryRange.setDefaultRenderer(Object.class, new DefaultTableCellRenderer(summaryLayer));

        // Must come before updateForSelected() so the map is filled. If calculate() fails, the
        // lookup returns null and every model receives a null metric.
        calculate();

        updateForSelected();
    }

    /**
     * Because the dialog is modal, setVisible(true) returns only after the dialog is closed.
     */
    public void showMe() {
        // This fixed size overrides the 800x600 preferred size that pack() used in initComponents.
        setSize(1090, 675);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Called after every model refresh, so column widths are set again each time a subsystem is
     * shown.
     */
    private void updateTables() {
        resizeColumns(tableActivity);
        resizeColumns(tableCorrective);
        resizeColumns(tableOperational);
        resizeColumns(tablePercentual);
        resizeColumnsForRange(tableSummaryRange);
    }

    /**
     * The first column gets 200 pixels and each other column 80. For five columns that is 200 + 4
     * * 80 = 520 preferred pixels.
     */
    private void resizeColumnsForRange(JTable table) {
        final TableColumnModel columnModel = table.getColumnModel();
        int size = columnModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn column = columnModel.getColumn(i);
            if (i == 0) {
                column.setPreferredWidth(200);
            } else {
                column.setPreferredWidth(80);
            }
        }
    }

    /**
     * Every column gets the same 150-pixel preferred width, whatever the column count.
     */
    private void resizeColumns(JTable table) {
        final TableColumnModel columnModel = table.getColumnModel();
        int size = columnModel.getColumnCount();
        for (int i = 0; i < size; i++) {
            TableColumn column = columnModel.getColumn(i);
            column.setPreferredWidth(150);
        }
    }

    private void updateForSelected() {
        // A ctrl-click on the selected row clears the selection; that row, still the lead, is
        // selected again, so a subsystem is always shown and exported.
        if (treeTable.getSelectedRow() < 0) {
            // The lead index stays on the row that was just deselected, so selecting it again
            // restores the previous subsystem.
            int lead = treeTable.getSelectionModel().getLeadSelectionIndex();
            treeTable.setRowSelectionInterval(lead, lead);
        }
        // Tree rows map to Subsystem nodes through the tree model; the selected row index picks
        // the node.
        Subsystem ssSelected = (Subsystem) treeModel.getNodeAt(treeTable.getSelectedRow());
        ISsMetric metric = ssToMetric.get(ssSelected);

        TitledBorder border = (TitledBorder) panelReport.getBorder();
        // Replaces the "<Reporte: nodo>" placeholder title with the selected subsystem's name.
        border.setTitle(Keys.Reporte + ": " + ssSelected.getName());

        // All five models receive the same metric object, so every tab always describes one
        // subsystem.
        operationalModel.setMetric(metric);
        percentualModel.setMetric(metric);
        correctiveModel.setMetric(metric);
        activityModel.setMetric(metric);
        summaryModel.setMetric(metric);

        // Tells each table to reread its rows; without this the tables keep drawing the previous
        // subsystem's values.
        operationalModel.fireTableDataChanged();
        percentualModel.fireTableDataChanged();
        correctiveModel.fireTableDataChanged();
        activityModel.fireTableDataChanged();
        summaryModel.fireTableDataChanged();

        updateTables();

        // Repaints the report panel so the changed border title is shown.
        this.panelReport.updateUI();
    }

    public void calculate() {
        try {
            Date initDate = new Date();
            logger.info("Hora de inicio " + initDate);
            // The wait cursor goes on both the main window and this dialog. The finally block
            // restores both on success and on failure.
            MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorWait);
            this.setCursor(MainSystem.cursorWait);
            // Cleared first so that no metric from an earlier interval survives a failed or
            // partial run.
            ssToMetric.clear();
            // Reading the interval can throw CalendarException, which the first catch reports as a
            // warning instead of an error.
            IInterval simpleInterval = calendarPanel.getSimpleInterval();
            // The static range is updated before propagation. A failure further on still leaves
            // this range for the export and the next dialog.
            from = simpleInterval.getFromAsDate();
            to = simpleInterval.getToAsDate();

            final ISsPropagator propagator = PropagatorFactory.getPropagator();
            final IInterval interval = IntervalFactory.create(from, to);
            // Propagation runs once over the whole tree. Each subsystem's metric then reads from
            // this shared propagator for the same interval.
            propagator.propagate(chain.getRootSubsystem(), from, to);

            Subsystem ssRoot = chain.getRootSubsystem();

            // In a post-order visit each subsystem's children are visited before the subsystem
            // itself.
            ssRoot.postOrdenSafe(new IMesNodeSafeVisitor<Subsystem>() {

                @Override
                public void visit(Subsystem ss) throws VisitException {
                    try {
                        // Each subsystem gets its own metric instance from the factory, so map
                        // values are never shared between subsystems.
                        ISsMetric metric = MetricFactory.getMetric();

                        metric.calculate(propagator, ss, interval);
                        ssToMetric.put(ss, metric);
                    } catch (CalculateException ex) {
                        // visit may throw only VisitException, so the calculation failure is
                        // wrapped together with the subsystem it occurred on.
                        throw new VisitException(ss, ex);
                    }
                }
            });
            Date endDate = new Date();
            logger.info("Hora de termino " + endDate + " - Duración: " + DurationUtil.getMillisToHoursMinutesSeconds(initDate, endDate));

        } catch (CalendarException ex) {
            logger.error("CalendarException", ex);
            Utilities.showWarn(this, ex.getMessage());
        } catch (Exception ex) {
            logger.error("Exception", ex);
            // A null exception message becomes an empty string, so the error text never ends in
            // "null".
            String msg = ex.getMessage()!=null?ex.getMessage():"";
            Utilities.showError(this, "Error inesperado: "+ex.getClass().getSimpleName()+", " + msg);
        }finally{
            this.setCursor(MainSystem.cursorDefault);
            MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorDefault);
        }
    }


    /**
     * Exports the five tables of the selected subsystem, in the interval of the last calculation,
     * to the file and format picked in the save dialog.
     */
    public void export() {
        MesExporterSaveFileChooser fc = new MesExporterSaveFileChooser(this);
        MesDataFileChooser data = fc.getData();
        // A null result means the user closed the chooser without picking a file, and nothing is
        // exported.
        if (data != null) {
            try {
                // Reads the current selection and current model contents. The report therefore
                // matches what the tabs show.
                Subsystem ssSelected = (Subsystem) treeModel.getNodeAt(treeTable.getSelectedRow());
                ExportableReport eReport = new ExportableReport();
                eReport.setTitle(Utilities.getString("Indicadores_Mantencion"));
                eReport.setHeader(Utilities.getString("Indicadores_Mantencion"));
                eReport.setSubtitle(Utilities.getString("Reporte_Mantencion") + ": " + ssSelected.getName());
                eReport.setFrom(from);
                eReport.setTo(to);

                ExportableTableCreator creator = new ExportableTableCreator();
                // The report orders the tables operational, activity, percentual, corrective,
                // summary, which differs from the tab order.
                ExportableTable operationalTable = (ExportableTable) creator.create(operationalTitle,
                        operationalModel, operationalLayer);
                operationalTable.addWidth("400px");
                operationalTable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(operationalTable);
                ExportableTable activityTable = (ExportableTable) creator.create(activityTitle, activityModel,
                        activityLayer);
                activityTable.addWidth("400px");
                activityTable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(activityTable);
                ExportableTable percentualTable = (ExportableTable) creator.create(percentualsTitle, percentualModel,
                        percentualLayer);
                percentualTable.addWidth("400px");
                percentualTable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(percentualTable);
                ExportableTable correctiveTable = (ExportableTable) creator.create(correctiveTitle, correctiveModel,
                        correctiveLayer);
                correctiveTable.addWidth("400px");
                correctiveTable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(correctiveTable);

                ExportableTable summaryTable = (ExportableTable) creator.create(summaryTitle, summaryModel,
                        summaryLayer);
                summaryTable.addWidth("400px");
                summaryTable.setAlign(ExportableTable.TableAligment.CENTER);
                eReport.addExportableObject(summaryTable);

                // The chooser's selected filter decides which exporter writes the file.
                IExporter exporter = ExporterFactory.create(data.getFilter(), eReport, data.getFile());
                exporter.export(data.getFile());
                Utilities.showInfo(this, Utilities.getString("Archivo_exportado_exitosamente"));

            } catch (Exception ex) {
                logger.error("Error", ex);
                Utilities.showInfo(this, Utilities.getString("Error_de_exportacion"));
            }
        }
    }

    /**
     * Builds the widget tree with placeholder texts and 4x4 placeholder models. initI18NResources
     * replaces the texts and initValues replaces the models.
     */
    private void initComponents() {
        panelMain = new JPanel();
        panelTreeTable = new JPanel();
        panelReport = new JPanel();
        panelContainer = new JPanel();
        tabbedMain = new JTabbedPane();
        correctiveMaintenanceScrollPanel = new JScrollPane();
        tableCorrective = new JTable();
        activityScrollPanel = new JScrollPane();
        tableActivity = new JTable();
        percentualScrollPanel = new JScrollPane();
        tablePercentual = new JTable();
        maintenanceOperationScrollPanel = new JScrollPane();
        tableOperational = new JTable();
        scrollSummaryRange = new JScrollPane();
        tableSummaryRange = new JTable();
        panelCalendar = new JPanel();
        buttonsPanel = new JPanel();
        buttonExport = new JButton();
        buttonCalculate = new JButton();
        buttonClose = new JButton();

        // Closing through the window frame disposes the dialog, the same as the close button.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(10, 10));
        setPreferredSize(new Dimension(800, 600));
        getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.LINE_AXIS));

        panelMain.setMinimumSize(new Dimension(1000, 600));
        panelMain.setLayout(new BorderLayout());

        // This placeholder title is never replaced. The report panel's title is changed on every
        // selection.
        panelTreeTable.setBorder(BorderFactory.createTitledBorder("<Nodos>"));
        panelTreeTable.setMaximumSize(new Dimension(2000, 2000));
        panelTreeTable.setMinimumSize(new Dimension(10, 10));
        panelTreeTable.setPreferredSize(new Dimension(250, 600));
        panelTreeTable.setLayout(new BoxLayout(panelTreeTable, BoxLayout.LINE_AXIS));
        panelMain.add(panelTreeTable, BorderLayout.WEST);

        panelReport.setBorder(BorderFactory.createTitledBorder("<Reporte: nodo>"));
        panelReport.setMinimumSize(new Dimension(10, 10));
        panelReport.setLayout(new BorderLayout());

        panelContainer.setLayout(new BorderLayout());

        tabbedMain.setMinimumSize(new Dimension(10, 10));

        correctiveMaintenanceScrollPanel.setPreferredSize(new Dimension(400, 300));

        // A placeholder table model; initValues swaps in CorrectiveModel. The other tables below
        // work the same way.
        tableCorrective.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableCorrective.setPreferredSize(null);
        correctiveMaintenanceScrollPanel.setViewportView(tableCorrective);

        tabbedMain.addTab("Mantenciones Correctivas", correctiveMaintenanceScrollPanel);

        activityScrollPanel.setPreferredSize(new Dimension(400, 300));

        tableActivity.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableActivity.setPreferredSize(null);
        activityScrollPanel.setViewportView(tableActivity);

        tabbedMain.addTab("Actividades Programadas/No Programadas", activityScrollPanel);

        percentualScrollPanel.setPreferredSize(new Dimension(400, 300));

        tablePercentual.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tablePercentual.setPreferredSize(null);
        percentualScrollPanel.setViewportView(tablePercentual);

        tabbedMain.addTab("Indicadores Porcentuales", percentualScrollPanel);

        maintenanceOperationScrollPanel.setPreferredSize(new Dimension(400, 300));

        tableOperational.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableOperational.setPreferredSize(null);
        maintenanceOperationScrollPanel.setViewportView(tableOperational);

        tabbedMain.addTab("Indicadores Mantención/Operación", maintenanceOperationScrollPanel);

        scrollSummaryRange.setPreferredSize(new Dimension(400, 300));

        tableSummaryRange.setModel(new DefaultTableModel(new Object[][]{{null, null, null, null}, {null, null, null, null}, {null, null, null, null}, {null, null, null, null}}, new String[]{"Title 1", "Title 2", "Title 3", "Title 4"}));
        tableSummaryRange.setPreferredSize(null);
        scrollSummaryRange.setViewportView(tableSummaryRange);

        tabbedMain.addTab("Rango de Eventos", scrollSummaryRange);

        // The tabs fill the report area and the calendar panel sits below them.
        panelContainer.add(tabbedMain, BorderLayout.CENTER);
        panelContainer.add(panelCalendar, BorderLayout.SOUTH);

        panelReport.add(panelContainer, BorderLayout.CENTER);

        buttonsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

        buttonExport.setText("Exportar");
        buttonExport.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonExportActionPerformed(evt);
            }
        });

        buttonsPanel.add(buttonExport);

        buttonCalculate.setText("Calcular");
        buttonCalculate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCalculateActionPerformed(evt);
            }
        });

        buttonsPanel.add(buttonCalculate);

        buttonClose.setText("Cerrar");
        buttonClose.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                buttonCloseActionPerformed(evt);
            }
        });

        buttonsPanel.add(buttonClose);

        panelReport.add(buttonsPanel, BorderLayout.SOUTH);

        panelMain.add(panelReport, BorderLayout.CENTER);

        getContentPane().add(panelMain);

        // pack() sizes the dialog from the preferred sizes, but showMe() then sets a fixed size.
        pack();
    }

    private void buttonCloseActionPerformed(ActionEvent evt) {
        // Disposing releases the dialog; the static interval stays for the next one.
        this.dispose();
    }

    private void buttonCalculateActionPerformed(ActionEvent evt) {
        // Runs calculate() through MaintenanceTask with an indeterminate progress indicator. The
        // selected subsystem is refreshed afterwards from the new map.
        MaintenanceTask task = new MaintenanceTask(this);
        Utilities.runIndeterminateTask(this, task);
        updateForSelected();
    }

    private void buttonExportActionPerformed(ActionEvent evt) {
        // Unlike calculate(), export() runs directly on this thread while the wait cursor is
        // shown. export() catches exceptions raised while building and writing the report.
        MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorWait);
        this.setCursor(MainSystem.cursorWait);
        export();
        this.setCursor(MainSystem.cursorDefault);
        MainSystem.getInstance().getMainForm().setCursor(MainSystem.cursorDefault);
    }
}
