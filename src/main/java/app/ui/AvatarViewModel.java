package app.ui;

import com.google.firebase.auth.FirebaseAuth;

import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.AvatarResource;

import app.actions.IndexedAction;
import app.callbacks.IndexedCallback;
import app.user.UserService;
import app.usecase.CoroutineLauncher;
import app.usecase.DatabaseUseCase;
import app.usecase.FetchAvatarsCoroutine;

public final class AvatarViewModel extends BaseViewModel {
    public final kc.i_2 profileModel;
    public final androidx.databinding.l_2 loading;
    public final kc.i_2 avatarResource;
    public final kc.i_2 statusSource;
    public final androidx.databinding.n_2<Avatar> avatar;
    public final wc.l_2 onAvatarChanged;
    public final IndexedCallback onAvatarSelected;
    public final IndexedAction onAvatarAction;

    public AvatarViewModel() {
        AuthProvider authProvider = new AuthProvider(this);
        // auth stays local: FirebaseAuth is needed only once, right below, to obtain loading.
        kc.i_2 auth = new kc.i_2<>(authProvider);
        AvatarScopeProvider scopeProvider = new AvatarScopeProvider(this);
        ProfileModelProvider modelProvider = new ProfileModelProvider(this, scopeProvider);
        profileModel = new kc.i_2<>(modelProvider);
        ((DatabaseUseCase) profileModel.getValue()).getUserService();
        FirebaseAuth firebaseAuth = (FirebaseAuth) auth.getValue();
        // loading is taken as returned by getLoginProviders, not created here as in the other view
        // models.
        loading = UserService.getLoginProviders(firebaseAuth);
        // Returns an empty holder at once; FetchAvatarsCoroutine receives the same holder.
        final class AvatarResourceInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                DatabaseUseCase useCase = (DatabaseUseCase) AvatarViewModel.this.profileModel.getValue();
                androidx.databinding.n_2<AvatarResource> resource = new androidx.databinding.n_2<>();
                CoroutineLauncher.launch(useCase, null, new FetchAvatarsCoroutine(useCase, resource, null), 3);
                return resource;
            }

            public AvatarResourceInitializer() {
                super(0);
            }
        }
        AvatarResourceInitializer avatarResourceInitializer = new AvatarResourceInitializer();
        avatarResource = new kc.i_2<>(avatarResourceInitializer);
        final class StatusSourceInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                // The status comes from the use case's database, not from a separately resolved
                // SpektrumDatabase.
                return ((DatabaseUseCase) AvatarViewModel.this.profileModel.getValue()).getDatabase().statusDao().getCountableDataStatus();
            }

            public StatusSourceInitializer() {
                super(0);
            }
        }
        StatusSourceInitializer statusSourceInitializer = new StatusSourceInitializer();
        statusSource = new kc.i_2<>(statusSourceInitializer);
        avatar = new androidx.databinding.n_2<>();
        ((androidx.databinding.n_2) avatarResource.getValue()).a(new AvatarChangeListener(this));
        // Sets avatar directly, without going through the avatar resource.
        final class AvatarChangeAction extends xc.k_2 implements wc.l_2 {
            @Override
            public final Object j(Object value) {
                Avatar newAvatar = (Avatar) value;
                AvatarViewModel.this.avatar.g(newAvatar);
                return kc.l_2.a;
            }

            public AvatarChangeAction() {
                super(1);
            }
        }
        onAvatarChanged = new AvatarChangeAction();
        onAvatarSelected = new IndexedCallback(3, this);
        onAvatarAction = new IndexedAction(2, this);
    }
}
