package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.reports.actions.DynamicReport;
import cl.cgs.rmes.plugins.IPluginService;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Plugin para Mantenimiento
 *
 */
public class MaintenancePlugin implements PluginInterface {

    /**
     * Llave, Identificador del Plugin
     */
    public static final String KEY = "mes.maintenance";
    private ClassLoader classLoader;
    private static final transient PluginLogger logger = PluginServices.getLogger(MaintenancePlugin.class);

    /**
     * Inicializar Plugin
     *
     * @param loader Cargador de Clases
     */
    public void init(ClassLoader loader) {
        // Until this runs, classLoader is null and the actions below receive a null loader.
        this.classLoader = loader;
    }

    /**
     * Retorna la versión del Plugin
     *
     * <code>"0.1"</code>
     *
     * @return <code>"0.1"</code> Versión del Plugin
     */
    public String getVersion() {
        return "0.1";
    }

    /**
     * Retorna el Nombre del Plugin
     *
     * @return Texto traducido de <code>"Mantencion"</code>
     */
    public String getName() {
        return Utilities.getString("Mantencion");
    }

    /**
     * Retorna la Descripción del Plugin
     *
     * @return Texto traducido de <code>"Mantencion"</code>
     */
    public String getDescription() {
        return Utilities.getString("Mantencion");
    }

     /**
     * Retorna el Autor del Plugin
     *
     * @return Autor del Plugin
     */
    public String getAuthor() {
        return Utilities.getString("CGS_Consultores");
    }

    /**
     * Retorna la llave del Plugin
     *
     * @return Valor <code>KEY</code>
     */
    public String getKey() {
        return KEY;
    }

    /**
     * Retorna la acción menú para el plugin
     *
     * @param ctx Contexto del plugin
     * @return Acción
     */
    public Action getMenuAction(PluginContext ctx) {
        // Each call builds a new action, so the menu and toolbar items share no state.
        return new MaintenanceAction(ctx, classLoader);
    }

     /**
     * Retorna donde se ubicará el ítem en el menú
     *
     * @return Ubicación
     */
    public String getMenuLocation() {
        // Places the menu item under the "view" menu.
        return "view";
    }

     /**
     * Retorna la acción para la barra de herramientas.
     *
     * @param ctx Contexto del Plugin
     * @return  Objeto <code>Action</code>
     */
    public Action getToolbarAction(PluginContext ctx) {
        return new MaintenanceAction(ctx, classLoader);
    }

    /**
     * La localización del ícono
     *
     * @return  localización del ícono
     */
    public String getToolbarLocation() {
        // Null rather than a location; callers must accept null.
        return null;
    }

    /**
     * Menú del Popup para el Plugin
     *
     * @param ss Subsistema
     * @param ctx Contexto del Plugin
     * @return Acción
     */
    public Action getPopupAction(Subsystem ss, PluginContext ctx) {
        // No popup action is offered, so callers get null here.
        return null;
    }

    /**
     * Reportes disponibles
     *
     * @param ctx Contexto del Plugin
     * @return Objeto <code>DynamicReport</code>
     */
    public Collection<DynamicReport> getReports(PluginContext ctx) {
        // Returns null, not an empty collection, so callers must check before iterating.
        return null;
    }

    /**
     * Retornar el toolbar del plugin via document
     *
     * @return  Objeto <code>Document</code> xml
     */
    public Document getToolbarXml() {
        Document doc = null;
        // Absolute path, looked up from the classpath root of this class's loader.
        try (InputStream is = MaintenancePlugin.class.getResourceAsStream("/META-INF/toolbar.xml")) {
            // A new factory is built on every call, with the default parser settings.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(is));
        } catch (SAXException ex) {
            logger.error(ex);
        } catch (IOException ex) {
            logger.error(ex);
        } catch (ParserConfigurationException ex) {
            logger.error(ex);
        }
        return doc;
    }

    /**
     * Retorna el cargador de clases del Plugin
     *
     * @return Valor <code>classLoader</code>
     */
    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Retorna el texto traducido para la llave
     *
     * @return recurso <code>String</code>
     */
    public String getI18NString(String key) {
        // Uses the shared Utilities bundle, not this plugin's class loader.
        return Utilities.getString(key);
    }

     /**
     * Retorna las dependencias del Plugin
     *
     * @return Null
     */
    public Collection<String> getPluginDependencies() {
        // Null, not an empty collection, means no declared dependencies.
        return null;
    }

    /**
     * Retorna Servicio
     *
     * @return Servicio <code>IPluginService</code>
     */
    public IPluginService getPluginService() {
        // This plugin offers no service.
        return null;
    }
}
