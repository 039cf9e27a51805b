// Stand-in for Minecraft's ServerList: kept in a plain text file, servers.txt in the game folder, one
// "name<TAB>address" line per entry.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class class_641 {
    private final Path file;
    private final List<class_642> servers = new ArrayList<>();

    public class_641(class_310 client) {
        this.file = client.field_1697.resolve("servers.txt");
    }

    public void method_2981() {
        servers.clear();
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    if (tab > 0) {
                        servers.add(new class_642(line.substring(0, tab), line.substring(tab + 1), class_642.class_8678.field_45611));
                    }
                }
            }
        } catch (IOException e) {
            // Read failures throw here, while Minecraft's ServerList catches and logs them and
            // keeps going.
            throw new UncheckedIOException(e);
        }
    }

    public void method_2987() {
        List<String> lines = new ArrayList<>();
        for (class_642 server : servers) {
            lines.add(server.field_3752 + "\t" + server.field_3761);
        }
        try {
            Files.createDirectories(file.getParent());
            Files.write(file, lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int method_2984() {
        return servers.size();
    }

    public class_642 method_2982(int index) {
        return servers.get(index);
    }

    /**
     * The hidden flag is ignored here; Minecraft's ServerList keeps hidden entries in a separate
     * list that the server screen does not show.
     */
    public void method_2988(class_642 server, boolean hidden) {
        servers.add(server);
    }
}
