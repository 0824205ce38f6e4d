/*
 * Swing action that opens the Nelson-Aalen dialog for the equipment selected in the plugin
 * context, or shows a localized error when no equipment is selected. The icon and default name are
 * loaded once in the static block and shared by every instance. The three constructors differ only
 * in the title they use and in whether they store a class loader.
 */
package cl.cgs.nelsonaalen.plugin;

import cl.cgs.nelsonaalen.ide.gui.NelsonAalenDialog;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginContextException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class NelsonAalenAction extends AbstractAction {

	private static transient PluginLogger logger = PluginServices
			.getLogger(NelsonAalenAction.class);

	private PluginContext context;

	private static final transient Icon icon;

	private ClassLoader classloader;

	private static final transient String name;

	static {
		icon = PluginServices.getInstance().getIcon("/icons",
				"plugin_nelson_aalen.png", NelsonAalenAction.class);
		name = Utilities.getString("N.Aalen");
	}
	
	public NelsonAalenAction(String title, PluginContext ctx) {
		super(title, icon);
		context = ctx;
	}

	public NelsonAalenAction(PluginContext ctx) {
		super(name, icon);
		context = ctx;
	}

	public NelsonAalenAction(PluginContext ctx, ClassLoader loader) {
		super(name, icon);
		this.context = ctx;
		this.classloader = loader;
	}

	/**
	 * Diagramas de Nelson Aaalen
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			// The dialog opens only when a machine is selected and that machine is equipment. A
			// null selection, a machine that is not equipment and a PluginContextException all end
			// in the same error message.
			if (context.getSelectedMachine() != null
					&& context.getSelectedMachine().isEquipment()) {
				NelsonAalenDialog dialog = new NelsonAalenDialog(context);
				dialog.showMe();
			} else {
				JOptionPane.showMessageDialog(context.getMainForm(),
						Utilities
								.getString("Debe_seleccionar_un_equipo_del_espacio_de_trabajo"),
						Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
			}
		} catch (PluginContextException ex) {
			JOptionPane.showMessageDialog(context.getMainForm(),
					Utilities
							.getString("Debe_seleccionar_un_equipo_del_espacio_de_trabajo"),
					Utilities.getString("Error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	@Override
	public Object getValue(String key) {
		// The tooltip text is looked up each time SHORT_DESCRIPTION is requested rather than
		// stored in the action; every other key goes to AbstractAction.
		if (key.equals(Action.SHORT_DESCRIPTION)) {
			return Utilities.getString("Diagramas_de_Nelson_Aalen");
		}
		return super.getValue(key);
	}
}
