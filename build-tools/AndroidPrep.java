/*
 * AndroidPrep: the project's resource-preparation step (see shared build-recipe.md, sections 1 and 4).
 * Run by the JDK single-file launcher from exec-maven-plugin; plain java.* only.
 *
 *   java build-tools/AndroidPrep.java aars=DIR classes=DIR [resources=false]
 *        work=DIR manifest=FILE gen=DIR [res=DIR] [assets=DIR] [framework=APK] [frameworkSdk=N] [libR=txt|aapt]
 *
 * 1. Unpacks every AAR's classes.jar and libs/*.jar into classes= (stamps under <classes>/../aar-stamps/).
 * 2. With resources=true (default): explodes each AAR to work/aar/<name>/ (res with the aapt1 fixes,
 *    AndroidManifest.xml, R.txt, assets), stages the app res to work/app/res with the same fixes, merges
 *    assets to work/assets, runs aapt (command in work/aapt-command.txt, output in work/aapt-output.txt),
 *    adds R.navigation to the app's R.java and writes one R.java per library package (libR=txt).
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    /** Bump when the res fixes change, so exploded AARs are redone. */
    static final String FIXES_VERSION = "1";

    /**
     * Captures the whitespace after "<id" so the rewrite keeps it; an <id> written without
     * attributes does not match. Example: <id name="x"/> becomes <item type="id" name="x"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s)");
    /**
     * Matches one whole macro definition with its leading blanks and one line break, so removing
     * it leaves no empty line. Group 1 is the name and group 2 the body, which may span lines and
     * ends at the first </macro>.
     */
    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
    /**
     * A macro reference name runs over letters, digits, underscores and dots, and ends at any
     * other character.
     */
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 keeps the name attribute and group 2 the number with its required % or %p, so <dimen
     * name="w">50%</dimen> becomes <item type="dimen" format="fraction" name="w">50%</item>; plain
     * dimens such as 4dp do not match.
     */
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen(\\s+name=\"[^\"]+\")\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
    static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format=\"[^\"]*\"");
    /**
     * Reluctant, so each declare-styleable block matches on its own; the groups are opening tag,
     * body and closing tag, which dedupeStyleable puts back together.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * The first branch takes self-closing attrs. An attr with enum or flag children fails that
     * branch, because [^>] stops at its '>' before any '/>', and it takes the second branch up to
     * its </attr>.
     */
    static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b[^>]*?/>|<attr\\b[^>]*>.*?</attr>", Pattern.DOTALL);
    /**
     * Finds the first name attribute in a tag; the word boundary keeps a longer attribute that
     * merely ends in name, such as typename, from matching.
     */
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    /**
     * Matches a whole style item line that sets android:lStar, including indentation and one line
     * break, so removing it leaves no blank line.
     */
    static final Pattern LSTAR_ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"android:lStar\"\\s*>[^<]*</item>[ \\t]*\\r?\\n?");
    static final Pattern LSTAR_ATTR = Pattern.compile("\\s+android:lStar=\"[^\"]*\"");
    /**
     * Used with matches() on one dash-separated qualifier, so only a whole part such as v31
     * counts, not v31x.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("v(\\d+)");
    /**
     * Looks for package only inside the opening manifest tag, since [^>] cannot pass that tag's
     * closing '>'.
     */
    static final Pattern MANIFEST_PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

    /**
     * Parsed key=value arguments; a later duplicate of a key replaces the earlier value.
     */
    final Map<String, String> opt;
    /**
     * Framework API level from frameworkSdk, default 29. It decides which version-qualified res
     * dirs are dropped and whether the lStar fix runs, and it is part of each exploded AAR's
     * stamp.
     */
    final int sdk;
    /**
     * started feeds the total time; lap holds the time of the previous lap() call.
     */
    final long started = System.nanoTime();
    long lap = started;

    AndroidPrep(Map<String, String> opt) {
        this.opt = opt;
        // Integer.parseInt throws NumberFormatException for a non-numeric frameworkSdk, ending the
        // run before any work is done.
        this.sdk = Integer.parseInt(opt.getOrDefault("frameworkSdk", "29"));
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        Set<String> known = Set.of("aars", "classes", "work", "framework", "frameworkSdk", "manifest", "res",
                "assets", "gen", "libR", "resources");
        for (String a : args) {
            int eq = a.indexOf('=');
            // eq < 1 rejects both a missing '=' (indexOf gives -1) and an empty key ('=' at
            // position 0); an empty value is allowed.
            if (eq < 1 || !known.contains(a.substring(0, eq))) {
                die(2, "AndroidPrep: bad argument '" + a + "' (keys: " + new TreeSet<>(known) + ")");
            }
            opt.put(a.substring(0, eq), a.substring(eq + 1));
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so resources=yes
        // turns the resource work off.
        boolean resources = Boolean.parseBoolean(opt.getOrDefault("resources", "true"));
        // Without resources only the class unpacking runs, so only its two directories are
        // required.
        List<String> required = resources ? List.of("aars", "classes", "work", "manifest", "gen") : List.of("aars", "classes");
        for (String k : required) if (!opt.containsKey(k)) die(2, "AndroidPrep: missing " + k + "=");
        new AndroidPrep(opt).run(resources);
    }

    /**
     * System.exit does not return, so the code a caller has after die is never reached on the
     * error path.
     */
    static void die(int code, String message) {
        System.err.println(message);
        System.exit(code);
    }

    void run(boolean resources) throws IOException, InterruptedException {
        List<Path> aars = listAars(Path.of(opt.get("aars")));
        Path classes = Path.of(opt.get("classes"));
        // Stamps live beside the classes directory, in a folder named after it:
        // classes=target/classes gives target/aar-stamps/classes. toAbsolutePath makes getParent
        // non-null even for a one-segment relative path.
        Path stamps = classes.toAbsolutePath().getParent().resolve("aar-stamps").resolve(classes.getFileName().toString());
        // unchecked lets the lambda throw IOException; an error in any AAR surfaces as
        // UncheckedIOException and ends the run. The count includes only AARs whose stamp was
        // missing or stale.
        long unpacked = aars.parallelStream().filter(aar -> unchecked(() -> unpackClasses(aar, classes, stamps))).count();
        String summary = aars.size() + " AARs, classes of " + unpacked + " unpacked " + lap();
        if (!resources) {
            System.out.println("AndroidPrep: " + summary + " -> " + classes);
            return;
        }
        Path work = Path.of(opt.get("work")), gen = Path.of(opt.get("gen"));
        Path manifest = Path.of(opt.get("manifest"));
        if (!Files.isRegularFile(manifest)) die(2, "AndroidPrep: no manifest at " + manifest);
        // May be null when the manifest has no package attribute; then the app gets no
        // R.navigation and the summary shows null.
        String appPackage = manifestPackage(manifest);

        // explode the AARs (cached by stamp), stage the app res and merge the assets
        Path explodedRoot = work.resolve("aar");
        Files.createDirectories(explodedRoot);
        Set<String> names = aars.stream().map(AndroidPrep::baseName).collect(Collectors.toSet());
        // Removes exploded folders whose name no longer matches an AAR's base name; folders of
        // current AARs stay, keeping their stamps.
        try (Stream<Path> old = Files.list(explodedRoot)) {   // AARs that left the build
            for (Path p : old.filter(p -> !names.contains(p.getFileName().toString())).collect(Collectors.toList())) deleteTree(p);
        }
        // Exploding must finish before the app res is staged, because staging reads each AAR's
        // macros.properties written here.
        long exploded = aars.parallelStream().filter(aar -> unchecked(() -> explode(aar, explodedRoot.resolve(baseName(aar))))).count();
        List<Path> libs = aars.stream().map(a -> explodedRoot.resolve(baseName(a))).collect(Collectors.toList());
        Path appRes = work.resolve("app/res");
        Set<String> navigation = stageAppRes(appRes, libs);
        Path assets = work.resolve("assets");
        // Assets are rebuilt from nothing on each run. AARs are copied in sorted order, so for a
        // path present in two AARs the later AAR's file remains.
        deleteTree(assets);
        Files.createDirectories(assets);
        for (Path lib : libs) copyTree(lib.resolve("assets"), assets);
        if (opt.containsKey("assets")) copyTree(Path.of(opt.get("assets")), assets);   // app assets win
        summary += "; res: " + exploded + " AARs exploded, app res staged " + lap();

        // aapt: app res first (in aapt1 the first -S wins), then every AAR res dir sorted by name
        boolean txtR = !"aapt".equals(opt.getOrDefault("libR", "txt"));
        // Keeps AAR order. An AAR without a manifest, without a package attribute, or with the
        // app's own package gets no entry and so no R of its own.
        Map<Path, String> libPackages = new LinkedHashMap<>();
        for (Path lib : libs) {
            Path m = lib.resolve("AndroidManifest.xml");
            String p = Files.exists(m) ? manifestPackage(m) : null;
            if (p != null && !p.equals(appPackage)) libPackages.put(lib, p);
        }
        Files.createDirectories(gen);
        // -m with -J writes R.java under gen in package folders, and --output-text-symbols writes
        // the app's R.txt into work, which is read back below. The app's -S comes first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(),
                "-I", opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"),
                "-F", work.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", work.toString(), "-A", assets.toString(), "-S", appRes.toString()));
        Set<String> extraPackages = new LinkedHashSet<>();
        for (Path lib : libs) {
            // AARs with no res files add neither a -S nor an extra package.
            if (!hasFiles(lib.resolve("res"))) continue;
            cmd.addAll(List.of("-S", lib.resolve("res").toString()));
            if (libPackages.containsKey(lib)) extraPackages.add(libPackages.get(lib));
        }
        // aapt takes the packages joined by ':', such as a.b:c.d, and writes one R.java for each
        // package.
        if (!txtR && !extraPackages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        String aaptOutput = aapt(cmd, work, appRes);
        // Matching "arning" counts lines with Warning or warning alike.
        long warnings = aaptOutput.lines().filter(l -> l.contains("arning")).count();
        // The -S count minus the app's own gives the number of AAR res dirs passed.
        summary += "; aapt with " + (cmd.stream().filter("-S"::equals).count() - 1) + " AAR res dirs " + lap()
                + (warnings > 0 ? " (" + warnings + " warnings in aapt-output.txt)" : "");

        // R classes: R.navigation for the app, one R per library package from its R.txt and the app's ids
        Map<String, String> ids = readSymbols(work.resolve("R.txt"));
        Map<String, List<String[]>> libSymbols = new TreeMap<>();
        for (Path lib : libs) {
            List<String[]> symbols = readRTxt(lib.resolve("R.txt"));
            // Navigation graphs of AARs were also renamed into xml, so their names join the app's
            // R.navigation.
            for (String[] s : symbols) if (s[1].equals("navigation")) navigation.add(s[2]);
            String p = libPackages.get(lib);
            // AARs sharing a package merge their symbols into one R, and the TreeMap writes
            // packages in name order. An AAR with an empty or missing R.txt adds nothing.
            if (p != null && !symbols.isEmpty()) libSymbols.computeIfAbsent(p, k -> new ArrayList<>()).addAll(symbols);
        }
        // aapt placed the app's R.java at gen/<package path>/R.java; package a.b gives
        // gen/a/b/R.java.
        if (appPackage != null && !navigation.isEmpty()) {
            addNavigationClass(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"), navigation, ids);
        }
        if (txtR) {
            List<String> stubs = new ArrayList<>();
            Set<String> written = new TreeSet<>();
            for (Map.Entry<String, List<String[]>> e : libSymbols.entrySet()) {
                Path file = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
                // An unchanged R file is not rewritten, so its timestamp stays as it was.
                writeIfChanged(file, libraryR(e.getKey(), e.getValue(), ids, stubs));
                written.add(gen.relativize(file).toString());
            }
            // The list from the previous run names the R files written then; any of them not
            // written now is deleted before the list is replaced.
            Path list = work.resolve("library-r-files.txt");   // remove R files of libraries that left the build
            if (Files.exists(list)) {
                for (String old : Files.readAllLines(list)) if (!written.contains(old)) Files.deleteIfExists(gen.resolve(old));
            }
            Files.write(list, written);
            // Holds one line "package type name" for each symbol missing from the app's R.txt, and
            // sits beside the gen directory.
            Files.write(gen.toAbsolutePath().getParent().resolve("r-stubs.txt"), stubs);
            summary += "; R of " + appPackage + " + " + written.size() + " libraries (" + stubs.size() + " stubs in r-stubs.txt) " + lap();
        } else {
            summary += "; R of " + appPackage + " + " + extraPackages.size() + " libraries by aapt " + lap();
        }
        System.out.println("AndroidPrep: " + summary + "; total " + (System.nanoTime() - started) / 1_000_000 + " ms");
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing aars directory gives no AARs rather than an error. Sorting fixes the order of
        // the -S options, the asset overrides and the macro precedence.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    /** Copies the app res (if any) with the fixes to appRes; returns the names of its navigation graphs. */
    Set<String> stageAppRes(Path appRes, List<Path> libs) throws IOException {
        // The staged app res is rebuilt on every run, unlike the stamped AAR folders, so files
        // deleted from the app never linger.
        deleteTree(appRes);
        Files.createDirectories(appRes);
        // Without a res directory the app stages nothing and reports no navigation graphs.
        if (!opt.containsKey("res") || !Files.isDirectory(Path.of(opt.get("res")))) return new TreeSet<>();
        Path src = Path.of(opt.get("res"));
        Map<String, byte[]> content = new TreeMap<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Keys use '/' on every platform, because stageRes splits them on '/'.
                content.put(src.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
        }
        Map<String, String> macros = new HashMap<>();
        // Library macros load in AAR order, so a later AAR's definition replaces an earlier one;
        // the app's own macros are added last and win.
        for (Path lib : libs) {
            Path file = lib.resolve("macros.properties");
            if (Files.exists(file)) macros.putAll(readProperties(file));
        }
        macros.putAll(collectMacros(content));
        return stageRes(content, appRes, macros);
    }

    /** Runs aapt with its output in work/aapt-output.txt; exits with aapt's code and output on failure. */
    String aapt(List<String> cmd, Path work, Path appRes) throws IOException, InterruptedException {
        StringBuilder shown = new StringBuilder("aapt package");   // one option with its value per line
        // Skips "aapt package" and starts a new continued line at each option, giving "aapt
        // package \" then "  -f \" and so on.
        for (String c : cmd.subList(2, cmd.size())) shown.append(c.startsWith("-") ? " \\\n  " : " ").append(c);
        Files.writeString(work.resolve("aapt-command.txt"), shown + "\n");
        Path log = work.resolve("aapt-output.txt");
        // stderr is merged into the log file; waitFor blocks until aapt ends and returns its exit
        // code.
        int rc = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start().waitFor();
        String output = Files.readString(log);
        // aapt's messages name the staged copy, so its path is swapped back to the original res
        // directory.
        if (opt.containsKey("res")) output = output.replace(appRes.toString(), opt.get("res"));   // name the sources
        if (rc != 0) {
            System.err.print(output);
            // die exits with aapt's own code after the full output has been printed.
            die(rc, "AndroidPrep: aapt failed (exit " + rc + "), command in " + work.resolve("aapt-command.txt"));
        }
        return output;
    }

    // ---- classes ----

    /** Unzips classes.jar and libs/*.jar of one AAR into classes; false when its stamp says it is done. */
    static boolean unpackClasses(Path aar, Path classes, Path stamps) throws IOException {
        Path stamp = stamps.resolve(baseName(aar) + ".stamp");
        // The stamp's first line is the AAR's size and modification time; the second is a probe
        // class path, or empty when the AAR had no classes.
        String key = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp)) {
            List<String> lines = Files.readAllLines(stamp);
            // Checking that the probe still exists makes a cleaned classes directory force a redo.
            // A stamp holding the key and an empty line reads back as two lines, the second empty,
            // which passes.
            boolean probeThere = lines.size() == 2 && (lines.get(1).isEmpty() || Files.exists(classes.resolve(lines.get(1))));
            if (probeThere && lines.get(0).equals(key)) return false;
        }
        String probe = "";
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry jar : Collections.list(zip.entries())) {
                String n = jar.getName();
                // Only classes.jar and the jars under libs/ are read; each inner jar is streamed
                // through a ZipInputStream without being extracted first.
                if (!n.equals("classes.jar") && !(n.startsWith("libs/") && n.endsWith(".jar"))) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String name = e.getName();
                        if (e.isDirectory() || skipClassEntry(name)) continue;
                        // An entry whose path leaves classes, such as ../x.class, throws
                        // IOException here.
                        Path target = safeResolve(classes, name);
                        byte[] bytes = in.readAllBytes();
                        // The probe is the first .class entry seen, whether or not that entry is
                        // rewritten below.
                        if (probe.isEmpty() && name.endsWith(".class")) probe = name;
                        // A target of the same size that is not older than the entry is kept. An
                        // entry without a time gives -1, which any existing target of that size
                        // passes.
                        if (Files.exists(target) && Files.size(target) == bytes.length
                                && Files.getLastModifiedTime(target).toMillis() >= e.getTime()) continue;
                        Files.createDirectories(target.getParent());
                        // Writing a temp file in the target folder and renaming it atomically
                        // means that an AAR unpacking the same class concurrently never sees a
                        // half-written file. Using the same folder keeps the move on one file
                        // system.
                        Path tmp = Files.createTempFile(target.getParent(), ".unpack", ".tmp");   // AARs unpack in parallel
                        Files.write(tmp, bytes);
                        Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                    }
                }
            }
        }
        // The stamp is written last, so an AAR that failed part way has no fresh stamp and is
        // unpacked again.
        Files.createDirectories(stamps);
        Files.write(stamp, List.of(key, probe));
        return true;
    }

    static boolean skipClassEntry(String name) {
        // "META-INF/" is nine characters, so indexOf('/', 9) < 0 means the file sits directly in
        // META-INF. META-INF/CERT.RSA is skipped, while META-INF/services/a.SF is kept;
        // module-info.class is skipped in any folder.
        String upper = name.toUpperCase(Locale.ROOT);
        return name.endsWith("module-info.class") || upper.equals("META-INF/MANIFEST.MF")
                || (upper.startsWith("META-INF/") && upper.indexOf('/', 9) < 0
                    && (upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA") || upper.endsWith(".EC")));
    }

    // ---- AAR resources ----

    /** Explodes res (fixed), manifest, R.txt and assets of one AAR into dir; false when its stamp matches. */
    boolean explode(Path aar, Path dir) throws IOException {
        Path stamp = dir.resolve(".stamp");
        // The key adds the SDK level and FIXES_VERSION because both change the staged res;
        // changing either redoes every AAR.
        String key = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis() + " sdk" + sdk + " fixes" + FIXES_VERSION;
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return false;
        // Clearing the folder removes whatever an earlier explode left. The stamp is written last,
        // so an interrupted explode is redone.
        deleteTree(dir);
        Files.createDirectories(dir);
        Map<String, byte[]> res = new TreeMap<>();
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                try (InputStream in = zip.getInputStream(e)) {
                    // res entries stay in memory without their res/ prefix so they can be fixed
                    // before writing; entries other than res, assets, the manifest and R.txt are
                    // ignored.
                    if (n.startsWith("res/")) res.put(n.substring(4), in.readAllBytes());
                    else if (n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path target = safeResolve(dir, n);
                        Files.createDirectories(target.getParent());
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Saved as properties so that staging the app res can inline the macros this AAR defines.
        Map<String, String> macros = collectMacros(res);
        if (!macros.isEmpty()) {
            Properties p = new Properties();
            p.putAll(macros);
            try (Writer w = Files.newBufferedWriter(dir.resolve("macros.properties"))) {
                p.store(w, "macros of " + aar.getFileName());
            }
        }
        stageRes(res, dir.resolve("res"), macros);
        Files.writeString(stamp, key);
        return true;
    }

    /** Macro definitions (name to value, nested macros resolved) from the values files among res. */
    static Map<String, String> collectMacros(Map<String, byte[]> res) {
        Map<String, String> macros = new HashMap<>();
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            // Only paths such as values/a.xml or values-v21/a.xml are scanned, and the contains
            // check skips files without macros before the regex runs.
            if (!e.getKey().startsWith("values") || !e.getKey().endsWith(".xml")) continue;
            String text = new String(e.getValue(), StandardCharsets.UTF_8);
            if (!text.contains("<macro")) continue;
            Matcher m = MACRO_DEF.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // Each round inlines one level of nesting. With a=@macro/b and b=text, round one makes
        // a=text and round two finds no change and stops. A cycle stops after ten rounds with its
        // references left in place.
        for (int round = 0; round < 10; round++) {
            boolean changed = false;
            for (Map.Entry<String, String> e : macros.entrySet()) {
                String v = inlineMacros(e.getValue(), macros);
                if (!v.equals(e.getValue())) { e.setValue(v); changed = true; }
            }
            if (!changed) break;
        }
        return macros;
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        if (!text.contains("@macro/")) return text;
        // Unknown names stay as written, and quoteReplacement keeps $ and \ in macro values
        // literal.
        return MACRO_REF.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
    }

    /** Writes res files (relative path to bytes) under target with the aapt1 fixes; returns the navigation names. */
    Set<String> stageRes(Map<String, byte[]> res, Path target, Map<String, String> macros) throws IOException {
        Set<String> navigation = new TreeSet<>();
        for (Map.Entry<String, byte[]> e : res.entrySet()) {
            String path = e.getKey();
            int slash = path.indexOf('/');
            // Only files exactly one folder deep are staged: layout/main.xml is, a.xml and
            // raw/a/b.bin are not.
            if (slash < 0 || path.indexOf('/', slash + 1) >= 0) continue;   // res/<dir>/<file> only
            String dir = path.substring(0, slash), file = path.substring(slash + 1);
            // Checked on the original folder name, before navigation folders are renamed.
            if (tooNew(dir)) continue;                                          // fix 6
            if (dir.equals("navigation") || dir.startsWith("navigation-")) {  // fix 8
                // navigation-v21 becomes xml-v21; the graph name is the file name up to its first
                // dot, so nav_main.xml gives nav_main.
                dir = "xml" + dir.substring("navigation".length());
                navigation.add(file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
            }
            byte[] bytes = e.getValue();
            if (file.endsWith(".xml")) {
                // The values check uses the folder name after renaming; files other than .xml are
                // copied byte for byte.
                String fixed = fixXml(new String(bytes, StandardCharsets.UTF_8), dir.startsWith("values"), macros);
                bytes = fixed.getBytes(StandardCharsets.UTF_8);
            }
            Path out = safeResolve(target, dir + "/" + file);
            Files.createDirectories(out.getParent());
            Files.write(out, bytes);
        }
        return navigation;
    }

    boolean tooNew(String dir) {
        // The first part is the resource type and is not checked. With sdk 29, values-night-v31
        // splits into values, night and v31 and is dropped, while drawable-v21 is kept.
        String[] parts = dir.split("-");
        for (int i = 1; i < parts.length; i++) {
            Matcher m = VERSION_QUALIFIER.matcher(parts[i]);
            if (m.matches() && Integer.parseInt(m.group(1)) > sdk) return true;
        }
        return false;
    }

    /** The aapt1 fixes 1-5, 7 and 8 of build-recipe.md section 4 on one XML file. */
    String fixXml(String s, boolean values, Map<String, String> macros) {
        // Decided on the unfixed text; at sdk 31 or above lStar is left alone.
        boolean lStar = sdk < 31 && s.contains("android:lStar");
        if (values) {
            // 1: <id name> -> <item type="id">
            if (s.contains("<id")) s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1").replace("</id>", "</item>");
            // 2: macro definitions go (their uses are inlined below)
            if (s.contains("<macro")) s = MACRO_DEF.matcher(s).replaceAll("");
            // 3: percent dimens -> fraction items
            if (s.contains("%</dimen>") || s.contains("%p</dimen>")) {
                s = PERCENT_DIMEN.matcher(s).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
            }
            // 4: no format on android: attr re-declarations, no attr twice in one declare-styleable
            if (s.contains("\"android:")) {
                // Only attr tags whose name starts with android: lose their format; all other attr
                // tags keep it.
                s = replaceAll(ATTR_TAG, s, tag -> tag.contains("name=\"android:") ? FORMAT_ATTR.matcher(tag).replaceAll("") : tag);
            }
            if (s.contains("<declare-styleable")) s = replaceAll(STYLEABLE, s, AndroidPrep::dedupeStyleable);
            // 7: android:lStar (API 31) becomes the app attr android_lStar; style items setting it go
            if (lStar) {
                // Style items that set lStar are removed, and the attr declaration is renamed and
                // given a float format.
                s = LSTAR_ITEM.matcher(s).replaceAll("")
                        .replace("<attr name=\"android:lStar\"", "<attr name=\"android_lStar\" format=\"float\"");
            }
        } else {
            s = s.replace("\"@id/", "\"@+id/");                            // 5: forward references
            if (lStar) s = LSTAR_ATTR.matcher(s).replaceAll("");         // 7
        }
        // Inlining runs on every XML file after the values fixes, so a macro defined in any values
        // file is replaced wherever it is used.
        s = inlineMacros(s, macros);                                      // 2
        // Matches the folder rename: @navigation/nav_main becomes @xml/nav_main.
        return s.replace("@navigation/", "@xml/");                        // 8
    }

    /** Removes repeated attrs from one declare-styleable, keeping the fullest declaration at the first place. */
    static String dedupeStyleable(String block) {
        Matcher b = STYLEABLE.matcher(block);
        // The block came from a STYLEABLE match, so matches() succeeds; the call is what fills
        // groups 1 to 3.
        b.matches();
        Map<String, String> fullest = new HashMap<>();
        Matcher m = STYLEABLE_ATTR.matcher(b.group(2));
        boolean dup = false;
        // First pass: for each name it keeps the longest declaration and notes whether any name
        // repeats; on a tie the earlier text stays.
        while (m.find()) {
            Matcher n = NAME.matcher(m.group());
            // Attrs without a name attribute are skipped here and left as they are in the second
            // pass.
            if (!n.find()) continue;
            String prev = fullest.get(n.group(1));
            dup |= prev != null;
            if (prev == null || m.group().length() > prev.length()) fullest.put(n.group(1), m.group());
        }
        // Without repeats the block is returned untouched.
        if (!dup) return block;
        Set<String> seen = new HashSet<>();
        // Second pass: the first place of each name gets its fullest text and later repeats become
        // empty. For <attr name="a"/> followed by <attr name="a" format="color"/>, the first place
        // gets the declaration with the format and the second disappears.
        String body = replaceAll(STYLEABLE_ATTR, b.group(2), attr -> {
            Matcher n = NAME.matcher(attr);
            if (!n.find()) return attr;
            return seen.add(n.group(1)) ? fullest.get(n.group(1)) : "";
        });
        return b.group(1) + body + b.group(3);
    }

    // ---- R classes ----

    /** Appends R.navigation (ids of the xml resources that were navigation graphs) to the app's R.java. */
    static void addNavigationClass(Path rJava, Set<String> navigation, Map<String, String> ids) throws IOException {
        // Does nothing when aapt produced no R.java for the app package.
        if (!Files.exists(rJava)) return;
        String marker = "    public static final class navigation {\n", r = Files.readString(rJava);
        // A navigation class from an earlier run is the last thing in the file, so cutting at its
        // marker and closing the class with "}" gives back aapt's form.
        if (r.contains(marker)) r = r.substring(0, r.indexOf(marker)) + "}\n";   // ours, from an earlier run
        StringBuilder sb = new StringBuilder(marker);
        for (String n : navigation) {
            // Graphs are looked up as xml because their files were renamed; a name without an id
            // gets no field.
            String id = ids.get("xml " + n);
            if (id != null) sb.append("        public static final int ").append(n).append("=").append(id).append(";\n");
        }
        sb.append("    }\n");
        // The class is inserted before the last '}', which closes R.
        int end = r.lastIndexOf('}');
        Files.writeString(rJava, r.substring(0, end) + sb + r.substring(end));
    }

    /** One library R class: the symbols of its R.txt with the app's ids (0 / { } and a stub line when missing). */
    static String libraryR(String pkg, List<String[]> symbols, Map<String, String> ids, List<String> stubs) {
        Map<String, Map<String, String>> byType = new TreeMap<>();
        for (String[] s : symbols) {
            String type = s[1], name = s[2];
            boolean array = s[0].equals("int[]");
            // navigation symbols use the xml id, since those files were staged as xml.
            String id = ids.get((type.equals("navigation") ? "xml" : type) + " " + name);
            if (id == null) {
                stubs.add(pkg + " " + type + " " + name);
                // A missing symbol still gets a field, 0 or an empty array, and is listed in
                // stubs.
                id = array ? "{ }" : "0";
            }
            // From the R.txt line "int string title 0x7f0b0001" the field becomes "public static
            // int title = " followed by the app's id for string title. The fields are not final.
            String field = "public static " + s[0] + " " + name + " = " + id + ";";
            // Types are written in name order and fields in R.txt order; a name repeated across
            // merged AARs keeps its first position with the last field.
            byType.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, field);
        }
        StringBuilder sb = new StringBuilder("/* Generated by build-tools/AndroidPrep.java: library symbols, app ids. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            String type = t.getKey();
            sb.append("\n    public static final class ").append(type).append(" {\n        private ").append(type).append("() {}\n");
            for (String field : t.getValue().values()) sb.append("        ").append(field).append('\n');
            sb.append("    }\n");
        }
        return sb.append("}\n").toString();
    }

    /** R.txt lines as {kind, type, name, value}. */
    static List<String[]> readRTxt(Path rTxt) throws IOException {
        List<String[]> out = new ArrayList<>();
        if (!Files.exists(rTxt)) return out;
        for (String line : Files.readAllLines(rTxt)) {
            // The limit of four keeps a styleable array value such as { 0x1, 0x2 } in one piece;
            // lines with fewer parts are dropped.
            String[] p = line.trim().split(" ", 4);
            if (p.length == 4) out.add(p);
        }
        return out;
    }

    /** "type name" to the id (or "{ ... }" for styleable arrays, index for styleable fields). */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> ids = new HashMap<>();
        // A repeated "type name" keeps the last value read.
        for (String[] s : readRTxt(rTxt)) ids.put(s[1] + " " + s[2], s[3]);
        return ids;
    }

    // ---- helpers ----

    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = MANIFEST_PACKAGE.matcher(Files.readString(manifest));
        // Returns null when the manifest tag has no package attribute.
        return m.find() ? m.group(1) : null;
    }

    static String baseName(Path aar) {
        String n = aar.getFileName().toString();
        // Expects a name ending in .aar, which listAars guarantees; the result names both the
        // exploded folder and the stamp.
        return n.substring(0, n.length() - ".aar".length());
    }

    static Path safeResolve(Path root, String entry) throws IOException {
        // normalize folds .. segments before the prefix check, so a/../b passes and ../b throws.
        Path p = root.resolve(entry).normalize();
        if (!p.startsWith(root.normalize())) throw new IOException("entry outside target: " + entry);
        return p;
    }

    static String replaceAll(Pattern pattern, String s, java.util.function.UnaryOperator<String> f) {
        // f receives each whole match, and its result is inserted literally.
        return pattern.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m.group())));
    }

    static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        // Folders that hold no files do not count.
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // An existing file at the same relative path is overwritten, so a later call wins.
                Path t = to.resolve(from.relativize(f).toString());
                Files.createDirectories(t.getParent());
                Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    static void writeIfChanged(Path file, String text) throws IOException {
        // Equal content leaves the file and its timestamp untouched.
        if (Files.exists(file) && Files.readString(file).equals(text)) return;
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    static Map<String, String> readProperties(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file)) { p.load(r); }
        Map<String, String> out = new HashMap<>();
        // Copied into a plain map so callers can merge it with putAll.
        for (String k : p.stringPropertyNames()) out.put(k, p.getProperty(k));
        return out;
    }

    interface IoCall { boolean call() throws IOException; }

    /**
     * Stream lambdas cannot throw checked exceptions, so an IOException is wrapped and rethrown
     * unchecked.
     */
    static boolean unchecked(IoCall c) {
        try { return c.call(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Milliseconds since the previous lap, as "(N ms)". */
    String lap() {
        // Integer division truncates, so a lap of 1.9 ms shows as 1 ms; each call resets the start
        // of the next lap.
        long now = System.nanoTime(), ms = (now - lap) / 1_000_000;
        lap = now;
        return "(" + ms + " ms)";
    }
}
