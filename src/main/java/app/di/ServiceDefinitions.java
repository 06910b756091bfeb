package app.di;

import app.logging.Logger;
import koin.definition.BeanDefinition;
import koin.dsl.ModuleDeclaration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that registers a single definition: Logger, produced by the shared LoggerFactory
 * instance.
 */
public final class ServiceDefinitions extends Lambda implements Function1<ModuleDeclaration, Unit> {
    public static final ServiceDefinitions INSTANCE = new ServiceDefinitions();

    public ServiceDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(ModuleDeclaration module) {
        ModuleDeclaration $this$module = module;
        // A null module declaration fails here, before any definition is added.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        BeanDefinition definition = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(Logger.class), 2, loggerFactory, 140);
        $this$module.definitions.add(definition);
        return Unit.INSTANCE;
    }
}
