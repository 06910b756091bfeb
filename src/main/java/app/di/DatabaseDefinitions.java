package app.di;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import koin.definition.BeanDefinition;
import koin.dsl.ModuleDeclaration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that registers SpektrumDatabase, built by a DatabaseFactory.
 */
public final class DatabaseDefinitions extends Lambda implements Function1<ModuleDeclaration, Unit> {
    public static final DatabaseDefinitions INSTANCE = new DatabaseDefinitions();

    public DatabaseDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(ModuleDeclaration module) {
        ModuleDeclaration $this$module = module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Unlike the logger's shared factory, this one is created per call and holds the module
        // declaration.
        DatabaseFactory databaseFactory = new DatabaseFactory($this$module);
        BeanDefinition definition = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(SpektrumDatabase.class), 1, databaseFactory, 140);
        $this$module.definitions.add(definition);
        return Unit.INSTANCE;
    }
}
