/*
 * Holds profile settings in public final fields that the constructor fills directly, without
 * parsing, validating or copying, so the JSON arrays, maps and EnumSet stay shared with the
 * caller.
 */
package app.profile;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public final class ProfileConfig {

    /**
     * Outer keys map to inner maps of KeyValue entries. The raw HashMap argument is stored without
     * type checks.
     */
    public final Map<String, Map<String, KeyValue>> groups;
    public final JSONArray rules;
    public final JSONArray items;
    public final Map<String, Boolean> flagOverrides;
    public final JSONArray tags;
    public final String summary;
    public final JSONArray options;
    public final boolean enabled;
    public final boolean active;
    public final String url;
    public final int limit;
    public final boolean verified;
    public final boolean hidden;
    public final EnumSet<ProfileFeature> features;
    public final String label;
    public final ProfileContext context;
    public final String code;
    public final JSONArray extras;
    public final JSONArray entries;

    /**
     * A plain pair of strings, used as the inner values of groups.
     */
    public static final class KeyValue {
        public final String key;
        public final String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Parameter names do not match the fields they fill: features comes from the EnumSet items,
     * label from url2, code from context2, url from url3, options from rules, rules from rules2,
     * flagOverrides from items3, entries from items4 and extras from rules3.
     */
    public ProfileConfig(boolean enabled, String code, int limit, EnumSet items, HashMap groups, boolean verified, ProfileContext context, String label, String url, boolean active, boolean hidden, JSONArray items2,
                         String url2, String context2, String summary, String url3, JSONArray tags, JSONArray rules, HashMap items3, JSONArray rules2, JSONArray items4, JSONArray rules3) {
        this.enabled = enabled;
        this.limit = limit;
        this.features = items;
        this.groups = groups;
        this.verified = verified;
        this.context = context;
        this.active = active;
        this.hidden = hidden;
        this.items = items2;
        this.label = url2;
        this.code = context2;
        this.summary = summary;
        this.url = url3;
        this.tags = tags;
        this.options = rules;
        this.flagOverrides = items3;
        this.rules = rules2;
        this.entries = items4;
        this.extras = rules3;
    }
}
