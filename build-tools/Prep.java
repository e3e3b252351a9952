/*
 * Prepares a Maven build of an Android app in one fixed pass driven by main. It unpacks each AAR
 * and collects the @+id names its resources use into one shared set. It then writes those names as
 * ids.xml, rebuilds target/src, runs aapt once over the app, library and id resource folders, and
 * turns aapt's R.txt into a type-and-name-to-value table that writeR uses for every R class. main
 * sets the static base and build paths before any other method reads them. R classes are written
 * only after copySources, because copySources deletes target/src first.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven before compiling: unpacks the AARs that copy-dependencies left in
 * target/aars (classes into target/classes, res into a copy that Debian's aapt 1 can read),
 * runs aapt over the app's and the libraries' resources, writes R for the app, for
 * com.sm.smadlib and for each library, and copies src/main/java and stubs/ into target/src,
 * less the files that not-in-build.txt lists.
 * Usage: java build-tools/Prep.java BASEDIR BUILDDIR
 */
public class Prep {
    /**
     * Set from the two arguments at the start of main; copySources and the aapt command read base
     * from here.
     */
    static Path base, build;

    public static void main(String[] args) throws Exception {
        // With fewer than two arguments this throws before anything is written.
        base = Paths.get(args[0]);
        build = Paths.get(args[1]);
        Path aars = build.resolve("aars"), classes = build.resolve("classes"), aarRes = build.resolve("aar-res");
        Files.createDirectories(classes);
        // Each entry pairs a library's manifest package with its R.txt path, for the per-library R
        // classes at the end.
        List<String[]> libs = new ArrayList<>(); // package, R.txt path
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps ids.xml sorted, and writes an id used by several libraries only once.
        Set<String> ids = new TreeSet<>();
        // target/aars must exist: otherwise listFiles returns null and the sort below throws.
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Name order fixes the unzip order, so when two jars hold the same class path, the later
        // AAR's copy overwrites the earlier one.
        Arrays.sort(files);
        for (File aar : files) {
            // For example, "foo-1.0.aar" becomes "foo-1.0", the folder name under aar/ and
            // aar-res/.
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path out = build.resolve("aar").resolve(name);
            // A present manifest marks an earlier extraction, so reruns skip the unzip; the jars
            // below are still merged into classes on every run.
            if (!Files.exists(out.resolve("AndroidManifest.xml"))) unzip(aar.toPath(), out);
            if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes);
            Path libsDir = out.resolve("libs");
            if (Files.isDirectory(libsDir)) try (Stream<Path> s = Files.list(libsDir)) {
                for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
            }
            Path res = out.resolve("res");
            // A res tree holding only empty folders is skipped, so aapt gets no empty -S folder.
            if (Files.isDirectory(res) && hasFiles(res)) {
                Path copy = aarRes.resolve(name);
                rewriteRes(res, copy, ids);
                resDirs.add(copy);
            }
            Path rtxt = out.resolve("R.txt");
            // Every AAR must carry AndroidManifest.xml; reading it throws otherwise.
            String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // Only the first package attribute counts; a library without one, or with a missing or
            // empty R.txt, gets no R class.
            if (m.find() && Files.exists(rtxt) && Files.size(rtxt) > 0) libs.add(new String[]{m.group(1), rtxt.toString()});
        }
        // The ids go under a values folder so that aapt reads _ids as a normal resource root.
        Path idsDir = aarRes.resolve("_ids/values");
        Files.createDirectories(idsDir);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.write(idsDir.resolve("ids.xml"), sb.append("</resources>\n").toString().getBytes(StandardCharsets.UTF_8));

