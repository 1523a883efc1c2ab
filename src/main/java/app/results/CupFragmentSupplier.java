package app.results;

import al.m_2;

import zk.a_2;

// Returns one of three values of the fragment's requireActivity() result, picked by kind
public final class CupFragmentSupplier extends m_2 implements a_2 {
    public final int kind;
    public final KnockoutCupMatchesFragment fragment;

    /**
     * Kind is fixed at construction, so one instance always yields the same accessor.
     */
    public CupFragmentSupplier(KnockoutCupMatchesFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        // Any kind other than 0 or 1 falls to the factory branch, so unknown kinds never fail.
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
