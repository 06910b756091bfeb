/*
 * Backs the avatar screen. It resolves a DatabaseUseCase through Koin with the view model's error
 * handler, and starts a coroutine that fills an observable avatar resource. AvatarChangeListener
 * then mirrors that resource's current avatar into avatar. Order matters in the constructor:
 * profileModel must be assigned before anything reads it, and avatarResource is forced there to
 * attach the listener, which launches the fetch straight away. The user field reads the stored
 * user from the use case's database only when first accessed. The selection and action callbacks
 * are built with this view model and an action number.
 */
package app.ui;

import com.google.firebase.auth.FirebaseAuth;

import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.AvatarResource;

import app.profile.DialogClickListener;
import app.callbacks.IndexedCallback;
import app.user.UserService;
import app.usecase.BaseUseCase;
import app.usecase.DatabaseUseCase;
import app.usecase.FetchAvatarsCoroutine;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AvatarViewModel extends BaseViewModel {
    public final Lazy profileModel;
    public final ObservableBoolean loading;
    public final Lazy avatarResource;
    public final Lazy user;
    public final ObservableField<Avatar> avatar;
    public final Function1 onAvatarChanged;
    public final IndexedCallback onAvatarSelected;
    public final DialogClickListener onAvatarAction;

    public AvatarViewModel() {
        AuthProvider authProvider = new AuthProvider(this);
        Lazy auth = LazyKt.lazy(authProvider);
        AvatarScopeProvider scopeProvider = new AvatarScopeProvider(this);
        ProfileModelProvider modelProvider = new ProfileModelProvider(this, scopeProvider);
        profileModel = LazyKt.lazy(modelProvider);
        ((DatabaseUseCase) profileModel.getValue()).getUserService();
        FirebaseAuth firebaseAuth = (FirebaseAuth) auth.getValue();
        // auth is read eagerly because loading is whatever ObservableBoolean UserService derives
        // from the FirebaseAuth instance.
        loading = UserService.getLoginProviders(firebaseAuth);
        final class AvatarResourceInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The empty field is returned at once. FetchAvatarsCoroutine, launched on the use
                // case, sets it later, so readers of the field must handle a null value until
                // then.
                DatabaseUseCase useCase = (DatabaseUseCase) AvatarViewModel.this.profileModel.getValue();
                ObservableField<AvatarResource> resource = new ObservableField<>();
                BaseUseCase.launch(useCase, null, new FetchAvatarsCoroutine(useCase, resource, null), 3);
                return resource;
            }

            public AvatarResourceInitializer() {
                super(0);
            }
        }
        AvatarResourceInitializer avatarResourceInitializer = new AvatarResourceInitializer();
        avatarResource = LazyKt.lazy(avatarResourceInitializer);
        final class UserInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The user comes from the use case's database, not from a separately resolved
                // SpektrumDatabase.
                return ((DatabaseUseCase) AvatarViewModel.this.profileModel.getValue()).getDatabase().statusDao().observeStoredUser();
            }

            public UserInitializer() {
                super(0);
            }
        }
        UserInitializer userInitializer = new UserInitializer();
        user = LazyKt.lazy(userInitializer);
        avatar = new ObservableField<>();
        ((ObservableField) avatarResource.getValue()).addOnPropertyChangedCallback(new AvatarChangeListener(this));
        final class AvatarChangeAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                // Lets a caller replace the displayed avatar directly without touching
                // avatarResource; a null argument clears avatar.
                Avatar newAvatar = (Avatar) value;
                AvatarViewModel.this.avatar.set(newAvatar);
                return Unit.INSTANCE;
            }

            public AvatarChangeAction() {
                super(1);
            }
        }
        onAvatarChanged = new AvatarChangeAction();
        onAvatarSelected = new IndexedCallback(3, this);
        onAvatarAction = new DialogClickListener(2, this);
    }
}
