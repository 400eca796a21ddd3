/*
 * Rewrites a library jar so its classes name androidx or material types instead of android/support
 * ones. It reads name pairs from a Jetifier jar's generated config, renames types in each class
 * through ASM, and writes every file entry as a loose file under an output directory.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/** Remaps the android.support class names in a library jar to androidx, using Jetifier's own type map. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Map<String, String> types = new HashMap<>();
        try (ZipFile config = new ZipFile(args[0])) {
            String text = new String(config.getInputStream(config.getEntry("default.generated.config")).readAllBytes());
            // Only pairs from android/support to androidx or com/google/android/material are kept,
            // and putIfAbsent keeps the first value for a repeated key.
            Matcher m = Pattern.compile("\"(android/support/[^\"]+)\": \"(androidx/[^\"]+|com/google/android/material/[^\"]+)\"").matcher(text);
            while (m.find()) types.putIfAbsent(m.group(1), m.group(2));
        }
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // A nested name maps through its outer class: with a/B mapped to x/Y, a/B$C
                // becomes x/Y$C, and unmapped names come back unchanged.
                int cut = name.indexOf('$');
                String outer = cut < 0 ? name : name.substring(0, cut);
                String mapped = types.get(outer);
                return mapped == null ? name : mapped + (cut < 0 ? "" : name.substring(cut));
            }
        };
        Path out = Paths.get(args[2]);
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                Path target = out.resolve(e.getName());
                Files.createDirectories(target.getParent());
                Files.write(target, bytes);
            }
        }
    }
}
