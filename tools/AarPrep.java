/*
 * Prepares Android library archives and resources so a Maven build can compile and test an Android
 * app without the Android Gradle plugin. main reads the dependency lists and skips all work when a
 * stamp file is newer than every input. Otherwise it unpacks each archive's jars into the class
 * output directories and extracts its resources. It then runs aapt once over the app and library
 * resources, and derives the R sources from the symbol file aapt writes. The static helpers do the
 * list parsing, jar merging, resource rewriting and tree copy or delete, and share no state except
 * the base and target paths set at the start of main.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper (adapted from the shared build example), run by exec-maven-plugin in generate-sources (java tools/AarPrep.java BASEDIR [AAPT] [FRAMEWORK_RES]).
 *
 * Input: target/aar/main.txt and target/aar/test.txt, written just before by
 * maven-dependency-plugin:build-classpath (includeTypes=aar; runtime scope and test scope).
 *
 * 1. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (main AARs) or
 *    target/test-classes (test-only AARs), so kotlinc, javac and surefire all see them.
 *    Clashing META-INF/*.kotlin_module files are renamed, META-INF/services files are concatenated.
 * 2. Runs Debian's aapt on src/main/res plus every AAR's res/ (--auto-add-overlay) against
 *    framework-res.apk: app R.java into target/generated-sources/aapt, resources apk target/aapt/resources.ap_.
 * 3. Writes an R class for every library package whose AAR R.txt is non-empty, holding the symbols of that
 *    R.txt with the final ids from the app's R.txt (like the Android Gradle plugin does).
 *    Then writes the app's R again for each package of tools/r-packages.txt (the code's own R classes).
 * 4. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources).
 */
