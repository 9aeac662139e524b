import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build-time helper, run by exec-maven-plugin as a single-file Java program (java AndroidPrep.java ...).
 *
 * Mode "classes" (android-deps / android-test-deps modules): classes.jar + libs/*.jar of every AAR copied by
 *    maven-dependency-plugin -> that module's target/classes, so dependent modules get them on every class path
 *    (javac, kotlinc, kapt, surefire) as a normal reactor dependency.
 * Default mode (app module):
 * 1. Explodes every AAR that maven-dependency-plugin copied to target/aar/all.
 * 3. Copies each AAR's res/ through a filter so Debian's aapt 1 + framework-res.apk (API 29) accept it:
 *    drops resource dirs qualified -v30 and above, drops android:lStar (API 31) attributes.
 *    Also: <macro> inlined, <id name> -> <item type="id">, format= dropped on android: attrs in styleables,
 *    duplicate attrs in one styleable dropped, <dimen>N%</dimen> -> <item type="dimen">, every @+id pre-declared.
 * 4. Runs aapt package once: app res + every AAR res (overlays, --auto-add-overlay), --output-text-symbols R.txt;
 *    writes target/resources.ap_ (the compiled resources Robolectric loads).
 * 5. Writes R.java for the app package and the app's extra R packages (all symbols) and for every AAR package
 *    (only the symbols of that AAR's R.txt, ids from the merged table), after synthesizing styleable indexes of
 *    post-API-29 framework attrs (android:lStar); compiles them straight into target/classes.
 * 6. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 *
 * Usage: java AndroidPrep.java <projectRoot> <moduleTargetDir> <aapt> <framework-res.apk> <appPackage> <extraAppRPackages,comma,separated>
 *        java AndroidPrep.java classes <aarDir> <explodeDir> <outputClassesDir>
 */
public class AndroidPrep {
  static final int MAX_API = 29; // framework-res.apk from Debian's android-framework-res is API 29
  /** framework attrs newer than framework-res.apk (API 29) that library code indexes (ids from android.R.attr, API 35) */
  static final Map<String, Integer> NEW_FRAMEWORK_ATTRS = Map.of("lStar", 0x01010647);
  static final Pattern QUAL_V = Pattern.compile("-v(\\d+)$");

