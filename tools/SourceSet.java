import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build helper, run by exec-maven-plugin in generate-sources (java tools/SourceSet.java BASEDIR OUT [ROOT...]).
 * Lays OUT anew as a tree of hard links (kotlinc takes a symbolic link for a file outside its Java source root) to the sources that are compiled: every .kt and .java file under
 * the ROOTs (src/main/java and stubs/java by default; src/test/java for the tests), less the files named in left-out.txt (one path a line, from the project's
 * root; '#' starts a comment). kotlinc and javac read OUT, so the tree compiles all but the left-out files.
 */
public class SourceSet {
    static final List<String> ROOTS = List.of("src/main/java", "stubs/java");

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]).toAbsolutePath(), out = Paths.get(args[1]).toAbsolutePath();
        List<String> roots = args.length > 2 ? Arrays.asList(args).subList(2, args.length) : ROOTS;
        Set<String> leftOut = new HashSet<>();
        Path list = base.resolve("left-out.txt");
        if (Files.exists(list))
            for (String line : Files.readAllLines(list)) {
                String s = line.replaceFirst("#.*", "").trim();
                if (!s.isEmpty()) leftOut.add(s);
            }
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        int linked = 0, skipped = 0;
        for (String root : roots) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(f -> Files.isRegularFile(f) && (f.toString().endsWith(".kt") || f.toString().endsWith(".java")))
                         .collect(Collectors.toList());
            }
            for (Path f : files) {
                String rel = base.relativize(f).toString().replace('\\', '/');
                if (leftOut.contains(rel)) { skipped++; continue; }
                // one tree for both roots, laid out by package: kotlinc finds Java classes by their directory
                Path link = out.resolve(dir.relativize(f).toString());
                if (Files.exists(link)) throw new IllegalStateException(rel + " stands in two source roots");
                Files.createDirectories(link.getParent());
                Files.createLink(link, f);
                linked++;
            }
        }
        System.out.printf("[SourceSet] %d source files linked into %s, %d left out (left-out.txt)%n", linked, out, skipped);
    }
}