public class AarPrep {
    /**
     * Both are set once at the start of main from the first argument and never change afterwards.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // t0, t1, t2 and t3 mark the end of each phase, and the summary line at the end prints
        // their differences.
        long t0 = System.currentTimeMillis();
        base = Paths.get(args[0]).toAbsolutePath();
        String aapt = args.length > 1 ? args[1] : "aapt";
        // Without a third argument, a fixed system path to the framework resource apk is used.
        String frameworkRes = args.length > 2 ? args[2] : "/usr/share/android-framework-res/framework-res.apk";
        target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path appAssets = base.resolve("src/main/assets");

        // up to date? (inputs: the AAR lists, the manifest, src/main/res, src/main/assets, this file)
        Path stamp = target.resolve("aar/stamp");
        // resources.ap_ is checked as well as the stamp, because a run that fails after the aapt
        // directory is deleted leaves no apk behind, and the next run must then redo everything.
        if (Files.exists(stamp) && Files.exists(target.resolve("aapt/resources.ap_"))) {
            long t = Files.getLastModifiedTime(stamp).toMillis();
            List<Path> inputs = new ArrayList<>(List.of(target.resolve("aar/main.txt"), target.resolve("aar/test.txt"), manifest,
                    base.resolve("tools/AarPrep.java"), base.resolve("tools/r-packages.txt"), base.resolve("left-out.txt")));
            for (Path d : List.of(appRes, appAssets))
                if (Files.isDirectory(d)) try (Stream<Path> w = Files.walk(d)) { w.forEach(inputs::add); }
            boolean fresh = true;
            // An input that does not exist is ignored, and the first input newer than the stamp is
            // enough to force a rebuild.
            for (Path in : inputs) if (Files.exists(in) && Files.getLastModifiedTime(in).toMillis() > t) { fresh = false; break; }
            if (fresh) { System.out.println("[AarPrep] up to date"); return; }
        }

        List<Path> main = readList(target.resolve("aar/main.txt"));
        // The test list is the test-scope classpath, which also holds the runtime AARs, so the
        // next steps filter those out through mainSet.
        List<Path> all = readList(target.resolve("aar/test.txt"));
        Set<Path> mainSet = new HashSet<>(main);
        List<Path> ordered = new ArrayList<>(main);            // main AARs first, in Maven's order
        for (Path p : all) if (!mainSet.contains(p)) ordered.add(p);

        Path exploded = target.resolve("aar/exploded");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path genMain = target.resolve("generated-sources/aapt"), genTest = target.resolve("generated-test-sources/aapt");
        Path aaptOut = target.resolve("aapt");
        // The exploded, generated and aapt directories are rebuilt from nothing each time.
        // target/classes and target/test-classes are kept, because the compilers also write into
        // them.
        deleteTree(exploded); deleteTree(genMain); deleteTree(genTest); deleteTree(aaptOut);
        Files.createDirectories(classes); Files.createDirectories(testClasses);
        Files.createDirectories(genMain); Files.createDirectories(genTest); Files.createDirectories(aaptOut);

        String appPackage = manifestPackage(Files.readString(manifest));
        Set<String> leftOut = new HashSet<>();
        if (Files.exists(base.resolve("left-out.txt")))
            for (String l : Files.readAllLines(base.resolve("left-out.txt"))) leftOut.add(l.replaceFirst("#.*", "").trim());
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) {
            Path appResCopy = aaptOut.resolve("app-res");
            // The app's res is copied before fixRes rewrites it, so the files under src/main/res
            // are never modified.
            copyTree(appRes, appResCopy, false);
            fixRes(appResCopy);
            resDirs.add(appResCopy);
        }
        Path mergedAssets = aaptOut.resolve("assets");
        Files.createDirectories(mergedAssets);
        if (Files.isDirectory(appAssets)) copyTree(appAssets, mergedAssets, false);
        // package -> (is main?, R.txt files)
        Map<String, List<Path>> rTxtByPackage = new LinkedHashMap<>();
        Map<String, Boolean> packageIsMain = new HashMap<>();
        // Counts how often each jar entry name has been written, across all AARs. unpackJar uses
        // it to tell a first copy from a clash.
        Map<String, Integer> seenMeta = new HashMap<>();

        int i = 0;
        for (Path aar : ordered) {
            boolean isMain = mainSet.contains(aar);
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // An index prefix keeps AARs with the same file name apart and keeps Maven's order.
            // For example, the eighth AAR, core.aar, goes to 007-core.
            Path dir = exploded.resolve(String.format("%03d-%s", i++, name));
            Files.createDirectories(dir);
            Path classDest = isMain ? classes : testClasses;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar under libs/ go to the compile output. Only res/,
                    // assets/, the manifest and R.txt are extracted to disk, and every other entry
                    // is ignored.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unpackJar(in, classDest, name, seenMeta); }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // hasFiles is false for a res tree that holds only empty directories, so such AARs add
            // no -S argument. The order of resDirs is the order aapt receives them in.
            if (hasFiles(dir.resolve("res"))) { fixRes(dir.resolve("res")); resDirs.add(dir.resolve("res")); }
            // keepExisting is true, so an asset already placed by the app or by an earlier AAR is
            // not overwritten.
            if (hasFiles(dir.resolve("assets"))) copyTree(dir.resolve("assets"), mergedAssets, true);
            Path rTxt = dir.resolve("R.txt");
            Path man = dir.resolve("AndroidManifest.xml");
            if (Files.exists(rTxt) && Files.size(rTxt) > 0 && Files.exists(man)) {
                String pkg = manifestPackage(Files.readString(man));
                // the project keeps its own copy of some library R classes (src/main/java/androidx/...): skip those
                String ownR = pkg == null ? "" : "src/main/java/" + pkg.replace('.', '/') + "/R.java";
                // A library R is skipped when the project has its own R.java for that package,
                // unless that file is named in left-out.txt and so is not compiled.
                boolean own = pkg != null && Files.exists(base.resolve(ownR)) && !leftOut.contains(ownR);
                // The app's own package is skipped because aapt itself writes that R class into
                // genMain.
                if (pkg != null && !pkg.equals(appPackage) && !own) {
                    rTxtByPackage.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rTxt);
                    // If any AAR that declares the package is a main one, the package counts as
                    // main, and its R goes to the main generated sources.
                    packageIsMain.merge(pkg, isMain, (x, y) -> x || y);
                }
            }
        }
        long t1 = System.currentTimeMillis();

        // aapt: app res first (highest priority), then the AARs' res in dependency order, as overlays
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-A", mergedAssets.toString(), "-J", genMain.toString(),
                "--output-text-symbols", aaptOut.toString(), "-F", aaptOut.resolve("resources.ap_").toString()));
        // The command line is saved so that the failure message can point to it.
        Files.write(aaptOut.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All of the merged output is read before waitFor, so the process cannot block on a full
        // output pipe.
        String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        Files.writeString(aaptOut.resolve("aapt-output.txt"), outText);
        if (rc != 0) {
            System.err.println(outText);
            throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + aaptOut.resolve("aapt-command.txt"));
        }
        long t2 = System.currentTimeMillis();

        // library R classes from the app's R.txt
        Map<String, String> appSymbols = new HashMap<>();   // "type name" -> full line
        for (String line : Files.readAllLines(aaptOut.resolve("R.txt"))) {
            // R.txt lines have the form "int string app_name 0x7f0b0001". The limit of 4 keeps a
            // styleable value such as "{ 0x7f01, 0x7f02 }" whole, so the key becomes "string
            // app_name".
            String[] f = line.split(" ", 4);
            if (f.length >= 4) appSymbols.put(f[1] + " " + f[2], line);
        }
        int missing = 0, written = 0;
        for (Map.Entry<String, List<Path>> en : rTxtByPackage.entrySet()) {
            TreeMap<String, TreeMap<String, String>> byType = new TreeMap<>();
            for (Path rt : en.getValue())
                for (String line : Files.readAllLines(rt)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    // A library symbol takes its id from the app's R.txt, because only aapt's
                    // final table holds the merged ids. missing counts the symbols that aapt did
                    // not produce.
                    String app = appSymbols.get(f[1] + " " + f[2]);
                    if (app == null) { missing++; continue; }
                    String[] g = app.split(" ", 4);
                    // Each entry is stored under its resource type and name as "int 0x7f0b0001".
                    // The TreeMaps sort both levels, so repeated runs write the same file.
                    byType.computeIfAbsent(g[1], k -> new TreeMap<>()).put(g[2], g[0] + " " + g[3]);
                }
            // One R.java is written per library package, with the usual private constructors on R
            // and on each nested type class.
            StringBuilder sb = new StringBuilder("/* generated by tools/AarPrep.java */\npackage " + en.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
            for (Map.Entry<String, TreeMap<String, String>> t : byType.entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
                for (Map.Entry<String, String> s : t.getValue().entrySet()) {
                    // Splitting at the first space separates the Java type from the value. The
                    // value may itself contain spaces, as an int[] initialiser does.
                    String[] tv = s.getValue().split(" ", 2);   // "int" | "int[]", value
                    sb.append("    public static final ").append(tv[0]).append(' ').append(s.getKey()).append(" = ")
                      .append(tv[1].trim()).append(tv[0].equals("int[]") ? ";\n" : ";\n");
                }
                sb.append("  }\n");
            }
            sb.append("}\n");
            // packageIsMain always has an entry for every key of rTxtByPackage, because both maps
            // are filled together.
            Path out = (packageIsMain.get(en.getKey()) ? genMain : genTest).resolve(en.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
            written++;
        }

