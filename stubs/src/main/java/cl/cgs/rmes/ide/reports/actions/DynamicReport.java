// Stand-in for the host: a report that a plug-in may add to the host's menu.
package cl.cgs.rmes.ide.reports.actions;

/**
 * Reporte dinámico ofrecido por un plug-in.
 */
public interface DynamicReport {
}
