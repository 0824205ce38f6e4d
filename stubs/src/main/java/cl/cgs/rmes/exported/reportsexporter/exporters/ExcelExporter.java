// Stand-in for the host: writes a report as an Excel .xls file with Apache POI.
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableObject;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * Exporta el reporte a una hoja de Excel: los textos en filas, las tablas celda a celda y las
 * imágenes como dibujos.
 */
public class ExcelExporter implements IExporter {

    private final ExportableReport report;

    public ExcelExporter(ExportableReport report) {
        this.report = report;
    }

    @Override
    public void export(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file); HSSFWorkbook book = new HSSFWorkbook()) {
            HSSFSheet sheet = book.createSheet(WorkbookUtil.createSafeSheetName(report.getTitle()));
            HSSFPatriarch drawing = null;
            int row = writeRow(sheet, 0, report.getHeader());
            row = writeRow(sheet, row, report.getSubtitle());
            row = writeRow(sheet, row, report.getPeriod()) + 1;
            for (ExportableObject object : report.getExportableObjects()) {
                if (object instanceof ExportableTable) {
                    ExportableTable table = (ExportableTable) object;
                    row = writeRow(sheet, row, table.getTitle());
                    row = writeRow(sheet, row, table.getHeaders());
                    for (String[] cells : table.getCells()) {
                        row = writeRow(sheet, row, cells);
                    }
                } else {
                    ExportableImage image = (ExportableImage) object;
                    int picture = book.addPicture(image.toPng(), Workbook.PICTURE_TYPE_PNG);
                    drawing = drawing == null ? sheet.createDrawingPatriarch() : drawing;
                    drawing.createPicture(new HSSFClientAnchor(0, 0, 0, 0, (short) 0, row, (short) 0, row), picture).resize();
                    row += image.getHeight() / 20;
                }
                row++;
            }
            sheet.setColumnWidth(0, 40 * 256);
            book.write(out);
        }
    }

    /**
     * @return la fila siguiente
     */
    private static int writeRow(HSSFSheet sheet, int row, String... cells) {
        HSSFRow sheetRow = sheet.createRow(row);
        for (int i = 0; i < cells.length; i++) {
            sheetRow.createCell(i).setCellValue(cells[i]);
        }
        return row + 1;
    }
}
