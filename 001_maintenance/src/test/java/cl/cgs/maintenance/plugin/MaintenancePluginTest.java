/*
 * Checks that loading the maintenance jar puts its "Mant." item in the view menu and toolbar, with
 * its description and its id.
 */
package cl.cgs.maintenance.plugin;

import cl.cgs.rmes.test.HostTestSupport;

import org.junit.jupiter.api.Test;

class MaintenancePluginTest {

    @Test
    void theStartPutsThePluginInTheViewMenuAndTheToolBar() throws Exception {
        HostTestSupport.assertPluginLoaded("target/maintenance-0.1.jar", "Mant.", "Reporte de mantención", "mes.maintenance");
    }
}
