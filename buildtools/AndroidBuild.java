/*
 * Build step run by exec-maven-plugin in generate-sources (a JDK single-file program):
 * unpacks the AAR dependencies that Maven leaves off the class path, makes their resources
 * readable by Debian's aapt (v1, API 29 framework), runs aapt to write R and the resource
 * package, writes one R class per library package, and the Robolectric test config.
 * Usage: java AndroidBuild.java <basedir> <android-all.jar>
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

public class AndroidBuild {
    /**
     * Framework resource package used twice: loadFramework dumps its resource names from it, and
     * aapt gets it with -I so app and library resources link against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * rewriteTree compares each attribute's namespace URI with this to find android: attributes.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Set once at the start of main; every output, including the test config, goes under
     * base/target.
     */
    static Path base, target;
    /**
     * Filled by loadFramework and read while resources are rewritten, by rewriteValues,
     * rewriteTree and fixValue.
     */
    static Set<String> frameworkRes = new HashSet<>();   // "type/name" known to API 29

    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the android-all jar; a missing argument
        // throws before anything is written.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        String androidAll = args[1];
        List<Path> mainAars = readList(target.resolve("aar-main.txt"));
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aar-test.txt")));
        // An AAR in both lists is dropped from the test list, so it is unpacked only into
        // target/classes and its resources reach aapt.
        testAars.removeAll(mainAars);
        // Must come before the unpack loop, because unpack rewrites resource XML against
        // frameworkRes, which is empty until this call fills it.
        loadFramework();
        List<String[]> libs = new ArrayList<>();   // {package, R.txt path, res dir}
        List<Path> resDirs = new ArrayList<>();
        for (Path aar : mainAars) {
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            unpack(aar, dir, target.resolve("classes"));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            // A library gets an R class only when its manifest names a package and its R.txt is
            // non-empty; its res directory goes to aapt either way.
            if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0) libs.add(new String[]{pkg, rtxt.toString()});
        }
        for (Path aar : testAars) {
            Path dir = target.resolve("aar").resolve(aar.getFileName().toString().replace(".aar", ""));
            // Test-only AARs add classes to target/test-classes but give neither resources nor R
            // classes.
            unpack(aar, dir, target.resolve("test-classes"));
        }
        Path gen = target.resolve("app-src");
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -m makes aapt create package directories under -J, and --auto-add-overlay lets the
        // library -S directories add resources that the app's own res does not declare.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // Library res directories follow the app's own, in aar-main.txt order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // -J receives the app's R.java, -F the resource package that writeTestConfig points at,
        // and --output-text-symbols the R.txt read below.
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R class or test config is written;
        // aapt's messages already went to this console through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> appSymbols = new HashMap<>();   // "type name" -> value
        Map<String, String> appTypes = new HashMap<>();     // name -> "type" for renamed types
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // An R.txt line has four fields, e.g. "int attr colorAccent 0x7f030001": kind, type,
            // name, value; the limit of 4 keeps an int[] value with spaces whole.
            String[] f = line.split(" ", 4);
            // Styleable lines are skipped because writeLibraryR rebuilds styleable arrays and
            // indices from attr ids.
            if (f.length < 4 || f[1].equals("styleable")) continue;
            appSymbols.put(f[1] + " " + f[2], f[3]);
            // Keeps the first type seen for each name, so writeLibraryR still finds an id when a
            // library lists the name under another type, e.g. a percent dimen that rewriteValues
            // turned into a fraction.
            appTypes.putIfAbsent(f[2], f[1]);
        }
        Map<String, Integer> androidAttrs = androidAttrIds(androidAll);
        // Seeded with the app's package so no library R overwrites the app's R.java, and a package
        // shared by several AARs is written once, from the first.
        Set<String> done = new HashSet<>(List.of("zbr.pedro.panotournament"));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            writeLibraryR(lib[0], Paths.get(lib[1]), appSymbols, appTypes, androidAttrs, gen);
        }
        writeTestConfig();
    }

    static List<Path> readList(Path file) throws IOException {
        // The file holds one path-separator-joined list, like a class path; a missing or blank
        // file gives an empty list, so the loops in main simply do nothing.
        if (!Files.exists(file)) return List.of();
        String s = Files.readString(file).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static void loadFramework() throws Exception {
        // redirectErrorStream merges stderr into the stream read below, so the whole output is
        // drained before waitFor and error lines simply fail to match.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // A line containing "spec resource 0x7f010002 android:style/Foo.Bar:" adds the key
        // "style/Foo.Bar"; the name stops before the last colon.
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+)/(\\S+):");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) frameworkRes.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
    }

    /** Unzips classes.jar and libs/*.jar into classesDir, and the rest of the AAR into dir, once. */
    static void unpack(Path aar, Path dir, Path classesDir) throws Exception {
        Path marker = dir.resolve(".unpacked");
        // Both markers must exist to skip, so clearing only the classes directory makes the AAR
        // unpack again.
        if (Files.exists(marker) && Files.exists(classesDir.resolve(".aar-" + dir.getFileName()))) return;
        Files.createDirectories(dir);
        Files.createDirectories(classesDir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String name = e.getName();
                // Jars are not kept: each is copied to a temporary file and its entries merged
                // into classesDir, so all AARs share one class tree.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    Path tmp = Files.createTempFile("aar", ".jar");
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, tmp, StandardCopyOption.REPLACE_EXISTING); }
                    unzipClasses(tmp, classesDir);
                    Files.delete(tmp);
                } else {
                    // Every other entry, such as the manifest, R.txt or res, lands under dir at
                    // its path inside the AAR.
                    Path out = dir.resolve(name).normalize();
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        // Rewriting happens before the markers are written, so a failure here leaves no marker and
        // the next run unpacks and rewrites again.
        if (Files.isDirectory(dir.resolve("res"))) rewriteResources(dir.resolve("res"));
        Files.writeString(marker, "");
        Files.writeString(classesDir.resolve(".aar-" + dir.getFileName()), "");
    }

    static void unzipClasses(Path jar, Path classesDir) throws IOException {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                // Module descriptors, multi-release copies, signature files and manifests are left
                // out, so the merged tree carries no per-jar metadata.
                if (e.isDirectory() || name.equals("module-info.class") || name.startsWith("META-INF/versions/")
                        || (name.startsWith("META-INF/") && (name.endsWith(".SF") || name.endsWith(".RSA") || name.endsWith(".DSA") || name.equals("META-INF/MANIFEST.MF")))) continue;
                Path out = classesDir.resolve(name).normalize();
                Files.createDirectories(out.getParent());
                // A class present in several jars ends up as the last one copied, since
                // REPLACE_EXISTING overwrites.
                try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package="..." in the raw text without parsing XML; a missing manifest or
        // attribute gives null, and main then writes no R class for that library.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // ---- resources: make current AndroidX XML readable by aapt v1 against the API 29 framework ----

    static void rewriteResources(Path res) throws Exception {
        // Keys come from all values files of this AAR: a macro name maps to its text, and
        // "@dimen/<name>" maps to "@fraction/<name>" for dimens whose value ends in %.
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Map<Path, Document> docs = new LinkedHashMap<>();
        // Every file is parsed before any is changed, since the macros of all values directories
        // must be known before any layout or drawable is rewritten.
        for (Path f : files) docs.put(f, dbf.newDocumentBuilder().parse(f.toFile()));
        for (Map.Entry<Path, Document> d : docs.entrySet()) {
            // Only files directly under a values* directory, such as values or values-night, are
            // searched for macros and percent dimens.
            if (!d.getKey().getParent().getFileName().toString().startsWith("values")) continue;
            for (Element m : children(d.getValue().getDocumentElement(), "dimen"))
                if (m.getTextContent().trim().endsWith("%")) macros.put("@dimen/" + m.getAttribute("name"), "@fraction/" + m.getAttribute("name"));
            for (Element m : children(d.getValue().getDocumentElement(), "macro")) {
                macros.put(m.getAttribute("name"), m.getTextContent().trim());
                // The macro element leaves its file; fixValue inlines its uses.
                m.getParentNode().removeChild(m);
            }
        }
        for (Map.Entry<Path, Document> d : docs.entrySet()) {
            boolean values = d.getKey().getParent().getFileName().toString().startsWith("values");
            Element root = d.getValue().getDocumentElement();
            // Values files first get their element kinds rewritten, then every file has its
            // references fixed, with the @id rewrite only outside values.
            if (values) rewriteValues(root);
            rewriteTree(root, macros, !values);
            // Each file is written back whether or not it changed.
            write(d.getValue(), d.getKey());
        }
    }

    static List<Element> children(Element parent, String tag) {
        // Direct child elements, all of them when tag is null; the result is a copy, so callers
        // may remove or replace children while looping over it.
        List<Element> out = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag))) out.add((Element) n);
        return out;
    }

    static void rewriteValues(Element root) {
        Document doc = root.getOwnerDocument();
        for (Element e : children(root, null)) {
            String tag = e.getTagName();
            if (tag.equals("id")) {
                // <id name="x"/> becomes <item type="id" name="x"/>.
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                // <dimen name="w">50%</dimen> becomes <item type="fraction" name="w">50%</item>,
                // matching the "@fraction/w" recorded for its references.
                Element item = doc.createElement("item");
                item.setAttribute("type", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e, "attr")) {
                    String n = a.getAttribute("name");
                    // Framework attributes the framework lacks are dropped from the styleable;
                    // known ones lose format and their enum or flag children, so they are
                    // referenced rather than redefined.
                    if (n.startsWith("android:")) {
                        if (!frameworkRes.contains("attr/" + n.substring(8))) e.removeChild(a);
                        else { a.removeAttribute("format"); while (a.getFirstChild() != null) a.removeChild(a.getFirstChild()); }
                    }
                }
            } else if (tag.equals("style")) {
                for (Element item : children(e, "item")) {
                    String n = item.getAttribute("name");
                    // A style item setting a framework attribute the framework lacks is dropped.
                    if (n.startsWith("android:") && !frameworkRes.contains("attr/" + n.substring(8))) e.removeChild(item);
                }
            } else if (tag.equals("overlayable") || tag.equals("public") || tag.equals("staging-public-group")) {
                root.removeChild(e);
            }
        }
    }

    static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(?:attr/)?([a-z]+)/([A-Za-z0-9_.]+)|\\?android:([A-Za-z0-9_.]+)");

    /** Fixes references in attribute values and text: macros, framework resources API 29 lacks, @id in layouts. */
    static void rewriteTree(Element e, Map<String, String> macros, boolean layoutLike) {
        NamedNodeMap attrs = e.getAttributes();
        // Iterates backwards because removing an attribute shifts the indices of those after it.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // An android: attribute the framework lacks is dropped whatever its value.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !frameworkRes.contains("attr/" + a.getLocalName())) {
                e.removeAttributeNode(a);
                continue;
            }
            String v = fixValue(a.getValue(), macros, layoutLike);
            // Null from fixValue means a missing framework resource, so the attribute goes.
            if (v == null) e.removeAttributeNode(a); else a.setValue(v);
        }
        for (Node n = e.getFirstChild(); n != null; ) {
            // The next sibling is taken first because the recursion may remove the child element.
            Node next = n.getNextSibling();
            if (n instanceof Element) rewriteTree((Element) n, macros, layoutLike);
            else if (n instanceof Text) {
                // Text never gets the @id rewrite, whatever layoutLike says.
                String v = fixValue(n.getNodeValue(), macros, false);
                // A text value pointing at a missing framework resource removes the whole element,
                // e.g. a style item, and stops processing it.
                if (v == null) { e.getParentNode().removeChild(e); return; }
                n.setNodeValue(v);
            }
            n = next;
        }
    }

    static String fixValue(String v, Map<String, String> macros, boolean layoutLike) {
        String t = v.trim();
        // Follows macro chains for at most 10 steps; an unknown macro stops the chain and keeps
        // the value so far, which replaces v entirely.
        for (int guard = 0; t.startsWith("@macro/") && guard < 10; guard++) {
            String m = macros.get(t.substring(7));
            if (m == null) break;
            v = t = m;
        }
        // A reference to a percent dimen goes to its fraction: "@dimen/w" becomes "@fraction/w".
        if (t.startsWith("@dimen/") && macros.containsKey(t)) return macros.get(t);
        // Every system_ colour reference becomes opaque grey, whether or not the framework has it.
        if (t.startsWith("@android:color/system_")) return "#FF808080";
        Matcher m = FRAMEWORK_REF.matcher(t);
        if (m.matches()) {
            // Any reference starting with ? is checked as an attr, e.g. "?android:attr/textColor"
            // gives the key "attr/textColor".
            String type = m.group(1) != null ? m.group(1) : "attr";
            String name = m.group(1) != null ? m.group(2) : m.group(3);
            if (t.startsWith("?")) type = "attr";
            if (t.startsWith("?android:attr/")) name = t.substring("?android:attr/".length());
            if (!frameworkRes.contains(type + "/" + name)) return null;
        }
        // In non-values XML, "@id/foo" becomes "@+id/foo", so the id is declared where it is used.
        if (layoutLike && t.startsWith("@id/")) return "@+id/" + t.substring(4);
        // Returns v, not t, so an unchanged value keeps its surrounding whitespace.
        return v;
    }

    static void write(Document doc, Path file) throws Exception {
        // An identity transform serializes the DOM over the same file as UTF-8.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream out = Files.newOutputStream(file)) { t.transform(new DOMSource(doc), new StreamResult(out)); }
    }

    // ---- R classes of the libraries, with the app's ids (as the Android Gradle plugin does) ----

    static Map<String, Integer> androidAttrIds(String androidAll) throws Exception {
        Map<String, Integer> out = new HashMap<>();
        // The null parent keeps the JVM's own class path out of the lookup; forName with false
        // does not initialize the class before its fields are read.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            Class<?> c = Class.forName("android.R$attr", false, cl);
            for (java.lang.reflect.Field f : c.getFields()) out.put(f.getName(), f.getInt(null));
        }
        return out;
    }

    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> app, Map<String, String> appTypes,
                              Map<String, Integer> androidAttrs, Path gen) throws IOException {
        // A TreeMap orders the nested classes by type name; styleables join last under
        // "styleable".
        Map<String, StringBuilder> types = new TreeMap<>();
        Map<String, List<String>> styleables = new LinkedHashMap<>();   // styleable -> attr names in R.txt order
        for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            if (f[1].equals("styleable")) {
                if (f[0].equals("int[]")) styleables.put(f[2], new ArrayList<>());
                continue;
            }
            // Each library symbol takes the app's id, since aapt assigned ids once for all
            // resources; one found under neither its own type nor the app's type gets 0.
            String v = app.get(f[1] + " " + f[2]);
            if (v == null && appTypes.containsKey(f[2])) v = app.get(appTypes.get(f[2]) + " " + f[2]);
            if (v == null) v = "0";
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static int ").append(f[2]).append(" = ").append(v).append(";\n");
        }
        // child entries: Name_attr -> index; recover attr names from the entries following each array
        List<String> lines = Files.readAllLines(rtxt);
        String current = null;
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4 || !f[1].equals("styleable")) continue;
            // A child line counts only after its array line and when prefixed by the array name
            // plus "_": "int styleable Foo_android_text 1" adds "android_text" to Foo.
            if (f[0].equals("int[]")) current = f[2];
            else if (current != null && f[2].startsWith(current + "_")) styleables.get(current).add(f[2].substring(current.length() + 1));
        }
        StringBuilder st = new StringBuilder();
        for (Map.Entry<String, List<String>> s : styleables.entrySet()) {
            List<long[]> ids = new ArrayList<>();   // {id, original position}
            List<String> names = s.getValue();
            for (int i = 0; i < names.size(); i++) {
                String n = names.get(i);
                long id;
                // "android_text" looks up "text" among framework attributes; a name missing there,
                // like a missing app attr, gets id 0.
                if (n.startsWith("android_")) {
                    Integer a = androidAttrs.get(n.substring(8));
                    id = a == null ? 0 : a & 0xffffffffL;
                } else {
                    String v = app.get("attr " + n);
                    id = v == null ? 0 : Long.decode(v);
                }
                ids.add(new long[]{id, i});
            }
            List<long[]> sorted = new ArrayList<>(ids);
            // Sorting by id puts zeros first and framework ids before app ids; e.g. [myAttr
            // 0x7f030005, android_text 0x01010001] becomes { 0x01010001, 0x7f030005 }.
            sorted.sort(Comparator.comparingLong(x -> x[0]));
            st.append("        public static int[] ").append(s.getKey()).append(" = { ");
            st.append(sorted.stream().map(x -> String.format("0x%08x", (int) x[0])).collect(Collectors.joining(", ")));
            st.append(" };\n");
            // Each index constant is its name's place after sorting, so the example gives
            // Foo_android_text = 0 and Foo_myAttr = 1.
            for (int j = 0; j < sorted.size(); j++)
                st.append("        public static int ").append(s.getKey()).append("_").append(names.get((int) sorted.get(j)[1]))
                        .append(" = ").append(j).append(";\n");
        }
        if (st.length() > 0) types.put("styleable", st);
        StringBuilder src = new StringBuilder("/* Written by buildtools/AndroidBuild.java from the library's R.txt, with the app's ids. */\n");
        src.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        src.append("}\n");
        // Written under app-src at the package path, beside the app's R.java from aapt.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, src);
    }

    static void writeTestConfig() throws IOException {
        // Goes into test-classes so tests see it on their class path; it points at the app's own
        // manifest, res and assets, not merged copies, and the package from the aapt run.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, String.join("\n",
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_merged_resources=" + base.resolve("src/main/res"),
                "android_merged_assets=" + base.resolve("src/main/assets"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=zbr.pedro.panotournament", ""));
    }
}
