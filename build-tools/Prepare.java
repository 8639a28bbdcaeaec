// Build step run by Maven (generate-sources): unpacks the AAR dependencies (their classes onto the
// class path, their resources for aapt), runs Debian's aapt once to write every R.java and the
// resource apk that Robolectric loads, and builds the native stand-ins of stubs/jni.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Every path given without an absolute root is resolved against the starting working directory.
 * The src/main paths passed to aapt, the assets check and stubs/jni/build.sh all rely on that
 * directory, and run starts each process in it too.
 */
public class Prepare {
    static final Path BASE = Paths.get("").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        // args[0] is the Maven target directory. The unpacked AARs, the copied classes,
        // generated-sources/r and the aapt output all go under it.
        Path target = Paths.get(args[0]);
        // Both list files hold AAR paths joined by the path separator. An AAR that is in both
        // lists is a main dependency. An AAR only in the test list goes to test-classes, and its
        // resources are never passed to aapt.
        List<String> main = classpath(target.resolve("aar-main.txt"));
        List<String> resDirs = new ArrayList<>();
        // The TreeSet keeps the packages sorted and without duplicates, so the --extra-packages
        // value is the same on every run. It holds the two fixed packages plus the manifest
        // package of each main AAR that has resources.
        Set<String> packages = new TreeSet<>(List.of("com.mireren.commonlibrary", "com.mireren.androidxcommon"));
        for (String aar : classpath(target.resolve("aar-test.txt"))) {
            boolean isMain = main.contains(aar);
            // The unpack directory is the AAR file name without its .aar suffix, so
            // .../foo-1.2.aar unpacks into aars/foo-1.2.
            Path dir = target.resolve("aars").resolve(Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", ""));
            unpack(Paths.get(aar), dir, target.resolve(isMain ? "classes" : "test-classes"));
            Path res = dir.resolve("res");
            if (isMain && Files.isDirectory(res)) {
                resDirs.add(res.toString());
                // Only the first package="..." match counts. A manifest without one adds no
                // package.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        Path r = target.resolve("generated-sources/r"), out = target.resolve("aapt");
        Files.createDirectories(r);
        Files.createDirectories(out);
        // -f overwrites existing output, -m writes R.java into package directories under -J, and
        // --auto-add-overlay lets the AAR resource directories add resources the app's own res
        // lacks. With several -S directories aapt gives precedence from left to right, so
        // src/main/res wins.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // Assets are passed only when the project has a src/main/assets directory.
        if (Files.isDirectory(BASE.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // -I links against the framework resources at that system path. --output-text-symbols
        // writes the R.txt symbol file into out, and -F writes the packaged resources that the
        // tests load.
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", r.toString(),
                "--extra-packages", String.join(":", packages), "--output-text-symbols", out.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        // run throws on a nonzero exit, so a failing aapt stops the build before the native step.
        run(cmd);
        // The native build runs only when its script exists, and it receives target/stubs as its
        // output directory.
        if (Files.exists(BASE.resolve("stubs/jni/build.sh")))
            run(List.of("bash", "stubs/jni/build.sh", target.resolve("stubs").toString()));
    }

    static List<String> classpath(Path file) throws IOException {
        // A missing file or one holding only whitespace gives an empty list rather than a list
        // holding one empty string. "a.aar:b.aar" gives [a.aar, b.aar] where the separator is a
        // colon.
        String s = Files.exists(file) ? Files.readString(file).trim() : "";
        return s.isEmpty() ? List.of() : Arrays.asList(s.split(File.pathSeparator));
    }

    static void run(List<String> cmd) throws Exception {
        // inheritIO sends the child's output to the Maven log. The child runs in BASE, so relative
        // paths in cmd resolve there.
        Process p = new ProcessBuilder(cmd).directory(BASE.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /** Unzips the AAR once, copies its jars' classes into classesDir and rewrites aapt2 habits in its res/. */
    static void unpack(Path aar, Path dir, Path classesDir) throws IOException {
        Path done = dir.resolve(".done");
        // The AAR is skipped only when both markers exist. If the classes directory was emptied
        // since the last run, its .aars- marker is gone, so the classes are copied again even
        // though the AAR is already unzipped.
        if (Files.exists(done) && Files.exists(classesDir.resolve(".aars-" + dir.getFileName()))) return;
        // A null suffix extracts every file entry of the AAR.
        unzip(aar, dir, null);
        Files.createDirectories(classesDir);
        // The classes.jar of a vlayout AAR goes through the constant-pool rewrite. Any other AAR's
        // classes.jar is copied as is, keeping only .class and .kotlin_module entries.
        if (dir.getFileName().toString().startsWith("vlayout")) jetify(dir.resolve("classes.jar"), classesDir);
        else if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesDir, ".class");
        // Jars under libs are copied unchanged, with the same entry filter.
        if (Files.isDirectory(dir.resolve("libs")))
            try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                for (Path jar : jars) unzip(jar, classesDir, ".class");
            }
        if (Files.isDirectory(dir.resolve("res"))) fixResources(dir.resolve("res"));
        // The markers are written last, so an AAR whose unpack was cut short is redone on the next
        // run.
        Files.writeString(done, "");
        Files.writeString(classesDir.resolve(".aars-" + dir.getFileName()), "");
    }

    /**
     * The pairs are applied in order to each UTF8 constant. The ViewCompat pair comes before the
     * general android/support/v4/view/ pair, so ViewCompat goes to androidx/core/view. Once
     * renamed, it no longer matches the viewpager pair. For example,
     * Landroid/support/v7/widget/RecyclerView; becomes
     * Landroidx/recyclerview/widget/RecyclerView;.
     */
    static final String[][] MAP = {
            {"android/support/v7/widget/", "androidx/recyclerview/widget/"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/util/", "androidx/collection/"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/", "androidx/viewpager/widget/"}};

    /** vlayout 1.3.0 is built on the support library: rewrites the support-library names in a class file's constant pool to their AndroidX names. */
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // The magic number and the minor and major versions are copied unchanged as two ints.
        out.writeInt(in.readInt()); out.writeInt(in.readInt());
        // Pool entries are numbered 1 to n-1, so the loop starts at 1.
        int n = in.readUnsignedShort(); out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte(); out.writeByte(tag);
            // Tag 1 is a Utf8 entry. readUTF and writeUTF use the same two-byte length and
            // modified UTF-8 as the class file format, so a renamed string gets its new length
            // written.
            if (tag == 1) {
                String s = in.readUTF();
                for (String[] m : MAP) s = s.replace(m[0], m[1]);
                out.writeUTF(s);
            } else {
                // Every other entry has a fixed size: 2 bytes for Class, String, MethodType,
                // Module and Package; 3 for MethodHandle; 8 for Long and Double; 4 for Integer,
                // Float, the three ref kinds, NameAndType, Dynamic and InvokeDynamic.
                int len = switch (tag) { case 7, 8, 16, 19, 20 -> 2; case 15 -> 3; case 5, 6 -> 8; default -> 4; };
                out.write(in.readNBytes(len));
                // Long and Double take two pool slots, so the index skips one.
                if (tag == 5 || tag == 6) i++;
            }
        }
        // The rest of the class is copied byte for byte. Its pool indices stay valid because the
        // entry count and order are unchanged.
        out.write(in.readAllBytes());
        return bo.toByteArray();
    }

    static void jetify(Path jar, Path classesDir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; )
                if (e.getName().endsWith(".class")) {
                    Path f = classesDir.resolve(e.getName());
                    Files.createDirectories(f.getParent());
                    Files.write(f, jetify(in.readAllBytes()));
                }
        }
    }

