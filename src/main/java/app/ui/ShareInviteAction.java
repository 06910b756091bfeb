/*
 * Completion callback for an invite link. With a link, it opens the system share chooser carrying
 * the link as text, and uses the invite_new_friends string as both subject and chooser title. With
 * only an error, it shows the network error alert. The link is checked first, so when both arrive
 * the error is ignored, and when both are null nothing happens. The view is used only to reach
 * resources.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.util.UtilKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareInviteAction extends Lambda implements Function2 {
    public final FriendsViewModel viewModel;
    public final View view;

    @Override
    public final Object invoke(Object linkValue, Object errorValue) {
        String link = (String) linkValue;
        Throwable error = (Throwable) errorValue;
        BaseViewModel viewModel = this.viewModel;
        if (link != null) {
            String string = view.getResources().getString(hu.mibebex.spektrumkviz.R.string.invite_new_friends);
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.SUBJECT", string);
            intent.putExtra("android.intent.extra.TEXT", link);
            // The chooser is started from the navigation service's activity, since the view itself
            // is never used to launch anything.
            viewModel.getNavigationService().getActivity().startActivity(Intent.createChooser(intent, string));
        } else if (error != null) {
            UtilKt.showAlertDialog(viewModel.getNavigationService().getActivity(), hu.mibebex.spektrumkviz.R.string.general_error_network, null, null, null, null, 252);
        }
        return Unit.INSTANCE;
    }

    public ShareInviteAction(FriendsViewModel friendsViewModel, View view) {
        super(2);
        viewModel = friendsViewModel;
        this.view = view;
    }
}
