/*
 * Koin module declaration for the database. Koin runs it with the Module being built, and it adds
 * one root-scope definition that binds SpektrumDatabase to a DatabaseFactory created for that same
 * module.
 */
package app.di;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import java.util.HashSet;
import static java.util.Collections.emptyList;

public final class DatabaseDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final DatabaseDefinitions INSTANCE = new DatabaseDefinitions();

    public DatabaseDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(Module module) {
        Module $this$module = module;
        // The null check runs before anything is registered, so a null module fails straight away
        // and adds no definitions.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        DatabaseFactory databaseFactory = new DatabaseFactory($this$module);
        // Kind.Single makes Koin build the database once per root scope, on first request, through
        // databaseFactory. It has no qualifier, no secondary bound types and empty Options and
        // Properties.
        BeanDefinition definition = new BeanDefinition<>($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), null, databaseFactory, Kind.Single, emptyList(), new Options(), new Properties());
        $this$module.getDefinitions().add(definition);
        // Returning Unit completes the Function1 contract that module building expects.
        return Unit.INSTANCE;
    }
}
