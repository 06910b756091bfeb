/*
 * Backs the profile data screen. It resolves the MyDataUseCase, the database and FirebaseAuth
 * through lazy Koin lookups, watches the stored user, and keeps one EditTextState per form field.
 * The constructor forces the use case, FirebaseAuth and the user LiveData at once, so Koin must be
 * ready when it runs. Saving goes through onSaveClick, then field validation, then updateProfile,
 * which launches UpdateUserProfileAction on the IO dispatcher. onCleared removes the forever
 * observer and cancels the use case job.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import app.profile.DialogClickListener;
import app.profile.ProfileCounter;
import app.state.EditTextState;
import app.ui.dialog.ClickHandler;
import app.usecase.BaseUseCase;
import app.usecase.MyDataUseCase;
import app.usecase.UpdateUserProfileAction;
import app.util.UtilKt;
import app.util.UtilKtKt;

import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;
import hu.mibebex.spektrumkviz.util.Validator$StateConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.Dispatchers;


public final class ProfileViewModel extends BaseViewModel {
    public final Lazy userRepositoryLazy;
    public final Lazy databaseLazy;
    public final Lazy userLiveDataLazy;
    /**
     * Its negation is read separately for each password field during construction and passed as
     * two flags to that field's validator, so later changes do not reach those fields.
     */
    public final ObservableBoolean authHelper;
    /**
     * While non-null, overrides the stored user's challengeable flag in updateProfile; null means
     * the flag comes from the stored user.
     */
    public Boolean challengeableCache;
    /**
     * Registered with observeForever, which ignores lifecycles, so onCleared must remove it; it is
     * null once removed.
     */
    public ProfileUserObserver userObserver;
    public final ClickHandler submitClick;
    public final ProfileCounter dialogDismissListener;
    public final DialogClickListener confirmClick;
    public final ClickListener clickListener;
    public final EditTextState nameState;
    public final EditTextState passwordState;
    public final EditTextState passwordAgainState;
    public final EditTextState currentPasswordState;
    public final EditTextState emailState;
    /**
     * Index order differs from field order: 0 email, 1 name, 2 current password, 3 new password, 4
     * password again. updateProfile and the getters pick entries by these indices, so reordering
     * breaks them.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new PropertyReference1Impl(ProfileViewModel.class, "emailState",
                    "getEmailState()Lhu/mibebex/spektrumkviz/view/state/EditTextState;", 0),
            new PropertyReference1Impl(ProfileViewModel.class, "nameState",
                    "getNameState()Lhu/mibebex/spektrumkviz/view/state/EditTextState;", 0),
            new PropertyReference1Impl(ProfileViewModel.class, "currentPasswordState",
                    "getCurrentPasswordState()Lhu/mibebex/spektrumkviz/view/state/EditTextState;", 0),
            new PropertyReference1Impl(ProfileViewModel.class, "passwordState",
                    "getPasswordState()Lhu/mibebex/spektrumkviz/view/state/EditTextState;", 0),
            new PropertyReference1Impl(ProfileViewModel.class, "passwordAgainState",
                    "getPasswordAgainState()Lhu/mibebex/spektrumkviz/view/state/EditTextState;", 0)};

    public ProfileViewModel() {
        FirebaseAuthProvider firebaseAuthProviderFactory = new FirebaseAuthProvider(this);
        Lazy firebaseAuthLazy = LazyKt.lazy(firebaseAuthProviderFactory);

        UserRepositoryFactory userRepositoryFactory = new UserRepositoryFactory(this);
        UserRepositoryProvider userRepositoryProviderFactory = new UserRepositoryProvider(this, userRepositoryFactory);
        Lazy userRepositoryLazy = LazyKt.lazy(userRepositoryProviderFactory);
        this.userRepositoryLazy = userRepositoryLazy;

        DatabaseProvider databaseProviderFactory = new DatabaseProvider(this);
        Lazy databaseLazy = LazyKt.lazy(databaseProviderFactory);
        this.databaseLazy = databaseLazy;

        final class UserLiveDataFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ((SpektrumDatabase) ProfileViewModel.this.databaseLazy.getValue()).userDao().observeStoredUser();
            }

            UserLiveDataFactory() {
                super(0);
            }
        }

        UserLiveDataFactory userLiveDataFactory = new UserLiveDataFactory();
        Lazy userLiveDataLazy = LazyKt.lazy(userLiveDataFactory);
        this.userLiveDataLazy = userLiveDataLazy;

        // Forces both lazies now, so the MyDataUseCase and FirebaseAuth are resolved during
        // construction rather than on first use.
        ObservableBoolean helper = ((MyDataUseCase) userRepositoryLazy.getValue()).getUserService().getLoginProviders((FirebaseAuth) firebaseAuthLazy.getValue());
        this.authHelper = helper;

        EditTextState emailState = UtilKt.createFieldValidator(Validator$StateConfig.EMAIL, null, null, 0, false, false, 92);
        this.emailState = emailState;

        EditTextState nameState = UtilKt.createFieldValidator(Validator$StateConfig.NAME, null, null, 0, true, false, 92);
        this.nameState = nameState;

        boolean enable_ = !helper.get();
        EditTextState currentPasswordState = UtilKt.createFieldValidator(Validator$StateConfig.PASSWORD_ONLY_REQUIRED, hu.mibebex.spektrumkviz.R.string.current_password, null, 0, enable_, enable_, 24);
        this.currentPasswordState = currentPasswordState;

        boolean enable_3 = !helper.get();
        EditTextState passwordState = UtilKt.createFieldValidator(Validator$StateConfig.PASSWORD, hu.mibebex.spektrumkviz.R.string.password_new, null, 0, enable_3, enable_3, 24);
        this.passwordState = passwordState;

        boolean enable_2 = !helper.get();
        EditTextState passwordAgainState = UtilKt.createFieldValidator(Validator$StateConfig.PASSWORD, hu.mibebex.spektrumkviz.R.string.password_new_again, null, 4, enable_2, enable_2, 8);
        this.passwordAgainState = passwordAgainState;
        // The passwords are changed only when typed (UpdateUserProfileAction): left empty, they pass.
        currentPasswordState.required = passwordState.required = passwordAgainState.required = false;

        this.submitClick = new ClickHandler(4, this);

        // The observer is built before it is registered and kept in userObserver, so onCleared can
        // remove the very same instance.
        ProfileUserObserver observer = new ProfileUserObserver(this);
        this.userObserver = observer;

        ((LiveData) userLiveDataLazy.getValue()).observeForever(observer);

        this.dialogDismissListener = new ProfileCounter(2);
        this.confirmClick = new DialogClickListener(6, this);
        this.clickListener = new ClickListener(this, 2);
    }

    @Override
    public final void onCleared() {
        // Removes the observer only if it is still registered. The user LiveData lazy was already
        // forced in the constructor, so this getValue starts no new lookup.
        ProfileUserObserver observer = this.userObserver;
        if (observer != null) {
            ((LiveData) this.userLiveDataLazy.getValue()).removeObserver(observer);
        }

        // Nulling the reference makes a second onCleared skip the removal.
        this.userObserver = null;
        ((MyDataUseCase) this.userRepositoryLazy.getValue()).cancelJob();
    }

    public final void updateProfile(final String currentPassword, final String newPassword) {
        Lazy userLiveDataLazy = this.userLiveDataLazy;
        boolean userChallengeable;
        // With no stored user, challengeable defaults to true. For example, no user and a null
        // cache sends true, and a stored user with false plus a cache of TRUE also sends true.
        if (((LiveData) userLiveDataLazy.getValue()).getValue() != null) {
            Object user = ((LiveData) userLiveDataLazy.getValue()).getValue();

            Intrinsics.checkNotNull(user);
            userChallengeable = ((User) user).getChallengeable();
        } else {
            userChallengeable = true;
        }

        Boolean bool = this.challengeableCache;
        boolean challengeable = bool != null ? bool.booleanValue() : userChallengeable;
        MyDataUseCase myDataUseCase = (MyDataUseCase) this.userRepositoryLazy.getValue();
        KProperty<Object> nameProperty = properties[1];
        EditTextState nameState = this.nameState;
        // The name state is bound through its property reference before its text is read, as the
        // getters do for the password states.
        nameState.bind(this, nameProperty);
        String text = nameState.editText.getText();
        // Runs on the IO dispatcher combined with the use case's error handler, so failures go to
        // that handler; both password arguments pass through unchanged, null included.
        BaseUseCase.launch(myDataUseCase, Dispatchers.getIO().plus(myDataUseCase.getErrorHandler()), new UpdateUserProfileAction(myDataUseCase, text, challengeable, currentPassword, newPassword, null), 2);
    }

    /**
     * The save button of my data: with every shown field valid, sends the name and the switch, and
     * the current and new passwords as typed (null where nothing was typed).
     */
    public final void onSaveClick(View view) {
        ViewGroup form = (ViewGroup) view.getRootView().findViewById(hu.mibebex.spektrumkviz.R.id.my_data_root);
        // Focus is cleared and the keyboard hidden before the fields are validated, whether or not
        // validation then passes.
        UtilKtKt.clearFocusAndHideKeyboard(form);
        // Validation runs over the form's parent with the form id, and the profile is sent only on
        // success. The password-again text is not sent; only the current and new password texts
        // are.
        if (UtilKtKt.validateFields((ViewGroup) form.getParent(), hu.mibebex.spektrumkviz.R.id.my_data_root)) {
            updateProfile(this.currentPasswordState.text.get(), this.passwordState.text.get());
        }
    }

    public final EditTextState getPasswordAgainState() {
        // Index 4 is passwordAgainState in properties, and the state is bound before it is
        // returned.
        KProperty<Object> property = properties[4];
        EditTextState state = this.passwordAgainState;
        state.bind(this, property);
        return state;
    }

    public final EditTextState getPasswordState() {
        // Index 3 is passwordState in properties.
        KProperty<Object> property = properties[3];
        EditTextState state = this.passwordState;
        state.bind(this, property);
        return state;
    }
}
