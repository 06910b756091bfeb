/*
 * Reads a framework resource dump into a set of "type/name" keys, then handles every res folder
 * under the archives directory in sorted order. A first pass collects macro definitions from all
 * XML files in all folders, so a macro defined in one archive is expanded in any other, and a
 * later definition of the same name wins. The second pass rewrites each XML file, drops framework
 * attributes and references missing from the set, and copies non-XML files unchanged. Output keeps
 * each archive's folder name under the output directory.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build step: copies each unpacked AAR's res folder and rewrites it into a form that Debian's aapt (v1, framework API 29)
 * accepts. Usage: java tools/ResFix.java FRAMEWORK_DUMP AARS_DIR OUT_DIR
 */
public class ResFix {
    /**
     * Group 1 is the number from a "-vN" qualifier that ends the folder name or is followed by
     * more qualifiers, e.g. "values-v31" gives 31 and "layout-v21-land" gives 21.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?$");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>\\s*");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern STYLEABLE_ANDROID = Pattern.compile("\\s*<attr\\s+name=\"android:([\\w.]+)\"\\s*/>");
    static final Pattern ITEM_ANDROID = Pattern.compile("\\s*<item\\s+name=\"android:([\\w.]+)\"[^>]*>[^<]*</item>");
    static final Pattern XML_ANDROID_ATTR = Pattern.compile("\\s+android:([\\w]+)=\"[^\"]*\"");
    static final Pattern FRAMEWORK_REF = Pattern.compile("[@?]android:(\\w+)/([\\w.]+)");

    public static void main(String[] args) throws IOException {
        Set<String> framework = new HashSet<>();
        // Only tokens shaped like "android:type/name:" with a trailing colon are taken, so
        // "android:attr/foo:" adds the key "attr/foo".
        Matcher fm = Pattern.compile("android:(\\w+)/([\\w.]+):").matcher(Files.readString(Paths.get(args[0])));
        while (fm.find()) {
            framework.add(fm.group(1) + "/" + fm.group(2));
        }
        Path aars = Paths.get(args[1]);
        Path out = Paths.get(args[2]);
        List<Path> resDirs;
        try (Stream<Path> s = Files.list(aars)) {
            // Only entries that contain a res subdirectory are kept, and sorting fixes the order
            // in which duplicate macros overwrite each other.
            resDirs = s.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path res : resDirs) {
            for (Path f : xmlFiles(res)) {
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    macros.put(m.group(1), m.group(2).trim());
                }
            }
        }
        for (Path res : resDirs) {
            Path target = out.resolve(res.getParent().getFileName());
            for (Path f : xmlFiles(res)) {
                String folder = f.getParent().getFileName().toString();
                Matcher v = VERSIONED.matcher(folder);
                // Folders qualified for API 30 or later are left out of the output entirely, while
                // "values-v21" is still processed.
                if (v.matches() && Integer.parseInt(v.group(1)) >= 30) {
                    continue;
                }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                // Definitions are stripped before expansion. A reference is replaced only when it
                // is followed by a quote or '<', so "@macro/foo" never matches inside
                // "@macro/foobar".
                text = MACRO.matcher(text).replaceAll("");
                for (Map.Entry<String, String> e : macros.entrySet()) {
                    text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                            .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
                }
                if (folder.startsWith("values")) {
                    text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    // For example, <dimen name="x">50%</dimen> becomes <item type="dimen"
                    // format="fraction" name="x">50%</item>.
                    text = FRACTION_DIMEN.matcher(text).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    // Two patterns remove the format from android: attr declarations, one for
                    // format before name and one for format after it.
                    text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("$1$2");
                    text = ANDROID_ATTR_FORMAT2.matcher(text).replaceAll("$1");
                    text = drop(text, STYLEABLE_ANDROID, framework, "attr");
                    text = drop(text, ITEM_ANDROID, framework, "attr");
                } else {
                    text = drop(text, XML_ANDROID_ATTR, framework, "attr");
                    // Plain id references become declaring ones, so an id still gets defined when
                    // no values file declares it.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                // Runs for every folder, after the attribute filtering above.
                text = dropUnknownRefs(text, framework);
                Path dest = target.resolve(res.relativize(f).toString());
                Files.createDirectories(dest.getParent());
                Files.writeString(dest, text, StandardCharsets.UTF_8);
            }
            try (Stream<Path> s = Files.walk(res)) {
                // Non-XML files follow the same version skip, and REPLACE_EXISTING lets a rerun
                // overwrite earlier output.
                for (Path f : s.filter(Files::isRegularFile).filter(p -> !p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher v = VERSIONED.matcher(f.getParent().getFileName().toString());
                    if (v.matches() && Integer.parseInt(v.group(1)) >= 30) {
                        continue;
                    }
                    Path dest = target.resolve(res.relativize(f).toString());
                    Files.createDirectories(dest.getParent());
                    Files.copy(f, dest, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Removes each match whose framework attribute the API 29 framework does not know. */
    static String drop(String text, Pattern p, Set<String> framework, String type) {
        Matcher m = p.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // A kept match is reinserted through quoteReplacement because its text may contain '$'
            // or '\'. A match on android:foo is checked as "attr/foo".
            m.appendReplacement(sb, framework.contains(type + "/" + m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Style items and values that name a framework resource unknown to API 29 are dropped. */
    static String dropUnknownRefs(String text, Set<String> framework) {
        Matcher m = FRAMEWORK_REF.matcher(text);
        while (m.find()) {
            // The matcher keeps scanning the original string while text is reassigned, so every
            // reference found there gets checked. An unknown "?android:attr/foo" removes an item
            // whose whole body is that reference, and any attribute whose whole value is it.
            if (!framework.contains(m.group(1) + "/" + m.group(2))) {
                // Quoting makes '?' and '.' in the reference match literally.
                String quoted = Pattern.quote(m.group());
                text = text.replaceAll("\\s*<item\\s[^>]*>\\s*" + quoted + "\\s*</item>", "")
                        .replaceAll("\\s+[\\w:]+=\"" + quoted + "\"", "");
            }
        }
        return text;
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            // Sorted so files are read in a stable order.
            return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
        }
    }
}
