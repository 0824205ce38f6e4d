// Stand-in for the host: a report to export.
package cl.cgs.rmes.exported.reportsexporter;

import cl.cgs.rmes.exported.reportsexporter.objects.ExportableObject;
import cl.cgs.rmes.resources.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reporte exportable: título, encabezado, subtítulo, periodo y objetos en orden.
 */
public class ExportableReport {

    private String title;

    private String header;

    private String subtitle;

    private Date from;

    private Date to;

    private final List<ExportableObject> objects = new ArrayList<ExportableObject>();

    public void addExportableObject(ExportableObject object) {
        objects.add(object);
    }

    public List<ExportableObject> getExportableObjects() {
        return objects;
    }

    /**
     * @return "Periodo: desde - hasta"
     */
    public String getPeriod() {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return Utilities.getString("Periodo") + ": " + format.format(from) + " - " + format.format(to);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setTo(Date to) {
        this.to = to;
    }
}
