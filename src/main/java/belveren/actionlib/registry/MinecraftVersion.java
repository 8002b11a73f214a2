/*
 * Lists the known release versions, parses the running server's version once into SERVER_VERSION,
 * and orders versions by major, then minor, then patch. Registry calls isAtLeastServerVersion to
 * skip types whose minimum version is above the server's.
 */
package belveren.actionlib.registry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;

//enables us to compare server versions when registering types as they may use APIs not present in older versions
public enum MinecraftVersion {
    v1_8_8(1, 8, 8),
    v1_9_4(1, 9, 4),
    v1_10_2(1, 10, 2),
    v1_11_2(1, 11, 2),
    v1_12_2(1, 12, 2),
    v1_13_2(1, 13, 2),
    v1_14_4(1, 14, 4),
    v1_15_2(1, 15, 2),
    v1_16_5(1, 16, 5),
    v1_17_1(1, 17, 1),
    v1_18_2(1, 18, 2),
    v1_19_4(1, 19, 4),
    v1_20_1(1, 20, 1),
    v1_20_6(1, 20, 6),
    v1_21(1, 21, 0),
    v1_21_1(1, 21, 1),
    v1_21_4(1, 21, 4);

    /**
     * Captures the text inside "(MC: ...)" with an optional patch part; for example, "... (MC:
     * 1.20.1)" yields "1.20.1".
     */
    private static Pattern VERSION_PATTERN = Pattern.compile("\\(MC: (\\d+\\.\\d+(?:\\.\\d+)?)\\)");
    /**
     * Declared after VERSION_PATTERN so the pattern is already set when this static initializer
     * calls fromString; it is null when the server reports a version not listed here, e.g. 1.20.4.
     */
    public static final MinecraftVersion SERVER_VERSION = fromString(Bukkit.getVersion());

    private final int major;
    private final int minor;
    private final int patch;

    MinecraftVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public String getVersionString() {
        // A zero patch is dropped, so v1_21 renders as "1.21" and matches the two-part form the
        // pattern accepts; "1.21.0" would match no constant.
        if (patch == 0) {
            return major + "." + minor;
        } else {
            return major + "." + minor + "." + patch;
        }
    }

    public boolean isAtLeastServerVersion() {
        // An unrecognised server version counts as too old, so version-gated types are not
        // registered.
        if (SERVER_VERSION == null) {
            return false;
        }
        return SERVER_VERSION.isAtLeast(this);
    }
    
    /**
     * Example: 1.20.6 against 1.21.0 fails both the major and the minor checks (20 < 21) and
     * returns false; 1.21.4 against 1.21.1 passes on patch 4 >= 1.
     */
    public boolean isAtLeast(MinecraftVersion other) {
        if (this.major > other.major) {
            return true;
        } else if (this.major == other.major && this.minor > other.minor) {
            return true;
        } else if (this.major == other.major && this.minor == other.minor && this.patch >= other.patch) {
            return true;
        }
        return false;
    }

    public static MinecraftVersion fromString(String input) {
        Matcher matcher = VERSION_PATTERN.matcher(input);
        if (matcher.find()) {
            String versionString = matcher.group(1);
            return fromVersionString(versionString);
        }

        return null;
    }

    /**
     * Exact string match against each constant's version string, so an unlisted release returns
     * null.
     */
    private static MinecraftVersion fromVersionString(String versionString) {
        for (MinecraftVersion version : MinecraftVersion.values()) {
            if (version.getVersionString().equals(versionString)) {
                return version;
            }
        }
        return null;
    }
}
