/*
 * A Koin definition function of arity two: Koin passes the resolving scope and the definition
 * parameters to invoke, which returns the built database as the instance.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;

/**
 * Builds the Room database "spektrum_database" on Koin's androidContext, with the 19->20 and 20->21
 * migrations of DatabaseModule. DatabaseDefinitions registers it as a single.
 */
public final class DatabaseFactory extends Lambda implements Function2 {
    public DatabaseFactory(Module module) {
        // Arity 2 matches invoke's two arguments, the scope and the parameters.
        super(2);
        this.$module = module;
    }

    public final Module $module;

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        // The parameters are only checked for null and are never read.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The Context comes from the scope Koin resolves in, with no qualifier or parameters.
        Context context = (Context) ((Scope) koinScope).get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return Room.databaseBuilder(context, SpektrumDatabase.class, "spektrum_database")
                .addMigrations(DatabaseModule.MIGRATION_19_20, DatabaseModule.MIGRATION_20_21)
                .build();
    }
}
