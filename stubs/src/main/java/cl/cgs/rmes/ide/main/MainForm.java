// Stand-in for the host: the main window, with the workspace tree, the menus and the tool bar.
package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.main.Workspace;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

/**
 * Formulario principal: árbol de subsistemas del espacio de trabajo, menús y barra de herramientas.
 */
public class MainForm extends JFrame {

    private final JTree tree;

    private final JToolBar toolBar = new JToolBar();

    private final Map<String, JMenu> menus = new HashMap<String, JMenu>();

    public MainForm(Workspace workspace) {
        super(Utilities.getString("Espacio_de_trabajo"));
        tree = new JTree(workspace == null ? null : (TreeNode) workspace.getChain().getRootSubsystem());
        JScrollPane treeScroll = new JScrollPane(tree);
        treeScroll.setPreferredSize(new Dimension(250, 500));
        setJMenuBar(new JMenuBar());
        getContentPane().add(toolBar, BorderLayout.NORTH);
        getContentPane().add(treeScroll, BorderLayout.WEST);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(900, 600);
    }

    /**
     * @param location nombre del menú, por ejemplo "view"; se crea la primera vez
     */
    public JMenu getMenu(String location) {
        JMenu menu = menus.get(location);
        if (menu == null) {
            menu = getJMenuBar().add(new JMenu(Utilities.getString(location)));
            menus.put(location, menu);
        }
        return menu;
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    /**
     * @return el subsistema seleccionado en el árbol, o null
     */
    public Subsystem getSelectedSubsystem() {
        return (Subsystem) tree.getLastSelectedPathComponent();
    }
}
