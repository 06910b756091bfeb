/*
 * Koin module declaration that registers the Logger binding in the root scope, created by
 * LoggerFactory.
 */
package app.di;

import app.logging.Logger;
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

public final class ServiceDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ServiceDefinitions INSTANCE = new ServiceDefinitions();

    public ServiceDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(Module module) {
        Module $this$module = module;
        // Fails before registering anything when the module is null.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        // Kind.Factory means Koin calls loggerFactory on every Logger request and caches no
        // instance, unlike the single definitions in the network and database modules.
        BeanDefinition definition = new BeanDefinition<>($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(Logger.class), null, loggerFactory, Kind.Factory, emptyList(), new Options(), new Properties());
        $this$module.getDefinitions().add(definition);
        // Returns Unit to satisfy the Function1 contract used while the module is built.
        return Unit.INSTANCE;
    }
}
