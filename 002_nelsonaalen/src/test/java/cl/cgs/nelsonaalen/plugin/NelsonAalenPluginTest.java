package cl.cgs.nelsonaalen.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.main.MainSystem;
import cl.cgs.rmes.test.HostTestSupport;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

class NelsonAalenPluginTest {

    @Test
    void theStartPutsThePluginInTheViewMenuAndTheToolBar() throws Exception {
        HostTestSupport.start("/nelsonaalen.txt", "target/nelsonaalen-0.1.jar");
        MainForm form = MainSystem.getInstance().getMainForm();
        HostTestSupport.onEdt(() -> {
            JMenu view = form.getJMenuBar().getMenu(0);
            assertEquals("Ver", view.getText());
            assertEquals("N. Aalen", view.getItem(0).getText());
            for (AbstractButton item : new AbstractButton[]{view.getItem(0), (AbstractButton) form.getToolBar().getComponentAtIndex(0)}) {
                assertEquals("N. Aalen", item.getAction().getValue(Action.NAME));
                assertEquals("Diagramas de Nelson-Aalen", item.getToolTipText());
                assertNotNull(item.getIcon());
            }
            return null;
        });
        assertEquals("mes.nelsonaalen",
                MainSystem.getInstance().getPlugins().get(0).getToolbarXml().getDocumentElement().getAttribute("key"));
    }
}