        // the project's own R packages (tools/r-packages.txt): one resource table, so each holds all of the app's symbols
        Path appR = genMain.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // This reads the R.java that aapt wrote for the manifest package. Each listed package gets
        // a copy of it, with only the package declaration changed.
        String appRSource = Files.readString(appR);
        for (String line : Files.readAllLines(base.resolve("tools/r-packages.txt"))) {
            String pkg = line.replaceFirst("#.*", "").trim();
            if (pkg.isEmpty()) continue;
            Path out = genMain.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            // Pattern.quote makes the dots in the app package match literally. Only the first
            // package declaration is replaced.
            Files.writeString(out, appRSource.replaceFirst("package " + java.util.regex.Pattern.quote(appPackage) + ";", "package " + pkg + ";"));
            written++;
        }

        // Robolectric's build system API file (binary resources mode)
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.write(cfg, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + aaptOut.resolve("resources.ap_"),
                "android_merged_assets=" + mergedAssets,
                "android_custom_package=" + appPackage));
        // The stamp is written only after every step has succeeded, so a failed run is retried in
        // full next time.
        Files.writeString(stamp, "");
        long t3 = System.currentTimeMillis();
        // written counts both the library R classes and the copies made from r-packages.txt.
        System.out.printf("[AarPrep] %d AARs (%d main) unpacked in %d ms; aapt linked %d res dirs in %d ms; %d library R classes (%d R.txt symbols not in app R.txt) in %d ms%n",
                ordered.size(), main.size(), t1 - t0, resDirs.size(), t2 - t1, written, missing, t3 - t2);
    }

    /**
     * Splits on the platform path separator, trims each part, drops empty parts, and removes
     * duplicates while keeping the first occurrence. A missing or blank file gives an empty list.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(Pattern.quote(File.pathSeparator))).map(String::trim).filter(x -> !x.isEmpty())
                .map(Paths::get).distinct().collect(Collectors.toList());
    }

    static String manifestPackage(String xml) {
        // Only a double-quoted package attribute inside the <manifest start tag is matched. DOTALL
        // lets the tag span several lines, and null is returned when no such attribute exists.
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The jar is read as a stream from the AAR entry without being written to disk. Entries are
     * copied under dest, and seenMeta decides how repeated META-INF names are handled.
     */
    static void unpackJar(InputStream raw, Path dest, String owner, Map<String, Integer> seenMeta) throws IOException {
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(raw));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Module descriptors, multi-release entries, the jar manifest and signature files are
            // not copied, since they describe a single jar rather than the merged directory.
            if (e.isDirectory() || n.equals("module-info.class") || n.startsWith("META-INF/versions/")
                    || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path out = dest.resolve(n).normalize();
            // An entry whose normalised path falls outside dest is not written.
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            // A services file that was already written in this run gets a newline and this jar's
            // lines appended, so every provider stays listed. The first copy in a run replaces any
            // copy left from an earlier build.
            if (n.startsWith("META-INF/services/") && seenMeta.containsKey(n)) {          // concatenate service files
                Files.write(out, "\n".getBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                Files.write(out, zin.readAllBytes(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                continue;
            }
            if (n.endsWith(".kotlin_module") && seenMeta.containsKey(n))                  // keep both module files
                out = dest.resolve("META-INF/" + owner + "__" + Paths.get(n).getFileName());
            seenMeta.merge(n, 1, Integer::sum);
            // Files.copy reads only the current entry from the ZipInputStream.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** AAR values files are written for aapt2; rewrite the few forms that Debian's aapt (v1) rejects. */
    static void fixRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            // Only XML files directly inside a directory whose name starts with "values" are
            // selected, such as values, values-v21 or values-night.
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                     .collect(Collectors.toList());
        }
        for (Path f : files) {
            String x = Files.readString(f), y = x;
            // <id name="a"/>  ->  <item type="id" name="a"/>
            y = y.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // <attr format="float" name="android:alpha"/> inside a styleable: aapt1 takes it for a redefinition
            y = y.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            // This is the same rewrite for when name comes before format.
            y = y.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
            if (!y.equals(x)) Files.writeString(f, y);
        }
        // aapt1 rejects forward references (@id/x before @+id/x) that aapt2 accepts: make every @id/ an @+id/
        try (Stream<Path> s = Files.walk(res)) {
            // Every other XML file, such as layouts, is selected here. The values files were
            // handled above.
            files = s.filter(f -> !f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                     .collect(Collectors.toList());
        }
        for (Path f : files) {
            // Only "@id/ at the start of a quoted attribute value is replaced. @+id/ creates the
            // id where needed, so order no longer matters.
            String x = Files.readString(f), y = x.replace("\"@id/", "\"@+id/");
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    static boolean hasFiles(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        // Directories do not count, only regular files found at any depth.
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void copyTree(Path from, Path to, boolean keepExisting) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so each target directory exists
            // before files are copied into it.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else if (!(keepExisting && Files.exists(out))) Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Sorting in reverse places each child path after its parent's prefix in order, so for
            // example a/b is deleted before a, and each directory is empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