    static void unzip(Path zip, Path to, String suffix) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries are skipped because createDirectories makes parents as needed.
                // With a suffix, only entries ending in it or in .kotlin_module are kept.
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix) && !e.getName().endsWith(".kotlin_module"))) continue;
                Path f = to.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                // REPLACE_EXISTING lets a rerun overwrite earlier output. Files.copy reads only
                // the current zip entry.
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 reads neither `<id name>` items, `format` on android: attrs, nor forward `@id/` references. */
    static void fixResources(Path res) throws IOException {
        // used is a TreeSet, so the generated id file lists its ids sorted and once each.
        Set<String> used = new TreeSet<>(), declared = new HashSet<>();
        // ref matches both @id/x and @+id/x. decl matches an item element with type="id" whichever
        // of type and name comes first.
        Pattern ref = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)"), decl = Pattern.compile("<item[^>]*type=\"id\"[^>]*name=\"([^\"]+)\"|<item[^>]*name=\"([^\"]+)\"[^>]*type=\"id\"");
        List<Path> files;
        try (var walk = Files.walk(res)) { files = walk.filter(p -> p.toString().endsWith(".xml")).toList(); }
        for (Path f : files) {
            String s = Files.readString(f), t = s;
            // Only files under values* directories get rewritten and have their declarations
            // collected.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"/> becomes <item type="id" name="x"/>.
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // The format attribute is removed from attrs named android:..., in either
                // attribute order. For example, <attr name="android:textSize" format="dimension"/>
                // becomes <attr name="android:textSize"/>.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                // Declarations are read after the rewrite, so converted <id> elements count as
                // declared.
                for (Matcher m = decl.matcher(t); m.find(); ) declared.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
            // References are collected from every XML file, layouts included.
            for (Matcher m = ref.matcher(t); m.find(); ) used.add(m.group(1));
            // A file is written only when a rewrite changed it.
            if (!t.equals(s)) Files.writeString(f, t);
        }
        // What remains are ids referenced somewhere but not declared in values. Declaring them in
        // aapt_ids.xml lets aapt resolve forward references to them.
        used.removeAll(declared);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        // values may not exist in an AAR's res, so it is created. The file is written even when no
        // id is missing, leaving an empty resources element.
        Files.createDirectories(res.resolve("values"));
        Files.writeString(res.resolve("values/aapt_ids.xml"), ids.append("</resources>\n"));
    }
}
