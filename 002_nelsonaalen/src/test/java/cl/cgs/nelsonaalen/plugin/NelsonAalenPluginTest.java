/*
 * Passes the built plugin jar's path and three expected strings to
 * HostTestSupport.assertPluginLoaded, whose outcome decides whether this test passes.
 */
package cl.cgs.nelsonaalen.plugin;

import cl.cgs.rmes.test.HostTestSupport;

import org.junit.jupiter.api.Test;

class NelsonAalenPluginTest {

    @Test
    void theStartPutsThePluginInTheViewMenuAndTheToolBar() throws Exception {
        HostTestSupport.assertPluginLoaded("target/nelsonaalen-0.1.jar", "N. Aalen", "Diagramas de Nelson-Aalen", "mes.nelsonaalen");
    }
}
