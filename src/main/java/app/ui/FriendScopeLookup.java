/*
 * Wraps the owner's profileErrorHandler in Koin definition parameters, so the FriendUseCase is
 * built with the handler that also sets loadFailed.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class FriendScopeLookup extends Lambda implements Function0 {
    public final FriendProfileViewModel owner;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.owner.profileErrorHandler);
    }

    public FriendScopeLookup(FriendProfileViewModel friendProfileViewModel) {
        super(0);
        this.owner = friendProfileViewModel;
    }
}