  public static void main(String[] args) throws Exception {
    if (args[0].equals("classes")) { extractClasses(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3])); return; }
    long t0 = System.currentTimeMillis();
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path target = Paths.get(args[1]).toAbsolutePath().normalize();
    String aapt = args[2];
    String frameworkRes = args[3];
    String appPackage = args[4];
    List<String> extraAppPkgs = args.length > 5 && !args[5].isBlank() ? Arrays.asList(args[5].split(",")) : List.of();
    Path aarMain = target.resolve("aar/all"), aarAll = target.resolve("aar/all");
    Path exploded = target.resolve("aar/exploded"), resOut = target.resolve("aar/res");
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path rSrc = target.resolve("generated-sources/r");
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    Set<String> mainNames = list(aarMain).stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
    List<Path> all = list(aarAll);
    all.sort(Comparator.comparing(p -> p.getFileName().toString()));
    List<String> resDirs = new ArrayList<>();
    Set<String> pkgs = new TreeSet<>();
    Map<String, String> seenResources = new HashMap<>();
    int stripped = 0, droppedDirs = 0;
    deleteTree(resOut);
    // pass 1: explode, collect <macro> definitions (AAPT2-only resource type, used by material >= 1.6)
    Map<String, String> macros = new HashMap<>();
    Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    for (Path aar : all) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path x = exploded.resolve(name);
      deleteTree(x);
      unzip(aar, x, null);
      Path res = x.resolve("res");
      if (!Files.isDirectory(res)) continue;
      try (Stream<Path> st = Files.walk(res)) {
        for (Path f : st.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher mm = macroDef.matcher(Files.readString(f));
          while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
      }
    }
    for (int i = 0; i < 5; i++) macros.replaceAll((k, v) -> v.startsWith("@macro/") && macros.containsKey(v.substring(7)) ? macros.get(v.substring(7)) : v);
    for (Path aar : all) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path x = exploded.resolve(name);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(x.resolve("classes.jar"))) jars.add(x.resolve("classes.jar"));
      if (Files.isDirectory(x.resolve("libs"))) {
        try (Stream<Path> s = Files.list(x.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
        }
      }
      // classes come from the android-deps / android-test-deps modules
      Path man = x.resolve("AndroidManifest.xml");
      if (Files.exists(man)) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
        if (m.find()) pkgs.add(m.group(1));
      }
      Path res = x.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path out = resOut.resolve(name);
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
          for (Path d : ds) {
            Matcher qm = QUAL_V.matcher(d.getFileName().toString());
            if (qm.find() && Integer.parseInt(qm.group(1)) > MAX_API) { droppedDirs++; continue; }
            Path od = out.resolve(d.getFileName().toString());
            Files.createDirectories(od);
            try (DirectoryStream<Path> fs = Files.newDirectoryStream(d)) {
              for (Path f : fs) {
                Path of = od.resolve(f.getFileName().toString());
                if (f.toString().endsWith(".xml")) {
                  String s = Files.readString(f, StandardCharsets.UTF_8);
                  String s2 = filterXml(s, d.getFileName().toString().startsWith("values"), macros);
                  if (!s2.equals(s)) stripped++;
                  Files.writeString(of, s2, StandardCharsets.UTF_8);
                } else {
                  Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
                }
              }
            }
          }
        }
        resDirs.add(out.toString());
      }
    }
    Path appRes = appResources(base.resolve("src/main/res"), target.resolve("app-res"));
    // aapt 1 does not allow @id/x before x is created; AAPT2 does. Declare every @+id up front.
    Set<String> ids = new TreeSet<>();
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    List<Path> allRes = new ArrayList<>();
    allRes.add(appRes);
    for (String r : resDirs) allRes.add(Paths.get(r));
    for (Path r : allRes) {
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> st = Files.walk(r)) {
        for (Path f : st.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher im = plusId.matcher(Files.readString(f));
          while (im.find()) ids.add(im.group(1));
        }
      }
    }
    Path idsRes = target.resolve("aar/ids-res/values");
    Files.createDirectories(idsRes);
    Files.writeString(idsRes.resolve("ids.xml"), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
        + ids.stream().map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
    resDirs.add(idsRes.getParent().toString());
    pkgs.remove(appPackage);
    pkgs.addAll(extraAppPkgs);
    System.out.println("[android-prep] AARs: " + all.size() + " (main " + mainNames.size() + "), res dirs: " + resDirs.size()
        + ", dropped -v30+ dirs: " + droppedDirs + ", files with lStar stripped: " + stripped + ", R packages: " + (pkgs.size() + 1));

    // aapt
    deleteTree(rSrc);
    Files.createDirectories(rSrc);
    Path apk = target.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes,
        "-J", rSrc.toString(),
        "-F", apk.toString(),
        "--min-sdk-version", "24", "--target-sdk-version", "35"));
    Path symbols = target.resolve("aar/symbols");
    Files.createDirectories(symbols);
    cmd.add("--output-text-symbols"); cmd.add(symbols.toString());
    cmd.add("-S"); cmd.add(appRes.toString());
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(target.resolve("aapt.log"), out);
    if (rc != 0) {
      System.err.println(out.length() > 20000 ? out.substring(0, 20000) : out);
      throw new RuntimeException("aapt failed with exit code " + rc + " (see target/aapt.log, target/aapt-command.txt)");
    }

    // R classes: app package R.txt holds the final ids; write R for the app's extra R packages (all symbols)
    // and for every AAR package (only the symbols listed in that AAR's R.txt, like AGP's non-transitive R).
    List<String> appSymbols = Files.readAllLines(symbols.resolve("R.txt"));
    Map<String, String> symbolLine = new LinkedHashMap<>();
    for (String l : appSymbols) { String[] f = l.split(" ", 4); if (f.length == 4) symbolLine.put(f[1] + " " + f[2], l); }
    // Library code reads styleable indexes of framework attrs newer than API 29 (androidx.core:
    // R.styleable.ColorStateListItem_android_lStar). Put those attrs into the styleable arrays so the ids exist.
    Set<String> wanted = new TreeSet<>();
    for (Path aar : all) {
      Path rtxt = exploded.resolve(aar.getFileName().toString().replaceAll("\\.aar$", "")).resolve("R.txt");
      if (!Files.exists(rtxt)) continue;
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length == 4 && f[1].equals("styleable") && f[0].equals("int") && f[2].contains("_android_") && !symbolLine.containsKey("styleable " + f[2])) wanted.add(f[2]);
      }
    }
    for (String w : wanted) {
      String styleable = w.substring(0, w.indexOf("_android_")), attr = w.substring(w.indexOf("_android_") + 9);
      Integer id = NEW_FRAMEWORK_ATTRS.get(attr);
      String arr = symbolLine.get("styleable " + styleable);
      if (id == null || arr == null) { System.out.println("[android-prep] WARN cannot synthesize R.styleable." + w); continue; }
      String body = arr.substring(arr.indexOf('{') + 1, arr.lastIndexOf('}')).trim();
      List<Integer> attrIds = new ArrayList<>();
      for (String t : body.split(",")) if (!t.isBlank()) attrIds.add(Integer.decode(t.trim()));
      int pos = 0;
      while (pos < attrIds.size() && Integer.compareUnsigned(attrIds.get(pos), id) < 0) pos++;
      attrIds.add(pos, id);
      symbolLine.put("styleable " + styleable, "int[] styleable " + styleable + " { "
          + attrIds.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ")) + " }");
      for (Map.Entry<String, String> e : symbolLine.entrySet()) {
        String[] f = e.getValue().split(" ", 4);
        if (f[0].equals("int") && f[1].equals("styleable") && f[2].startsWith(styleable + "_") && Integer.parseInt(f[3].trim()) >= pos
            && symbolLine.containsKey("styleable " + styleable))
          e.setValue("int styleable " + f[2] + " " + (Integer.parseInt(f[3].trim()) + 1));
      }
      symbolLine.put("styleable " + w, "int styleable " + w + " " + pos);
      System.out.println("[android-prep] synthesized R.styleable." + w + " = " + pos);
    }
    appSymbols = new ArrayList<>(symbolLine.values());
    writeR(rSrc, appPackage, appSymbols);
    for (String pkg : extraAppPkgs) writeR(rSrc, pkg, appSymbols);
    int missing = 0;
    Set<String> done = new HashSet<>(extraAppPkgs); done.add(appPackage);
    for (Path aar : all) {
      Path x = exploded.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      Path rtxt = x.resolve("R.txt"), man = x.resolve("AndroidManifest.xml");
      if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
      if (!m.find() || !done.add(m.group(1))) continue;
      List<String> lines = new ArrayList<>();
      for (String l : Files.readAllLines(rtxt)) {
        String[] f = l.split(" ", 4);
        if (f.length < 4) continue;
        String v = symbolLine.get(f[1] + " " + f[2]);
        if (v == null) { missing++; continue; }
        lines.add(v);
      }
      writeR(rSrc, m.group(1), lines);
    }
    System.out.println("[android-prep] library R symbols not in merged table (dropped -v30+ only resources): " + missing);

    // compile R.java -> target/classes
    List<File> rFiles;
    try (Stream<Path> s = Files.walk(rSrc)) {
      rFiles = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList());
    }
    JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
    try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
      List<String> opts = List.of("-d", classes.toString(), "--release", "17", "-nowarn", "-proc:none", "-encoding", "UTF-8");
      boolean ok = jc.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(rFiles)).call();
      if (!ok) throw new RuntimeException("javac of generated R failed");
    }

    // Robolectric config
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", base.resolve("src/main/AndroidManifest.xml").toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPackage);
    if (Files.isDirectory(assets)) props.setProperty("android_merged_assets", assets.toString());
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by build/AndroidPrep.java"); }
    System.out.println("[android-prep] aapt OK, " + rFiles.size() + " R.java compiled, " + apk.getFileName() + " "
        + Files.size(apk) / 1024 + " KiB, took " + (System.currentTimeMillis() - t0) + " ms");
  }

  /** The app's res as aapt 1 takes it: it knows no navigation resources, so the graphs go in as xml resources. */
  static Path appResources(Path res, Path out) throws IOException {
    deleteTree(out);
    if (!Files.isDirectory(res)) return out;
    try (Stream<Path> st = Files.walk(res)) {
      for (Path f : st.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = f.getParent().getFileName().toString();
        Path o = out.resolve(dir.equals("navigation") ? "xml" : dir).resolve(f.getFileName().toString());
        Files.createDirectories(o.getParent());
        if (f.toString().endsWith(".xml")) Files.writeString(o, Files.readString(f).replace("@navigation/", "@xml/"));
        else Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return out;
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>(.*?)</declare-styleable>");
  static final Pattern ATTR_IN_STYLEABLE = Pattern.compile("(?s)\\s*<attr\\s+name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");

  /** Makes AAPT2-era library XML acceptable to aapt 1 + API-29 framework-res. */
  static String filterXml(String s, boolean values, Map<String, String> macros) {
    // android:lStar is an API 31 attribute, unknown to framework-res.apk (API 29)
    s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    // inline <macro> references, drop macro definitions
    if (s.contains("@macro/")) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    if (values) {
      // aapt 1: a format on an android: attr inside declare-styleable is a redefinition error
      s = s.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
           .replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
      // aapt 1 accepts a fraction dimen only as <item type="dimen">
      s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
      s = s.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
      // <id name="x"/> is AAPT2 syntax; aapt 1 wants <item type="id" name="x"/>
      s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
           .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // aapt 1 rejects an attr listed twice in one declare-styleable (constraintlayout 2.2.x does that)
      Matcher ds = STYLEABLE.matcher(s);
      StringBuilder out = new StringBuilder();
      while (ds.find()) {
        String body = ds.group(1);
        Set<String> seenAttr = new HashSet<>();
        Matcher am = ATTR_IN_STYLEABLE.matcher(body);
        StringBuilder nb = new StringBuilder();
        while (am.find()) am.appendReplacement(nb, Matcher.quoteReplacement(seenAttr.add(am.group(1)) ? am.group(0) : ""));
        am.appendTail(nb);
        String whole = ds.group(0);
        ds.appendReplacement(out, Matcher.quoteReplacement(whole.substring(0, whole.indexOf('>') + 1) + nb + "</declare-styleable>"));
      }
      ds.appendTail(out);
      s = out.toString();
    }
    return s;
  }

  static void writeR(Path root, String pkg, List<String> lines) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String l : lines) {
      String[] f = l.split(" ", 4); // int|int[] type name value
      StringBuilder sb = types.computeIfAbsent(f[1], k -> new StringBuilder());
      if (f[0].equals("int[]")) sb.append("    public static final int[] ").append(f[2]).append(" = ").append(f[3]).append(";\n");
      else sb.append("    public static final int ").append(f[2]).append(" = ").append(f[3]).append(";\n");
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> e : types.entrySet())
      src.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n").append(e.getValue()).append("  }\n");
    src.append("}\n");
    Path f = root.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(f.getParent());
    Files.writeString(f, src.toString());
  }

  /** mode 'classes': classes.jar + libs/*.jar of every AAR in aarDir -> outDir (a module's target/classes). */
  static void extractClasses(Path aarDir, Path tmp, Path outDir) throws IOException {
    Map<String, String> seen = new HashMap<>();
    int n = 0;
    for (Path aar : list(aarDir)) {
      Path x = tmp.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      deleteTree(x);
      unzip(aar, x, null);
      if (Files.exists(x.resolve("classes.jar"))) unzip(x.resolve("classes.jar"), outDir, seen);
      if (Files.isDirectory(x.resolve("libs"))) {
        try (Stream<Path> s = Files.list(x.resolve("libs"))) {
          for (Path j : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, outDir, seen);
        }
      }
      n++;
    }
    System.out.println("[android-prep] extracted classes of " + n + " AARs into " + outDir);
  }

  static List<Path> list(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return new ArrayList<>();
    try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList()); }
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  /** Unzips; when 'seen' is given, skips META-INF/MANIFEST.MF and warns on clashing non-class files. */
  static void unzip(Path zip, Path dest, Map<String, String> seen) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      ZipEntry e;
      while ((e = zin.getNextEntry()) != null) {
        if (e.isDirectory()) continue;
        String n = e.getName();
        if (seen != null) {
          if (n.equals("META-INF/MANIFEST.MF") || n.startsWith("META-INF/versions/9/module-info")) continue;
          if (!n.endsWith(".class")) {
            String prev = seen.put(n, zip.toString());
            if (prev != null && !prev.equals(zip.toString()))
              System.out.println("[android-prep] WARN resource clash " + n + " in " + zip.getParent().getFileName() + " and " + Paths.get(prev).getParent().getFileName());
          }
        }
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n);
        Files.createDirectories(out.getParent());
        Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
