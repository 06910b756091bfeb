package app.ui;

import android.net.Uri;

import app.usecase.AddFriend;
import app.usecase.ApplyEmailActionCodeAction;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;
import app.usecase.RegistrationUseCase;

import core.Unit;
import dynamiclinks.DynamicLinkResult;
import functions.Function1;
import linkdata.LinkData;
import runtime.CoroutineBuilders;
import runtime.LambdaBase;

/**
 * Handles a resolved dynamic link. The two query parameters are checked independently, so one link
 * can both add a friend and apply an email action code.
 */
public final class DeepLinkHandler extends LambdaBase implements Function1 {
    public final MainViewModel mainViewModel;

    public DeepLinkHandler(MainViewModel mainViewModel) {
        super(1);
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Uri uri;
        DynamicLinkResult result = (DynamicLinkResult) o;

        // A null result, missing link data or a missing deep link string all end quietly with
        // Unit.
        if (result != null) {
            LinkData link = result.linkData;
            String urlString = link != null ? link.deepLink : null;
            uri = urlString != null ? Uri.parse(urlString) : null;
            if (uri != null) {
                MainViewModel mainViewModel = this.mainViewModel;
                String invitedBy = uri.getQueryParameter("invitedBy");
                if (invitedBy != null) {
                    FriendUseCase friendUseCase = (FriendUseCase) mainViewModel.dataSourceLazy.getValue();
                    // The friend add runs on the friend use case's IO dispatcher.
                    CoroutineBuilders.launch(friendUseCase, friendUseCase.dispatchers.io, new AddFriend(friendUseCase, invitedBy, null), 2);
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
