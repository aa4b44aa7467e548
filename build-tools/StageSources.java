import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The staged build: copies the source tree (argument 1) into the staging folder (argument 3), leaving out every
 * file named in the exclusion list (argument 2: one path relative to the source tree a line; '#' starts a comment;
 * a line ending in '/' names a whole folder). Files are copied only when changed, and staged files that are no
 * longer wanted are removed, so the compilers never see an excluded source.
 */
public class StageSources {
    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), list = Paths.get(args[1]), out = Paths.get(args[2]);
        Set<String> files = new HashSet<>();
        List<String> folders = new ArrayList<>();
        for (String line : Files.readAllLines(list)) {
            line = line.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            if (line.endsWith("/")) folders.add(line); else files.add(line);
        }
        Set<String> wanted = new TreeSet<>();
        try (Stream<Path> walk = Files.walk(src)) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (files.contains(rel) || folders.stream().anyMatch(rel::startsWith)) continue;
                wanted.add(rel);
                Path target = out.resolve(rel);
                if (Files.exists(target) && Files.size(target) == Files.size(p)
                        && Files.getLastModifiedTime(target).equals(Files.getLastModifiedTime(p))) continue;
                Files.createDirectories(target.getParent());
                Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        int removed = 0;
        if (Files.exists(out)) {
            try (Stream<Path> walk = Files.walk(out)) {
                for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    if (!wanted.contains(out.relativize(p).toString().replace('\\', '/'))) { Files.delete(p); removed++; }
                }
            }
        }
        System.out.println("staged " + wanted.size() + " sources (" + files.size() + " files and " + folders.size()
                + " folders excluded, " + removed + " stale removed)");
    }
}
