// Stand-in for the host: the host's singleton and its start.
package cl.cgs.rmes.main;

import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.plugins.PluginContext;
import cl.cgs.rmes.plugins.PluginInterface;

import java.awt.Cursor;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;

import javax.swing.SwingUtilities;

/**
 * Sistema principal: espacio de trabajo activo, formulario principal y plug-ins cargados.
 */
public class MainSystem {

    public static final Cursor cursorWait = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);

    public static final Cursor cursorDefault = Cursor.getDefaultCursor();

    private static final MainSystem INSTANCE = new MainSystem();

    private Workspace activeWorkspace;

    private MainForm mainForm;

    private final List<PluginInterface> plugins = new ArrayList<PluginInterface>();

    public static MainSystem getInstance() {
        return INSTANCE;
    }

    /**
     * @param args archivo del espacio de trabajo y jars de los plug-ins, en cualquier orden
     */
    public static void main(final String[] args) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    INSTANCE.start(args);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            }
        });
    }

    /**
     * Abre el espacio de trabajo (sin archivo no hay espacio activo), carga cada jar como plug-in y
     * muestra el formulario principal. Se llama en el hilo de eventos.
     */
    public void start(String... args) throws IOException, ReflectiveOperationException {
        activeWorkspace = null;
        plugins.clear();
        List<File> jars = new ArrayList<File>();
        for (String arg : args) {
            if (arg.endsWith(".jar")) {
                jars.add(new File(arg));
            } else {
                activeWorkspace = Workspace.load(new File(arg));
            }
        }
        if (mainForm != null) {
            mainForm.dispose();
        }
        mainForm = new MainForm(activeWorkspace);
        for (File jar : jars) {
            loadPlugin(jar);
        }
        mainForm.setVisible(true);
    }

    /**
     * Instancia la clase del manifiesto (<code>Plugin-Class</code>) en un cargador propio del jar y
     * pone sus acciones en el menú y en la barra de herramientas.
     */
    private void loadPlugin(File jar) throws IOException, ReflectiveOperationException {
        String className;
        try (JarFile file = new JarFile(jar)) {
            className = file.getManifest().getMainAttributes().getValue("Plugin-Class");
        }
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, MainSystem.class.getClassLoader());
        PluginInterface plugin = (PluginInterface) loader.loadClass(className).newInstance();
        plugin.init(loader);
        PluginContext context = new PluginContext();
        mainForm.getMenu(plugin.getMenuLocation()).add(plugin.getMenuAction(context));
        mainForm.getToolBar().add(plugin.getToolbarAction(context));
        plugins.add(plugin);
    }

    public Workspace getActiveWorkspace() {
        return activeWorkspace;
    }

    public MainForm getMainForm() {
        return mainForm;
    }

    public List<PluginInterface> getPlugins() {
        return plugins;
    }
}
