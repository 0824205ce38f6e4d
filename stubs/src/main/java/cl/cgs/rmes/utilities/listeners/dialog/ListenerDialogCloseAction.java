// Stand-in for the host: closes a dialog with the Escape key.
package cl.cgs.rmes.utilities.listeners.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Cierra el diálogo al presionar Escape.
 */
public class ListenerDialogCloseAction extends AbstractAction {

    private final JDialog dialog;

    public ListenerDialogCloseAction(JDialog dialog) {
        this.dialog = dialog;
    }

    public void registerCloseKey() {
        dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cerrar");
        dialog.getRootPane().getActionMap().put("cerrar", this);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.dispose();
    }
}
