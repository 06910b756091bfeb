/*
 * Plays one of several unrelated roles, chosen by the int type and backed by the single value
 * object. It relays e and g calls to a TokenCallback (type 4) or to another kg. It wraps a
 * detected SQL dialect (type 7), guards a set of definitions against overriding, writes a SQL
 * fragment, or holds a connection pool. Each method casts value to what its role expects, so
 * calling a method meant for another role throws ClassCastException.
 */
package app.viewmodel;

import android.os.RemoteException;

import app.auth.TokenCallback;
import app.auth.status.StatusCodes;
import app.di.Definition;
import app.di.logging.Logging;
import app.error.AppException;
import app.http.pool.ConnectionPoolCore;
import app.http.tasks.TaskScheduler;
import app.log.Logger;
import app.sql.ColumnSpec;
import app.sql.GeneratedColumn;
import app.sql.Mapping;
import app.sql.SqlBuilder;
import app.sql.SqlPlatform;
import app.sql.detect.DialectDetector;
import app.sql.generator.Generator;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.firebase_auth_api.cg;
import com.google.android.gms.internal.firebase_auth_api.gh;
import com.google.android.gms.internal.firebase_auth_api.kg;
import com.google.android.gms.internal.firebase_auth_api.qf;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

// The type selects which role an instance plays and how the value is used
public final class DelegatingHolder implements kg, GeneratedColumn, SqlPlatform {

    public int type;
    public final Object value;

    public DelegatingHolder(int type) {
        this(initialValue(type), type);
    }

    // Value that an instance built from the type alone starts with
    private static Object initialValue(int type) {
        // Example: type 2 starts with a ConcurrentHashMap, 6 with the string "auto_increment", 8
        // with a pool timed in minutes, 9 with a HashSet, and every other type with an ArrayList.
        if (type != 2) {
            if (type != 6) {
                if (type != 8) {
                    if (type != 9) {
                        return new ArrayList<>();
                    }
                    return new HashSet<>();
                }
                return new ConnectionPoolCore(TaskScheduler.INSTANCE, TimeUnit.MINUTES);
            }
            return "auto_increment";
        }
        return new ConcurrentHashMap<>();
    }

    @Override
    public final void e(String error) {
        // Type 4 turns the error string into a Status and reports it through the TokenCallback's
        // onFailure; other types pass the string on unchanged.
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 4:
                {
                    Status status = StatusCodes.toStatus(error);
                    ((TokenCallback) value).onFailure(status);
                    return;
                }
            default:
                ((kg) value).e(error);
                return;
        }
    }

    @Override
    public final void g(cg result) {
        // Type 4 hands the result to the callback inside the TokenCallback and logs a
        // RemoteException instead of throwing it. Both branches cast the result to gh, so a result
        // of another class fails.
        int type = this.type;
        Object value = this.value;
        switch (type) {
            case 4:
                {
                    gh token = (gh) result;
                    TokenCallback tokenCallback = (TokenCallback) value;
                    try {
                        ((qf) tokenCallback.callback).n(token);
                    } catch (RemoteException remoteException) {
                        ((Logger) tokenCallback.logger).error("RemoteException when sending token result.", remoteException);
                    }
                    return;
                }
            default:
                {
                    gh token = (gh) result;
                    ((kg) value).g(token);
                    return;
                }
        }
    }

    @Override
    public final void appendTo(SqlBuilder builder) {
        // Writes the held string into the builder, for example "auto_increment" for an instance
        // built with type 6 alone.
        builder.append((String) this.value, false);
    }

    /**
     * Throws AppException and leaves the set unchanged when an equal definition exists and the new
     * one disallows override. Remove then add is needed because HashSet.add keeps the existing
     * equal element, so the new definition would otherwise never replace it.
     */
    public final void register(Definition definition) {
        try {
            HashSet definitions = (HashSet) this.value;
            boolean removed = definitions.contains(definition);
            if (removed && !definition.allowsOverride) {
                throw new AppException("Try to override definition with " + definition
                        + ", but override is not allowed. Use 'override' option in your definition or module.", 1);
            }
            definitions.remove(definition);
            definitions.add(definition);
            // The log says override when an equal definition was already present, and declare
            // otherwise.
            String action = removed ? "override" : "declare";
            Logging.logger.debug("[definition] " + action + " " + definition);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final String toString() {
        // A type-7 instance shows the text of its detected dialect; other types use Object's
        // default.
        switch (this.type) {
            case 7:
                return ((SqlPlatform) this.value).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Both two-argument constructors store the same fields; only the argument order differs.
     */
    public DelegatingHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public DelegatingHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * The dialect is detected from the live connection once, at construction.
     */
    public DelegatingHolder(Connection connection) {
        this.type = 7;
        this.value = DialectDetector.detect(connection);
    }

    /**
     * With TimeUnit.MINUTES this builds the same kind of pool that the type-8 default creates.
     */
    public DelegatingHolder(TimeUnit unit) {
        this(new ConnectionPoolCore(TaskScheduler.INSTANCE, unit));
    }

    public DelegatingHolder(ConnectionPoolCore pool) {
        this.type = 8;
        this.value = pool;
    }

    /**
     * The platform methods here forward to the held dialect, so they work only when value is a
     * SqlPlatform, as after the Connection constructor.
     */
    @Override
    public final boolean supportsIfExists() {
        return ((SqlPlatform) this.value).supportsIfExists();
    }

    @Override
    public final boolean supportsAddingConstraint() {
        return ((SqlPlatform) this.value).supportsAddingConstraint();
    }

    @Override
    public final void addMappings(Mapping mapping) {
        ((SqlPlatform) this.value).addMappings(mapping);
    }

    @Override
    public final boolean supportsGeneratedKeysInBatch() {
        return ((SqlPlatform) this.value).supportsGeneratedKeysInBatch();
    }

    @Override
    public final GeneratedColumn generatedColumn() {
        return ((SqlPlatform) this.value).generatedColumn();
    }

    @Override
    public final Generator limitGenerator() {
        return ((SqlPlatform) this.value).limitGenerator();
    }

    @Override
    public final boolean supportsInlineForeignKey() {
        return ((SqlPlatform) this.value).supportsInlineForeignKey();
    }

    @Override
    public final ColumnSpec versionColumn() {
        return ((SqlPlatform) this.value).versionColumn();
    }

    @Override
    public final boolean supportsOnUpdateCascade() {
        return ((SqlPlatform) this.value).supportsOnUpdateCascade();
    }

    @Override
    public final Generator orderByGenerator() {
        return ((SqlPlatform) this.value).orderByGenerator();
    }

    /**
     * These two answers are fixed and do not come from the held value.
     */
    @Override
    public final boolean followsPrimaryKey() {
        return true;
    }

    @Override
    public final boolean replacesTypeName() {
        return false;
    }

    @Override
    public final Generator upsertGenerator() {
        return ((SqlPlatform) this.value).upsertGenerator();
    }

    @Override
    public final boolean supportsUpsert() {
        return ((SqlPlatform) this.value).supportsUpsert();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
