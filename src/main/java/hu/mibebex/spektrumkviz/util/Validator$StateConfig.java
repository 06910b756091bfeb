/*
 * Named configurations, each carrying a type string that getType returns; @Keep keeps the constant
 * names from being shrunk.
 */
package hu.mibebex.spektrumkviz.util;

import androidx.annotation.Keep;

@Keep
public enum Validator$StateConfig {
    DEFAULT("default"),
    EMAIL("email"),
    NAME("name"),
    PASSWORD("password"),
    PASSWORD_ONLY_REQUIRED("passwordOnlyRequired");

    private final String type;

    Validator$StateConfig(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
