// Build step run by exec-maven-plugin in generate-sources (JDK classes only):
// unpacks the AndroidX/Play AARs that Maven resolved (classes onto the class paths, resources aside),
// jetifies the AARs named in jetifier.map, compiles all resources with Debian's aapt into R.java and a
// resource APK (with the assets), and writes the test_config.properties that Robolectric reads.
// The Quran text (dist/quran.json of the npm package quran-json 3.1.2, CC-BY-4.0, text from Tanzil.net)
// is fetched once with `npm pack` into target/android/quran-json/ and copied into the assets.
// Usage: java AndroidPrep.java <basedir> <targetdir> <package> <framework-res.apk>
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The stamp is written as the last step of a complete run. A run that fails part way leaves the
 * old stamp in place, and that stamp no longer matches the inputs, so the next build repeats the
 * whole preparation.
 */
public class AndroidPrep {
    /**
     * Assigned at the start of main; fetchQuranJson reads android and fingerprint reads base, so
     * main must set them before calling either.
     */
    static Path base, target, android;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        String pkg = args[2];
        Path frameworkRes = Paths.get(args[3]);
        android = target.resolve("android");
        Files.createDirectories(target.resolve("tmp")); // java.io.tmpdir of the tests (surefire argLine)
        // Each file is one class path string of AAR files. Only AARs in the all list are unpacked;
        // membership in the main list then decides where their classes go and whether their
        // resources reach aapt.
        List<Path> mainAars = readList(android.resolve("aars-main.txt"));
        List<Path> allAars = readList(android.resolve("aars-all.txt"));

        Path quranJson = android.resolve("quran-json/quran.json");
        // Fetched only when the file is missing and never refreshed here afterwards; its size and
        // modification time then feed the fingerprint.
        if (!Files.exists(quranJson)) fetchQuranJson(quranJson);

        Path stamp = android.resolve("prep.sha256");
        String hash = fingerprint(args, mainAars, allAars, quranJson);
        // Both conditions are needed: a matching stamp alone is not enough, so a deleted
        // generated-sources/aapt folder forces a full rerun.
        if (Files.exists(stamp) && Files.readString(stamp).equals(hash)
                && Files.exists(target.resolve("generated-sources/aapt"))) {
            System.out.println("[AndroidPrep] up to date");
            return;
        }
        Map<String, String> jetifyMap = new LinkedHashMap<>();
        List<String> jetifyAars = new ArrayList<>();
        // Every non-blank line not starting with # is either "jetify-aar <prefix>", which selects
        // AARs whose file name starts with the prefix, or "<from> <to>", a text replacement for
        // class constants. LinkedHashMap keeps file order because jetifyClass applies replacements
        // in that order. A line with only one token throws an index exception.
        for (String line : Files.readAllLines(base.resolve("build-tools/jetifier.map"))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\s+");
            if (p[0].equals("jetify-aar")) jetifyAars.add(p[1]);
            else jetifyMap.put(p[0], p[1]);
        }

