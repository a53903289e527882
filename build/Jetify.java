/*
 * Rewrites compiled classes in place so that references to old support-library names use the names
 * from the map. Every class file under DIR is listed once, and its internal name is kept in
 * present. Each file whose bytes contain android/support/ goes through an ASM ClassRemapper. The
 * output's constant pool is then searched for class names still under that prefix that match no
 * class on disk. The file is written back only if the remapper mapped something, and leftovers
 * from all files are reported together at the end.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Minimal stand-in for Android's Jetifier (which is not on Maven Central): rewrites, in place, every
 * .class under a directory that references old support-library classes, using an explicit
 * old -> new class map (one "old/Name new/Name" pair a line, '#' comments).
 * Run with Java's single-file source launcher:  java -cp asm.jar:asm-commons.jar Jetify.java DIR MAP
 * Exits 1 if a class still references a support-library class that the map does not cover.
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        Path dir = Paths.get(args[0]);
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(args[1]))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+");
            map.put(p[0], p[1]);
        }
        // classes that legitimately live in android/support/** inside androidx jars (AIDL stubs etc.)
        Set<String> present = new HashSet<>();
        List<Path> classes;
        try (Stream<Path> s = Files.walk(dir)) {
            classes = s.filter(f -> f.toString().endsWith(".class")).toList();
        }
        for (Path f : classes) {
            String rel = dir.relativize(f).toString().replace('\\', '/');
            // The relative path minus .class gives the internal name, so
            // android/support/v4/os/Foo.class becomes android/support/v4/os/Foo; DIR must
            // therefore be the root of the package tree.
            present.add(rel.substring(0, rel.length() - ".class".length()));
        }
        boolean[] hit = new boolean[1];
        Remapper remapper = new SimpleRemapper(map) {
            @Override
            public String map(String key) {
                String v = super.map(key);
                // SimpleRemapper gives null for names absent from the map, so only a real mapping
                // sets the flag, which is held in an array so the anonymous class can write it.
                if (v != null) hit[0] = true;
                return v;
            }
        };
        byte[] needle = "android/support/".getBytes(StandardCharsets.ISO_8859_1);
        int rewritten = 0;
        Set<String> unmapped = new TreeSet<>();
        for (Path f : classes) {
            byte[] b = Files.readAllBytes(f);
            // A match may also come from a string literal; then nothing is mapped and the file
            // stays unwritten.
            if (indexOf(b, needle) < 0) continue;
            hit[0] = false;
            ClassReader cr = new ClassReader(b);
            ClassWriter cw = new ClassWriter(0);
            cr.accept(new ClassRemapper(cw, remapper), 0);
            byte[] out = cw.toByteArray();
            // report leftovers that are not classes present on disk
            ClassReader check = new ClassReader(out);
            char[] buf = new char[check.getMaxStringLength()];
            for (int i = 1; i < check.getItemCount(); i++) {
                int off = check.getItem(i);
                // getItem gives the offset just past an entry's tag byte, or 0 for the slot after
                // a long or double; tag 7 is a class entry, whose name readUTF8 reaches through
                // its index.
                if (off > 0 && out[off - 1] == 7) { // CONSTANT_Class
                    String name = check.readUTF8(off, buf);
                    if (name.startsWith("android/support/") && !present.contains(name)) unmapped.add(name);
                }
            }
            if (hit[0]) {
                Files.write(f, out);
                rewritten++;
            }
        }
        System.out.println("jetify: rewrote " + rewritten + " classes under " + dir);
        if (!unmapped.isEmpty()) {
            System.err.println("jetify: unmapped support-library classes: " + unmapped);
            System.exit(1);
        }
    }

    static int indexOf(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
