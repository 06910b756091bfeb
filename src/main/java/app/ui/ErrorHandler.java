/*
 * Acts as the coroutine exception handler of the friend profile. FriendScopeLookup passes it to
 * Koin, so the FriendUseCase receives it. postValue is used because a failing coroutine may not
 * run on the main thread.
 */
package app.ui;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Forwards each coroutine failure to the base errorHandler first, then passes TRUE to the
 * profile's loadFailed field.
 */
public final class ErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final FriendProfileViewModel owner;

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        FriendProfileViewModel friendProfileViewModel = this.owner;
        friendProfileViewModel.errorHandler.handleException(context, exception);
        friendProfileViewModel.loadFailed.postValue(Boolean.TRUE);
    }

    public ErrorHandler(FriendProfileViewModel friendProfileViewModel) {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = friendProfileViewModel;
    }
}