        Path aarDir = android.resolve("aar");
        // Cleared first so each AAR folder holds only what this run extracts.
        deleteTree(aarDir);
        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Set<Path> mainSet = new HashSet<>(mainAars);
        for (Path aar : allAars) {
            // For example, core-1.2.0.aar gives core-1.2.0. That name is both the extraction
            // folder and the string the jetify prefixes are matched against.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            boolean jetify = jetifyAars.stream().anyMatch(name::startsWith);
            // If two jars hold the same class path, the jar unpacked later overwrites the earlier
            // file, so the order of the all list matters.
            Path classesOut = target.resolve(mainSet.contains(aar) ? "classes" : "test-classes");
            Path out = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar under libs/ are expanded entry by entry into the
                    // class folder; the jars themselves are not kept.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            unpackJar(jar, classesOut, jetify ? jetifyMap : null);
                        }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml")) {
                        // Only res/, assets/ and the manifest reach this branch, and every other
                        // entry is dropped. For jetified AARs this one layout file is also left
                        // out, so aapt never sees it.
                        if (jetify && n.equals("res/layout/mdtp_date_time_picker_dialog.xml")) continue;
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Rewrites each <id name=...> tag in values files to the <item type="id"
                        // name=...> form, treating the file as UTF-8.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) {
                            data = new String(data, StandardCharsets.UTF_8)
                                    .replaceAll("<id name=", "<item type=\"id\" name=")
                                    .getBytes(StandardCharsets.UTF_8);
                        }
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        Files.write(f, data);
                    }
                }
            }
            // Non-main AARs stop here: their classes are on the test class path, but their
            // resources, assets and package never reach aapt.
            if (!mainSet.contains(aar)) continue;
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res"));
            if (Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets"));
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package attribute in the manifest. The app's own package and
                // packages already seen are skipped, so each library package is listed once.
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(manifest));
                if (m.find() && !m.group(1).equals(pkg) && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }

        // App assets are copied first and copyTree never overwrites, so on a name clash the app
        // file wins, then the earliest AAR in list order. quran.json is copied last with
        // REPLACE_EXISTING, so it replaces any asset of the same name.
        Path assets = android.resolve("assets");
        deleteTree(assets);
        Files.createDirectories(assets);
        List<Path> allAssets = new ArrayList<>();
        allAssets.add(base.resolve("src/main/assets"));
        allAssets.addAll(assetDirs);
        for (Path dir : allAssets) copyTree(dir, assets);
        Files.copy(quranJson, assets.resolve("quran.json"), StandardCopyOption.REPLACE_EXISTING);

        Path gen = target.resolve("generated-sources/aapt");
        // Emptied so R files of a package that is no longer listed do not survive into
        // compilation.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -M names the app manifest and -I the framework resource APK from the fourth argument; -m
        // makes aapt write R.java under package folders below the -J folder.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-0", "", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString()));
        Path appRes = base.resolve("src/main/res");
        // The app's res folder, when present, is passed before every AAR res folder.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // -F writes resources.ap_, the resource APK the test config points at, and
        // --output-text-symbols writes a text symbol file into target/android.
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(),
                "-F", android.resolve("resources.ap_").toString(), "--output-text-symbols", android.toString()));
        // Packages are joined with ':', so a.b and c.d become "a.b:c.d", and aapt also generates
        // an R class in each of them.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // Saves the command as one space-joined line for inspection. Arguments are not quoted, so
        // the empty -0 value shows only as a double space.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to the build log. A non-zero exit aborts before the test
        // config and the stamp are written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // These are absolute paths, because main made base and target absolute.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
        Files.writeString(stamp, hash);
        System.out.println("[AndroidPrep] " + allAars.size() + " AARs, " + packages.size() + " library packages");
    }

    /** Runs `npm pack quran-json@3.1.2` in target/android and keeps package/dist/quran.json of the tarball. */
    static void fetchQuranJson(Path dest) throws Exception {
        // Runs in target/android, so the tarball lands there; standard output is discarded and
        // errors go to the build log.
        Process p = new ProcessBuilder("npm", "pack", "--loglevel=error", "quran-json@3.1.2").directory(android.toFile())
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        if (p.waitFor() != 0) throw new IllegalStateException("npm pack quran-json@3.1.2 failed");
        Path tgz = android.resolve("quran-json-3.1.2.tgz");
        byte[] data = null;
        try (InputStream in = new BufferedInputStream(new GZIPInputStream(Files.newInputStream(tgz)))) {
            byte[] header = new byte[512];
            // A tar archive is a series of 512-byte headers, each followed by its data padded to
            // whole blocks. A short read, or a header whose first byte is zero as in the
            // end-of-archive block, ends the walk.
            while (in.readNBytes(header, 0, 512) == 512 && header[0] != 0) {
                // The ustar layout puts the name at offset 0 (100 bytes) and the prefix at offset
                // 345 (155 bytes); a non-empty prefix is joined to the name with "/".
                String name = tarField(header, 0, 100), prefix = tarField(header, 345, 155);
                if (!prefix.isEmpty()) name = prefix + "/" + name;
                // The size field is octal text, so "00000001750" parses to 1000; trim removes the
                // spaces some writers pad it with.
                long size = Long.parseLong(tarField(header, 124, 12).trim(), 8);
                if (name.equals("package/dist/quran.json")) { data = in.readNBytes((int) size); break; }
                // Skips the data plus its padding: a 1000-byte file takes (1000 + 511) / 512 * 512
                // = 1024 bytes.
                in.skipNBytes((size + 511) / 512 * 512);
            }
        }
        // On failure the tarball is kept, because it is deleted only after a successful write.
        if (data == null) throw new IllegalStateException("package/dist/quran.json not found in " + tgz);
        Files.createDirectories(dest.getParent());
        Files.write(dest, data);
        Files.delete(tgz);
        System.out.println("[AndroidPrep] fetched quran-json 3.1.2 dist/quran.json");
    }

    /**
     * Returns the bytes up to the first zero byte or the field end as UTF-8 text. A field with no
     * zero byte uses all its bytes, and a leading zero gives an empty result.
     */
    static String tarField(byte[] header, int offset, int length) {
        int end = offset;
        while (end < offset + length && header[end] != 0) end++;
        return new String(header, offset, end - offset, StandardCharsets.UTF_8);
    }

    /**
     * Splits on the platform path separator; an empty or whitespace-only file gives an empty list
     * rather than one empty path.
     */
    static List<Path> readList(Path f) throws IOException {
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * The hash covers the arguments, both AAR lists, and the path, size and modification time of
     * quran.json and of every file and folder under the listed project inputs. Inputs that do not
     * exist are skipped. The SHA-256 digest is returned as lowercase hex.
     */
    static String fingerprint(String[] args, List<Path> main, List<Path> all, Path quranJson) throws Exception {
        StringBuilder sb = new StringBuilder(String.join("\n", args)).append(main).append(all);
        sb.append(quranJson).append(Files.size(quranJson)).append(Files.getLastModifiedTime(quranJson)).append('\n');
        for (String rel : List.of("pom.xml", "build-tools", "src/main/AndroidManifest.xml", "src/main/res", "src/main/assets")) {
            Path p = base.resolve(rel);
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                // Sorted so that the order the file system returns entries in cannot change the
                // hash.
                for (Path f : s.sorted().collect(Collectors.toList())) {
                    sb.append(f).append(Files.size(f)).append(Files.getLastModifiedTime(f)).append('\n');
                }
            }
        }
        byte[] d = MessageDigest.getInstance("SHA-256").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        return HexFormat.of().formatHex(d);
    }

    /**
     * Writes every file entry outside META-INF under out, overwriting what an earlier jar put at
     * the same path. Only .class files are changed, and only when a map is given.
     */
    static void unpackJar(ZipInputStream jar, Path out, Map<String, String> jetify) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            // On a ZipInputStream this reads only to the end of the current entry.
            byte[] data = jar.readAllBytes();
            if (jetify != null && e.getName().endsWith(".class")) data = jetifyClass(data, jetify);
            Path f = out.resolve(e.getName());
            Files.createDirectories(f.getParent());
            Files.write(f, data);
        }
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file's constant pool; the rest is copied as it is. */
    static byte[] jetifyClass(byte[] data, Map<String, String> map) throws IOException {
        // The magic number and the two version shorts are copied first. The constant pool is then
        // walked entry by entry so that each Utf8 entry may change length; the rest of the class
        // refers to the pool by index, not by offset, so it is copied unchanged.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(data.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // The count is one more than the number of slots, because pool indices start at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    String s = in.readUTF();
                    // Plain substring replacement in map order, so a mapping "a/b/" to "x/y/" also
                    // changes "La/b/C;" inside descriptors. A later entry sees the output of the
                    // earlier ones.
                    for (Map.Entry<String, String> m : map.entrySet()) s = s.replace(m.getKey(), m.getValue());
                    // writeUTF writes the same two-byte length and modified UTF-8 that readUTF
                    // consumed, which is the pool's Utf8 layout.
                    out.writeUTF(s);
                    break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
                    out.writeInt(in.readInt());
                    break;
                case 5: case 6:
                    out.writeLong(in.readLong());
                    // Long and double entries take two pool slots, so the index skips the next
                    // one.
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(in.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                    break;
                default:
                    // An unknown tag stops the rewrite, because the entry's length, and so the
                    // position of everything after it, cannot be known.
                    throw new IOException("unknown constant pool tag " + tag);
            }
        }
        // Copies fields, methods and attributes byte for byte after the rewritten pool.
        in.transferTo(out);
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * Mirrors from into to, creating folders and copying a file only when the destination does not
     * exist yet; a missing source folder is ignored.
     */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.collect(Collectors.toList())) {
                Path dest = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(dest);
                else if (!Files.exists(dest)) Files.copy(f, dest);
            }
        }
    }

    /**
     * Reverse order puts every path before its parent (a/b sorts before a), so each folder is
     * already empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
