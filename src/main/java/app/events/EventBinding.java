/*
 * Loads event bindings from a JSON object into a shared, thread-safe registry.
 * BindingParser.parseAll walks every key of the object, turns each usable entry into an
 * EventBinding and adds it to the set reached through getRegistry. Entries that the parser skips
 * never reach the registry.
 */
package app.events;

import app.crash.CrashShield;
import app.text.TextSplit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class EventBinding {

    /**
     * Holds the JSON key of the entry, while values comes from splitting the entry's "k" string.
     */
    public final String name;
    public final String value;
    public final List<String> values;

    /**
     * EventBinding does not override equals, so instances compare by identity and parsing the same
     * JSON twice adds a second copy of each binding.
     */
    public static final CopyOnWriteArraySet<EventBinding> registry = new CopyOnWriteArraySet<>();

    public EventBinding(String name, List<String> values, String value) {
        this.name = name;
        this.value = value;
        this.values = values;
    }

    public static final CopyOnWriteArraySet<EventBinding> getRegistry() {
        if (CrashShield.isBlocked(EventBinding.class)) {
            // Callers take null as a signal to skip their work, as parseAll does.
            return null;
        }
        try {
            return registry;
        } catch (Throwable th) {
            CrashShield.handle(EventBinding.class, th);
            return null;
        }
    }

    public final String getName() {
        if (CrashShield.isBlocked(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShield.handle(this, th);
            return null;
        }
    }

    public static final class BindingParser {

        public static void parseAll(JSONObject json) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject entry = json.optJSONObject(key);
                if (entry == null) {
                    continue;
                }
                // optString yields an empty string for a missing field, so an entry without "k" is
                // dropped by the check below, while a missing "v" becomes an empty value.
                String name = entry.optString("k");
                String value = entry.optString("v");
                if (name.length() == 0) {
                    continue;
                }
                CopyOnWriteArraySet<EventBinding> bindings = EventBinding.getRegistry();
                if (bindings == null) {
                    continue;
                }
                List<String> values = TextSplit.split(name, new String[]{","}, 0, 6);
                bindings.add(new EventBinding(key, values, value));
            }
        }
    }
}
