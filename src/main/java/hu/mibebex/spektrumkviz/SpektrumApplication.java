package hu.mibebex.spektrumkviz;

import android.app.Application;

import app.di.AuthModule;
import app.di.CoreModule;
import app.di.DataModule;
import app.di.DatabaseModule;
import app.di.NetworkModule;
import app.di.ServiceModule;

import app.usecase.NamedScope;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;

import kotlin.Unit;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

/**
 * The app's Application (android:name on the manifest's application element): starts Firebase, then Koin with
 * the Android context and the app's six modules (view models, use cases, navigation and auth,
 * network, services, database) before any activity, service or KoinComponent asks for them.
 */
public final class SpektrumApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase first, from the google-services values, for the services that look it up.
        FirebaseApp.initializeApp(this);
        // The Facebook SDK's own start provider does this where the libraries' manifests are merged.
        FacebookSdk.sdkInitialize(this);
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(CoreModule.module, DataModule.module, AuthModule.module,
                    NetworkModule.module, ServiceModule.module, DatabaseModule.module, NamedScope.module);
            return Unit.INSTANCE;
        });
    }
}
