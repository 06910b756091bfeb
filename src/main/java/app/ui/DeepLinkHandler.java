/*
 * Callback for a pending Firebase dynamic link that reads two query parameters for MainViewModel.
 * invitedBy starts adding that user as a friend, and oobCode starts applying the email action code
 * through registration. The two checks are independent, so a link with both parameters triggers
 * both actions, while a null result or a link with neither parameter does nothing.
 */
package app.ui;

import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import app.usecase.AddFriend;
import app.usecase.ApplyEmailActionCodeAction;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;
import app.usecase.RegistrationUseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


public final class DeepLinkHandler extends Lambda implements Function1 {
    public final MainViewModel mainViewModel;

    public DeepLinkHandler(MainViewModel mainViewModel) {
        super(1);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri;
        PendingDynamicLinkData result = (PendingDynamicLinkData) o;

        if (result != null) {
            Uri link = result.getLink();
            String urlString = link != null ? link.toString() : null;
            // The link is turned into a string and parsed back into a Uri; a missing link leaves
            // uri null and skips all work.
            uri = urlString != null ? Uri.parse(urlString) : null;
            if (uri != null) {
                MainViewModel mainViewModel = this.mainViewModel;
                String invitedBy = uri.getQueryParameter("invitedBy");
                if (invitedBy != null) {
                    FriendUseCase friendUseCase = (FriendUseCase) mainViewModel.dataSourceLazy.getValue();
                    // Runs on the IO dispatcher in the FriendUseCase's own coroutine scope, with
                    // the raw parameter value as the inviter.
                    BuildersKt.launch(friendUseCase, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFriend(friendUseCase, invitedBy, null));
                }

                String oobCode = uri.getQueryParameter("oobCode");
                if (oobCode != null) {
                    RegistrationUseCase registrationUseCase = (RegistrationUseCase) mainViewModel.serviceLazy.getValue();
                    BaseUseCase.launch(registrationUseCase, null, new ApplyEmailActionCodeAction(registrationUseCase, oobCode, null), 3);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
