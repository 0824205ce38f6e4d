// Stand-in for the host: writes a report as one HTML file.
package cl.cgs.rmes.exported.reportsexporter.exporters;

import cl.cgs.rmes.exported.reportsexporter.ExportableReport;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableImage;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableObject;
import cl.cgs.rmes.exported.reportsexporter.objects.ExportableTable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/**
 * Exporta el reporte a un archivo HTML, con las imágenes incluidas como PNG.
 */
public class HtmlExporter implements IExporter {

    private final ExportableReport report;

    public HtmlExporter(ExportableReport report) {
        this.report = report;
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public void export(File file) throws IOException {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>")
                .append(escape(report.getTitle())).append("</title></head><body>\n<h1>")
                .append(escape(report.getHeader())).append("</h1>\n<h2>").append(escape(report.getSubtitle()))
                .append("</h2>\n<p>").append(escape(report.getPeriod())).append("</p>\n");
        for (ExportableObject object : report.getExportableObjects()) {
            if (object instanceof ExportableTable) {
                ExportableTable table = (ExportableTable) object;
                html.append("<h3>").append(escape(table.getTitle())).append("</h3>\n<table border=\"1\" align=\"")
                        .append(table.getAlign().name().toLowerCase()).append("\">");
                for (String width : table.getWidths()) {
                    html.append("<col style=\"width:").append(escape(width)).append("\">");
                }
                appendRow(html, "th", table.getHeaders());
                for (String[] row : table.getCells()) {
                    appendRow(html, "td", row);
                }
                html.append("</table>\n");
            } else {
                html.append("<p><img src=\"data:image/png;base64,")
                        .append(Base64.getEncoder().encodeToString(((ExportableImage) object).toPng())).append("\"></p>\n");
            }
        }
        Files.write(file.toPath(), html.append("</body></html>\n").toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void appendRow(StringBuilder html, String tag, String[] cells) {
        html.append("\n<tr>");
        for (String cell : cells) {
            html.append('<').append(tag).append('>').append(escape(cell)).append("</").append(tag).append('>');
        }
        html.append("</tr>");
    }
}