        Path gen = build.resolve("src");
        // This deletes and refills target/src, so it must run before writeR puts R.java files
        // there.
        copySources(gen);
        Path sym = build.resolve("r-symbols");
        Files.createDirectories(sym);
        // -m with -J writes aapt's R into package folders under r-gen, and --output-text-symbols
        // writes the R.txt that is parsed below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", build.resolve("r-gen").toString(), "-F", build.resolve("resources.ap_").toString(),
                "--output-text-symbols", sym.toString()));
        // The -J folder has to exist before aapt runs.
        Files.createDirectories(build.resolve("r-gen"));
        // aapt 1 has no navigation type: the graphs go in as xml resources, and R.navigation names them.
        List<String> navNames = new ArrayList<>();
        Path appRes = build.resolve("app-res");
        if (Files.isDirectory(base.resolve("src/main/res"))) {
            copyAppRes(base.resolve("src/main/res"), appRes, navNames);
            cmd.add("-S"); cmd.add(appRes.toString());
        }
        // aapt gives the first -S folder that defines a resource precedence, so the app's copy
        // comes first and the generated ids come last.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(aarRes.resolve("_ids").toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // inheritIO sends aapt's messages into the build log.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit stops the build before any R class is written.
        if (p.waitFor() != 0) throw new RuntimeException("aapt failed");

        // The key is the type and name and the value is the rest of the line: "int string app_name
        // 0x7f0b0001" gives "string app_name" → "0x7f0b0001".
        Map<String, String> values = new HashMap<>();
        List<String> appLines = Files.readAllLines(sym.resolve("R.txt"));
        for (String line : appLines) {
            // The limit of 4 keeps a styleable array value such as "{ 0x1, 0x2 }" whole in f[3].
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        // Each navigation graph was compiled as xml, so its xml value is reused: graph "main" adds
        // "navigation main" to the table and an "int navigation main" line, giving
        // R.navigation.main.
        for (String n : navNames) {
            String v = values.get("xml " + n);
            if (v == null) continue;
            values.put("navigation " + n, v);
            appLines.add("int navigation " + n + " " + v);
        }
        // The app and com.sm.smadlib get the same full R, built from every line aapt listed.
        writeR("com.dramevex.allwishes3dGif", appLines, values, gen);
        writeR("com.sm.smadlib", appLines, values, gen);
        // A library whose package repeats one already written is skipped, so the first R written
        // for a package wins.
        Set<String> done = new HashSet<>(Arrays.asList("com.dramevex.allwishes3dGif", "com.sm.smadlib"));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            // Only the names come from the library's R.txt and all values come from the app's
            // table, so names aapt did not list are dropped.
            writeR(lib[0], Files.readAllLines(Paths.get(lib[1])), values, gen);
        }
    }

    /**
     * This walks the whole tree and stops at the first regular file.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // Folders, module-info, multi-release copies and jar signature files are left out
                // of the merged classes.
                if (e.isDirectory() || n.equals("module-info.class") || n.contains("META-INF/versions/")
                        || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                // Entries whose normalized path falls outside dest are skipped.
                Path t = dest.resolve(n).normalize();
                if (!t.startsWith(dest)) continue;
                Files.createDirectories(t.getParent());
                // Existing files are replaced, which is what lets later jars overwrite earlier
                // ones.
                Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 1 can't read three things that newer AARs write; rewrite them in a copy. */
    static void rewriteRes(Path res, Path copy, Set<String> ids) throws IOException {
        Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The copy mirrors the folder layout under res.
                Path t = copy.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // A value such as <id name="x"/> becomes <item type="id" name="x"/>.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // Attributes named android:… lose their format, whichever of name and format comes
                // first.
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                Matcher m = plusId.matcher(x);
                while (m.find()) ids.add(m.group(1).replace('.', '_'));
                Files.write(t, x.getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * The old copy is deleted first, files before folders in reverse order, so resources removed
     * from src/main/res do not linger.
     */
    static void copyAppRes(Path res, Path copy, List<String> navNames) throws IOException {
        if (Files.exists(copy)) try (Stream<Path> s = Files.walk(copy)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = res.relativize(f).toString();
                // navigation/main.xml is copied as xml/main.xml, and "main" is recorded for the
                // R.navigation alias.
                if (rel.startsWith("navigation/")) {
                    navNames.add(f.getFileName().toString().replaceAll("\\.xml$", ""));
                    rel = "xml/" + rel.substring("navigation/".length());
                }
                Path t = copy.resolve(rel);
                Files.createDirectories(t.getParent());
                if (!rel.endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
                // References are rewritten to match: "@navigation/main" becomes "@xml/main".
                Files.write(t, x.replace("@navigation/", "@xml/").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    static void copySources(Path gen) throws IOException {
        Set<String> skip = new HashSet<>();
        Path list = base.resolve("not-in-build.txt");
        // Lines are trimmed, and blank lines and lines starting with # are ignored.
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.trim();
            if (!l.isEmpty() && !l.startsWith("#")) skip.add(l);
        }
        if (Files.exists(gen)) try (Stream<Path> s = Files.walk(gen)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String rel = base.relativize(f).toString();
                    // An entry is a path relative to base, such as "src/main/java/a/B.java"; an
                    // entry ending in "/" skips everything below that folder.
                    if (skip.stream().anyMatch(k -> rel.equals(k) || (k.endsWith("/") && rel.startsWith(k)))) continue;
                    Path t = gen.resolve(r.relativize(f).toString());
                    Files.createDirectories(t.getParent());
                    // Both roots copy into one tree without replacement, so the same relative path
                    // under src/main/java and stubs makes this throw.
                    Files.copy(f, t);
                }
            }
        }
    }

    static void writeR(String pkg, List<String> lines, Map<String, String> values, Path gen) throws IOException {
        // A TreeMap writes the nested type classes in name order.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            String v = values.get(f[1] + " " + f[2]);
            if (v == null) continue;
            // f[0] is the Java type: "int[] styleable Foo { 0x1 }" becomes "public static final
            // int[] Foo = { 0x1 };".
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final ")
                    .append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        // For example, a.b.c is written to target/src/a/b/c/R.java.
        Path dir = gen.resolve(pkg.replace('.', '/'));
        Files.createDirectories(dir);
        Files.write(dir.resolve("R.java"), sb.append("}\n").toString().getBytes(StandardCharsets.UTF_8));
    }
}
