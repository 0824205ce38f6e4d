// Stand-in for the host: the contract that every plug-in implements.
package cl.cgs.rmes.plugins;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;

import java.util.Collection;

import javax.swing.Action;

import org.w3c.dom.Document;

/**
 * Contrato de un plug-in que el anfitrión carga desde su jar.
 */
public interface PluginInterface {

    void init(ClassLoader loader);

    String getVersion();

    String getName();

    String getDescription();

    String getAuthor();

    String getKey();

    Action getMenuAction(PluginContext ctx);

    String getMenuLocation();

    Action getToolbarAction(PluginContext ctx);

    String getToolbarLocation();

    Action getPopupAction(Subsystem ss, PluginContext ctx);

    Collection<DynamicReport> getReports(PluginContext ctx);

    Document getToolbarXml();

    ClassLoader getClassLoader();

    String getI18NString(String key);

    Collection<String> getPluginDependencies();

    IPluginService getPluginService();
}
