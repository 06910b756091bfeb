package app.ui;

/**
 * Supplies the lookup parameters for DuelRepositoryResolver, built from the owner's errorHandler.
 */
public final class DuelScopeLookup extends xc.k_2 implements wc.a_2 {
    public final DuelListViewModel owner;

    @Override
    public final Object q() {
        return ac.g_2.z(this.owner.errorHandler);
    }

    public DuelScopeLookup(DuelListViewModel duelListViewModel) {
        super(0);
        this.owner = duelListViewModel;
    }
}
