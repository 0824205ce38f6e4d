/*
 * Plugin entry point for the Nelson-Aalen diagrams. The host passes a class loader to init, and
 * getMenuAction and getToolbarAction each build a new NelsonAalenAction with that loader, so init
 * has to come first. The menu entry goes under "view", the toolbar location is null, and
 * getToolbarXml supplies the toolbar layout from a bundled XML resource. Reports, popup action,
 * dependencies and plugin service are all returned as null, and the name and description use the
 * same localized string.
 */
package cl.cgs.nelsonaalen.plugin;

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

public class NelsonAalenPlugin implements PluginInterface {

	/**
	 * Key that identifies this plugin to the host, returned by getKey.
	 */
	public static final String KEY = "mes.nelsonaalen";

	private ClassLoader classLoader;

	private static final transient PluginLogger logger = PluginServices
			.getLogger(NelsonAalenPlugin.class);

	public void init(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	public Collection<DynamicReport> getReports(PluginContext ctx) {
		return null;
	}

	public String getAuthor() {
		return Utilities.getString("CGS_Consultores");
	}

	public Action getMenuAction(PluginContext ctx) {
		logger.debug("Menu action created");
		return new NelsonAalenAction(ctx, classLoader);
	}

	public String getMenuLocation() {
		return "view";
	}

	public Action getPopupAction(Subsystem ss, PluginContext ctx) {
		return null;
	}

	public Action getToolbarAction(PluginContext ctx) {
		return new NelsonAalenAction(ctx, classLoader);
	}

	public String getToolbarLocation() {
		return null;
	}

	public String getDescription() {
		return Utilities.getString("N.Aalen");
	}

	public String getName() {
		return Utilities.getString("N.Aalen");
	}

	public String getVersion() {
		return "0.1";
	}

	public String getI18NString(String key) {
		return Utilities.getString(key);
	}

	public String getKey() {
		return KEY;
	}

	public Collection<String> getPluginDependencies() {
		return null;
	}

	public Document getToolbarXml() {
		Document doc = null;
		// The resource is read from the plugin's classpath, and try-with-resources closes the
		// stream once parsing ends or fails.
		try (InputStream is = NelsonAalenPlugin.class
					.getResourceAsStream("/META-INF/toolbar.xml")) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// external entities are not resolved
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			doc = db.parse(new InputSource(is));
		} catch (SAXException ex) {
			logger.error(ex);
		} catch (IOException ex) {
			logger.error(ex);
		} catch (ParserConfigurationException ex) {
			logger.error(ex);
		}
		return doc;
	}

	public ClassLoader getClassLoader() {
		return classLoader;
	}

	public IPluginService getPluginService() {
		return null;
	}
}
