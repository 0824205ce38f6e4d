// Stand-in for the host: a workspace read from a plain text file.
package cl.cgs.rmes.main;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.main.MainForm;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Espacio de trabajo: una cadena de subsistemas con sus eventos.
 * <p>
 * Formato: una línea por evento, <code>ruta;tipo;desde;hasta;impacto;detención</code>, con fechas
 * <code>yyyy-MM-dd HH:mm</code>, impacto 0-100 y detención SI/NO; una línea con sólo la ruta crea el
 * nodo; <code>#</code> comenta.
 */
public class Workspace {

    private final Chain chain;

    Workspace(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public MainForm getForm() {
        return MainSystem.getInstance().getMainForm();
    }

    /**
     * @throws IOException si el archivo no se lee, o con el número de la primera línea mal formada
     */
    public static Workspace load(File file) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setLenient(false);
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        Subsystem root = null;
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                String[] fields = line.split(";", -1);
                String[] path = fields[0].split("/");
                if (root == null) {
                    root = new Subsystem(path[0]);
                } else if (!root.getName().equals(path[0])) {
                    throw new IllegalArgumentException("la cadena tiene una sola raíz: " + root.getName());
                }
                Subsystem node = root;
                for (int k = 1; k < path.length; k++) {
                    node = node.getChild(path[k]);
                }
                if (fields.length == 6) {
                    double impact = Double.parseDouble(fields[4]);
                    if (impact < 0 || impact > 100 || !fields[5].matches("SI|NO")) {
                        throw new IllegalArgumentException("impacto 0-100 y detención SI/NO");
                    }
                    node.getTuples().add(new Tuple(format.parse(fields[2]), format.parse(fields[3]),
                            TupleType.valueOf(fields[1]), impact, fields[5].equals("SI")));
                } else if (fields.length != 1) {
                    throw new IllegalArgumentException("se esperan 6 campos");
                }
            } catch (ParseException | RuntimeException ex) {
                throw new IOException(file + ", línea " + (i + 1) + ": " + ex.getMessage(), ex);
            }
        }
        if (root == null) {
            throw new IOException(file + ": sin subsistemas");
        }
        return new Workspace(new Chain(root));
    }
}
